/*
 * Dagger member injector for the activity: each injectMembers call takes a fresh presenter from
 * the provider and hands it to the base-activity injector, which stores it in mPresenter.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.twoSwitchFk.bindSet;

import cc.belrania.lhzj.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindSetActivity_MembersInjector implements MembersInjector<BindSetActivity> {
  private final Provider<BindSetPresenter> mPresenterProvider;

  public BindSetActivity_MembersInjector(Provider<BindSetPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BindSetActivity> create(
      Provider<BindSetPresenter> mPresenterProvider) {
    return new BindSetActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BindSetActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
