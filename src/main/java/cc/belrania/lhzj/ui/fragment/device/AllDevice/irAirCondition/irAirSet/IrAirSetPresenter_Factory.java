/*
 * Dagger factory for IrAirSetPresenter. create always returns the same shared factory, and each
 * get call builds a fresh presenter through its no-argument constructor.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.irAirCondition.irAirSet;

import dagger.internal.Factory;

public final class IrAirSetPresenter_Factory implements Factory<IrAirSetPresenter> {
  private static final IrAirSetPresenter_Factory INSTANCE = new IrAirSetPresenter_Factory();

  @Override
  public IrAirSetPresenter get() {
    return new IrAirSetPresenter();
  }

  public static IrAirSetPresenter_Factory create() {
    return INSTANCE;
  }
}
