/*
 * Gives PwAddActivity its presenter: create wraps a provider, and injectMembers takes a presenter
 * from that provider and stores it through BaseActivity's injector for mPresenter.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.pwManager.pwAdd;

import cc.belrania.lhzj.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PwAddActivity_MembersInjector implements MembersInjector<PwAddActivity> {
  private final Provider<PwAddPresenter> mPresenterProvider;

  public PwAddActivity_MembersInjector(Provider<PwAddPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PwAddActivity> create(Provider<PwAddPresenter> mPresenterProvider) {
    return new PwAddActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PwAddActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
