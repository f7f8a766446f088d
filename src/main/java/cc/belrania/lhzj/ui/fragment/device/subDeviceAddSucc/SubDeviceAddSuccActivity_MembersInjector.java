/*
 * Supplies SubDeviceAddSuccActivity with its presenter and its two DAOs from providers.
 * injectMembers calls get once on each provider. The presenter is set through BaseActivity's
 * injector, and the DAOs are written straight into the activity's public fields. All three must be
 * set before initView, which immediately reads roomInfoDao and wires presenter calls.
 */
package cc.belrania.lhzj.ui.fragment.device.subDeviceAddSucc;

import cc.belrania.lhzj.base.BaseActivity_MembersInjector;
import cc.belrania.lhzj.dao.RoomInfoDao;
import cc.belrania.lhzj.dao.SubDeviceInfoDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubDeviceAddSuccActivity_MembersInjector
        implements MembersInjector<SubDeviceAddSuccActivity> {
    private final Provider<SubDeviceAddSuccPresenter> mPresenterProvider;

    private final Provider<SubDeviceInfoDao> subDeviceInfoDaoProvider;

    private final Provider<RoomInfoDao> roomInfoDaoProvider;

    public SubDeviceAddSuccActivity_MembersInjector(
            Provider<SubDeviceAddSuccPresenter> mPresenterProvider,
            Provider<SubDeviceInfoDao> subDeviceInfoDaoProvider,
            Provider<RoomInfoDao> roomInfoDaoProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.subDeviceInfoDaoProvider = subDeviceInfoDaoProvider;
        this.roomInfoDaoProvider = roomInfoDaoProvider;
    }

    public static MembersInjector<SubDeviceAddSuccActivity> create(
            Provider<SubDeviceAddSuccPresenter> mPresenterProvider,
            Provider<SubDeviceInfoDao> subDeviceInfoDaoProvider,
            Provider<RoomInfoDao> roomInfoDaoProvider) {
        return new SubDeviceAddSuccActivity_MembersInjector(
                mPresenterProvider, subDeviceInfoDaoProvider, roomInfoDaoProvider);
    }

    @Override
    public void injectMembers(SubDeviceAddSuccActivity instance) {
        // The presenter is set first, through the base class's own injector, because the field
        // belongs to BaseActivity.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
        injectSubDeviceInfoDao(instance, subDeviceInfoDaoProvider.get());
        injectRoomInfoDao(instance, roomInfoDaoProvider.get());
    }

    /**
     * Static helpers write the fields directly, which is why those fields cannot be private.
     */
    public static void injectSubDeviceInfoDao(
            SubDeviceAddSuccActivity instance, SubDeviceInfoDao subDeviceInfoDao) {
        instance.subDeviceInfoDao = subDeviceInfoDao;
    }

    public static void injectRoomInfoDao(
            SubDeviceAddSuccActivity instance, RoomInfoDao roomInfoDao) {
        instance.roomInfoDao = roomInfoDao;
    }
}
