/*
 * Supplies MainActivity's dependencies from two Providers: injectMembers takes one MainPresenter
 * and one FamilyInfoDao per call. The presenter goes through BaseActivity's injector into the base
 * class field, and the DAO is written straight into the public infoDao field. Whether the
 * instances are shared or new each time is decided by the providers, not here.
 */
package cc.belrania.lhzj.ui.activity;

import cc.belrania.lhzj.base.BaseActivity_MembersInjector;
import cc.belrania.lhzj.dao.FamilyInfoDao;
import cc.belrania.lhzj.ui.activity.main.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainPresenter> mPresenterProvider;

  private final Provider<FamilyInfoDao> infoDaoProvider;

  public MainActivity_MembersInjector(Provider<MainPresenter> mPresenterProvider,
      Provider<FamilyInfoDao> infoDaoProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.infoDaoProvider = infoDaoProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<MainPresenter> mPresenterProvider, Provider<FamilyInfoDao> infoDaoProvider) {
    return new MainActivity_MembersInjector(mPresenterProvider, infoDaoProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The presenter is injected before the DAO.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectInfoDao(instance, infoDaoProvider.get());
  }

  /**
   * Static so it can be called without an injector instance; it needs infoDao to be reachable from
   * this package.
   */
  public static void injectInfoDao(MainActivity instance, FamilyInfoDao infoDao) {
    instance.infoDao = infoDao;
  }
}
