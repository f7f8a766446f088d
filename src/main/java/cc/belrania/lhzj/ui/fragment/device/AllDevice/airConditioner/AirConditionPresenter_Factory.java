/*
 * Supplies AirConditionPresenter to Dagger: create returns one shared factory instance, and each
 * get call builds a new presenter.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.airConditioner;

import dagger.internal.Factory;

public final class AirConditionPresenter_Factory implements Factory<AirConditionPresenter> {
  private static final AirConditionPresenter_Factory INSTANCE = new AirConditionPresenter_Factory();

  @Override
  public AirConditionPresenter get() {
    return new AirConditionPresenter();
  }

  public static AirConditionPresenter_Factory create() {
    return INSTANCE;
  }

}
