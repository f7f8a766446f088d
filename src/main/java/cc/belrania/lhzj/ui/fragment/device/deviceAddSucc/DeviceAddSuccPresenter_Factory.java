/*
 * Gives Dagger a new DeviceAddSuccPresenter on each request through one shared, stateless factory.
 */
package cc.belrania.lhzj.ui.fragment.device.deviceAddSucc;

import dagger.internal.Factory;

public final class DeviceAddSuccPresenter_Factory implements Factory<DeviceAddSuccPresenter> {
    private static final DeviceAddSuccPresenter_Factory INSTANCE = new DeviceAddSuccPresenter_Factory();

    @Override
    public DeviceAddSuccPresenter get() {
        // Nothing is cached: every get() builds a new presenter.
        return new DeviceAddSuccPresenter();
    }

    public static DeviceAddSuccPresenter_Factory create() {
        return INSTANCE;
    }
}
