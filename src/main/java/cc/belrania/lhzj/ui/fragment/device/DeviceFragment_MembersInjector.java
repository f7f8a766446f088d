/*
 * Dagger members injector for DeviceFragment. It keeps one provider per injected member, and
 * injectMembers calls get() on each one and writes the value into the fragment. The presenter goes
 * through the base fragment's injector, and the three DAO fields go through the static setters
 * here.
 */
package cc.belrania.lhzj.ui.fragment.device;

import cc.belrania.lhzj.base.BaseFragment_MembersInjector;
import cc.belrania.lhzj.dao.FamilyInfoDao;
import cc.belrania.lhzj.dao.MemberInfoDao;
import cc.belrania.lhzj.dao.RoomInfoDao;
import cc.belrania.lhzj.ui.fragment.device.zigdevicelist.DevicePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceFragment_MembersInjector implements MembersInjector<DeviceFragment> {
  /**
   * Provides the presenter that BaseFragment stores; the DAO providers below feed DeviceFragment's
   * own fields.
   */
  private final Provider<DevicePresenter> mPresenterProvider;

  private final Provider<RoomInfoDao> roomInfoDaoProvider;

  private final Provider<FamilyInfoDao> familyInfoDaoProvider;

  private final Provider<MemberInfoDao> memberInfoDaoProvider;

  public DeviceFragment_MembersInjector(Provider<DevicePresenter> mPresenterProvider,
      Provider<RoomInfoDao> roomInfoDaoProvider, Provider<FamilyInfoDao> familyInfoDaoProvider,
      Provider<MemberInfoDao> memberInfoDaoProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.roomInfoDaoProvider = roomInfoDaoProvider;
    this.familyInfoDaoProvider = familyInfoDaoProvider;
    this.memberInfoDaoProvider = memberInfoDaoProvider;
  }

  /**
   * Static factory that the component uses in place of calling the constructor; it passes the four
   * providers through unchanged.
   */
  public static MembersInjector<DeviceFragment> create(
      Provider<DevicePresenter> mPresenterProvider, Provider<RoomInfoDao> roomInfoDaoProvider,
      Provider<FamilyInfoDao> familyInfoDaoProvider, Provider<MemberInfoDao> memberInfoDaoProvider) {
    return new DeviceFragment_MembersInjector(mPresenterProvider, roomInfoDaoProvider, familyInfoDaoProvider, memberInfoDaoProvider);
  }

  @Override
  public void injectMembers(DeviceFragment instance) {
    // The presenter is set first, then the DAOs in field order, so all four are set before this
    // call returns.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectRoomInfoDao(instance, roomInfoDaoProvider.get());
    injectFamilyInfoDao(instance, familyInfoDaoProvider.get());
    injectMemberInfoDao(instance, memberInfoDaoProvider.get());
  }

  public static void injectRoomInfoDao(DeviceFragment instance, RoomInfoDao roomInfoDao) {
    instance.roomInfoDao = roomInfoDao;
  }

  public static void injectFamilyInfoDao(DeviceFragment instance, FamilyInfoDao familyInfoDao) {
    instance.familyInfoDao = familyInfoDao;
  }

  public static void injectMemberInfoDao(DeviceFragment instance, MemberInfoDao memberInfoDao) {
    instance.memberInfoDao = memberInfoDao;
  }
}
