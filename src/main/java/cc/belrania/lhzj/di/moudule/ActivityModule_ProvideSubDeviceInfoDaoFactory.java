/*
 * Wraps ActivityModule.provideSubDeviceInfoDao() as a Dagger Factory so a component can request
 * SubDeviceInfoDao objects. Both get() and the static proxy call the provider and convert a null
 * return into a NullPointerException.
 */
package cc.belrania.lhzj.di.moudule;

import cc.belrania.lhzj.dao.SubDeviceInfoDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideSubDeviceInfoDaoFactory
        implements Factory<SubDeviceInfoDao> {
    private final ActivityModule module;

    public ActivityModule_ProvideSubDeviceInfoDaoFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public SubDeviceInfoDao get() {
        // There is no stored instance, so two calls give two separate SubDeviceInfoDao objects
        // built around the same activity.
        return Preconditions.checkNotNull(
                module.provideSubDeviceInfoDao(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ActivityModule_ProvideSubDeviceInfoDaoFactory create(ActivityModule module) {
        return new ActivityModule_ProvideSubDeviceInfoDaoFactory(module);
    }

    /**
     * Proxies {@link ActivityModule#provideSubDeviceInfoDao()}.
     */
    public static SubDeviceInfoDao proxyProvideSubDeviceInfoDao(ActivityModule instance) {
        return Preconditions.checkNotNull(
                instance.provideSubDeviceInfoDao(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
