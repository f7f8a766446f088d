/*
 * Gives the activity its presenter by taking one instance from the provider and storing it through
 * the base activity's injector into the mPresenter field.
 */
package cc.belrania.lhzj.ui.activity.areacode;

import cc.belrania.lhzj.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseAreaCodeActivity_MembersInjector implements MembersInjector<ChooseAreaCodeActivity> {
  private final Provider<AreaCodePresenter> mPresenterProvider;

  public ChooseAreaCodeActivity_MembersInjector(Provider<AreaCodePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChooseAreaCodeActivity> create(
      Provider<AreaCodePresenter> mPresenterProvider) {
    return new ChooseAreaCodeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChooseAreaCodeActivity instance) {
    // The provider is asked on each call, so each injection gets whatever it returns at that
    // moment.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
