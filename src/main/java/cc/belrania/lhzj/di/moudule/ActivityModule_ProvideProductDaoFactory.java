/*
 * Connects ActivityModule.provideProductDao() to Dagger's Factory contract. create() builds the
 * factory around a module, and get() returns that module's ProductDao after a null check.
 */
package cc.belrania.lhzj.di.moudule;

import cc.belrania.lhzj.dao.ProductDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideProductDaoFactory
        implements Factory<ProductDao> {
    private final ActivityModule module;

    public ActivityModule_ProvideProductDaoFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public ProductDao get() {
        // A null from the provider raises a NullPointerException with the message shown; otherwise
        // each call yields a newly built ProductDao.
        return Preconditions.checkNotNull(
                module.provideProductDao(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ActivityModule_ProvideProductDaoFactory create(ActivityModule module) {
        return new ActivityModule_ProvideProductDaoFactory(module);
    }

    /**
     * Proxies {@link ActivityModule#provideProductDao()}.
     */
    public static ProductDao proxyProvideProductDao(ActivityModule instance) {
        return Preconditions.checkNotNull(
                instance.provideProductDao(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
