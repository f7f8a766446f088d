/*
 * Adapts FragmentModule's MultiSceneDao provider method to Dagger's Factory interface. The
 * constructor and create() both wrap a module. get() and the static proxy call the same module
 * method and check its result for null.
 */
package cc.belrania.lhzj.di.moudule;

import cc.belrania.lhzj.dao.MultiSceneDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the MultiSceneDao from FragmentModule.
 * It keeps no instance, so get() calls the module method on every request.
 */
public final class FragmentModule_ProvideMultiSceneDaoFactory implements Factory<MultiSceneDao> {
    private final FragmentModule module;

    public FragmentModule_ProvideMultiSceneDaoFactory(FragmentModule module) {
        this.module = module;
    }

    @Override
    public MultiSceneDao get() {
        // If provideMultiSceneDao() returns null, this throws NullPointerException with the
        // message below, so a null never reaches the object being injected.
        return Preconditions.checkNotNull(
                module.provideMultiSceneDao(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static FragmentModule_ProvideMultiSceneDaoFactory create(FragmentModule module) {
        return new FragmentModule_ProvideMultiSceneDaoFactory(module);
    }

    /**
     * Proxies {@link FragmentModule#provideMultiSceneDao()}.
     */
    public static MultiSceneDao proxyProvideMultiSceneDao(FragmentModule instance) {
        // Takes the module as an argument, so callers can get the DAO without a factory instance.
        return Preconditions.checkNotNull(
                instance.provideMultiSceneDao(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
