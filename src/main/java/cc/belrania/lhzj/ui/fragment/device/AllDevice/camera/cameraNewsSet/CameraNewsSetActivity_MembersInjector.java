/*
 * Fills the presenter field of CameraNewsSetActivity through Dagger. injectMembers takes a
 * presenter from the provider and assigns it with the base activity's injector. That must happen
 * before initView uses mPresenter.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraNewsSet;

import cc.belrania.lhzj.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraNewsSetActivity_MembersInjector implements MembersInjector<CameraNewsSetActivity> {
  private final Provider<CameraNewsSetPresenter> mPresenterProvider;

  public CameraNewsSetActivity_MembersInjector(
      Provider<CameraNewsSetPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CameraNewsSetActivity> create(
      Provider<CameraNewsSetPresenter> mPresenterProvider) {
    return new CameraNewsSetActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CameraNewsSetActivity instance) {
    // Each call asks the provider for a presenter. With the factory in this package, that is a new
    // instance each time.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
