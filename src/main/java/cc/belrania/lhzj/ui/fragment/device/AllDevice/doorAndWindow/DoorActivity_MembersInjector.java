/*
 * Fills a DoorActivity's injected fields, setting the presenter through the base-class injector
 * and the SubDeviceInfoDao directly. Each injectMembers call asks both providers for a value, so
 * whether instances are shared depends on the bindings behind those providers.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.doorAndWindow;

import cc.belrania.lhzj.base.BaseActivity_MembersInjector;
import cc.belrania.lhzj.dao.SubDeviceInfoDao;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.ThreeSwitchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DoorActivity_MembersInjector implements MembersInjector<DoorActivity> {
  private final Provider<ThreeSwitchPresenter> mPresenterProvider;

  private final Provider<SubDeviceInfoDao> subDeviceInfoDaoProvider;

  public DoorActivity_MembersInjector(Provider<ThreeSwitchPresenter> mPresenterProvider,
      Provider<SubDeviceInfoDao> subDeviceInfoDaoProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.subDeviceInfoDaoProvider = subDeviceInfoDaoProvider;
  }

  public static MembersInjector<DoorActivity> create(
      Provider<ThreeSwitchPresenter> mPresenterProvider,
      Provider<SubDeviceInfoDao> subDeviceInfoDaoProvider) {
    return new DoorActivity_MembersInjector(mPresenterProvider, subDeviceInfoDaoProvider);
  }

  @Override
  public void injectMembers(DoorActivity instance) {
    // The presenter is set through BaseActivity's injector because that field belongs to the base
    // class.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectSubDeviceInfoDao(instance, subDeviceInfoDaoProvider.get());
  }

  /**
   * Writes the field directly, which is why subDeviceInfoDao in DoorActivity is public.
   */
  public static void injectSubDeviceInfoDao(DoorActivity instance,
      SubDeviceInfoDao subDeviceInfoDao) {
    instance.subDeviceInfoDao = subDeviceInfoDao;
  }
}
