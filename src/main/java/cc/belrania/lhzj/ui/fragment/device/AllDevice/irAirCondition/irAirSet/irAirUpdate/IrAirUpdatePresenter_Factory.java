/*
 * Builds IrAirUpdatePresenter for injection; with no dependencies, one shared factory returns a
 * new presenter on each get.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.irAirCondition.irAirSet.irAirUpdate;

import dagger.internal.Factory;

public final class IrAirUpdatePresenter_Factory implements Factory<IrAirUpdatePresenter> {
  private static final IrAirUpdatePresenter_Factory INSTANCE = new IrAirUpdatePresenter_Factory();

  @Override
  public IrAirUpdatePresenter get() {
    return new IrAirUpdatePresenter();
  }

  public static IrAirUpdatePresenter_Factory create() {
    return INSTANCE;
  }
}
