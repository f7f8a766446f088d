/*
 * Adapts FragmentModule's ProductDao provider method to Dagger's Factory interface. The
 * constructor and create() both wrap a module. get() and the static proxy call the same module
 * method and check its result for null.
 */
package cc.belrania.lhzj.di.moudule;

import cc.belrania.lhzj.dao.ProductDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the ProductDao from FragmentModule.
 * It keeps no instance, so get() calls the module method on every request.
 */
public final class FragmentModule_ProvideProductDaoFactory implements Factory<ProductDao> {
    private final FragmentModule module;

    public FragmentModule_ProvideProductDaoFactory(FragmentModule module) {
        this.module = module;
    }

    @Override
    public ProductDao get() {
        // If provideProductDao() returns null, this throws NullPointerException with the message
        // below, so a null never reaches the object being injected.
        return Preconditions.checkNotNull(
                module.provideProductDao(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static FragmentModule_ProvideProductDaoFactory create(FragmentModule module) {
        return new FragmentModule_ProvideProductDaoFactory(module);
    }

    /**
     * Proxies {@link FragmentModule#provideProductDao()}.
     */
    public static ProductDao proxyProvideProductDao(FragmentModule instance) {
        // Takes the module as an argument, so no factory instance is needed.
        return Preconditions.checkNotNull(
                instance.provideProductDao(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
