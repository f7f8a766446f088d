/*
 * Sets a DeviceAddActivity's presenter from a stored provider; building the injector only keeps
 * the provider, and no presenter is fetched until injectMembers runs.
 */
package cc.belrania.lhzj.ui.fragment.device.deviceAdd;

import cc.belrania.lhzj.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceAddActivity_MembersInjector implements MembersInjector<DeviceAddActivity> {
  private final Provider<DeviceAddPresenter> mPresenterProvider;

  public DeviceAddActivity_MembersInjector(Provider<DeviceAddPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DeviceAddActivity> create(
      Provider<DeviceAddPresenter> mPresenterProvider) {
    return new DeviceAddActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DeviceAddActivity instance) {
    // Calls get on each injection, so whether the presenter is new or shared depends on the
    // provider; the base activity's injector does the field assignment.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
