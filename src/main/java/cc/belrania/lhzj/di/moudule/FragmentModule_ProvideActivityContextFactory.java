/*
 * Adapts FragmentModule's Context provider method to Dagger's Factory interface. The constructor
 * and create() both wrap a module. get() and the static proxy call the same module method and pass
 * its result through Preconditions.checkNotNull.
 */
package cc.belrania.lhzj.di.moudule;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the Context from FragmentModule.
 * It keeps no instance, so get() calls the module method on every request.
 */
public final class FragmentModule_ProvideActivityContextFactory implements Factory<Context> {
    private final FragmentModule module;

    public FragmentModule_ProvideActivityContextFactory(FragmentModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        // If provideActivityContext() returns null, this throws NullPointerException with the
        // message below, so a null never reaches the object being injected.
        return Preconditions.checkNotNull(
                module.provideActivityContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static FragmentModule_ProvideActivityContextFactory create(FragmentModule module) {
        return new FragmentModule_ProvideActivityContextFactory(module);
    }

    /**
     * Proxies {@link FragmentModule#provideActivityContext()}.
     */
    public static Context proxyProvideActivityContext(FragmentModule instance) {
        // Takes the module as an argument, so callers can get the Context without building a
        // factory.
        return Preconditions.checkNotNull(
                instance.provideActivityContext(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
