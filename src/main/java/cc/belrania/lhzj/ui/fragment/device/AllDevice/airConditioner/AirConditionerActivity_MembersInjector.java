/*
 * Fills an AirConditionerActivity's injected fields from two Dagger providers. The constructor or
 * create stores the providers. Each injectMembers call then takes one value from each provider and
 * writes it into the activity: the presenter goes through the base activity's injector, and the
 * SubDeviceInfoDao is assigned to the activity's own field directly.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.airConditioner;

import cc.belrania.lhzj.base.BaseActivity_MembersInjector;
import cc.belrania.lhzj.dao.SubDeviceInfoDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AirConditionerActivity_MembersInjector implements MembersInjector<AirConditionerActivity> {
  private final Provider<AirConditionPresenter> mPresenterProvider;

  private final Provider<SubDeviceInfoDao> subDeviceInfoDaoProvider;

  public AirConditionerActivity_MembersInjector(
      Provider<AirConditionPresenter> mPresenterProvider,
      Provider<SubDeviceInfoDao> subDeviceInfoDaoProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.subDeviceInfoDaoProvider = subDeviceInfoDaoProvider;
  }

  public static MembersInjector<AirConditionerActivity> create(
      Provider<AirConditionPresenter> mPresenterProvider,
      Provider<SubDeviceInfoDao> subDeviceInfoDaoProvider) {
    return new AirConditionerActivity_MembersInjector(mPresenterProvider, subDeviceInfoDaoProvider);
  }

  @Override
  public void injectMembers(AirConditionerActivity instance) {
    // The presenter is set through BaseActivity_MembersInjector because that helper owns the
    // injection of the mPresenter field. Whether get returns a fresh or a shared instance depends
    // on how each provider is bound.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectSubDeviceInfoDao(instance, subDeviceInfoDaoProvider.get());
  }

  /**
   * This is static, so a caller can set the DAO without a provider. It assigns whatever value is
   * passed, including null.
   */
  public static void injectSubDeviceInfoDao(AirConditionerActivity instance,
      SubDeviceInfoDao subDeviceInfoDao) {
    instance.subDeviceInfoDao = subDeviceInfoDao;
  }
}
