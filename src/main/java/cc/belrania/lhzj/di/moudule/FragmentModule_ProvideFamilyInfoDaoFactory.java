/*
 * Adapts FragmentModule's FamilyInfoDao provider method to Dagger's Factory interface. The
 * constructor and create() both wrap a module. get() and the static proxy call the same module
 * method and check its result for null.
 */
package cc.belrania.lhzj.di.moudule;

import cc.belrania.lhzj.dao.FamilyInfoDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the FamilyInfoDao from FragmentModule.
 * It keeps no instance, so get() calls the module method on every request.
 */
public final class FragmentModule_ProvideFamilyInfoDaoFactory implements Factory<FamilyInfoDao> {
    private final FragmentModule module;

    public FragmentModule_ProvideFamilyInfoDaoFactory(FragmentModule module) {
        this.module = module;
    }

    @Override
    public FamilyInfoDao get() {
        // If provideFamilyInfoDao() returns null, this throws NullPointerException with the
        // message below, so a null never reaches the object being injected.
        return Preconditions.checkNotNull(
                module.provideFamilyInfoDao(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static FragmentModule_ProvideFamilyInfoDaoFactory create(FragmentModule module) {
        return new FragmentModule_ProvideFamilyInfoDaoFactory(module);
    }

    /**
     * Proxies {@link FragmentModule#provideFamilyInfoDao()}.
     */
    public static FamilyInfoDao proxyProvideFamilyInfoDao(FragmentModule instance) {
        // Takes the module as an argument, so callers can get the DAO without a factory instance.
        return Preconditions.checkNotNull(
                instance.provideFamilyInfoDao(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
