/*
 * Dagger factory for SubDeviceAddSuccPresenter: create returns the one shared INSTANCE, and each
 * get call builds a new presenter, so nothing is cached here.
 */
package cc.belrania.lhzj.ui.fragment.device.subDeviceAddSucc;

import dagger.internal.Factory;

public final class SubDeviceAddSuccPresenter_Factory implements Factory<SubDeviceAddSuccPresenter> {
  private static final SubDeviceAddSuccPresenter_Factory INSTANCE = new SubDeviceAddSuccPresenter_Factory();

  @Override
  public SubDeviceAddSuccPresenter get() {
    return new SubDeviceAddSuccPresenter();
  }

  public static SubDeviceAddSuccPresenter_Factory create() {
    return INSTANCE;
  }
}
