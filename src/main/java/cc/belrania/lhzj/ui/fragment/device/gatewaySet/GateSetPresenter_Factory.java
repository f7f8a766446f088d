/*
 * Supplies GateSetPresenter instances for dependency injection: create returns one shared factory,
 * and each get call builds a new presenter.
 */
package cc.belrania.lhzj.ui.fragment.device.gatewaySet;

import dagger.internal.Factory;

public final class GateSetPresenter_Factory implements Factory<GateSetPresenter> {
    private static final GateSetPresenter_Factory INSTANCE = new GateSetPresenter_Factory();

    @Override
    public GateSetPresenter get() {
        return new GateSetPresenter();
    }

    public static GateSetPresenter_Factory create() {
        return INSTANCE;
    }
}
