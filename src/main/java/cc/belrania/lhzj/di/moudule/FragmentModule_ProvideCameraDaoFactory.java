/*
 * Adapts FragmentModule's CameraDao provider method to Dagger's Factory interface. The constructor
 * and create() both wrap a module. get() and the static proxy call the same module method and
 * check its result for null.
 */
package cc.belrania.lhzj.di.moudule;

import cc.belrania.lhzj.dao.CameraDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the CameraDao from FragmentModule.
 * It keeps no instance, so get() calls the module method on every request.
 */
public final class FragmentModule_ProvideCameraDaoFactory implements Factory<CameraDao> {
    private final FragmentModule module;

    public FragmentModule_ProvideCameraDaoFactory(FragmentModule module) {
        this.module = module;
    }

    @Override
    public CameraDao get() {
        // If provideCameraDao() returns null, this throws NullPointerException with the message
        // below, so a null never reaches the object being injected.
        return Preconditions.checkNotNull(
                module.provideCameraDao(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static FragmentModule_ProvideCameraDaoFactory create(FragmentModule module) {
        return new FragmentModule_ProvideCameraDaoFactory(module);
    }

    /**
     * Proxies {@link FragmentModule#provideCameraDao()}.
     */
    public static CameraDao proxyProvideCameraDao(FragmentModule instance) {
        // Takes the module as an argument, so no factory instance is needed.
        return Preconditions.checkNotNull(
                instance.provideCameraDao(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
