/*
 * Dagger factory for DevicePresenter: create always returns the shared INSTANCE, while get makes a
 * new presenter on every call.
 */
package cc.belrania.lhzj.ui.fragment.device.zigdevicelist;

import dagger.internal.Factory;

public final class DevicePresenter_Factory implements Factory<DevicePresenter> {
  private static final DevicePresenter_Factory INSTANCE = new DevicePresenter_Factory();

  @Override
  public DevicePresenter get() {
    return new DevicePresenter();
  }

  public static DevicePresenter_Factory create() {
    return INSTANCE;
  }
}
