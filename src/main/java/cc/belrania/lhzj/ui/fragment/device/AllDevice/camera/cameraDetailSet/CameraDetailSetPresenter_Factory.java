/*
 * Supplies presenters for injection: create returns one shared factory instance, and every get
 * builds a new CameraDetailSetPresenter with its no-argument constructor.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraDetailSet;

import dagger.internal.Factory;

public final class CameraDetailSetPresenter_Factory implements Factory<CameraDetailSetPresenter> {
  private static final CameraDetailSetPresenter_Factory INSTANCE = new CameraDetailSetPresenter_Factory();

  @Override
  public CameraDetailSetPresenter get() {
    return new CameraDetailSetPresenter();
  }

  public static CameraDetailSetPresenter_Factory create() {
    return INSTANCE;
  }
}
