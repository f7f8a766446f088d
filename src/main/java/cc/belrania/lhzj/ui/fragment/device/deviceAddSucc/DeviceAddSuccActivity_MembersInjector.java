/*
 * Fills the dependency fields of DeviceAddSuccActivity from six Dagger providers. The constructor
 * or the static create method only stores the providers. injectMembers then calls get() once on
 * each and writes the results into the activity: first the presenter, through
 * BaseActivity_MembersInjector, then the five DAO fields, through the static setters below. The
 * setters are public and static, so one field can be set without touching the other providers.
 */
package cc.belrania.lhzj.ui.fragment.device.deviceAddSucc;

import cc.belrania.lhzj.base.BaseActivity_MembersInjector;
import cc.belrania.lhzj.dao.DeviceInfoDao;
import cc.belrania.lhzj.dao.IrDeviceDao;
import cc.belrania.lhzj.dao.LockDao;
import cc.belrania.lhzj.dao.RoomInfoDao;
import cc.belrania.lhzj.dao.SubDeviceInfoDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceAddSuccActivity_MembersInjector implements MembersInjector<DeviceAddSuccActivity> {
    /**
     * Each provider is final and set once in the constructor. injectMembers calls get() on every
     * injection, so whether the same instance comes back each time depends on that provider's
     * binding.
     */
    private final Provider<DeviceAddSuccPresenter> mPresenterProvider;
    private final Provider<RoomInfoDao> roomInfoDaoProvider;
    private final Provider<DeviceInfoDao> deviceInfoDaoProvider;
    private final Provider<SubDeviceInfoDao> subDeviceInfoDaoProvider;
    private final Provider<LockDao> lockDaoProvider;
    private final Provider<IrDeviceDao> irDeviceDaoProvider;

    /**
     * Stores the providers without calling them. Nothing is resolved until injectMembers runs, so
     * a provider that cannot build its value only throws at injection time.
     */
    public DeviceAddSuccActivity_MembersInjector(Provider<DeviceAddSuccPresenter> mPresenterProvider, Provider<RoomInfoDao> roomInfoDaoProvider, Provider<DeviceInfoDao> deviceInfoDaoProvider, Provider<SubDeviceInfoDao> subDeviceInfoDaoProvider, Provider<LockDao> lockDaoProvider, Provider<IrDeviceDao> irDeviceDaoProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.roomInfoDaoProvider = roomInfoDaoProvider;
        this.deviceInfoDaoProvider = deviceInfoDaoProvider;
        this.subDeviceInfoDaoProvider = subDeviceInfoDaoProvider;
        this.lockDaoProvider = lockDaoProvider;
        this.irDeviceDaoProvider = irDeviceDaoProvider;
    }

    /**
     * Returns a new injector on every call; the arguments go to the constructor in the same order.
     */
    public static MembersInjector<DeviceAddSuccActivity> create(Provider<DeviceAddSuccPresenter> mPresenterProvider, Provider<RoomInfoDao> roomInfoDaoProvider, Provider<DeviceInfoDao> deviceInfoDaoProvider, Provider<SubDeviceInfoDao> subDeviceInfoDaoProvider, Provider<LockDao> lockDaoProvider, Provider<IrDeviceDao> irDeviceDaoProvider) {
        return new DeviceAddSuccActivity_MembersInjector(mPresenterProvider, roomInfoDaoProvider, deviceInfoDaoProvider, subDeviceInfoDaoProvider, lockDaoProvider, irDeviceDaoProvider);
    }

    @Override
    public void injectMembers(DeviceAddSuccActivity instance) {
        // The presenter is set through the base activity's injector because mPresenter belongs to
        // the base class. It is set before the DAOs, which are then assigned in declaration order.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
        injectRoomInfoDao(instance, roomInfoDaoProvider.get());
        injectDeviceInfoDao(instance, deviceInfoDaoProvider.get());
        injectSubDeviceInfoDao(instance, subDeviceInfoDaoProvider.get());
        injectLockDao(instance, lockDaoProvider.get());
        injectIrDeviceDao(instance, irDeviceDaoProvider.get());
    }

    /**
     * Assigns the field directly, so the field must be visible in this package. Passing null just
     * clears it; no check is made.
     */
    public static void injectRoomInfoDao(DeviceAddSuccActivity instance, RoomInfoDao roomInfoDao) {
        instance.roomInfoDao = roomInfoDao;
    }

    public static void injectDeviceInfoDao(DeviceAddSuccActivity instance, DeviceInfoDao deviceInfoDao) {
        instance.deviceInfoDao = deviceInfoDao;
    }

    public static void injectSubDeviceInfoDao(DeviceAddSuccActivity instance, SubDeviceInfoDao subDeviceInfoDao) {
        instance.subDeviceInfoDao = subDeviceInfoDao;
    }

    public static void injectLockDao(DeviceAddSuccActivity instance, LockDao lockDao) {
        instance.lockDao = lockDao;
    }

    public static void injectIrDeviceDao(DeviceAddSuccActivity instance, IrDeviceDao irDeviceDao) {
        instance.irDeviceDao = irDeviceDao;
    }
}
