/*
 * Fills RemoteActivity's presenter: each injectMembers call asks the provider given at creation
 * for a RemotePresenter and stores it through the base activity's mPresenter injection method.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.remote;

import cc.belrania.lhzj.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RemoteActivity_MembersInjector implements MembersInjector<RemoteActivity> {
  private final Provider<RemotePresenter> mPresenterProvider;

  public RemoteActivity_MembersInjector(Provider<RemotePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RemoteActivity> create(
      Provider<RemotePresenter> mPresenterProvider) {
    return new RemoteActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RemoteActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
