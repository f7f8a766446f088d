/*
 * Adapts FragmentModule's MemberInfoDao provider method to Dagger's Factory interface. The
 * constructor and create() both wrap a module. get() and the static proxy call the same module
 * method and check its result for null.
 */
package cc.belrania.lhzj.di.moudule;

import cc.belrania.lhzj.dao.MemberInfoDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the MemberInfoDao from FragmentModule.
 * It keeps no instance, so get() calls the module method on every request.
 */
public final class FragmentModule_ProvideMemberInfoDaoFactory implements Factory<MemberInfoDao> {
    private final FragmentModule module;

    public FragmentModule_ProvideMemberInfoDaoFactory(FragmentModule module) {
        this.module = module;
    }

    @Override
    public MemberInfoDao get() {
        // If provideMemberInfoDao() returns null, this throws NullPointerException with the
        // message below, so a null never reaches the object being injected.
        return Preconditions.checkNotNull(
                module.provideMemberInfoDao(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static FragmentModule_ProvideMemberInfoDaoFactory create(FragmentModule module) {
        return new FragmentModule_ProvideMemberInfoDaoFactory(module);
    }

    /**
     * Proxies {@link FragmentModule#provideMemberInfoDao()}.
     */
    public static MemberInfoDao proxyProvideMemberInfoDao(FragmentModule instance) {
        // Takes the module as an argument, so callers can get the DAO without a factory instance.
        return Preconditions.checkNotNull(
                instance.provideMemberInfoDao(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
