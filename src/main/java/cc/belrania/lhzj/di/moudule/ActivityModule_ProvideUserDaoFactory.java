package cc.belrania.lhzj.di.moudule;

import cc.belrania.lhzj.dao.UserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the UserDao from ActivityModule.
 * It keeps no instance, so get() calls the module method on every request.
 */
public final class ActivityModule_ProvideUserDaoFactory implements Factory<UserDao> {
    private final ActivityModule module;

    public ActivityModule_ProvideUserDaoFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public UserDao get() {
        return Preconditions.checkNotNull(
                module.provideUserDao(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ActivityModule_ProvideUserDaoFactory create(ActivityModule module) {
        return new ActivityModule_ProvideUserDaoFactory(module);
    }

    /**
     * Proxies {@link ActivityModule#provideUserDao()}.
     */
    public static UserDao proxyProvideUserDao(ActivityModule instance) {
        return Preconditions.checkNotNull(
                instance.provideUserDao(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
