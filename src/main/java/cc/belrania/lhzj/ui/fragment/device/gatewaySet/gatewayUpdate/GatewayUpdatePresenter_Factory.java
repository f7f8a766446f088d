/*
 * Supplies GatewayUpdatePresenter instances to Dagger: get() builds a new presenter on each call,
 * while create() always returns the one shared factory held in INSTANCE.
 */
package cc.belrania.lhzj.ui.fragment.device.gatewaySet.gatewayUpdate;

import dagger.internal.Factory;

public final class GatewayUpdatePresenter_Factory implements Factory<GatewayUpdatePresenter> {
  private static final GatewayUpdatePresenter_Factory INSTANCE = new GatewayUpdatePresenter_Factory();

  @Override
  public GatewayUpdatePresenter get() {
    return new GatewayUpdatePresenter();
  }

  public static GatewayUpdatePresenter_Factory create() {
    return INSTANCE;
  }
}
