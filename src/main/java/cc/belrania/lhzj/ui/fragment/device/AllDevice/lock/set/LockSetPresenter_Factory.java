/*
 * Supplies LockSetPresenter instances for injection: one shared factory, whose get builds a new
 * presenter on every call.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.set;

import dagger.internal.Factory;

public final class LockSetPresenter_Factory implements Factory<LockSetPresenter> {
  private static final LockSetPresenter_Factory INSTANCE = new LockSetPresenter_Factory();

  @Override
  public LockSetPresenter get() {
    return new LockSetPresenter();
  }

  public static LockSetPresenter_Factory create() {
    return INSTANCE;
  }
}
