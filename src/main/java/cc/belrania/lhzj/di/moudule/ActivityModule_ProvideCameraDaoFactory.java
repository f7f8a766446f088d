/*
 * Adapts ActivityModule.provideCameraDao() to Dagger's Factory interface. create() pairs the
 * factory with a module, get() asks that module for a CameraDao, and checkNotNull turns a null
 * result into a NullPointerException carrying the given message.
 */
package cc.belrania.lhzj.di.moudule;

import cc.belrania.lhzj.dao.CameraDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideCameraDaoFactory implements Factory<CameraDao> {
    private final ActivityModule module;

    public ActivityModule_ProvideCameraDaoFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public CameraDao get() {
        // The factory stores no DAO, so each get() calls the module again and yields a fresh
        // CameraDao.
        return Preconditions.checkNotNull(
                module.provideCameraDao(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ActivityModule_ProvideCameraDaoFactory create(ActivityModule module) {
        return new ActivityModule_ProvideCameraDaoFactory(module);
    }

    /**
     * Proxies {@link ActivityModule#provideCameraDao()}.
     */
    public static CameraDao proxyProvideCameraDao(ActivityModule instance) {
        return Preconditions.checkNotNull(
                instance.provideCameraDao(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
