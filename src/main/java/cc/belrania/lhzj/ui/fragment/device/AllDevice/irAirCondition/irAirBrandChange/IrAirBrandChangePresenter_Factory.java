/*
 * Dagger factory for IrAirBrandChangePresenter: create returns a single shared factory, and each
 * get call constructs a new presenter with no dependencies.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.irAirCondition.irAirBrandChange;

import dagger.internal.Factory;

public final class IrAirBrandChangePresenter_Factory implements Factory<IrAirBrandChangePresenter> {
  private static final IrAirBrandChangePresenter_Factory INSTANCE = new IrAirBrandChangePresenter_Factory();

  @Override
  public IrAirBrandChangePresenter get() {
    return new IrAirBrandChangePresenter();
  }

  public static IrAirBrandChangePresenter_Factory create() {
    return INSTANCE;
  }
}
