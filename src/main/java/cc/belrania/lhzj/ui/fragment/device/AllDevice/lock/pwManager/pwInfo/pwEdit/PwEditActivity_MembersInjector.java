/*
 * Dagger members injector for PwEditActivity, holding one provider per injected member. It is
 * built from a presenter provider and a LockUserDao provider, either through the constructor or
 * through create.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.pwManager.pwInfo.pwEdit;

import cc.belrania.lhzj.base.BaseActivity_MembersInjector;
import cc.belrania.lhzj.dao.LockUserDao;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter through BaseActivity's injector, then the DAO field; each
 * injectMembers call takes a new get() from every provider.
 */
public final class PwEditActivity_MembersInjector implements MembersInjector<PwEditActivity> {
  private final Provider<PwEditPresenter> mPresenterProvider;

  private final Provider<LockUserDao> lockUserDaoProvider;

  public PwEditActivity_MembersInjector(Provider<PwEditPresenter> mPresenterProvider,
      Provider<LockUserDao> lockUserDaoProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.lockUserDaoProvider = lockUserDaoProvider;
  }

  /**
   * Static factory taking the same arguments in the same order as the constructor: the presenter
   * provider first, the DAO provider second.
   */
  public static MembersInjector<PwEditActivity> create(
      Provider<PwEditPresenter> mPresenterProvider,
      Provider<LockUserDao> lockUserDaoProvider) {
    return new PwEditActivity_MembersInjector(mPresenterProvider, lockUserDaoProvider);
  }

  @Override
  public void injectMembers(PwEditActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectLockUserDao(instance, lockUserDaoProvider.get());
  }

  /**
   * Public and static so the DAO field can be set without an injector instance; it only assigns
   * the value it is given.
   */
  public static void injectLockUserDao(PwEditActivity instance, LockUserDao lockUserDao) {
    instance.lockUserDao = lockUserDao;
  }
}
