/*
 * Lets Dagger obtain MemberInfoDao objects through ActivityModule.provideMemberInfoDao(). The call
 * goes either through an instance built by create() or through the static proxy, which is given a
 * module directly.
 */
package cc.belrania.lhzj.di.moudule;

import cc.belrania.lhzj.dao.MemberInfoDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideMemberInfoDaoFactory
        implements Factory<MemberInfoDao> {
    private final ActivityModule module;

    public ActivityModule_ProvideMemberInfoDaoFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public MemberInfoDao get() {
        // checkNotNull passes a non-null DAO through unchanged and throws a NullPointerException
        // with the message otherwise; no instance is reused between calls.
        return Preconditions.checkNotNull(
                module.provideMemberInfoDao(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ActivityModule_ProvideMemberInfoDaoFactory create(ActivityModule module) {
        return new ActivityModule_ProvideMemberInfoDaoFactory(module);
    }

    /**
     * Proxies {@link ActivityModule#provideMemberInfoDao()}.
     */
    public static MemberInfoDao proxyProvideMemberInfoDao(ActivityModule instance) {
        return Preconditions.checkNotNull(
                instance.provideMemberInfoDao(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
