/*
 * Dagger members injector for NewWindActivity. Its presenter provider yields the three-switch
 * presenter rather than a fresh-air presenter of its own. Its DAO provider yields the sub-device
 * table that onResume reads the name and room from. injectMembers fills the presenter through
 * BaseActivity's injector first, then the DAO field.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.newWind;

import cc.belrania.lhzj.base.BaseActivity_MembersInjector;
import cc.belrania.lhzj.dao.SubDeviceInfoDao;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.ThreeSwitchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter through BaseActivity's injector, then the DAO field; each
 * injectMembers call takes a new get() from every provider.
 */
public final class NewWindActivity_MembersInjector implements MembersInjector<NewWindActivity> {
  private final Provider<ThreeSwitchPresenter> mPresenterProvider;

  private final Provider<SubDeviceInfoDao> subDeviceInfoDaoProvider;

  public NewWindActivity_MembersInjector(Provider<ThreeSwitchPresenter> mPresenterProvider,
      Provider<SubDeviceInfoDao> subDeviceInfoDaoProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.subDeviceInfoDaoProvider = subDeviceInfoDaoProvider;
  }

  /**
   * Static factory taking the presenter provider first and the sub-device DAO provider second, as
   * the constructor does.
   */
  public static MembersInjector<NewWindActivity> create(
      Provider<ThreeSwitchPresenter> mPresenterProvider,
      Provider<SubDeviceInfoDao> subDeviceInfoDaoProvider) {
    return new NewWindActivity_MembersInjector(mPresenterProvider, subDeviceInfoDaoProvider);
  }

  @Override
  public void injectMembers(NewWindActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectSubDeviceInfoDao(instance, subDeviceInfoDaoProvider.get());
  }

  /**
   * Public and static so the DAO field can be set without an injector instance; it assigns the
   * value with no check.
   */
  public static void injectSubDeviceInfoDao(NewWindActivity instance, SubDeviceInfoDao subDeviceInfoDao) {
    instance.subDeviceInfoDao = subDeviceInfoDao;
  }
}
