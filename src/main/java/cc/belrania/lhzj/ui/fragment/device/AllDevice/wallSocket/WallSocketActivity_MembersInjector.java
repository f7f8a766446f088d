/*
 * Fills a WallSocketActivity's injected members from two providers. The presenter goes into the
 * base-class field through BaseActivity_MembersInjector, and the SubDeviceInfoDao goes into the
 * activity's public field.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.wallSocket;

import cc.belrania.lhzj.base.BaseActivity_MembersInjector;
import cc.belrania.lhzj.dao.SubDeviceInfoDao;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.ThreeSwitchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WallSocketActivity_MembersInjector implements MembersInjector<WallSocketActivity> {
  private final Provider<ThreeSwitchPresenter> mPresenterProvider;

  private final Provider<SubDeviceInfoDao> subDeviceInfoDaoProvider;

  public WallSocketActivity_MembersInjector(Provider<ThreeSwitchPresenter> mPresenterProvider,
      Provider<SubDeviceInfoDao> subDeviceInfoDaoProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.subDeviceInfoDaoProvider = subDeviceInfoDaoProvider;
  }

  public static MembersInjector<WallSocketActivity> create(
      Provider<ThreeSwitchPresenter> mPresenterProvider,
      Provider<SubDeviceInfoDao> subDeviceInfoDaoProvider) {
    return new WallSocketActivity_MembersInjector(mPresenterProvider, subDeviceInfoDaoProvider);
  }

  @Override
  public void injectMembers(WallSocketActivity instance) {
    // Each injection calls get() on both providers, so the scope behind each provider decides
    // whether instances are shared between activities.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectSubDeviceInfoDao(instance, subDeviceInfoDaoProvider.get());
  }

  public static void injectSubDeviceInfoDao(WallSocketActivity instance,
      SubDeviceInfoDao subDeviceInfoDao) {
    // This direct assignment requires the activity's field to stay non-private.
    instance.subDeviceInfoDao = subDeviceInfoDao;
  }
}
