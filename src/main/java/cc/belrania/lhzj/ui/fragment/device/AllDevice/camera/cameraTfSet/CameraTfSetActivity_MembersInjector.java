/*
 * Sets the activity's presenter: create and the constructor keep a Provider of
 * CameraTfSetPresenter, and each injectMembers call takes one presenter from it and passes it,
 * with the activity, to BaseActivity_MembersInjector.injectMPresenter.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraTfSet;

import cc.belrania.lhzj.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraTfSetActivity_MembersInjector implements MembersInjector<CameraTfSetActivity> {
  private final Provider<CameraTfSetPresenter> mPresenterProvider;

  public CameraTfSetActivity_MembersInjector(Provider<CameraTfSetPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CameraTfSetActivity> create(
      Provider<CameraTfSetPresenter> mPresenterProvider) {
    return new CameraTfSetActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CameraTfSetActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
