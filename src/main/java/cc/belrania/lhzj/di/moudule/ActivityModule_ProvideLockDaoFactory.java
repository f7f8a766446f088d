/*
 * Bridges ActivityModule.provideLockDao() to Dagger's Factory type so a component can obtain
 * LockDao objects. The module reference is fixed at construction, and checkNotNull guards each
 * result against null.
 */
package cc.belrania.lhzj.di.moudule;

import cc.belrania.lhzj.dao.LockDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideLockDaoFactory implements Factory<LockDao> {
    private final ActivityModule module;

    public ActivityModule_ProvideLockDaoFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public LockDao get() {
        // Nothing is stored between calls, so a second get() produces a second LockDao.
        return Preconditions.checkNotNull(
                module.provideLockDao(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ActivityModule_ProvideLockDaoFactory create(ActivityModule module) {
        return new ActivityModule_ProvideLockDaoFactory(module);
    }

    /**
     * Proxies {@link ActivityModule#provideLockDao()}.
     */
    public static LockDao proxyProvideLockDao(ActivityModule instance) {
        // Applies the same null check as get(), for callers holding a module but no factory.
        return Preconditions.checkNotNull(
                instance.provideLockDao(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
