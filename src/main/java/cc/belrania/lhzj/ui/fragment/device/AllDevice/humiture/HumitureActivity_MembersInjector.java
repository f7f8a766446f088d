/*
 * Fills the two injected members of HumitureActivity from providers: the presenter through the
 * base activity's injector, and the sub-device DAO by direct assignment. Each injectMembers call
 * takes one value from each provider, so whether instances are shared depends on how those
 * providers are scoped.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.humiture;

import cc.belrania.lhzj.base.BaseActivity_MembersInjector;
import cc.belrania.lhzj.dao.SubDeviceInfoDao;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.ThreeSwitchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HumitureActivity_MembersInjector implements MembersInjector<HumitureActivity> {
  private final Provider<ThreeSwitchPresenter> mPresenterProvider;

  private final Provider<SubDeviceInfoDao> subDeviceInfoDaoProvider;

  public HumitureActivity_MembersInjector(Provider<ThreeSwitchPresenter> mPresenterProvider,
      Provider<SubDeviceInfoDao> subDeviceInfoDaoProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.subDeviceInfoDaoProvider = subDeviceInfoDaoProvider;
  }

  public static MembersInjector<HumitureActivity> create(
      Provider<ThreeSwitchPresenter> mPresenterProvider,
      Provider<SubDeviceInfoDao> subDeviceInfoDaoProvider) {
    return new HumitureActivity_MembersInjector(mPresenterProvider, subDeviceInfoDaoProvider);
  }

  @Override
  public void injectMembers(HumitureActivity instance) {
    // The presenter is set through the base-class helper because that field belongs to
    // BaseActivity.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectSubDeviceInfoDao(instance, subDeviceInfoDaoProvider.get());
  }

  public static void injectSubDeviceInfoDao(HumitureActivity instance,
      SubDeviceInfoDao subDeviceInfoDao) {
    // This direct write relies on subDeviceInfoDao not being private in HumitureActivity.
    instance.subDeviceInfoDao = subDeviceInfoDao;
  }
}
