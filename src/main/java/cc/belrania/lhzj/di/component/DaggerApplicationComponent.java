/*
 * Supplies the application Context. A Builder must receive an ApplicationModule before build is
 * called, and initialize wraps the module's factory so that every getApplication call shares one
 * Context.
 */
package cc.belrania.lhzj.di.component;

import android.content.Context;

import cc.belrania.lhzj.di.moudule.ApplicationModule;
import cc.belrania.lhzj.di.moudule.ApplicationModule_ProvideApplicationContextFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the application-wide dependencies from an ApplicationModule. The @PerApp Context is built
 * once on its first get() and then reused.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<Context> provideApplicationContextProvider;

  private DaggerApplicationComponent(Builder builder) {
    this.initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // DoubleCheck caches the first result under a lock, so the module's provide method runs at
    // most once per component.
    this.provideApplicationContextProvider =
        DoubleCheck.provider(ApplicationModule_ProvideApplicationContextFactory.create(builder.applicationModule));
  }

  @Override
  public Context getApplication() {
    return provideApplicationContextProvider.get();
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {
    }

    public ApplicationComponent build() {
      if (applicationModule == null) {
        // Fails fast rather than build a component whose provider would have no module to call.
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // Rejects null at once, so the null check in build only trips when this setter was never
      // called.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }
}
