/*
 * Supplies presenters for injection: create returns one shared factory instance, and every get
 * builds a new CameraTimeZonePresenter with its no-argument constructor.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraDetailSet.cameraTimeZone;

import dagger.internal.Factory;

public final class CameraTimeZonePresenter_Factory implements Factory<CameraTimeZonePresenter> {
  private static final CameraTimeZonePresenter_Factory INSTANCE = new CameraTimeZonePresenter_Factory();

  @Override
  public CameraTimeZonePresenter get() {
    return new CameraTimeZonePresenter();
  }

  public static CameraTimeZonePresenter_Factory create() {
    return INSTANCE;
  }
}
