/*
 * Fills an activity's presenter field. Each injectMembers call asks the stored provider for a
 * presenter and hands it, along with the activity, to
 * BaseActivity_MembersInjector.injectMPresenter. create() only wraps the provider, so no presenter
 * is requested until injection.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.pwManager.pwInfo;

import cc.belrania.lhzj.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PwInfoActivity_MembersInjector implements MembersInjector<PwInfoActivity> {
  private final Provider<PwInfoPresenter> mPresenterProvider;

  public PwInfoActivity_MembersInjector(Provider<PwInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PwInfoActivity> create(Provider<PwInfoPresenter> mPresenterProvider) {
    return new PwInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PwInfoActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
