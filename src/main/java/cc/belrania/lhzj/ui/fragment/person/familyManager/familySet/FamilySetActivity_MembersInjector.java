/*
 * Fills a FamilySetActivity's dependencies from four providers. The presenter is passed to
 * BaseActivity_MembersInjector.injectMPresenter, and the three DAO objects are written straight
 * into the activity's fields. An injector is built through create or the constructor.
 * injectMembers then calls get on each provider once per call, so every injection receives
 * whatever instance that provider returns at that moment.
 */
package cc.belrania.lhzj.ui.fragment.person.familyManager.familySet;

import cc.belrania.lhzj.base.BaseActivity_MembersInjector;
import cc.belrania.lhzj.dao.FamilyInfoDao;
import cc.belrania.lhzj.dao.MemberInfoDao;
import cc.belrania.lhzj.dao.RoomInfoDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FamilySetActivity_MembersInjector implements MembersInjector<FamilySetActivity> {
  private final Provider<FamilySetPresenter> mPresenterProvider;

  private final Provider<RoomInfoDao> roomInfoDaoProvider;

  private final Provider<FamilyInfoDao> familyInfoDaoProvider;

  private final Provider<MemberInfoDao> memberInfoDaoProvider;

  public FamilySetActivity_MembersInjector(Provider<FamilySetPresenter> mPresenterProvider,
      Provider<RoomInfoDao> roomInfoDaoProvider, Provider<FamilyInfoDao> familyInfoDaoProvider,
      Provider<MemberInfoDao> memberInfoDaoProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.roomInfoDaoProvider = roomInfoDaoProvider;
    this.familyInfoDaoProvider = familyInfoDaoProvider;
    this.memberInfoDaoProvider = memberInfoDaoProvider;
  }

  public static MembersInjector<FamilySetActivity> create(
      Provider<FamilySetPresenter> mPresenterProvider,
      Provider<RoomInfoDao> roomInfoDaoProvider,
      Provider<FamilyInfoDao> familyInfoDaoProvider,
      Provider<MemberInfoDao> memberInfoDaoProvider) {
    return new FamilySetActivity_MembersInjector(
        mPresenterProvider,
        roomInfoDaoProvider,
        familyInfoDaoProvider,
        memberInfoDaoProvider);
  }

  @Override
  public void injectMembers(FamilySetActivity instance) {
    // The presenter is assigned through BaseActivity_MembersInjector rather than a setter in this
    // class, and the DAOs follow in a fixed order. If a provider throws, the fields after it stay
    // unset.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectRoomInfoDao(instance, roomInfoDaoProvider.get());
    injectFamilyInfoDao(instance, familyInfoDaoProvider.get());
    injectMemberInfoDao(instance, memberInfoDaoProvider.get());
  }

  /**
   * These static setters assign one field each with no null check, so passing null clears that
   * field on the activity.
   */
  public static void injectRoomInfoDao(FamilySetActivity instance, RoomInfoDao roomInfoDao) {
    instance.roomInfoDao = roomInfoDao;
  }

  public static void injectFamilyInfoDao(FamilySetActivity instance, FamilyInfoDao familyInfoDao) {
    instance.familyInfoDao = familyInfoDao;
  }

  public static void injectMemberInfoDao(FamilySetActivity instance, MemberInfoDao memberInfoDao) {
    instance.memberInfoDao = memberInfoDao;
  }
}
