/*
 * Dagger members injector for DevicesPageFragment. It keeps one provider per injected member, and
 * injectMembers calls get() on each one in turn. The presenter is set through the base fragment's
 * injector, and the sub-device, state and camera DAOs through the static setters here, which write
 * the fragment's fields directly.
 */
package cc.belrania.lhzj.ui.fragment.device;

import cc.belrania.lhzj.base.BaseFragment_MembersInjector;
import cc.belrania.lhzj.dao.CameraDao;
import cc.belrania.lhzj.dao.SubDeviceInfoDao;
import cc.belrania.lhzj.dao.SubDeviceInfoStateDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DevicesPageFragment_MembersInjector implements MembersInjector<DevicesPageFragment> {
  private final Provider<DevicesPagePresenter> mPresenterProvider;

  private final Provider<SubDeviceInfoDao> subDeviceInfoDaoProvider;

  /**
   * Provides a SubDeviceInfoStateDao, which ends up in the fragment field named
   * deviceInfoStateDao.
   */
  private final Provider<SubDeviceInfoStateDao> deviceInfoStateDaoProvider;

  private final Provider<CameraDao> cameraDaoProvider;

  public DevicesPageFragment_MembersInjector(Provider<DevicesPagePresenter> mPresenterProvider,
      Provider<SubDeviceInfoDao> subDeviceInfoDaoProvider,
      Provider<SubDeviceInfoStateDao> deviceInfoStateDaoProvider,
      Provider<CameraDao> cameraDaoProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.subDeviceInfoDaoProvider = subDeviceInfoDaoProvider;
    this.deviceInfoStateDaoProvider = deviceInfoStateDaoProvider;
    this.cameraDaoProvider = cameraDaoProvider;
  }

  /**
   * Static factory that the component uses in place of the constructor; it passes the four
   * providers through in the same order.
   */
  public static MembersInjector<DevicesPageFragment> create(
      Provider<DevicesPagePresenter> mPresenterProvider,
      Provider<SubDeviceInfoDao> subDeviceInfoDaoProvider,
      Provider<SubDeviceInfoStateDao> deviceInfoStateDaoProvider,
      Provider<CameraDao> cameraDaoProvider) {
    return new DevicesPageFragment_MembersInjector(mPresenterProvider, subDeviceInfoDaoProvider, deviceInfoStateDaoProvider, cameraDaoProvider);
  }

  @Override
  public void injectMembers(DevicesPageFragment instance) {
    // The presenter is set first, then the three DAOs in field order, so all four are set once
    // this returns.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectSubDeviceInfoDao(instance, subDeviceInfoDaoProvider.get());
    injectDeviceInfoStateDao(instance, deviceInfoStateDaoProvider.get());
    injectCameraDao(instance, cameraDaoProvider.get());
  }

  public static void injectSubDeviceInfoDao(DevicesPageFragment instance,
      SubDeviceInfoDao subDeviceInfoDao) {
    instance.subDeviceInfoDao = subDeviceInfoDao;
  }

  public static void injectDeviceInfoStateDao(DevicesPageFragment instance,
      SubDeviceInfoStateDao deviceInfoStateDao) {
    instance.deviceInfoStateDao = deviceInfoStateDao;
  }

  /**
   * Same direct write as the other setters, here for the camera DAO.
   */
  public static void injectCameraDao(DevicesPageFragment instance, CameraDao cameraDao) {
    instance.cameraDao = cameraDao;
  }
}
