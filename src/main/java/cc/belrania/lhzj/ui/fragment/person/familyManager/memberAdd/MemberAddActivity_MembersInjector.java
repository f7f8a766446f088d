/*
 * Injects MemberAddActivity's presenter. It takes an instance from the provider and hands the
 * field write to BaseActivity's injector, which sets the inherited mPresenter.
 */
package cc.belrania.lhzj.ui.fragment.person.familyManager.memberAdd;

import cc.belrania.lhzj.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MemberAddActivity_MembersInjector implements MembersInjector<MemberAddActivity> {
  private final Provider<MemberAddPresenter> mPresenterProvider;

  public MemberAddActivity_MembersInjector(Provider<MemberAddPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MemberAddActivity> create(
      Provider<MemberAddPresenter> mPresenterProvider) {
    return new MemberAddActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MemberAddActivity instance) {
    // Each injection asks the provider again; whether that gives a new or a shared presenter
    // depends on the provider passed in.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
