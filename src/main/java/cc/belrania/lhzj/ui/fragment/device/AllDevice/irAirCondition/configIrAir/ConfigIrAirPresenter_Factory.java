/*
 * Dagger factory for ConfigIrAirPresenter: create always returns one shared factory instance,
 * while each get call builds a new, separate presenter.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.irAirCondition.configIrAir;

import dagger.internal.Factory;

public final class ConfigIrAirPresenter_Factory implements Factory<ConfigIrAirPresenter> {
  private static final ConfigIrAirPresenter_Factory INSTANCE = new ConfigIrAirPresenter_Factory();

  @Override
  public ConfigIrAirPresenter get() {
    return new ConfigIrAirPresenter();
  }

  public static ConfigIrAirPresenter_Factory create() {
    return INSTANCE;
  }
}
