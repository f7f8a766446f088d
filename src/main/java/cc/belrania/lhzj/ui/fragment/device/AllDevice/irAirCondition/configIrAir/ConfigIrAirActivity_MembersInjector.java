/*
 * Dagger members injector for ConfigIrAirActivity: create wraps a presenter provider, and
 * injectMembers sets a presenter from it through BaseActivity's injector.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.irAirCondition.configIrAir;

import cc.belrania.lhzj.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfigIrAirActivity_MembersInjector implements MembersInjector<ConfigIrAirActivity> {
  private final Provider<ConfigIrAirPresenter> mPresenterProvider;

  public ConfigIrAirActivity_MembersInjector(Provider<ConfigIrAirPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ConfigIrAirActivity> create(
      Provider<ConfigIrAirPresenter> mPresenterProvider) {
    return new ConfigIrAirActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ConfigIrAirActivity instance) {
    // Calls get on every injection, so the provider decides whether each activity gets a new or
    // shared presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
