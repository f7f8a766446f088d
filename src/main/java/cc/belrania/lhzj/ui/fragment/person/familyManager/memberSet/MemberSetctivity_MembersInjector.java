/*
 * Dagger members injector for MemberSetctivity: it holds one provider for the presenter and one
 * for each of the two DAOs, and injectMembers copies a value from each into the activity.
 */
package cc.belrania.lhzj.ui.fragment.person.familyManager.memberSet;

import cc.belrania.lhzj.base.BaseActivity_MembersInjector;
import cc.belrania.lhzj.dao.FamilyInfoDao;
import cc.belrania.lhzj.dao.MemberInfoDao;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter through BaseActivity's injector, then the DAO fields; each
 * injectMembers call takes a new get() from every provider.
 */
public final class MemberSetctivity_MembersInjector implements MembersInjector<MemberSetctivity> {
  /**
   * This provider goes to BaseActivity's injector, because the presenter field is declared in the
   * base class.
   */
  private final Provider<MemberSetPresenter> mPresenterProvider;

  private final Provider<MemberInfoDao> memberInfoDaoProvider;

  private final Provider<FamilyInfoDao> familyInfoDaoProvider;

  public MemberSetctivity_MembersInjector(Provider<MemberSetPresenter> mPresenterProvider,
      Provider<MemberInfoDao> memberInfoDaoProvider,
      Provider<FamilyInfoDao> familyInfoDaoProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.memberInfoDaoProvider = memberInfoDaoProvider;
    this.familyInfoDaoProvider = familyInfoDaoProvider;
  }

  /**
   * Static factory that only wraps the constructor.
   */
  public static MembersInjector<MemberSetctivity> create(
      Provider<MemberSetPresenter> mPresenterProvider,
      Provider<MemberInfoDao> memberInfoDaoProvider,
      Provider<FamilyInfoDao> familyInfoDaoProvider) {
    return new MemberSetctivity_MembersInjector(mPresenterProvider, memberInfoDaoProvider, familyInfoDaoProvider);
  }

  /**
   * Runs when initView's activity is injected through mActivityComponent.inject(this) in
   * initInjector.
   */
  @Override
  public void injectMembers(MemberSetctivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMemberInfoDao(instance, memberInfoDaoProvider.get());
    injectFamilyInfoDao(instance, familyInfoDaoProvider.get());
  }

  public static void injectMemberInfoDao(MemberSetctivity instance, MemberInfoDao memberInfoDao) {
    instance.memberInfoDao = memberInfoDao;
  }

  public static void injectFamilyInfoDao(MemberSetctivity instance, FamilyInfoDao familyInfoDao) {
    instance.familyInfoDao = familyInfoDao;
  }
}
