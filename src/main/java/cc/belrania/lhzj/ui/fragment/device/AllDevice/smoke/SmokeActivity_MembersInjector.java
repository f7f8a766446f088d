/*
 * Supplies SmokeActivity's dependencies. Each injectMembers call takes a ThreeSwitchPresenter and
 * a SubDeviceInfoDao from their providers and writes them into the activity. The presenter goes
 * through BaseActivity's injector and the DAO goes directly into its field.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.smoke;

import cc.belrania.lhzj.base.BaseActivity_MembersInjector;
import cc.belrania.lhzj.dao.SubDeviceInfoDao;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.ThreeSwitchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SmokeActivity_MembersInjector implements MembersInjector<SmokeActivity> {
  private final Provider<ThreeSwitchPresenter> mPresenterProvider;

  private final Provider<SubDeviceInfoDao> subDeviceInfoDaoProvider;

  public SmokeActivity_MembersInjector(
      Provider<ThreeSwitchPresenter> mPresenterProvider,
      Provider<SubDeviceInfoDao> subDeviceInfoDaoProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.subDeviceInfoDaoProvider = subDeviceInfoDaoProvider;
  }

  public static MembersInjector<SmokeActivity> create(
      Provider<ThreeSwitchPresenter> mPresenterProvider,
      Provider<SubDeviceInfoDao> subDeviceInfoDaoProvider) {
    return new SmokeActivity_MembersInjector(mPresenterProvider, subDeviceInfoDaoProvider);
  }

  @Override
  public void injectMembers(SmokeActivity instance) {
    // Sets the presenter first, then the DAO. Each get() returns whatever instance the provider's
    // scope gives.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectSubDeviceInfoDao(instance, subDeviceInfoDaoProvider.get());
  }

  public static void injectSubDeviceInfoDao(
      SmokeActivity instance, SubDeviceInfoDao subDeviceInfoDao) {
    // Writes the field directly, so subDeviceInfoDao must be accessible from this class and cannot
    // be private.
    instance.subDeviceInfoDao = subDeviceInfoDao;
  }
}
