/*
 * Adapts FragmentModule's SubDeviceInfoStateDao provider method to Dagger's Factory interface. The
 * constructor and create() both wrap a module. get() and the static proxy call the same module
 * method and pass its result through Preconditions.checkNotNull before returning it.
 */
package cc.belrania.lhzj.di.moudule;

import cc.belrania.lhzj.dao.SubDeviceInfoStateDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the SubDeviceInfoStateDao from FragmentModule.
 * It keeps no instance, so get() calls the module method on every request.
 */
public final class FragmentModule_ProvideSubDeviceInfoStateDaoFactory implements Factory<SubDeviceInfoStateDao> {
    private final FragmentModule module;

    public FragmentModule_ProvideSubDeviceInfoStateDaoFactory(FragmentModule module) {
        this.module = module;
    }

    @Override
    public SubDeviceInfoStateDao get() {
        // If provideSubDeviceInfoStateDao() returns null, this throws NullPointerException with
        // the message below, so a null never reaches the object being injected.
        return Preconditions.checkNotNull(
                module.provideSubDeviceInfoStateDao(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static FragmentModule_ProvideSubDeviceInfoStateDaoFactory create(FragmentModule module) {
        return new FragmentModule_ProvideSubDeviceInfoStateDaoFactory(module);
    }

    /**
     * Proxies {@link FragmentModule#provideSubDeviceInfoStateDao()}.
     */
    public static SubDeviceInfoStateDao proxyProvideSubDeviceInfoStateDao(FragmentModule instance) {
        // Takes the module as an argument, so callers can get the DAO without building a factory
        // instance.
        return Preconditions.checkNotNull(
                instance.provideSubDeviceInfoStateDao(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
