/*
 * Supplies CommSetActionActivity's presenter after the activity is constructed. The constructor,
 * or create, keeps a Provider. Each injectMembers call takes a presenter from it and assigns it
 * through BaseActivity_MembersInjector's field setter.
 */
package cc.belrania.lhzj.ui.fragment.home.commSetAction;

import cc.belrania.lhzj.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommSetActionActivity_MembersInjector implements MembersInjector<CommSetActionActivity> {
  private final Provider<CommSetActionPresenter> mPresenterProvider;

  public CommSetActionActivity_MembersInjector(
      Provider<CommSetActionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CommSetActionActivity> create(
      Provider<CommSetActionPresenter> mPresenterProvider) {
    return new CommSetActionActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CommSetActionActivity instance) {
    // Each call makes one get, so injecting twice asks the provider twice.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
