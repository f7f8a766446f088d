/*
 * Exposes ActivityModule.provideTimingDao() through Dagger's Factory interface. The module passed
 * to the constructor or create() does the work, and each result passes through checkNotNull, which
 * throws a NullPointerException on null.
 */
package cc.belrania.lhzj.di.moudule;

import cc.belrania.lhzj.dao.TimingDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideTimingDaoFactory
        implements Factory<TimingDao> {
    private final ActivityModule module;

    public ActivityModule_ProvideTimingDaoFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public TimingDao get() {
        // Nothing is memoized here, so each get() returns a freshly built TimingDao.
        return Preconditions.checkNotNull(
                module.provideTimingDao(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ActivityModule_ProvideTimingDaoFactory create(ActivityModule module) {
        return new ActivityModule_ProvideTimingDaoFactory(module);
    }

    /**
     * Proxies {@link ActivityModule#provideTimingDao()}.
     */
    public static TimingDao proxyProvideTimingDao(ActivityModule instance) {
        // Applies the same check, for a caller that has a module instance instead of a factory.
        return Preconditions.checkNotNull(
                instance.provideTimingDao(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
