/*
 * Serves IrDeviceDao objects to Dagger by calling ActivityModule.provideIrDeviceDao(). Instance
 * get() uses the module held since construction, while proxyProvideIrDeviceDao() takes the module
 * as an argument; both raise a NullPointerException if the provider yields null.
 */
package cc.belrania.lhzj.di.moudule;

import cc.belrania.lhzj.dao.IrDeviceDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideIrDeviceDaoFactory
        implements Factory<IrDeviceDao> {
    private final ActivityModule module;

    public ActivityModule_ProvideIrDeviceDaoFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public IrDeviceDao get() {
        // Each call reaches the provider afresh, which builds a new IrDeviceDao around the
        // module's activity.
        return Preconditions.checkNotNull(
                module.provideIrDeviceDao(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ActivityModule_ProvideIrDeviceDaoFactory create(ActivityModule module) {
        return new ActivityModule_ProvideIrDeviceDaoFactory(module);
    }

    /**
     * Proxies {@link ActivityModule#provideIrDeviceDao()}.
     */
    public static IrDeviceDao proxyProvideIrDeviceDao(ActivityModule instance) {
        return Preconditions.checkNotNull(
                instance.provideIrDeviceDao(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
