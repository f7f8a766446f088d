/*
 * Injects FingerAddActivity's presenter: injectMembers takes a FingerAddPresenter from the
 * provider and stores it, through BaseActivity_MembersInjector, in the activity's mPresenter. The
 * next button needs it to send the fingerUser request.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.fingerManager.fingerAdd;

import cc.belrania.lhzj.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FingerAddActivity_MembersInjector implements MembersInjector<FingerAddActivity> {
  private final Provider<FingerAddPresenter> mPresenterProvider;

  public FingerAddActivity_MembersInjector(Provider<FingerAddPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FingerAddActivity> create(
      Provider<FingerAddPresenter> mPresenterProvider) {
    return new FingerAddActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FingerAddActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
