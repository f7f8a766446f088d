/*
 * Dagger factory for ZigDeviceListPresenter: create hands back the single static INSTANCE, and get
 * builds a fresh presenter on each call.
 */
package cc.belrania.lhzj.ui.fragment.device.zigdevicelist;

import dagger.internal.Factory;

public final class ZigDeviceListPresenter_Factory implements Factory<ZigDeviceListPresenter> {
  private static final ZigDeviceListPresenter_Factory INSTANCE = new ZigDeviceListPresenter_Factory();

  @Override
  public ZigDeviceListPresenter get() {
    return new ZigDeviceListPresenter();
  }

  public static ZigDeviceListPresenter_Factory create() {
    return INSTANCE;
  }
}
