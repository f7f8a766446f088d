/*
 * Hands out one shared factory instance; its get creates a new TimingsetPresenter on every call
 * using the no-argument constructor.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.timingSet;

import dagger.internal.Factory;

public final class TimingsetPresenter_Factory implements Factory<TimingsetPresenter> {
  private static final TimingsetPresenter_Factory INSTANCE = new TimingsetPresenter_Factory();

  @Override
  public TimingsetPresenter get() {
    return new TimingsetPresenter();
  }

  public static TimingsetPresenter_Factory create() {
    return INSTANCE;
  }
}
