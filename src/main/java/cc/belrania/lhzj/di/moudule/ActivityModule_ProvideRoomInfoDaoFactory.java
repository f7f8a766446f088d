/*
 * Supplies RoomInfoDao objects to Dagger by calling ActivityModule.provideRoomInfoDao() on the
 * module held since construction. create() is a static shortcut for the constructor, and
 * checkNotNull throws a NullPointerException if the provider returns null.
 */
package cc.belrania.lhzj.di.moudule;

import cc.belrania.lhzj.dao.RoomInfoDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideRoomInfoDaoFactory
        implements Factory<RoomInfoDao> {
    private final ActivityModule module;

    public ActivityModule_ProvideRoomInfoDaoFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public RoomInfoDao get() {
        // Each invocation reaches the provider again, which builds a new RoomInfoDao; this class
        // keeps none.
        return Preconditions.checkNotNull(
                module.provideRoomInfoDao(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ActivityModule_ProvideRoomInfoDaoFactory create(ActivityModule module) {
        return new ActivityModule_ProvideRoomInfoDaoFactory(module);
    }

    /**
     * Proxies {@link ActivityModule#provideRoomInfoDao()}.
     */
    public static RoomInfoDao proxyProvideRoomInfoDao(ActivityModule instance) {
        return Preconditions.checkNotNull(
                instance.provideRoomInfoDao(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
