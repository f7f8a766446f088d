/*
 * Dagger factory that builds a new ConnectNetPresenter with no dependencies on each get call,
 * while create always returns one shared factory instance.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.connectNet;

import dagger.internal.Factory;

public final class ConnectNetPresenter_Factory implements Factory<ConnectNetPresenter> {
  private static final ConnectNetPresenter_Factory INSTANCE = new ConnectNetPresenter_Factory();

  @Override
  public ConnectNetPresenter get() {
    return new ConnectNetPresenter();
  }

  public static ConnectNetPresenter_Factory create() {
    return INSTANCE;
  }
}
