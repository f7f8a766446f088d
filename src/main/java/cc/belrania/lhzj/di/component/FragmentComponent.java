/*
 * Declares what fragment-scoped injection offers: two Context bindings told apart by their
 * ContextLife qualifiers, an Activity, and field injection for the listed fragments. Its
 * application-level bindings come from the ApplicationComponent it depends on, so an instance of
 * that component must be supplied when this one is built.
 */
package cc.belrania.lhzj.di.component;

import android.app.Activity;
import android.content.Context;

import cc.belrania.lhzj.di.moudule.FragmentModule;
import cc.belrania.lhzj.di.scope.ContextLife;
import cc.belrania.lhzj.di.scope.PerFragment;
import cc.belrania.lhzj.ui.fragment.device.DeviceFragment;
import cc.belrania.lhzj.ui.fragment.device.DevicesPageFragment;
import cc.belrania.lhzj.ui.fragment.home.HomeFragment;
import cc.belrania.lhzj.ui.fragment.home.homeDetail.deployment.DeploymentFragment;
import cc.belrania.lhzj.ui.fragment.home.homeDetail.recommend.RecommendFragment;
import cc.belrania.lhzj.ui.fragment.home.homeDetail.smart.SmartFragment;
import cc.belrania.lhzj.ui.fragment.home.weather.WeatherFragment;
import cc.belrania.lhzj.ui.fragment.person.PersonFragment;

import dagger.Component;

@PerFragment
@Component(dependencies = ApplicationComponent.class, modules = FragmentModule.class)
public interface FragmentComponent {
    // 提供所在Activity的Context
    @ContextLife("Activity")
    Context getActivityContext();

    // 提供ApplicationContext的单例对象
    @ContextLife("Application")
    Context getApplicationContext();

    Activity getActivity();

    void inject(PersonFragment personFragment);

    void inject(WeatherFragment weatherFragment);

    void inject(HomeFragment homeFragment);

    void inject(DeviceFragment deviceFragment);

    void inject(DevicesPageFragment devicesPageFragment);

    void inject(SmartFragment smartFragment);

    void inject(RecommendFragment recommendFragment);

    void inject(DeploymentFragment deploymentFragment);
}
