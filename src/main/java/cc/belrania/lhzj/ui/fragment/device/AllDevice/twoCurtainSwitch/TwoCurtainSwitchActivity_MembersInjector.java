/*
 * Sets the two injected members of TwoCurtainSwitchActivity from Dagger providers: the presenter
 * is written through the base activity's injector, then the SubDeviceInfoDao field is assigned
 * directly.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.twoCurtainSwitch;

import cc.belrania.lhzj.base.BaseActivity_MembersInjector;
import cc.belrania.lhzj.dao.SubDeviceInfoDao;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.ThreeSwitchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TwoCurtainSwitchActivity_MembersInjector
    implements MembersInjector<TwoCurtainSwitchActivity> {
  private final Provider<ThreeSwitchPresenter> mPresenterProvider;

  private final Provider<SubDeviceInfoDao> subDeviceInfoDaoProvider;

  public TwoCurtainSwitchActivity_MembersInjector(
      Provider<ThreeSwitchPresenter> mPresenterProvider,
      Provider<SubDeviceInfoDao> subDeviceInfoDaoProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.subDeviceInfoDaoProvider = subDeviceInfoDaoProvider;
  }

  public static MembersInjector<TwoCurtainSwitchActivity> create(
      Provider<ThreeSwitchPresenter> mPresenterProvider,
      Provider<SubDeviceInfoDao> subDeviceInfoDaoProvider) {
    return new TwoCurtainSwitchActivity_MembersInjector(
        mPresenterProvider, subDeviceInfoDaoProvider);
  }

  /**
   * Both providers are asked again on each call, so whether instances are shared depends on their
   * scope; onResume reads subDeviceInfoDao, so injection has to happen before it.
   */
  @Override
  public void injectMembers(TwoCurtainSwitchActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectSubDeviceInfoDao(instance, subDeviceInfoDaoProvider.get());
  }

  /**
   * Static helper that assigns the activity's public DAO field without touching the presenter.
   */
  public static void injectSubDeviceInfoDao(
      TwoCurtainSwitchActivity instance, SubDeviceInfoDao subDeviceInfoDao) {
    instance.subDeviceInfoDao = subDeviceInfoDao;
  }
}
