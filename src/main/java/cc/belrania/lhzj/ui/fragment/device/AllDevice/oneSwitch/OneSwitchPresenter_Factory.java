/*
 * Lets the injector build OneSwitchPresenter. The presenter needs no dependencies, so a single
 * shared factory instance is enough.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.oneSwitch;

import dagger.internal.Factory;

public final class OneSwitchPresenter_Factory implements Factory<OneSwitchPresenter> {
  private static final OneSwitchPresenter_Factory INSTANCE = new OneSwitchPresenter_Factory();

  @Override
  public OneSwitchPresenter get() {
    return new OneSwitchPresenter();
  }

  public static OneSwitchPresenter_Factory create() {
    return INSTANCE;
  }
}
