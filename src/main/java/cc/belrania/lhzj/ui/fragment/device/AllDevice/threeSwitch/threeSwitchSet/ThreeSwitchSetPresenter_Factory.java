/*
 * Supplies ThreeSwitchSetPresenter instances to Dagger. create() returns one shared instance of
 * this stateless factory, while each get() call builds a new presenter, so presenters are never
 * shared.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.threeSwitchSet;

import dagger.internal.Factory;

public final class ThreeSwitchSetPresenter_Factory
    implements Factory<ThreeSwitchSetPresenter> {
  private static final ThreeSwitchSetPresenter_Factory INSTANCE = new ThreeSwitchSetPresenter_Factory();

  @Override
  public ThreeSwitchSetPresenter get() {
    return new ThreeSwitchSetPresenter();
  }

  public static ThreeSwitchSetPresenter_Factory create() {
    return INSTANCE;
  }
}
