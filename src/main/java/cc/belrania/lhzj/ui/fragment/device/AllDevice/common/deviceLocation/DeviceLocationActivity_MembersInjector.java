/*
 * Holds one provider for the presenter and one for each of the six DAOs, and injectMembers writes
 * all seven into an activity. Dagger gets an instance through create. The static inject methods
 * each set one field; injectMembers uses them, and a field can also be set on its own through
 * them.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.common.deviceLocation;

import cc.belrania.lhzj.base.BaseActivity_MembersInjector;
import cc.belrania.lhzj.dao.CameraDao;
import cc.belrania.lhzj.dao.DeviceInfoDao;
import cc.belrania.lhzj.dao.IrDeviceDao;
import cc.belrania.lhzj.dao.LockDao;
import cc.belrania.lhzj.dao.RoomInfoDao;
import cc.belrania.lhzj.dao.SubDeviceInfoDao;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter through BaseActivity's injector, then the DAO fields; each
 * injectMembers call takes a new get() from every provider.
 */
public final class DeviceLocationActivity_MembersInjector implements MembersInjector<DeviceLocationActivity> {
  /**
   * Its value goes to the mPresenter field that BaseActivity declares, through that class's
   * injector.
   */
  private final Provider<DeviceLocationPresenter> mPresenterProvider;

  /**
   * One provider per DAO field of the activity.
   */
  private final Provider<RoomInfoDao> roomInfoDaoProvider;

  private final Provider<SubDeviceInfoDao> subDeviceInfoDaoProvider;

  private final Provider<DeviceInfoDao> deviceInfoDaoProvider;

  private final Provider<CameraDao> cameraDaoProvider;

  private final Provider<LockDao> lockDaoProvider;

  private final Provider<IrDeviceDao> irDeviceDaoProvider;

  /**
   * Stores the providers without calling them, so nothing is built until injectMembers runs.
   */
  public DeviceLocationActivity_MembersInjector(Provider<DeviceLocationPresenter> mPresenterProvider,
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
   * Static factory that takes the same seven providers in the same order as the constructor.
   */
  public static MembersInjector<DeviceLocationActivity> create(
      Provider<DeviceLocationPresenter> mPresenterProvider,
      Provider<RoomInfoDao> roomInfoDaoProvider,
      Provider<SubDeviceInfoDao> subDeviceInfoDaoProvider,
      Provider<DeviceInfoDao> deviceInfoDaoProvider,
      Provider<CameraDao> cameraDaoProvider,
      Provider<LockDao> lockDaoProvider,
      Provider<IrDeviceDao> irDeviceDaoProvider) {
    return new DeviceLocationActivity_MembersInjector(mPresenterProvider, roomInfoDaoProvider, subDeviceInfoDaoProvider, deviceInfoDaoProvider, cameraDaoProvider, lockDaoProvider, irDeviceDaoProvider);
  }

  /**
   * Whether two activities share a DAO depends on how its provider is scoped, not on this class.
   */
  @Override
  public void injectMembers(DeviceLocationActivity instance) {
    // initView uses mPresenter and roomInfoDao, so it needs this call to have run first.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectRoomInfoDao(instance, roomInfoDaoProvider.get());
    injectSubDeviceInfoDao(instance, subDeviceInfoDaoProvider.get());
    injectDeviceInfoDao(instance, deviceInfoDaoProvider.get());
    injectCameraDao(instance, cameraDaoProvider.get());
    injectLockDao(instance, lockDaoProvider.get());
    injectIrDeviceDao(instance, irDeviceDaoProvider.get());
  }

  /**
   * Plain field writes, which need the fields to be visible from this class; the activity declares
   * its DAO fields public.
   */
  public static void injectRoomInfoDao(DeviceLocationActivity instance, RoomInfoDao roomInfoDao) {
    instance.roomInfoDao = roomInfoDao;
  }

  public static void injectSubDeviceInfoDao(DeviceLocationActivity instance, SubDeviceInfoDao subDeviceInfoDao) {
    instance.subDeviceInfoDao = subDeviceInfoDao;
  }

  public static void injectDeviceInfoDao(DeviceLocationActivity instance, DeviceInfoDao deviceInfoDao) {
    instance.deviceInfoDao = deviceInfoDao;
  }

  public static void injectCameraDao(DeviceLocationActivity instance, CameraDao cameraDao) {
    instance.cameraDao = cameraDao;
  }

  public static void injectLockDao(DeviceLocationActivity instance, LockDao lockDao) {
    instance.lockDao = lockDao;
  }

  public static void injectIrDeviceDao(DeviceLocationActivity instance, IrDeviceDao irDeviceDao) {
    instance.irDeviceDao = irDeviceDao;
  }
}
