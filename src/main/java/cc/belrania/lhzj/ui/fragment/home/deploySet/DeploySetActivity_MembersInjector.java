/*
 * Fills a DeploySetActivity's presenter and its SubDeviceInfoDao field from two Providers.
 * injectMembers sets the presenter through BaseActivity_MembersInjector and then sets the DAO
 * through the static injectSubDeviceInfoDao, which writes the package-visible field directly.
 */
package cc.belrania.lhzj.ui.fragment.home.deploySet;

import cc.belrania.lhzj.base.BaseActivity_MembersInjector;
import cc.belrania.lhzj.dao.SubDeviceInfoDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeploySetActivity_MembersInjector implements MembersInjector<DeploySetActivity> {
  private final Provider<DeploySetPresenter> mPresenterProvider;

  private final Provider<SubDeviceInfoDao> subDeviceInfoDaoProvider;

  public DeploySetActivity_MembersInjector(Provider<DeploySetPresenter> mPresenterProvider,
      Provider<SubDeviceInfoDao> subDeviceInfoDaoProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.subDeviceInfoDaoProvider = subDeviceInfoDaoProvider;
  }

  public static MembersInjector<DeploySetActivity> create(
      Provider<DeploySetPresenter> mPresenterProvider,
      Provider<SubDeviceInfoDao> subDeviceInfoDaoProvider) {
    return new DeploySetActivity_MembersInjector(mPresenterProvider, subDeviceInfoDaoProvider);
  }

  @Override
  public void injectMembers(DeploySetActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    // get() is called on each injection, so each activity receives whatever its provider returns
    // at that moment.
    injectSubDeviceInfoDao(instance, subDeviceInfoDaoProvider.get());
  }

  /**
   * Static, so it can be called with any DAO instance without building an injector.
   */
  public static void injectSubDeviceInfoDao(DeploySetActivity instance,
      SubDeviceInfoDao subDeviceInfoDao) {
    instance.subDeviceInfoDao = subDeviceInfoDao;
  }
}
