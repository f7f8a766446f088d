/*
 * Supplies PwInfoPresenter instances. create() always returns the single shared INSTANCE, and
 * every get() call builds a new presenter.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.pwManager.pwInfo;

import dagger.internal.Factory;

public final class PwInfoPresenter_Factory implements Factory<PwInfoPresenter> {
  private static final PwInfoPresenter_Factory INSTANCE = new PwInfoPresenter_Factory();

  @Override
  public PwInfoPresenter get() {
    return new PwInfoPresenter();
  }

  public static PwInfoPresenter_Factory create() {
    return INSTANCE;
  }
}
