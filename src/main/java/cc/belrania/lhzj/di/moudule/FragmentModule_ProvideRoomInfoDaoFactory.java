/*
 * Adapts FragmentModule's RoomInfoDao provider method to Dagger's Factory interface. The
 * constructor and create() both wrap a module. get() and the static proxy call the same module
 * method and check its result for null.
 */
package cc.belrania.lhzj.di.moudule;

import cc.belrania.lhzj.dao.RoomInfoDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the RoomInfoDao from FragmentModule.
 * It keeps no instance, so get() calls the module method on every request.
 */
public final class FragmentModule_ProvideRoomInfoDaoFactory implements Factory<RoomInfoDao> {
    private final FragmentModule module;

    public FragmentModule_ProvideRoomInfoDaoFactory(FragmentModule module) {
        this.module = module;
    }

    @Override
    public RoomInfoDao get() {
        // If provideRoomInfoDao() returns null, this throws NullPointerException with the message
        // below, so a null never reaches the object being injected.
        return Preconditions.checkNotNull(
                module.provideRoomInfoDao(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static FragmentModule_ProvideRoomInfoDaoFactory create(FragmentModule module) {
        return new FragmentModule_ProvideRoomInfoDaoFactory(module);
    }

    /**
     * Proxies {@link FragmentModule#provideRoomInfoDao()}.
     */
    public static RoomInfoDao proxyProvideRoomInfoDao(FragmentModule instance) {
        // Takes the module as an argument, so callers can get the DAO without a factory instance.
        return Preconditions.checkNotNull(
                instance.provideRoomInfoDao(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
