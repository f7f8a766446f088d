/*
 * Hands out one shared factory object whose get builds a new RemotePresenter with the no-argument
 * constructor on each call.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.remote;

import dagger.internal.Factory;

public final class RemotePresenter_Factory implements Factory<RemotePresenter> {
  private static final RemotePresenter_Factory INSTANCE = new RemotePresenter_Factory();

  @Override
  public RemotePresenter get() {
    return new RemotePresenter();
  }

  public static RemotePresenter_Factory create() {
    return INSTANCE;
  }
}
