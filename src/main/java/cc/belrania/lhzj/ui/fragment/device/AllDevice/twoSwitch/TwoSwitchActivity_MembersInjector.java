/*
 * A Dagger members injector for TwoSwitchActivity. It sets the presenter through BaseActivity's
 * injector and then the subDeviceInfoDao field, taking one value from each provider on every
 * injectMembers call.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.twoSwitch;

import cc.belrania.lhzj.base.BaseActivity_MembersInjector;
import cc.belrania.lhzj.dao.SubDeviceInfoDao;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.ThreeSwitchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TwoSwitchActivity_MembersInjector implements MembersInjector<TwoSwitchActivity> {
  private final Provider<ThreeSwitchPresenter> mPresenterProvider;

  private final Provider<SubDeviceInfoDao> subDeviceInfoDaoProvider;

  public TwoSwitchActivity_MembersInjector(Provider<ThreeSwitchPresenter> mPresenterProvider,
      Provider<SubDeviceInfoDao> subDeviceInfoDaoProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.subDeviceInfoDaoProvider = subDeviceInfoDaoProvider;
  }

  public static MembersInjector<TwoSwitchActivity> create(
      Provider<ThreeSwitchPresenter> mPresenterProvider,
      Provider<SubDeviceInfoDao> subDeviceInfoDaoProvider) {
    return new TwoSwitchActivity_MembersInjector(mPresenterProvider, subDeviceInfoDaoProvider);
  }

  @Override
  public void injectMembers(TwoSwitchActivity instance) {
    // The presenter is set before the DAO. Both must be present before initView or onResume uses
    // them.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectSubDeviceInfoDao(instance, subDeviceInfoDaoProvider.get());
  }

  /**
   * Writes the field directly, which works only because subDeviceInfoDao is not private in the
   * activity.
   */
  public static void injectSubDeviceInfoDao(TwoSwitchActivity instance,
      SubDeviceInfoDao subDeviceInfoDao) {
    instance.subDeviceInfoDao = subDeviceInfoDao;
  }
}
