/*
 * Fills NicknameActivity's injected fields for Dagger from six providers. The presenter goes
 * through BaseActivity_MembersInjector.injectMPresenter, and each of the five DAOs is assigned
 * directly to the activity's public field. The activity starts this through
 * mActivityComponent.inject in initInjector; until then mPresenter and the DAO fields are null.
 */
package cc.belrania.lhzj.ui.fragment.person.persondetails.nickname;

import cc.belrania.lhzj.base.BaseActivity_MembersInjector;
import cc.belrania.lhzj.dao.DeviceInfoDao;
import cc.belrania.lhzj.dao.FamilyInfoDao;
import cc.belrania.lhzj.dao.IrDeviceDao;
import cc.belrania.lhzj.dao.MemberInfoDao;
import cc.belrania.lhzj.dao.UserDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NicknameActivity_MembersInjector implements MembersInjector<NicknameActivity> {
  private final Provider<NicknamePresenter> mPresenterProvider;

  private final Provider<DeviceInfoDao> deviceInfoDaoProvider;

  private final Provider<FamilyInfoDao> familyInfoDaoProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<MemberInfoDao> memberInfoDaoProvider;

  private final Provider<IrDeviceDao> irDeviceDaoProvider;

  /**
   * Only stores the providers; none is asked for an instance until injectMembers runs.
   */
  public NicknameActivity_MembersInjector(Provider<NicknamePresenter> mPresenterProvider,
      Provider<DeviceInfoDao> deviceInfoDaoProvider, Provider<FamilyInfoDao> familyInfoDaoProvider,
      Provider<UserDao> userDaoProvider, Provider<MemberInfoDao> memberInfoDaoProvider,
      Provider<IrDeviceDao> irDeviceDaoProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.deviceInfoDaoProvider = deviceInfoDaoProvider;
    this.familyInfoDaoProvider = familyInfoDaoProvider;
    this.userDaoProvider = userDaoProvider;
    this.memberInfoDaoProvider = memberInfoDaoProvider;
    this.irDeviceDaoProvider = irDeviceDaoProvider;
  }

  /**
   * Static entry point that wraps the constructor, taking the providers in the same order.
   */
  public static MembersInjector<NicknameActivity> create(
      Provider<NicknamePresenter> mPresenterProvider, Provider<DeviceInfoDao> deviceInfoDaoProvider,
      Provider<FamilyInfoDao> familyInfoDaoProvider, Provider<UserDao> userDaoProvider,
      Provider<MemberInfoDao> memberInfoDaoProvider, Provider<IrDeviceDao> irDeviceDaoProvider) {
    return new NicknameActivity_MembersInjector(
        mPresenterProvider, deviceInfoDaoProvider, familyInfoDaoProvider, userDaoProvider, memberInfoDaoProvider, irDeviceDaoProvider);
  }

  /**
   * Calls get() on every provider for each injection, so whether the activity receives shared or
   * new objects depends on how those providers are scoped. No field here depends on another, so
   * the order has no effect.
   */
  @Override
  public void injectMembers(NicknameActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectDeviceInfoDao(instance, deviceInfoDaoProvider.get());
    injectFamilyInfoDao(instance, familyInfoDaoProvider.get());
    injectUserDao(instance, userDaoProvider.get());
    injectMemberInfoDao(instance, memberInfoDaoProvider.get());
    injectIrDeviceDao(instance, irDeviceDaoProvider.get());
  }

  /**
   * Each helper writes one field. Dagger field injection needs non-private fields, which is why
   * the activity declares its DAOs public.
   */
  public static void injectDeviceInfoDao(NicknameActivity instance, DeviceInfoDao deviceInfoDao) {
    instance.deviceInfoDao = deviceInfoDao;
  }

  public static void injectFamilyInfoDao(NicknameActivity instance, FamilyInfoDao familyInfoDao) {
    instance.familyInfoDao = familyInfoDao;
  }

  public static void injectUserDao(NicknameActivity instance, UserDao userDao) {
    instance.userDao = userDao;
  }

  public static void injectMemberInfoDao(NicknameActivity instance, MemberInfoDao memberInfoDao) {
    instance.memberInfoDao = memberInfoDao;
  }

  public static void injectIrDeviceDao(NicknameActivity instance, IrDeviceDao irDeviceDao) {
    instance.irDeviceDao = irDeviceDao;
  }
}
