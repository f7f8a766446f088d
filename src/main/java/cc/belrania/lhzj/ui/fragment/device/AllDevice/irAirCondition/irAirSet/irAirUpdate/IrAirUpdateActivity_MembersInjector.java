/*
 * Gives an IrAirUpdateActivity its presenter: each injectMembers call asks the provider for an
 * IrAirUpdatePresenter and passes it to the base-activity injector, which sets mPresenter.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.irAirCondition.irAirSet.irAirUpdate;

import cc.belrania.lhzj.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IrAirUpdateActivity_MembersInjector implements MembersInjector<IrAirUpdateActivity> {
  private final Provider<IrAirUpdatePresenter> mPresenterProvider;

  public IrAirUpdateActivity_MembersInjector(Provider<IrAirUpdatePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<IrAirUpdateActivity> create(
      Provider<IrAirUpdatePresenter> mPresenterProvider) {
    return new IrAirUpdateActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(IrAirUpdateActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
