/*
 * Fills LockSetActivity's injected members from three providers: the presenter through the base
 * activity's injector, then the member info DAO and the lock DAO. Each injectMembers call takes
 * one instance from each provider. Whether those instances are shared with other objects depends
 * on how the providers are scoped. The static inject methods write the fields directly, which
 * works because memberInfoDao and lockDao are public.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.set;

import cc.belrania.lhzj.base.BaseActivity_MembersInjector;
import cc.belrania.lhzj.dao.LockDao;
import cc.belrania.lhzj.dao.MemberInfoDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LockSetActivity_MembersInjector implements MembersInjector<LockSetActivity> {
  private final Provider<LockSetPresenter> mPresenterProvider;

  private final Provider<MemberInfoDao> memberInfoDaoProvider;

  private final Provider<LockDao> lockDaoProvider;

  public LockSetActivity_MembersInjector(
      Provider<LockSetPresenter> mPresenterProvider,
      Provider<MemberInfoDao> memberInfoDaoProvider,
      Provider<LockDao> lockDaoProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.memberInfoDaoProvider = memberInfoDaoProvider;
    this.lockDaoProvider = lockDaoProvider;
  }

  public static MembersInjector<LockSetActivity> create(
      Provider<LockSetPresenter> mPresenterProvider,
      Provider<MemberInfoDao> memberInfoDaoProvider,
      Provider<LockDao> lockDaoProvider) {
    return new LockSetActivity_MembersInjector(
        mPresenterProvider, memberInfoDaoProvider, lockDaoProvider);
  }

  @Override
  public void injectMembers(LockSetActivity instance) {
    // The presenter goes into the base class field mPresenter, which this activity uses for all of
    // its server calls.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMemberInfoDao(instance, memberInfoDaoProvider.get());
    injectLockDao(instance, lockDaoProvider.get());
  }

  public static void injectMemberInfoDao(LockSetActivity instance, MemberInfoDao memberInfoDao) {
    instance.memberInfoDao = memberInfoDao;
  }

  public static void injectLockDao(LockSetActivity instance, LockDao lockDao) {
    instance.lockDao = lockDao;
  }
}
