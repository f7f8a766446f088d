/*
 * Supplies DeviceLocationPresenter instances for injection. create returns one shared factory, and
 * each get builds a new presenter, so nothing is cached.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.common.deviceLocation;

import dagger.internal.Factory;

public final class DeviceLocationPresenter_Factory implements Factory<DeviceLocationPresenter> {
    private static final DeviceLocationPresenter_Factory INSTANCE = new DeviceLocationPresenter_Factory();

    @Override
    public DeviceLocationPresenter get() {
        return new DeviceLocationPresenter();
    }

    public static DeviceLocationPresenter_Factory create() {
        return INSTANCE;
    }
}
