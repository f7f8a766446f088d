/*
 * Fills the injected fields of a FuelGasActivity from two providers: the presenter through the
 * base activity's injector, then the sub-device DAO.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.fuelGas;

import cc.belrania.lhzj.base.BaseActivity_MembersInjector;
import cc.belrania.lhzj.dao.SubDeviceInfoDao;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.ThreeSwitchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FuelGasActivity_MembersInjector implements MembersInjector<FuelGasActivity> {
  private final Provider<ThreeSwitchPresenter> mPresenterProvider;

  private final Provider<SubDeviceInfoDao> subDeviceInfoDaoProvider;

  public FuelGasActivity_MembersInjector(
      Provider<ThreeSwitchPresenter> mPresenterProvider,
      Provider<SubDeviceInfoDao> subDeviceInfoDaoProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.subDeviceInfoDaoProvider = subDeviceInfoDaoProvider;
  }

  public static MembersInjector<FuelGasActivity> create(
      Provider<ThreeSwitchPresenter> mPresenterProvider,
      Provider<SubDeviceInfoDao> subDeviceInfoDaoProvider) {
    return new FuelGasActivity_MembersInjector(mPresenterProvider, subDeviceInfoDaoProvider);
  }

  @Override
  public void injectMembers(FuelGasActivity instance) {
    // Each call asks the providers for a fresh get(), so reinjecting replaces both references.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectSubDeviceInfoDao(instance, subDeviceInfoDaoProvider.get());
  }

  /**
   * Assigns the field directly, so subDeviceInfoDao must stay non-private on FuelGasActivity.
   */
  public static void injectSubDeviceInfoDao(FuelGasActivity instance,
      SubDeviceInfoDao subDeviceInfoDao) {
    instance.subDeviceInfoDao = subDeviceInfoDao;
  }
}
