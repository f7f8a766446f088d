/*
 * Injects LearnCodeActivity's presenter. It holds a Provider of LearnCodePresenter and hands an
 * instance to BaseActivity_MembersInjector.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.irAirCondition.learnCode;

import cc.belrania.lhzj.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearnCodeActivity_MembersInjector implements MembersInjector<LearnCodeActivity> {
  private final Provider<LearnCodePresenter> mPresenterProvider;

  public LearnCodeActivity_MembersInjector(Provider<LearnCodePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LearnCodeActivity> create(
      Provider<LearnCodePresenter> mPresenterProvider) {
    return new LearnCodeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LearnCodeActivity instance) {
    // The provider is asked again on every injectMembers call, and its result is stored through
    // the base activity's mPresenter injector.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
