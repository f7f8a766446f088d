/*
 * Dagger factory whose create() returns one shared instance, while get() builds a new presenter on
 * every call through its no-argument injected constructor.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraNewsSet.cameraPushTime;

import dagger.internal.Factory;

public final class CameraPushTimePresenter_Factory implements Factory<CameraPushTimePresenter> {
  private static final CameraPushTimePresenter_Factory INSTANCE = new CameraPushTimePresenter_Factory();

  @Override
  public CameraPushTimePresenter get() {
    return new CameraPushTimePresenter();
  }

  public static CameraPushTimePresenter_Factory create() {
    return INSTANCE;
  }
}
