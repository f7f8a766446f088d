/*
 * Sets the presenter field of a WeatherFragment during injection by delegating to
 * BaseFragment_MembersInjector.
 */
package cc.belrania.lhzj.ui.fragment.home.weather;

import cc.belrania.lhzj.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeatherFragment_MembersInjector implements MembersInjector<WeatherFragment> {
  private final Provider<WeatherPresenter> mPresenterProvider;

  public WeatherFragment_MembersInjector(Provider<WeatherPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WeatherFragment> create(
      Provider<WeatherPresenter> mPresenterProvider) {
    return new WeatherFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WeatherFragment instance) {
    // Each injection asks the provider again, so whether fragments share a presenter depends on
    // the provider passed to create.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
