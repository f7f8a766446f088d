package cc.belrania.lhzj.di.moudule;

import cc.belrania.lhzj.dao.UserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the UserDao from FragmentModule.
 * It keeps no instance, so get() calls the module method on every request.
 */
public final class FragmentModule_ProvideUserDaoFactory implements Factory<UserDao> {
    private final FragmentModule module;

    public FragmentModule_ProvideUserDaoFactory(FragmentModule module) {
        this.module = module;
    }

    @Override
    public UserDao get() {
        return Preconditions.checkNotNull(
                module.provideUserDao(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static FragmentModule_ProvideUserDaoFactory create(FragmentModule module) {
        return new FragmentModule_ProvideUserDaoFactory(module);
    }

    /**
     * Proxies {@link FragmentModule#provideUserDao()}.
     */
    public static UserDao proxyProvideUserDao(FragmentModule instance) {
        return Preconditions.checkNotNull(
                instance.provideUserDao(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
