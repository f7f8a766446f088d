/*
 * Gives a CameraVolumeActivity its presenter: create wraps a provider, and injectMembers gets a
 * CameraVolumePresenter from that provider and hands it to the base activity's injector.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraDetailSet.cameraVolume;

import cc.belrania.lhzj.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraVolumeActivity_MembersInjector implements MembersInjector<CameraVolumeActivity> {
  private final Provider<CameraVolumePresenter> mPresenterProvider;

  public CameraVolumeActivity_MembersInjector(Provider<CameraVolumePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CameraVolumeActivity> create(
      Provider<CameraVolumePresenter> mPresenterProvider) {
    return new CameraVolumeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CameraVolumeActivity instance) {
    // initView calls mPresenter directly, so this injection must have run before it; initInjector
    // requests it through mActivityComponent.inject.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
