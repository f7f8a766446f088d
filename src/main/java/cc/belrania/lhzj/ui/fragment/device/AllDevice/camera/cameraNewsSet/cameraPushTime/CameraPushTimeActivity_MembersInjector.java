/*
 * Dagger member injector that puts a presenter from the provider into the activity's base
 * presenter field; the provider is asked for a presenter on each injection.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraNewsSet.cameraPushTime;

import cc.belrania.lhzj.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraPushTimeActivity_MembersInjector implements MembersInjector<CameraPushTimeActivity> {
  private final Provider<CameraPushTimePresenter> mPresenterProvider;

  public CameraPushTimeActivity_MembersInjector(Provider<CameraPushTimePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CameraPushTimeActivity> create(
      Provider<CameraPushTimePresenter> mPresenterProvider) {
    return new CameraPushTimeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CameraPushTimeActivity instance) {
    // The field lives in BaseActivity, so its injector helper does the assignment.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
