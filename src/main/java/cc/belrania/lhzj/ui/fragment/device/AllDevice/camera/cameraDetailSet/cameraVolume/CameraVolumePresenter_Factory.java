package cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraDetailSet.cameraVolume;

import dagger.internal.Factory;

/**
 * Builds a new CameraVolumePresenter with its no-argument constructor on each get call; create
 * returns the single factory held in INSTANCE.
 */
public final class CameraVolumePresenter_Factory implements Factory<CameraVolumePresenter> {
  private static final CameraVolumePresenter_Factory INSTANCE = new CameraVolumePresenter_Factory();

  @Override
  public CameraVolumePresenter get() {
    return new CameraVolumePresenter();
  }

  public static CameraVolumePresenter_Factory create() {
    return INSTANCE;
  }
}
