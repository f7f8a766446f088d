/*
 * Supplies TwoSwitchFkPresenter instances: create always returns the one shared factory, and each
 * get builds a new presenter with the no-argument constructor.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.twoSwitchFk;

import dagger.internal.Factory;

public final class TwoSwitchFkPresenter_Factory implements Factory<TwoSwitchFkPresenter> {
  private static final TwoSwitchFkPresenter_Factory INSTANCE = new TwoSwitchFkPresenter_Factory();

  @Override
  public TwoSwitchFkPresenter get() {
    return new TwoSwitchFkPresenter();
  }

  public static TwoSwitchFkPresenter_Factory create() {
    return INSTANCE;
  }
}
