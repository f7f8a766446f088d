/*
 * Fills the injected presenter field of a CameraTimeZoneActivity. The provider given to the
 * constructor or to create is kept, and each injectMembers call asks it for a presenter and stores
 * that through the base activity's injector.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraDetailSet.cameraTimeZone;

import cc.belrania.lhzj.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraTimeZoneActivity_MembersInjector implements MembersInjector<CameraTimeZoneActivity> {
  private final Provider<CameraTimeZonePresenter> mPresenterProvider;

  public CameraTimeZoneActivity_MembersInjector(Provider<CameraTimeZonePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CameraTimeZoneActivity> create(
      Provider<CameraTimeZonePresenter> mPresenterProvider) {
    return new CameraTimeZoneActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CameraTimeZoneActivity instance) {
    // get is called on every injection, so whether two activities share a presenter depends on the
    // provider passed in.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
