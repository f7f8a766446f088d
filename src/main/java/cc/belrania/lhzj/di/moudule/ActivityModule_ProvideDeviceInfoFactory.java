/*
 * Exposes ActivityModule.provideDeviceInfo() as a Dagger Factory. Both get() and the static proxy
 * call that provider and throw a NullPointerException with the shown message if it returns null;
 * the proxy does so without needing a factory object.
 */
package cc.belrania.lhzj.di.moudule;

import cc.belrania.lhzj.dao.DeviceInfoDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideDeviceInfoFactory implements Factory<DeviceInfoDao> {
    private final ActivityModule module;

    public ActivityModule_ProvideDeviceInfoFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public DeviceInfoDao get() {
        // Nothing is cached here and the provider it calls is unscoped, so each get() returns a
        // new DeviceInfoDao.
        return Preconditions.checkNotNull(
                module.provideDeviceInfo(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ActivityModule_ProvideDeviceInfoFactory create(ActivityModule module) {
        return new ActivityModule_ProvideDeviceInfoFactory(module);
    }

    /**
     * Proxies {@link ActivityModule#provideDeviceInfo()}.
     */
    public static DeviceInfoDao proxyProvideDeviceInfo(ActivityModule instance) {
        return Preconditions.checkNotNull(
                instance.provideDeviceInfo(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
