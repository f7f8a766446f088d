/*
 * Fills a GateSetActivity's injected members from three providers. The presenter is set through
 * BaseActivity_MembersInjector, and the two DAOs are written straight into the activity's public
 * fields. Each injectMembers call asks every provider for a value with get().
 */
package cc.belrania.lhzj.ui.fragment.device.gatewaySet;

import cc.belrania.lhzj.base.BaseActivity_MembersInjector;
import cc.belrania.lhzj.dao.DeviceInfoDao;
import cc.belrania.lhzj.dao.MemberInfoDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GateSetActivity_MembersInjector implements MembersInjector<GateSetActivity> {
  private final Provider<GateSetPresenter> mPresenterProvider;

  private final Provider<DeviceInfoDao> deviceInfoDaoProvider;

  private final Provider<MemberInfoDao> memberInfoDaoProvider;

  public GateSetActivity_MembersInjector(Provider<GateSetPresenter> mPresenterProvider,
      Provider<DeviceInfoDao> deviceInfoDaoProvider,
      Provider<MemberInfoDao> memberInfoDaoProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.deviceInfoDaoProvider = deviceInfoDaoProvider;
    this.memberInfoDaoProvider = memberInfoDaoProvider;
  }

  /**
   * Static factory taking the same three providers as the constructor.
   */
  public static MembersInjector<GateSetActivity> create(
      Provider<GateSetPresenter> mPresenterProvider,
      Provider<DeviceInfoDao> deviceInfoDaoProvider,
      Provider<MemberInfoDao> memberInfoDaoProvider) {
    return new GateSetActivity_MembersInjector(mPresenterProvider, deviceInfoDaoProvider, memberInfoDaoProvider);
  }

  @Override
  public void injectMembers(GateSetActivity instance) {
    // The presenter goes through the base class injector, since mPresenter is set by
    // BaseActivity's injector rather than here.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectDeviceInfoDao(instance, deviceInfoDaoProvider.get());
    injectMemberInfoDao(instance, memberInfoDaoProvider.get());
  }

  /**
   * Assigns the field directly with no null check; injectMemberInfoDao below works the same way.
   */
  public static void injectDeviceInfoDao(GateSetActivity instance, DeviceInfoDao deviceInfoDao) {
    instance.deviceInfoDao = deviceInfoDao;
  }

  public static void injectMemberInfoDao(GateSetActivity instance, MemberInfoDao memberInfoDao) {
    instance.memberInfoDao = memberInfoDao;
  }
}
