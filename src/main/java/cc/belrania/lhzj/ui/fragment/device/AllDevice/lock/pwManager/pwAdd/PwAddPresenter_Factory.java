/*
 * Supplies PwAddPresenter instances. create() always returns the single shared INSTANCE, and every
 * get() call builds a new presenter.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.pwManager.pwAdd;

import dagger.internal.Factory;

public final class PwAddPresenter_Factory implements Factory<PwAddPresenter> {
  private static final PwAddPresenter_Factory INSTANCE = new PwAddPresenter_Factory();

  @Override
  public PwAddPresenter get() {
    return new PwAddPresenter();
  }

  public static PwAddPresenter_Factory create() {
    return INSTANCE;
  }
}
