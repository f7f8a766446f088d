/*
 * Dagger factory for ConfigCameraSetPresenter. get builds a new presenter with the no-argument
 * constructor on each call, while create always returns the single shared factory instance.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.configCameraSet;

import dagger.internal.Factory;

public final class ConfigCameraSetPresenter_Factory implements Factory<ConfigCameraSetPresenter> {
  private static final ConfigCameraSetPresenter_Factory INSTANCE = new ConfigCameraSetPresenter_Factory();

  @Override
  public ConfigCameraSetPresenter get() {
    return new ConfigCameraSetPresenter();
  }

  public static ConfigCameraSetPresenter_Factory create() {
    return INSTANCE;
  }
}
