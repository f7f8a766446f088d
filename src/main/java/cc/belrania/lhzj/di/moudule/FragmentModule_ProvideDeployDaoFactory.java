/*
 * Adapts FragmentModule's DeployDao provider method to Dagger's Factory interface. The constructor
 * and create() both wrap a module. get() and the static proxy call the same module method and
 * check its result for null.
 */
package cc.belrania.lhzj.di.moudule;

import cc.belrania.lhzj.dao.DeployDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the DeployDao from FragmentModule.
 * It keeps no instance, so get() calls the module method on every request.
 */
public final class FragmentModule_ProvideDeployDaoFactory implements Factory<DeployDao> {
    private final FragmentModule module;

    public FragmentModule_ProvideDeployDaoFactory(FragmentModule module) {
        this.module = module;
    }

    @Override
    public DeployDao get() {
        // If provideDeployDao() returns null, this throws NullPointerException with the message
        // below, so a null never reaches the object being injected.
        return Preconditions.checkNotNull(
                module.provideDeployDao(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static FragmentModule_ProvideDeployDaoFactory create(FragmentModule module) {
        return new FragmentModule_ProvideDeployDaoFactory(module);
    }

    /**
     * Proxies {@link FragmentModule#provideDeployDao()}.
     */
    public static DeployDao proxyProvideDeployDao(FragmentModule instance) {
        // Takes the module as an argument, so no factory instance is needed.
        return Preconditions.checkNotNull(
                instance.provideDeployDao(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
