/*
 * Provides MultiSceneDao objects to Dagger by forwarding to ActivityModule.provideMultiSceneDao()
 * on the module supplied at construction, with a null result turned into a NullPointerException.
 */
package cc.belrania.lhzj.di.moudule;

import cc.belrania.lhzj.dao.MultiSceneDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideMultiSceneDaoFactory
        implements Factory<MultiSceneDao> {
    private final ActivityModule module;

    public ActivityModule_ProvideMultiSceneDaoFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public MultiSceneDao get() {
        // The factory holds no DAO of its own, so any scoping must come from whatever wraps it; on
        // its own, every get() returns a new MultiSceneDao.
        return Preconditions.checkNotNull(
                module.provideMultiSceneDao(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ActivityModule_ProvideMultiSceneDaoFactory create(ActivityModule module) {
        return new ActivityModule_ProvideMultiSceneDaoFactory(module);
    }

    /**
     * Proxies {@link ActivityModule#provideMultiSceneDao()}.
     */
    public static MultiSceneDao proxyProvideMultiSceneDao(ActivityModule instance) {
        return Preconditions.checkNotNull(
                instance.provideMultiSceneDao(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
