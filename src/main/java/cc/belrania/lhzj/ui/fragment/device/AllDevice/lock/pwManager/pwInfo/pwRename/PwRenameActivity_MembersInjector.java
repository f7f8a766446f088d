/*
 * Dagger members injector for PwRenameActivity, holding a provider for its presenter and one for
 * its LockUserDao. It is built through the constructor or the static create, which takes the same
 * two providers.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.pwManager.pwInfo.pwRename;

import cc.belrania.lhzj.base.BaseActivity_MembersInjector;
import cc.belrania.lhzj.dao.LockUserDao;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter through BaseActivity's injector, then the DAO field; each
 * injectMembers call takes a new get() from every provider.
 */
public final class PwRenameActivity_MembersInjector implements MembersInjector<PwRenameActivity> {
  private final Provider<PwRenamePresenter> mPresenterProvider;

  private final Provider<LockUserDao> lockUserDaoProvider;

  public PwRenameActivity_MembersInjector(Provider<PwRenamePresenter> mPresenterProvider,
      Provider<LockUserDao> lockUserDaoProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.lockUserDaoProvider = lockUserDaoProvider;
  }

  /**
   * Static factory with the constructor's argument order: the presenter provider, then the DAO
   * provider.
   */
  public static MembersInjector<PwRenameActivity> create(
      Provider<PwRenamePresenter> mPresenterProvider,
      Provider<LockUserDao> lockUserDaoProvider) {
    return new PwRenameActivity_MembersInjector(mPresenterProvider, lockUserDaoProvider);
  }

  @Override
  public void injectMembers(PwRenameActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectLockUserDao(instance, lockUserDaoProvider.get());
  }

  /**
   * Public and static so the DAO field can be set without an injector instance; it assigns only,
   * with no check on the value.
   */
  public static void injectLockUserDao(PwRenameActivity instance, LockUserDao lockUserDao) {
    instance.lockUserDao = lockUserDao;
  }
}
