/*
 * Fills LockStressDetailSetActivity's injected members from three providers. The presenter is set
 * through BaseActivity's injector, and the lock user and member DAOs are written straight into
 * their fields. Each injectMembers call takes a fresh get() from every provider and applies them
 * to an activity that already exists. The static inject methods allow each field to be set on its
 * own.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.set.stressSet.stressDetailSet;

import cc.belrania.lhzj.base.BaseActivity_MembersInjector;
import cc.belrania.lhzj.dao.LockUserDao;
import cc.belrania.lhzj.dao.MemberInfoDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LockStressDetailSetActivity_MembersInjector implements MembersInjector<LockStressDetailSetActivity> {
  private final Provider<LockStressDetailSetPresenter> mPresenterProvider;

  private final Provider<LockUserDao> lockUserDaoProvider;

  private final Provider<MemberInfoDao> memberInfoDaoProvider;

  public LockStressDetailSetActivity_MembersInjector(
      Provider<LockStressDetailSetPresenter> mPresenterProvider,
      Provider<LockUserDao> lockUserDaoProvider,
      Provider<MemberInfoDao> memberInfoDaoProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.lockUserDaoProvider = lockUserDaoProvider;
    this.memberInfoDaoProvider = memberInfoDaoProvider;
  }

  public static MembersInjector<LockStressDetailSetActivity> create(
      Provider<LockStressDetailSetPresenter> mPresenterProvider,
      Provider<LockUserDao> lockUserDaoProvider,
      Provider<MemberInfoDao> memberInfoDaoProvider) {
    return new LockStressDetailSetActivity_MembersInjector(mPresenterProvider, lockUserDaoProvider, memberInfoDaoProvider);
  }

  @Override
  public void injectMembers(LockStressDetailSetActivity instance) {
    // mPresenter belongs to BaseActivity, so the base class's injector sets it before the two DAO
    // fields.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectLockUserDao(instance, lockUserDaoProvider.get());
    injectMemberInfoDao(instance, memberInfoDaoProvider.get());
  }

  public static void injectLockUserDao(LockStressDetailSetActivity instance,
      LockUserDao lockUserDao) {
    // A direct field write needs access from this class, and the activity declares both DAO fields
    // public.
    instance.lockUserDao = lockUserDao;
  }

  public static void injectMemberInfoDao(LockStressDetailSetActivity instance,
      MemberInfoDao memberInfoDao) {
    instance.memberInfoDao = memberInfoDao;
  }
}
