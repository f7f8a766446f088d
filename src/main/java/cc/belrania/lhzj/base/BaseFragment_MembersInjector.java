/*
 * Puts a presenter into a BaseFragment. create wraps a Provider. Each injectMembers call takes a
 * presenter from that provider and passes it to injectMPresenter, which writes the protected
 * mPresenter field from the same package.
 */
package cc.belrania.lhzj.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector<T extends BaseContract.Basepresenter> implements MembersInjector<BaseFragment<T>> {
  private final Provider<T> mPresenterProvider;

  public BaseFragment_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends BaseContract.Basepresenter> MembersInjector<BaseFragment<T>> create(
      Provider<T> mPresenterProvider) {
    return new BaseFragment_MembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseFragment<T> instance) {
    // The provider is asked again on every call, so injecting twice can replace the presenter if
    // the provider makes new instances.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <T extends BaseContract.Basepresenter> void injectMPresenter(
      BaseFragment<T> instance, T mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
