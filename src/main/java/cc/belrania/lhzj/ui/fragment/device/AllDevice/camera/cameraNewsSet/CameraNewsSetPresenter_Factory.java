/*
 * Dagger factory for CameraNewsSetPresenter. One shared factory instance is returned by create,
 * while get builds a new presenter on every call.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraNewsSet;

import dagger.internal.Factory;

public final class CameraNewsSetPresenter_Factory implements Factory<CameraNewsSetPresenter> {
  private static final CameraNewsSetPresenter_Factory INSTANCE = new CameraNewsSetPresenter_Factory();

  @Override
  public CameraNewsSetPresenter get() {
    return new CameraNewsSetPresenter();
  }

  public static CameraNewsSetPresenter_Factory create() {
    return INSTANCE;
  }
}
