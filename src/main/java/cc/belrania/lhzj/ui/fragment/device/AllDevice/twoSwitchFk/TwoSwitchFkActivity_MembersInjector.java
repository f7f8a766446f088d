/*
 * Gives a TwoSwitchFkActivity its presenter. Each injectMembers call asks the provider for a
 * TwoSwitchFkPresenter and hands it to the base activity injector, which sets the presenter field
 * the activity uses.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.twoSwitchFk;

import cc.belrania.lhzj.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TwoSwitchFkActivity_MembersInjector implements MembersInjector<TwoSwitchFkActivity> {
  private final Provider<TwoSwitchFkPresenter> mPresenterProvider;

  public TwoSwitchFkActivity_MembersInjector(Provider<TwoSwitchFkPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TwoSwitchFkActivity> create(
      Provider<TwoSwitchFkPresenter> mPresenterProvider) {
    return new TwoSwitchFkActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TwoSwitchFkActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
