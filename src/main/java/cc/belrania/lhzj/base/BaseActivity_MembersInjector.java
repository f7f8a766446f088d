/*
 * Puts a presenter into a BaseActivity. create wraps a Provider. Each injectMembers call takes a
 * presenter from that provider and passes it to injectMPresenter, which writes the public
 * mPresenter field directly.
 */
package cc.belrania.lhzj.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector<T extends BaseContract.Basepresenter> implements MembersInjector<BaseActivity<T>> {
  private final Provider<T> mPresenterProvider;

  public BaseActivity_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends BaseContract.Basepresenter> MembersInjector<BaseActivity<T>> create(
      Provider<T> mPresenterProvider) {
    return new BaseActivity_MembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseActivity<T> instance) {
    // The provider is asked again on every call, so injecting twice can replace the presenter if
    // the provider makes new instances.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <T extends BaseContract.Basepresenter> void injectMPresenter(
      BaseActivity<T> instance, T mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
