/*
 * Adapts ActivityModule.provideProductsDao() into a Dagger Factory that hands out ProductsDao
 * objects. The held module does the building, and checkNotNull rejects a null result with a
 * NullPointerException.
 */
package cc.belrania.lhzj.di.moudule;

import cc.belrania.lhzj.dao.ProductsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideProductsDaoFactory implements Factory<ProductsDao> {
    private final ActivityModule module;

    public ActivityModule_ProvideProductsDaoFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public ProductsDao get() {
        // No result is cached, so each get() constructs another ProductsDao via the module.
        return Preconditions.checkNotNull(
                module.provideProductsDao(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ActivityModule_ProvideProductsDaoFactory create(ActivityModule module) {
        return new ActivityModule_ProvideProductsDaoFactory(module);
    }

    /**
     * Proxies {@link ActivityModule#provideProductsDao()}.
     */
    public static ProductsDao proxyProvideProductsDao(ActivityModule instance) {
        // Needs only a module instance, not a factory, and applies the same check.
        return Preconditions.checkNotNull(
                instance.provideProductsDao(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
