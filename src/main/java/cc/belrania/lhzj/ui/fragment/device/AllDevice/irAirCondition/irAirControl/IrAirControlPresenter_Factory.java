/*
 * Supplies IrAirControlPresenter instances for injection: create always returns one shared factory
 * object, and each get call builds a new presenter.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.irAirCondition.irAirControl;

import dagger.internal.Factory;

public final class IrAirControlPresenter_Factory implements Factory<IrAirControlPresenter> {
  private static final IrAirControlPresenter_Factory INSTANCE = new IrAirControlPresenter_Factory();

  @Override
  public IrAirControlPresenter get() {
    return new IrAirControlPresenter();
  }

  public static IrAirControlPresenter_Factory create() {
    return INSTANCE;
  }
}
