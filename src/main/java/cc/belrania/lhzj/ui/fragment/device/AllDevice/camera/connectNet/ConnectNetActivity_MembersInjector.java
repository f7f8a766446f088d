/*
 * Dagger members injector for ConnectNetActivity. It keeps one provider for the presenter and one
 * for the LockDao. injectMembers takes a value from each and stores it in the activity: the
 * presenter through the base activity's injector, and the DAO directly into the lockDao field.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.connectNet;

import cc.belrania.lhzj.base.BaseActivity_MembersInjector;
import cc.belrania.lhzj.dao.LockDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConnectNetActivity_MembersInjector implements MembersInjector<ConnectNetActivity> {
  private final Provider<ConnectNetPresenter> mPresenterProvider;

  private final Provider<LockDao> lockDaoProvider;

  public ConnectNetActivity_MembersInjector(Provider<ConnectNetPresenter> mPresenterProvider,
      Provider<LockDao> lockDaoProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.lockDaoProvider = lockDaoProvider;
  }

  public static MembersInjector<ConnectNetActivity> create(
      Provider<ConnectNetPresenter> mPresenterProvider, Provider<LockDao> lockDaoProvider) {
    return new ConnectNetActivity_MembersInjector(mPresenterProvider, lockDaoProvider);
  }

  @Override
  public void injectMembers(ConnectNetActivity instance) {
    // The presenter is set before lockDao, and each injection asks its provider for a value at
    // this moment rather than caching one.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectLockDao(instance, lockDaoProvider.get());
  }

  public static void injectLockDao(ConnectNetActivity instance, LockDao lockDao) {
    instance.lockDao = lockDao;
  }
}
