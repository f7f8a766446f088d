/*
 * Supplies ThreeSwitchSetActivity with its presenter and its two DAOs through Dagger's member
 * injection. It holds one provider for each dependency. injectMembers takes a fresh value from
 * each provider and assigns it: the presenter through the base activity's injector, and the DAOs
 * through the static helpers. The activity reaches this code through mActivityComponent.inject in
 * initInjector, which must run before initView reads the DAOs.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.threeSwitchSet;

import cc.belrania.lhzj.base.BaseActivity_MembersInjector;
import cc.belrania.lhzj.dao.MemberInfoDao;
import cc.belrania.lhzj.dao.SubDeviceInfoDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThreeSwitchSetActivity_MembersInjector
    implements MembersInjector<ThreeSwitchSetActivity> {
  private final Provider<ThreeSwitchSetPresenter> mPresenterProvider;

  private final Provider<SubDeviceInfoDao> subDeviceInfoDaoProvider;

  private final Provider<MemberInfoDao> memberInfoDaoProvider;

  public ThreeSwitchSetActivity_MembersInjector(
      Provider<ThreeSwitchSetPresenter> mPresenterProvider,
      Provider<SubDeviceInfoDao> subDeviceInfoDaoProvider,
      Provider<MemberInfoDao> memberInfoDaoProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.subDeviceInfoDaoProvider = subDeviceInfoDaoProvider;
    this.memberInfoDaoProvider = memberInfoDaoProvider;
  }

  /**
   * Factory used by the component; it just wraps the three providers.
   */
  public static MembersInjector<ThreeSwitchSetActivity> create(
      Provider<ThreeSwitchSetPresenter> mPresenterProvider,
      Provider<SubDeviceInfoDao> subDeviceInfoDaoProvider,
      Provider<MemberInfoDao> memberInfoDaoProvider) {
    return new ThreeSwitchSetActivity_MembersInjector(
        mPresenterProvider, subDeviceInfoDaoProvider, memberInfoDaoProvider);
  }

  @Override
  public void injectMembers(ThreeSwitchSetActivity instance) {
    // The presenter field belongs to BaseActivity, so the base class's injector sets it.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectSubDeviceInfoDao(instance, subDeviceInfoDaoProvider.get());
    injectMemberInfoDao(instance, memberInfoDaoProvider.get());
  }

  /**
   * Static so the component can also inject this single field directly; it is a plain field
   * assignment with no checks.
   */
  public static void injectSubDeviceInfoDao(
      ThreeSwitchSetActivity instance, SubDeviceInfoDao subDeviceInfoDao) {
    instance.subDeviceInfoDao = subDeviceInfoDao;
  }

  public static void injectMemberInfoDao(
      ThreeSwitchSetActivity instance, MemberInfoDao memberInfoDao) {
    instance.memberInfoDao = memberInfoDao;
  }
}
