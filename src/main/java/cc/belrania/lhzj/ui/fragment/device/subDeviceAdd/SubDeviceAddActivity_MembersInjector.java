/*
 * Puts a SubDeviceAddPresenter into the activity's mPresenter field through
 * BaseActivity_MembersInjector. Each injectMembers call takes a value from the provider, so
 * whether activities share one presenter depends on that provider.
 */
package cc.belrania.lhzj.ui.fragment.device.subDeviceAdd;

import cc.belrania.lhzj.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubDeviceAddActivity_MembersInjector implements MembersInjector<SubDeviceAddActivity> {
  private final Provider<SubDeviceAddPresenter> mPresenterProvider;

  public SubDeviceAddActivity_MembersInjector(Provider<SubDeviceAddPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SubDeviceAddActivity> create(
      Provider<SubDeviceAddPresenter> mPresenterProvider) {
    return new SubDeviceAddActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SubDeviceAddActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
