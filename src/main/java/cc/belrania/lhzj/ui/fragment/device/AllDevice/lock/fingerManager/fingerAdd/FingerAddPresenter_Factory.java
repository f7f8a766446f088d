/*
 * Dagger factory for FingerAddPresenter: create returns one shared factory instance, and each get
 * call builds a new presenter through the no-argument constructor.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.fingerManager.fingerAdd;

import dagger.internal.Factory;

public final class FingerAddPresenter_Factory implements Factory<FingerAddPresenter> {
  private static final FingerAddPresenter_Factory INSTANCE = new FingerAddPresenter_Factory();

  @Override
  public FingerAddPresenter get() {
    return new FingerAddPresenter();
  }

  public static FingerAddPresenter_Factory create() {
    return INSTANCE;
  }
}
