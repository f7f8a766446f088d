/*
 * Adapts FragmentModule's SubDeviceInfoDao provider method to Dagger's Factory interface. The
 * constructor and create() both wrap a module. get() and the static proxy call the same module
 * method and pass its result through Preconditions.checkNotNull.
 */
package cc.belrania.lhzj.di.moudule;

import cc.belrania.lhzj.dao.SubDeviceInfoDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the SubDeviceInfoDao from FragmentModule.
 * It keeps no instance, so get() calls the module method on every request.
 */
public final class FragmentModule_ProvideSubDeviceInfoDaoFactory implements Factory<SubDeviceInfoDao> {
    private final FragmentModule module;

    public FragmentModule_ProvideSubDeviceInfoDaoFactory(FragmentModule module) {
        this.module = module;
    }

    @Override
    public SubDeviceInfoDao get() {
        // If provideSubDeviceInfoDao() returns null, this throws NullPointerException with the
        // message below, so a null never reaches the object being injected.
        return Preconditions.checkNotNull(
                module.provideSubDeviceInfoDao(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static FragmentModule_ProvideSubDeviceInfoDaoFactory create(FragmentModule module) {
        return new FragmentModule_ProvideSubDeviceInfoDaoFactory(module);
    }

    /**
     * Proxies {@link FragmentModule#provideSubDeviceInfoDao()}.
     */
    public static SubDeviceInfoDao proxyProvideSubDeviceInfoDao(FragmentModule instance) {
        // Takes the module as an argument, so callers can get the DAO without a factory instance.
        return Preconditions.checkNotNull(
                instance.provideSubDeviceInfoDao(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
