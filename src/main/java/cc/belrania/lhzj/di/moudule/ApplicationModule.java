/*
 * Gives a Dagger graph the application-wide Context, taken from the MyApplication instance passed
 * to the constructor and tagged with @ContextLife("Application").
 */
package cc.belrania.lhzj.di.moudule;

import android.content.Context;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.di.scope.ContextLife;
import cc.belrania.lhzj.di.scope.PerApp;

import dagger.Provides;

@dagger.Module
public class ApplicationModule {

    private MyApplication mApplication;

    public ApplicationModule(MyApplication application){
        mApplication = application;
    }

    /**
     * 这里个被 {@link PerApp} 限定的Context对象可以被 其他需要 Applicatoin
     * 上下文对象的 Component 来引用 <br>
     *
     */
    @ContextLife("Application")
    @PerApp
    @Provides
    public Context provideApplicationContext(){
        // Returns getApplicationContext() rather than the application object itself.
        return mApplication.getApplicationContext();
    }


}
