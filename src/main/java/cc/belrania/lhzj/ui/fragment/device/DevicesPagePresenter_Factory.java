/*
 * Dagger factory whose single shared instance builds a fresh DevicesPagePresenter on every get
 * call, using its no-argument injected constructor.
 */
package cc.belrania.lhzj.ui.fragment.device;

import dagger.internal.Factory;

public final class DevicesPagePresenter_Factory implements Factory<DevicesPagePresenter> {
    private static final DevicesPagePresenter_Factory INSTANCE = new DevicesPagePresenter_Factory();

    @Override
    public DevicesPagePresenter get() {
        return new DevicesPagePresenter();
    }

    public static DevicesPagePresenter_Factory create() {
        return INSTANCE;
    }
}
