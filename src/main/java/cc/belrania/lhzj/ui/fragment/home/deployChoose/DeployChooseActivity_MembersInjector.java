/*
 * Fills a DeployChooseActivity's presenter field from a Provider by handing the instance to
 * BaseActivity_MembersInjector.injectMPresenter; create is a static shortcut for the constructor.
 */
package cc.belrania.lhzj.ui.fragment.home.deployChoose;

import cc.belrania.lhzj.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeployChooseActivity_MembersInjector implements MembersInjector<DeployChooseActivity> {
  private final Provider<DeployChoosePresenter> mPresenterProvider;

  public DeployChooseActivity_MembersInjector(Provider<DeployChoosePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DeployChooseActivity> create(
      Provider<DeployChoosePresenter> mPresenterProvider) {
    return new DeployChooseActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DeployChooseActivity instance) {
    // get() is called on every injection, so whether activities share a presenter depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
