/*
 * Wraps ActivityModule.provideMultiLinkageDao() in a Dagger Factory. Control runs from get() into
 * the stored module, which builds a MultiLinkageDao around its activity, and back through
 * checkNotNull, which throws a NullPointerException on a null result.
 */
package cc.belrania.lhzj.di.moudule;

import cc.belrania.lhzj.dao.MultiLinkageDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideMultiLinkageDaoFactory
        implements Factory<MultiLinkageDao> {
    private final ActivityModule module;

    public ActivityModule_ProvideMultiLinkageDaoFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public MultiLinkageDao get() {
        return Preconditions.checkNotNull(
                module.provideMultiLinkageDao(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ActivityModule_ProvideMultiLinkageDaoFactory create(ActivityModule module) {
        return new ActivityModule_ProvideMultiLinkageDaoFactory(module);
    }

    /**
     * Proxies {@link ActivityModule#provideMultiLinkageDao()}.
     */
    public static MultiLinkageDao proxyProvideMultiLinkageDao(ActivityModule instance) {
        // Static path for callers that hold a module instead of this factory; it applies the same
        // null check.
        return Preconditions.checkNotNull(
                instance.provideMultiLinkageDao(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
