/*
 * Adapts FragmentModule's MultiLinkageDao provider method to Dagger's Factory interface. The
 * constructor and create() both wrap a module. get() and the static proxy call the same module
 * method and check its result for null.
 */
package cc.belrania.lhzj.di.moudule;

import cc.belrania.lhzj.dao.MultiLinkageDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the MultiLinkageDao from FragmentModule.
 * It keeps no instance, so get() calls the module method on every request.
 */
public final class FragmentModule_ProvideMultiLinkageDaoFactory implements Factory<MultiLinkageDao> {
    private final FragmentModule module;

    public FragmentModule_ProvideMultiLinkageDaoFactory(FragmentModule module) {
        this.module = module;
    }

    @Override
    public MultiLinkageDao get() {
        // If provideMultiLinkageDao() returns null, this throws NullPointerException with the
        // message below, so a null never reaches the object being injected.
        return Preconditions.checkNotNull(
                module.provideMultiLinkageDao(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static FragmentModule_ProvideMultiLinkageDaoFactory create(FragmentModule module) {
        return new FragmentModule_ProvideMultiLinkageDaoFactory(module);
    }

    /**
     * Proxies {@link FragmentModule#provideMultiLinkageDao()}.
     */
    public static MultiLinkageDao proxyProvideMultiLinkageDao(FragmentModule instance) {
        // Takes the module as an argument, so callers can get the DAO without a factory instance.
        return Preconditions.checkNotNull(
                instance.provideMultiLinkageDao(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
