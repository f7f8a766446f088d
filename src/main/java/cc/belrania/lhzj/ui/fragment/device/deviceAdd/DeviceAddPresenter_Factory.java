/*
 * Supplies DeviceAddPresenter instances: create hands out one shared, stateless factory, and each
 * get call builds a new presenter.
 */
package cc.belrania.lhzj.ui.fragment.device.deviceAdd;

import dagger.internal.Factory;

public final class DeviceAddPresenter_Factory implements Factory<DeviceAddPresenter> {
  private static final DeviceAddPresenter_Factory INSTANCE = new DeviceAddPresenter_Factory();

  @Override
  public DeviceAddPresenter get() {
    return new DeviceAddPresenter();
  }

  public static DeviceAddPresenter_Factory create() {
    return INSTANCE;
  }
}
