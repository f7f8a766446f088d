/*
 * Dagger injector that fills CameraDetailSetActivity's presenter, through the base activity's
 * injector, and its CameraDao field from two providers.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraDetailSet;

import cc.belrania.lhzj.base.BaseActivity_MembersInjector;
import cc.belrania.lhzj.dao.CameraDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraDetailSetActivity_MembersInjector implements MembersInjector<CameraDetailSetActivity> {
  private final Provider<CameraDetailSetPresenter> mPresenterProvider;

  private final Provider<CameraDao> cameraDaoProvider;

  public CameraDetailSetActivity_MembersInjector(Provider<CameraDetailSetPresenter> mPresenterProvider, Provider<CameraDao> cameraDaoProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.cameraDaoProvider = cameraDaoProvider;
  }

  public static MembersInjector<CameraDetailSetActivity> create(
      Provider<CameraDetailSetPresenter> mPresenterProvider, Provider<CameraDao> cameraDaoProvider) {
    return new CameraDetailSetActivity_MembersInjector(mPresenterProvider, cameraDaoProvider);
  }

  @Override
  public void injectMembers(CameraDetailSetActivity instance) {
    // Each injection calls get() on both providers, presenter first and then the DAO.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectCameraDao(instance, cameraDaoProvider.get());
  }

  /**
   * Assigns the field directly, so cameraDao has to stay non-private.
   */
  public static void injectCameraDao(CameraDetailSetActivity instance, CameraDao cameraDao) {
    instance.cameraDao = cameraDao;
  }
}
