/*
 * Dagger members injector for FamilyAddActivity. It holds one provider per injected field, and
 * when the component calls injectMembers it assigns the presenter and then the family, room and
 * member DAOs in that order. create is the factory the component uses, and the static per-field
 * methods let one field be set without the others.
 */
package cc.belrania.lhzj.ui.fragment.person.familyManager.familyAdd;

import cc.belrania.lhzj.base.BaseActivity_MembersInjector;
import cc.belrania.lhzj.dao.FamilyInfoDao;
import cc.belrania.lhzj.dao.MemberInfoDao;
import cc.belrania.lhzj.dao.RoomInfoDao;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter through BaseActivity's injector, then the DAO fields; each
 * injectMembers call takes a new get() from every provider.
 */
public final class FamilyAddActivity_MembersInjector implements MembersInjector<FamilyAddActivity> {
  /**
   * Typed to FamilyAddPresenter, which matches the activity's BaseActivity type argument.
   */
  private final Provider<FamilyAddPresenter> mPresenterProvider;

  private final Provider<FamilyInfoDao> familyInfoDaoProvider;

  private final Provider<RoomInfoDao> roomInfoDaoProvider;

  private final Provider<MemberInfoDao> memberInfoDaoProvider;

  /**
   * Providers are stored without being resolved, so nothing is created until injectMembers runs.
   */
  public FamilyAddActivity_MembersInjector(Provider<FamilyAddPresenter> mPresenterProvider,
      Provider<FamilyInfoDao> familyInfoDaoProvider,
      Provider<RoomInfoDao> roomInfoDaoProvider,
      Provider<MemberInfoDao> memberInfoDaoProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.familyInfoDaoProvider = familyInfoDaoProvider;
    this.roomInfoDaoProvider = roomInfoDaoProvider;
    this.memberInfoDaoProvider = memberInfoDaoProvider;
  }

  public static MembersInjector<FamilyAddActivity> create(
      Provider<FamilyAddPresenter> mPresenterProvider,
      Provider<FamilyInfoDao> familyInfoDaoProvider,
      Provider<RoomInfoDao> roomInfoDaoProvider,
      Provider<MemberInfoDao> memberInfoDaoProvider) {
    return new FamilyAddActivity_MembersInjector(mPresenterProvider, familyInfoDaoProvider, roomInfoDaoProvider, memberInfoDaoProvider);
  }

  @Override
  public void injectMembers(FamilyAddActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectFamilyInfoDao(instance, familyInfoDaoProvider.get());
    injectRoomInfoDao(instance, roomInfoDaoProvider.get());
    injectMemberInfoDao(instance, memberInfoDaoProvider.get());
  }

  /**
   * Assigns the activity's public field directly with no check, so a null from the provider is
   * stored as null.
   */
  public static void injectFamilyInfoDao(FamilyAddActivity instance, FamilyInfoDao familyInfoDao) {
    instance.familyInfoDao = familyInfoDao;
  }

  public static void injectRoomInfoDao(FamilyAddActivity instance, RoomInfoDao roomInfoDao) {
    instance.roomInfoDao = roomInfoDao;
  }

  public static void injectMemberInfoDao(FamilyAddActivity instance, MemberInfoDao memberInfoDao) {
    instance.memberInfoDao = memberInfoDao;
  }
}
