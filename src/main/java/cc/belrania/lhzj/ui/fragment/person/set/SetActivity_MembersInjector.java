/*
 * Supplies the presenter to a SetActivity. The provider passed in at creation is asked for a
 * presenter on each injectMembers call, and the base activity's injector stores that presenter in
 * the activity.
 */
package cc.belrania.lhzj.ui.fragment.person.set;

import cc.belrania.lhzj.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetActivity_MembersInjector implements MembersInjector<SetActivity> {
  private final Provider<SetPresenter> mPresenterProvider;

  public SetActivity_MembersInjector(Provider<SetPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SetActivity> create(Provider<SetPresenter> mPresenterProvider) {
    return new SetActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SetActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
