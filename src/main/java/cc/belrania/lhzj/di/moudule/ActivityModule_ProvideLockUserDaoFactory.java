/*
 * Packages ActivityModule.provideLockUserDao() as a Dagger Factory. create() and the constructor
 * both just store the module; get() delegates to it and throws a NullPointerException with the
 * fixed message when the provider returns null.
 */
package cc.belrania.lhzj.di.moudule;

import cc.belrania.lhzj.dao.LockUserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideLockUserDaoFactory implements Factory<LockUserDao> {
    private final ActivityModule module;

    public ActivityModule_ProvideLockUserDaoFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public LockUserDao get() {
        // Because the module method constructs a LockUserDao on each call and this class caches
        // nothing, repeated get() calls give distinct objects.
        return Preconditions.checkNotNull(
                module.provideLockUserDao(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ActivityModule_ProvideLockUserDaoFactory create(ActivityModule module) {
        return new ActivityModule_ProvideLockUserDaoFactory(module);
    }

    /**
     * Proxies {@link ActivityModule#provideLockUserDao()}.
     */
    public static LockUserDao proxyProvideLockUserDao(ActivityModule instance) {
        return Preconditions.checkNotNull(
                instance.provideLockUserDao(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
