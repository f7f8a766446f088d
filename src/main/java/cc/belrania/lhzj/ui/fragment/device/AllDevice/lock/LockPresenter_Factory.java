/*
 * Shares one stateless factory instance through create, while each call to get builds a new
 * LockPresenter.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.lock;

import dagger.internal.Factory;

public final class LockPresenter_Factory implements Factory<LockPresenter> {
  private static final LockPresenter_Factory INSTANCE = new LockPresenter_Factory();

  @Override
  public LockPresenter get() {
    return new LockPresenter();
  }

  public static LockPresenter_Factory create() {
    return INSTANCE;
  }
}
