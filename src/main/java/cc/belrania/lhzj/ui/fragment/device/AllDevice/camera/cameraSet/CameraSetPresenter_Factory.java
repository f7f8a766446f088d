/*
 * Supplies CameraSetPresenter instances for injection. The factory object is shared, but get
 * builds a new presenter on every call.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraSet;

import dagger.internal.Factory;

public final class CameraSetPresenter_Factory implements Factory<CameraSetPresenter> {
  private static final CameraSetPresenter_Factory INSTANCE = new CameraSetPresenter_Factory();

  @Override
  public CameraSetPresenter get() {
    return new CameraSetPresenter();
  }

  public static CameraSetPresenter_Factory create() {
    return INSTANCE;
  }
}
