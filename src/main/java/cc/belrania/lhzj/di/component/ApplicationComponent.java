/*
 * Dagger component scoped with @PerApp and built from ApplicationModule. It exposes the
 * Application-qualified Context so that ActivityComponent, which depends on it, can bind it.
 */
package cc.belrania.lhzj.di.component;

import android.content.Context;

import cc.belrania.lhzj.di.moudule.ApplicationModule;
import cc.belrania.lhzj.di.scope.ContextLife;
import cc.belrania.lhzj.di.scope.PerApp;

import dagger.Component;

@PerApp
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {
    // 提供ApplicationContext的单例对象方便Activity层的Component依赖
    @ContextLife("Application")
    Context getApplication();
}
