/*
 * Gives RoomSetActivity its presenter and its six DAO fields from Dagger providers. create, or the
 * constructor, takes one provider per dependency in a fixed order. injectMembers calls get() on
 * each provider and writes the presenter through BaseActivity_MembersInjector, then each DAO
 * through its own static method. These methods assign the fields directly, so the fields must stay
 * reachable from this package and not be private.
 */
package cc.belrania.lhzj.ui.fragment.person.familyManager.roomSet;

import cc.belrania.lhzj.base.BaseActivity_MembersInjector;
import cc.belrania.lhzj.dao.CameraDao;
import cc.belrania.lhzj.dao.DeviceInfoDao;
import cc.belrania.lhzj.dao.IrDeviceDao;
import cc.belrania.lhzj.dao.LockDao;
import cc.belrania.lhzj.dao.RoomInfoDao;
import cc.belrania.lhzj.dao.SubDeviceInfoDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoomSetActivity_MembersInjector implements MembersInjector<RoomSetActivity> {
  /**
   * One provider per injected field; whether get() returns a shared or a new instance depends on
   * the scopes the component binds.
   */
  private final Provider<RoomSetPresenter> mPresenterProvider;

  private final Provider<RoomInfoDao> roomInfoDaoProvider;

  private final Provider<SubDeviceInfoDao> subDeviceInfoDaoProvider;

  private final Provider<DeviceInfoDao> deviceInfoDaoProvider;

  private final Provider<CameraDao> cameraDaoProvider;

  private final Provider<LockDao> lockDaoProvider;

  private final Provider<IrDeviceDao> irDeviceDaoProvider;

  public RoomSetActivity_MembersInjector(Provider<RoomSetPresenter> mPresenterProvider,
      Provider<RoomInfoDao> roomInfoDaoProvider,
      Provider<SubDeviceInfoDao> subDeviceInfoDaoProvider,
      Provider<DeviceInfoDao> deviceInfoDaoProvider,
      Provider<CameraDao> cameraDaoProvider,
      Provider<LockDao> lockDaoProvider,
      Provider<IrDeviceDao> irDeviceDaoProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.roomInfoDaoProvider = roomInfoDaoProvider;
    this.subDeviceInfoDaoProvider = subDeviceInfoDaoProvider;
    this.deviceInfoDaoProvider = deviceInfoDaoProvider;
    this.cameraDaoProvider = cameraDaoProvider;
    this.lockDaoProvider = lockDaoProvider;
    this.irDeviceDaoProvider = irDeviceDaoProvider;
  }

  /**
   * The argument order must match the constructor's, which matches the field order above.
   */
  public static MembersInjector<RoomSetActivity> create(
      Provider<RoomSetPresenter> mPresenterProvider,
      Provider<RoomInfoDao> roomInfoDaoProvider,
      Provider<SubDeviceInfoDao> subDeviceInfoDaoProvider,
      Provider<DeviceInfoDao> deviceInfoDaoProvider,
      Provider<CameraDao> cameraDaoProvider,
      Provider<LockDao> lockDaoProvider,
      Provider<IrDeviceDao> irDeviceDaoProvider) {
    return new RoomSetActivity_MembersInjector(mPresenterProvider, roomInfoDaoProvider, subDeviceInfoDaoProvider, deviceInfoDaoProvider, cameraDaoProvider, lockDaoProvider, irDeviceDaoProvider);
  }

  @Override
  public void injectMembers(RoomSetActivity instance) {
    // The presenter is set through the base class's injector because mPresenter lives on
    // BaseActivity. The DAO writes that follow do not depend on each other.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectRoomInfoDao(instance, roomInfoDaoProvider.get());
    injectSubDeviceInfoDao(instance, subDeviceInfoDaoProvider.get());
    injectDeviceInfoDao(instance, deviceInfoDaoProvider.get());
    injectCameraDao(instance, cameraDaoProvider.get());
    injectLockDao(instance, lockDaoProvider.get());
    injectIrDeviceDao(instance, irDeviceDaoProvider.get());
  }

  /**
   * Public and static, so one field can be set without an injector instance; the other inject
   * methods below follow the same pattern.
   */
  public static void injectRoomInfoDao(RoomSetActivity instance, RoomInfoDao roomInfoDao) {
    instance.roomInfoDao = roomInfoDao;
  }

  public static void injectSubDeviceInfoDao(RoomSetActivity instance,
      SubDeviceInfoDao subDeviceInfoDao) {
    instance.subDeviceInfoDao = subDeviceInfoDao;
  }

  public static void injectDeviceInfoDao(RoomSetActivity instance, DeviceInfoDao deviceInfoDao) {
    instance.deviceInfoDao = deviceInfoDao;
  }

  public static void injectCameraDao(RoomSetActivity instance, CameraDao cameraDao) {
    instance.cameraDao = cameraDao;
  }

  public static void injectLockDao(RoomSetActivity instance, LockDao lockDao) {
    instance.lockDao = lockDao;
  }

  public static void injectIrDeviceDao(RoomSetActivity instance, IrDeviceDao irDeviceDao) {
    instance.irDeviceDao = irDeviceDao;
  }
}
