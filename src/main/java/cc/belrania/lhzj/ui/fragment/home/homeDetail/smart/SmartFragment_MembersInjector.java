/*
 * Fills a SmartFragment's injected fields from four providers: the presenter goes through the base
 * fragment's injector, and the three DAOs are assigned directly. Each injectMembers call asks
 * every provider for a value, so how those providers are scoped decides whether instances are
 * shared between fragments.
 */
package cc.belrania.lhzj.ui.fragment.home.homeDetail.smart;

import cc.belrania.lhzj.base.BaseFragment_MembersInjector;
import cc.belrania.lhzj.dao.MultiLinkageDao;
import cc.belrania.lhzj.dao.MultiSceneDao;
import cc.belrania.lhzj.dao.SubDeviceInfoDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SmartFragment_MembersInjector implements MembersInjector<SmartFragment> {
  private final Provider<SmartPresenter> mPresenterProvider;

  private final Provider<MultiSceneDao> multiSceneDaoProvider;

  private final Provider<SubDeviceInfoDao> subDeviceInfoDaoProvider;

  private final Provider<MultiLinkageDao> multiLinkageDaoProvider;

  /**
   * Keeps the providers and defers every lookup until injectMembers runs.
   */
  public SmartFragment_MembersInjector(Provider<SmartPresenter> mPresenterProvider,
      Provider<MultiSceneDao> multiSceneDaoProvider,
      Provider<SubDeviceInfoDao> subDeviceInfoDaoProvider,
      Provider<MultiLinkageDao> multiLinkageDaoProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.multiSceneDaoProvider = multiSceneDaoProvider;
    this.subDeviceInfoDaoProvider = subDeviceInfoDaoProvider;
    this.multiLinkageDaoProvider = multiLinkageDaoProvider;
  }

  /**
   * Static factory that passes its four providers to the constructor unchanged.
   */
  public static MembersInjector<SmartFragment> create(Provider<SmartPresenter> mPresenterProvider,
      Provider<MultiSceneDao> multiSceneDaoProvider,
      Provider<SubDeviceInfoDao> subDeviceInfoDaoProvider,
      Provider<MultiLinkageDao> multiLinkageDaoProvider) {
    return new SmartFragment_MembersInjector(mPresenterProvider, multiSceneDaoProvider, subDeviceInfoDaoProvider, multiLinkageDaoProvider);
  }

  /**
   * The presenter is injected first, then the DAOs. All four fields are set before initInjector
   * returns.
   */
  @Override
  public void injectMembers(SmartFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMultiSceneDao(instance, multiSceneDaoProvider.get());
    injectSubDeviceInfoDao(instance, subDeviceInfoDaoProvider.get());
    injectMultiLinkageDao(instance, multiLinkageDaoProvider.get());
  }

  /**
   * Static setters let a single field be assigned without the other providers.
   */
  public static void injectMultiSceneDao(SmartFragment instance, MultiSceneDao multiSceneDao) {
    instance.multiSceneDao = multiSceneDao;
  }

  public static void injectSubDeviceInfoDao(SmartFragment instance,
      SubDeviceInfoDao subDeviceInfoDao) {
    instance.subDeviceInfoDao = subDeviceInfoDao;
  }

  public static void injectMultiLinkageDao(SmartFragment instance,
      MultiLinkageDao multiLinkageDao) {
    instance.multiLinkageDao = multiLinkageDao;
  }
}
