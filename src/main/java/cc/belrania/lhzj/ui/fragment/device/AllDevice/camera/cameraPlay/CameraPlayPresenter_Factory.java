/*
 * Dagger factory that shares one instance of itself through create(), while get() returns a new
 * presenter on each call.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraPlay;

import dagger.internal.Factory;

public final class CameraPlayPresenter_Factory implements Factory<CameraPlayPresenter> {
  private static final CameraPlayPresenter_Factory INSTANCE = new CameraPlayPresenter_Factory();

  @Override
  public CameraPlayPresenter get() {
    return new CameraPlayPresenter();
  }

  public static CameraPlayPresenter_Factory create() {
    return INSTANCE;
  }
}
