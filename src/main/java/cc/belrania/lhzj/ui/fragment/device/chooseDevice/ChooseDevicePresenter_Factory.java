/*
 * Supplies ChooseDevicePresenter instances: create() always returns the same stateless factory,
 * and each get() builds a new presenter through its no-argument constructor.
 */
package cc.belrania.lhzj.ui.fragment.device.chooseDevice;

import dagger.internal.Factory;

public final class ChooseDevicePresenter_Factory implements Factory<ChooseDevicePresenter> {
  private static final ChooseDevicePresenter_Factory INSTANCE = new ChooseDevicePresenter_Factory();

  @Override
  public ChooseDevicePresenter get() {
    return new ChooseDevicePresenter();
  }

  public static ChooseDevicePresenter_Factory create() {
    return INSTANCE;
  }
}
