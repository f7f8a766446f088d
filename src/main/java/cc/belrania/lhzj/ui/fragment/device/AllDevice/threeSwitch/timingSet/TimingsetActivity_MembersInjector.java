/*
 * Sets the activity's presenter: injectMembers takes a presenter from the stored provider and
 * passes it to BaseActivity_MembersInjector.injectMPresenter, and create is a static shortcut for
 * the constructor.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.timingSet;

import cc.belrania.lhzj.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimingsetActivity_MembersInjector implements MembersInjector<TimingsetActivity> {
  private final Provider<TimingsetPresenter> mPresenterProvider;

  public TimingsetActivity_MembersInjector(Provider<TimingsetPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TimingsetActivity> create(
      Provider<TimingsetPresenter> mPresenterProvider) {
    return new TimingsetActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TimingsetActivity instance) {
    // Each injection calls get again, so whether presenters are shared depends on the provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
