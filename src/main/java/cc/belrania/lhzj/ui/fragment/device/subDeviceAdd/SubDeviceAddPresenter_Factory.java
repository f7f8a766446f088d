/*
 * Supplies SubDeviceAddPresenter instances to Dagger: get() builds a new presenter each time, and
 * create() returns the one shared factory in INSTANCE.
 */
package cc.belrania.lhzj.ui.fragment.device.subDeviceAdd;

import dagger.internal.Factory;

public final class SubDeviceAddPresenter_Factory implements Factory<SubDeviceAddPresenter> {
  private static final SubDeviceAddPresenter_Factory INSTANCE = new SubDeviceAddPresenter_Factory();

  @Override
  public SubDeviceAddPresenter get() {
    return new SubDeviceAddPresenter();
  }

  public static SubDeviceAddPresenter_Factory create() {
    return INSTANCE;
  }
}
