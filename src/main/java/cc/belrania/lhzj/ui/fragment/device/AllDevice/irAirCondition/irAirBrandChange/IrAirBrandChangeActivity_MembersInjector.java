/*
 * Supplies the brand change activity with its presenter. injectMembers takes one presenter from
 * the provider given at creation and stores it through the base activity's injector, so each call
 * installs whatever instance the provider returns at that moment.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.irAirCondition.irAirBrandChange;

import cc.belrania.lhzj.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IrAirBrandChangeActivity_MembersInjector implements MembersInjector<IrAirBrandChangeActivity> {
  private final Provider<IrAirBrandChangePresenter> mPresenterProvider;

  public IrAirBrandChangeActivity_MembersInjector(
      Provider<IrAirBrandChangePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<IrAirBrandChangeActivity> create(
      Provider<IrAirBrandChangePresenter> mPresenterProvider) {
    return new IrAirBrandChangeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(IrAirBrandChangeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
