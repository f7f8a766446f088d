/*
 * Fills the two injected fields of UnderfloorHeatActivity from Dagger providers. injectMembers
 * takes a fresh value from each provider per call and writes the presenter through the base
 * activity's injector and the DAO directly. Injection has to happen before onResume, which reads
 * subDeviceInfoDao. The activity triggers it from initInjector.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.underfloorHeat;

import cc.belrania.lhzj.base.BaseActivity_MembersInjector;
import cc.belrania.lhzj.dao.SubDeviceInfoDao;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.ThreeSwitchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnderfloorHeatActivity_MembersInjector implements MembersInjector<UnderfloorHeatActivity> {
  private final Provider<ThreeSwitchPresenter> mPresenterProvider;

  private final Provider<SubDeviceInfoDao> subDeviceInfoDaoProvider;

  public UnderfloorHeatActivity_MembersInjector(
      Provider<ThreeSwitchPresenter> mPresenterProvider,
      Provider<SubDeviceInfoDao> subDeviceInfoDaoProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.subDeviceInfoDaoProvider = subDeviceInfoDaoProvider;
  }

  /**
   * Static factory that does the same as the constructor, used where a MembersInjector instance is
   * wanted.
   */
  public static MembersInjector<UnderfloorHeatActivity> create(
      Provider<ThreeSwitchPresenter> mPresenterProvider,
      Provider<SubDeviceInfoDao> subDeviceInfoDaoProvider) {
    return new UnderfloorHeatActivity_MembersInjector(mPresenterProvider, subDeviceInfoDaoProvider);
  }

  @Override
  public void injectMembers(UnderfloorHeatActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectSubDeviceInfoDao(instance, subDeviceInfoDaoProvider.get());
  }

  /**
   * Writes the field directly, which is why subDeviceInfoDao in the activity is public.
   */
  public static void injectSubDeviceInfoDao(UnderfloorHeatActivity instance,
      SubDeviceInfoDao subDeviceInfoDao) {
    instance.subDeviceInfoDao = subDeviceInfoDao;
  }
}
