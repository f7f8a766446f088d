/*
 * Turns ActivityModule.provideFamilyInfoDao() into a Dagger Factory for FamilyInfoDao. The factory
 * holds only the module given to create() or the constructor, and get() forwards to it, rejecting
 * a null result through checkNotNull.
 */
package cc.belrania.lhzj.di.moudule;

import cc.belrania.lhzj.dao.FamilyInfoDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideFamilyInfoDaoFactory
        implements Factory<FamilyInfoDao> {
    private final ActivityModule module;

    public ActivityModule_ProvideFamilyInfoDaoFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public FamilyInfoDao get() {
        // Every call returns a new FamilyInfoDao, since neither this class nor the provider keeps
        // one.
        return Preconditions.checkNotNull(
                module.provideFamilyInfoDao(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ActivityModule_ProvideFamilyInfoDaoFactory create(ActivityModule module) {
        return new ActivityModule_ProvideFamilyInfoDaoFactory(module);
    }

    /**
     * Proxies {@link ActivityModule#provideFamilyInfoDao()}.
     */
    public static FamilyInfoDao proxyProvideFamilyInfoDao(ActivityModule instance) {
        return Preconditions.checkNotNull(
                instance.provideFamilyInfoDao(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
