/*
 * Fills ThreeSwitchActivity's injected fields from two Dagger providers. The presenter goes
 * through BaseActivity's injector into mPresenter, and the DAO is assigned straight to
 * subDeviceInfoDao.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch;

import cc.belrania.lhzj.base.BaseActivity_MembersInjector;
import cc.belrania.lhzj.dao.SubDeviceInfoDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThreeSwitchActivity_MembersInjector
    implements MembersInjector<ThreeSwitchActivity> {
  private final Provider<ThreeSwitchPresenter> mPresenterProvider;

  private final Provider<SubDeviceInfoDao> subDeviceInfoDaoProvider;

  public ThreeSwitchActivity_MembersInjector(
      Provider<ThreeSwitchPresenter> mPresenterProvider,
      Provider<SubDeviceInfoDao> subDeviceInfoDaoProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.subDeviceInfoDaoProvider = subDeviceInfoDaoProvider;
  }

  public static MembersInjector<ThreeSwitchActivity> create(
      Provider<ThreeSwitchPresenter> mPresenterProvider,
      Provider<SubDeviceInfoDao> subDeviceInfoDaoProvider) {
    return new ThreeSwitchActivity_MembersInjector(mPresenterProvider, subDeviceInfoDaoProvider);
  }

  @Override
  public void injectMembers(ThreeSwitchActivity instance) {
    // Each call takes fresh values from the providers; the presenter is set before the DAO.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectSubDeviceInfoDao(instance, subDeviceInfoDaoProvider.get());
  }

  /**
   * Writes the field directly, so the activity must keep subDeviceInfoDao non-private for this to
   * compile.
   */
  public static void injectSubDeviceInfoDao(
      ThreeSwitchActivity instance, SubDeviceInfoDao subDeviceInfoDao) {
    instance.subDeviceInfoDao = subDeviceInfoDao;
  }
}
