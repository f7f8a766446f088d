/*
 * Adapts ApplicationModule's context provider method to Dagger's Factory interface. The
 * constructor and create() both wrap a module. get() and the static proxy call the same module
 * method and pass its result through Preconditions.checkNotNull.
 */
package cc.belrania.lhzj.di.moudule;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the Application context from ApplicationModule. It keeps no instance, so get() calls the
 * module method on every request.
 */
public final class ApplicationModule_ProvideApplicationContextFactory implements Factory<Context> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideApplicationContextFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        // If provideApplicationContext() returns null, this throws NullPointerException with the
        // message below, so a null never reaches the object being injected.
        return Preconditions.checkNotNull(
                module.provideApplicationContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ApplicationModule_ProvideApplicationContextFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideApplicationContextFactory(module);
    }

    /**
     * Proxies {@link ApplicationModule#provideApplicationContext()}.
     */
    public static Context proxyProvideApplicationContext(ApplicationModule instance) {
        // Takes the module as an argument, so callers can get the context without building a
        // factory.
        return Preconditions.checkNotNull(
                instance.provideApplicationContext(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
