/*
 * Supplies ThreeSwitchPresenter instances to Dagger: create returns one shared factory, and each
 * get call builds a new presenter through its no-argument constructor.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch;

import dagger.internal.Factory;

public final class ThreeSwitchPresenter_Factory implements Factory<ThreeSwitchPresenter> {
  private static final ThreeSwitchPresenter_Factory INSTANCE = new ThreeSwitchPresenter_Factory();

  @Override
  public ThreeSwitchPresenter get() {
    return new ThreeSwitchPresenter();
  }

  public static ThreeSwitchPresenter_Factory create() {
    return INSTANCE;
  }
}
