/*
 * Supplies WeatherPresenter instances for injection. One stateless factory instance is shared, and
 * each get call builds a new presenter.
 */
package cc.belrania.lhzj.ui.fragment.home.weather;

import dagger.internal.Factory;

public final class WeatherPresenter_Factory implements Factory<WeatherPresenter> {
  private static final WeatherPresenter_Factory INSTANCE = new WeatherPresenter_Factory();

  @Override
  public WeatherPresenter get() {
    return new WeatherPresenter();
  }

  public static WeatherPresenter_Factory create() {
    return INSTANCE;
  }
}
