/*
 * Adapts FragmentModule's ProductsDao provider method to Dagger's Factory interface. The
 * constructor and create() both wrap a module. get() and the static proxy call the same module
 * method and check its result for null.
 */
package cc.belrania.lhzj.di.moudule;

import cc.belrania.lhzj.dao.ProductsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the ProductsDao from FragmentModule.
 * It keeps no instance, so get() calls the module method on every request.
 */
public final class FragmentModule_ProvideProductsDaoFactory implements Factory<ProductsDao> {
    private final FragmentModule module;

    public FragmentModule_ProvideProductsDaoFactory(FragmentModule module) {
        this.module = module;
    }

    @Override
    public ProductsDao get() {
        // If provideProductsDao() returns null, this throws NullPointerException with the message
        // below, so a null never reaches the object being injected.
        return Preconditions.checkNotNull(
                module.provideProductsDao(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static FragmentModule_ProvideProductsDaoFactory create(FragmentModule module) {
        return new FragmentModule_ProvideProductsDaoFactory(module);
    }

    /**
     * Proxies {@link FragmentModule#provideProductsDao()}.
     */
    public static ProductsDao proxyProvideProductsDao(FragmentModule instance) {
        // Takes the module as an argument, so callers can get the DAO without a factory instance.
        return Preconditions.checkNotNull(
                instance.provideProductsDao(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
