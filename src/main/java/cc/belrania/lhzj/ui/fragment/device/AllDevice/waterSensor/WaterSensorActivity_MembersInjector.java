/*
 * Fills the water-sensor activity's injected fields: the presenter through the base activity's
 * injector, and the SubDeviceInfoDao directly. A value is taken from each provider on every
 * injectMembers call, so the scope of each binding decides whether instances are shared.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.waterSensor;

import cc.belrania.lhzj.base.BaseActivity_MembersInjector;
import cc.belrania.lhzj.dao.SubDeviceInfoDao;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.ThreeSwitchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WaterSensorActivity_MembersInjector implements MembersInjector<WaterSensorActivity> {
  private final Provider<ThreeSwitchPresenter> mPresenterProvider;

  private final Provider<SubDeviceInfoDao> subDeviceInfoDaoProvider;

  public WaterSensorActivity_MembersInjector(Provider<ThreeSwitchPresenter> mPresenterProvider,
      Provider<SubDeviceInfoDao> subDeviceInfoDaoProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.subDeviceInfoDaoProvider = subDeviceInfoDaoProvider;
  }

  public static MembersInjector<WaterSensorActivity> create(
      Provider<ThreeSwitchPresenter> mPresenterProvider,
      Provider<SubDeviceInfoDao> subDeviceInfoDaoProvider) {
    return new WaterSensorActivity_MembersInjector(mPresenterProvider, subDeviceInfoDaoProvider);
  }

  @Override
  public void injectMembers(WaterSensorActivity instance) {
    // mPresenter is declared in BaseActivity, so its injector sets it; the DAO field belongs to
    // this activity and is set below.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectSubDeviceInfoDao(instance, subDeviceInfoDaoProvider.get());
  }

  public static void injectSubDeviceInfoDao(WaterSensorActivity instance,
      SubDeviceInfoDao subDeviceInfoDao) {
    instance.subDeviceInfoDao = subDeviceInfoDao;
  }
}
