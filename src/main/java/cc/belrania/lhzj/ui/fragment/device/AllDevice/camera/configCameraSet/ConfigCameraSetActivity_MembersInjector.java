/*
 * Sets ConfigCameraSetActivity's presenter: injectMembers takes one presenter from the held
 * Provider and passes it to BaseActivity_MembersInjector.injectMPresenter, which assigns the base
 * activity's presenter field. The provider is asked again on every injectMembers call.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.configCameraSet;

import cc.belrania.lhzj.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfigCameraSetActivity_MembersInjector implements MembersInjector<ConfigCameraSetActivity> {
  /**
   * The provider is kept rather than a presenter, so each injection gets whatever the provider
   * supplies at that moment.
   */
  private final Provider<ConfigCameraSetPresenter> mPresenterProvider;

  public ConfigCameraSetActivity_MembersInjector(
      Provider<ConfigCameraSetPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ConfigCameraSetActivity> create(
      Provider<ConfigCameraSetPresenter> mPresenterProvider) {
    return new ConfigCameraSetActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ConfigCameraSetActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
