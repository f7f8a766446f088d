/*
 * Factory for CameraNamePresenter. It shares one instance of itself, yet get builds a new
 * presenter on every call.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraName;

import dagger.internal.Factory;

public final class CameraNamePresenter_Factory implements Factory<CameraNamePresenter> {
  private static final CameraNamePresenter_Factory INSTANCE = new CameraNamePresenter_Factory();

  @Override
  public CameraNamePresenter get() {
    return new CameraNamePresenter();
  }

  public static CameraNamePresenter_Factory create() {
    return INSTANCE;
  }
}
