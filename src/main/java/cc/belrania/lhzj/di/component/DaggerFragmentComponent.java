/*
 * Builds the object graph that fills the fields of the app's fragments: a Builder collects a
 * FragmentModule and an ApplicationComponent, and the private constructor turns the module's
 * factories into cached providers. Each public inject method hands its fragment to a private
 * helper. The helper first sets a brand-new presenter through BaseFragment_MembersInjector and
 * then sets that fragment's DAO fields from the shared providers. The context and activity getters
 * read from the same providers, except getApplicationContext, which asks the ApplicationComponent.
 * Callers must set both Builder inputs before build() or construction fails.
 */
package cc.belrania.lhzj.di.component;

import android.app.Activity;
import android.content.Context;

import cc.belrania.lhzj.base.BaseFragment_MembersInjector;
import cc.belrania.lhzj.dao.CameraDao;
import cc.belrania.lhzj.dao.DeployDao;
import cc.belrania.lhzj.dao.FamilyInfoDao;
import cc.belrania.lhzj.dao.MemberInfoDao;
import cc.belrania.lhzj.dao.MultiLinkageDao;
import cc.belrania.lhzj.dao.MultiSceneDao;
import cc.belrania.lhzj.dao.ProductDao;
import cc.belrania.lhzj.dao.ProductsDao;
import cc.belrania.lhzj.dao.RoomInfoDao;
import cc.belrania.lhzj.dao.SubDeviceInfoDao;
import cc.belrania.lhzj.dao.SubDeviceInfoStateDao;
import cc.belrania.lhzj.dao.UserDao;
import cc.belrania.lhzj.di.moudule.FragmentModule;
import cc.belrania.lhzj.di.moudule.FragmentModule_ProvideActivityContextFactory;
import cc.belrania.lhzj.di.moudule.FragmentModule_ProvideActivityFactory;
import cc.belrania.lhzj.di.moudule.FragmentModule_ProvideCameraDaoFactory;
import cc.belrania.lhzj.di.moudule.FragmentModule_ProvideDeployDaoFactory;
import cc.belrania.lhzj.di.moudule.FragmentModule_ProvideFamilyInfoDaoFactory;
import cc.belrania.lhzj.di.moudule.FragmentModule_ProvideMemberInfoDaoFactory;
import cc.belrania.lhzj.di.moudule.FragmentModule_ProvideMultiLinkageDaoFactory;
import cc.belrania.lhzj.di.moudule.FragmentModule_ProvideMultiSceneDaoFactory;
import cc.belrania.lhzj.di.moudule.FragmentModule_ProvideProductDaoFactory;
import cc.belrania.lhzj.di.moudule.FragmentModule_ProvideProductsDaoFactory;
import cc.belrania.lhzj.di.moudule.FragmentModule_ProvideRoomInfoDaoFactory;
import cc.belrania.lhzj.di.moudule.FragmentModule_ProvideSubDeviceInfoDaoFactory;
import cc.belrania.lhzj.di.moudule.FragmentModule_ProvideSubDeviceInfoStateDaoFactory;
import cc.belrania.lhzj.di.moudule.FragmentModule_ProvideUserDaoFactory;
import cc.belrania.lhzj.ui.fragment.device.DeviceFragment;
import cc.belrania.lhzj.ui.fragment.device.DeviceFragment_MembersInjector;
import cc.belrania.lhzj.ui.fragment.device.DevicesPageFragment;
import cc.belrania.lhzj.ui.fragment.device.DevicesPageFragment_MembersInjector;
import cc.belrania.lhzj.ui.fragment.device.DevicesPagePresenter;
import cc.belrania.lhzj.ui.fragment.device.zigdevicelist.DevicePresenter;
import cc.belrania.lhzj.ui.fragment.home.HomeFragment;
import cc.belrania.lhzj.ui.fragment.home.HomeFragmentPresenter;
import cc.belrania.lhzj.ui.fragment.home.HomeFragment_MembersInjector;
import cc.belrania.lhzj.ui.fragment.home.homeDetail.deployment.DeploymentFragment;
import cc.belrania.lhzj.ui.fragment.home.homeDetail.deployment.DeploymentFragment_MembersInjector;
import cc.belrania.lhzj.ui.fragment.home.homeDetail.deployment.DeploymentPresenter;
import cc.belrania.lhzj.ui.fragment.home.homeDetail.recommend.RecommendFragment;
import cc.belrania.lhzj.ui.fragment.home.homeDetail.recommend.RecommendPresenter;
import cc.belrania.lhzj.ui.fragment.home.homeDetail.smart.SmartFragment;
import cc.belrania.lhzj.ui.fragment.home.homeDetail.smart.SmartFragment_MembersInjector;
import cc.belrania.lhzj.ui.fragment.home.homeDetail.smart.SmartPresenter;
import cc.belrania.lhzj.ui.fragment.home.weather.WeatherFragment;
import cc.belrania.lhzj.ui.fragment.home.weather.WeatherPresenter;
import cc.belrania.lhzj.ui.fragment.person.PersonFragment;
import cc.belrania.lhzj.ui.fragment.person.PersonFragment_MembersInjector;
import cc.belrania.lhzj.ui.fragment.person.PersonPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Every Provider field below wraps a FragmentModule factory in Dagger's DoubleCheck. The first
   * get() calls the module method, and every later get() on this component returns that same
   * object. Two separate component instances keep separate caches.
   */
  private Provider<Context> provideActivityContextProvider;

  /**
   * Read only by getApplicationContext; none of the providers depend on it.
   */
  private ApplicationComponent applicationComponent;

  private Provider<Activity> provideActivityProvider;

  private Provider<FamilyInfoDao> provideFamilyInfoDaoProvider;

  private Provider<UserDao> provideUserDaoProvider;

  private Provider<MemberInfoDao> provideMemberInfoDaoProvider;

  private Provider<ProductDao> provideProductDaoProvider;

  private Provider<ProductsDao> provideProductsDaoProvider;

  private Provider<SubDeviceInfoDao> provideSubDeviceInfoDaoProvider;

  private Provider<CameraDao> provideCameraDaoProvider;

  private Provider<RoomInfoDao> provideRoomInfoDaoProvider;

  private Provider<SubDeviceInfoStateDao> provideSubDeviceInfoStateDaoProvider;

  private Provider<MultiSceneDao> provideMultiSceneDaoProvider;

  private Provider<MultiLinkageDao> provideMultiLinkageDaoProvider;

  private Provider<DeployDao> provideDeployDaoProvider;

  /**
   * Only Builder.build() reaches this constructor, and it does so only after checking that both
   * inputs are non-null. That is why initialize can read them without checks.
   */
  private DaggerFragmentComponent(Builder builder) {
    this.initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * No module method runs here; each factory is only wrapped. The real provide calls happen lazily
   * on the first get(), so an exception thrown by a module method shows up at injection time, not
   * at build time.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideActivityContextProvider =
        DoubleCheck.provider(FragmentModule_ProvideActivityContextFactory.create(builder.fragmentModule));
    // Stored as given; the component keeps the reference for its whole life.
    this.applicationComponent = builder.applicationComponent;
    this.provideActivityProvider =
        DoubleCheck.provider(FragmentModule_ProvideActivityFactory.create(builder.fragmentModule));
    this.provideFamilyInfoDaoProvider =
        DoubleCheck.provider(FragmentModule_ProvideFamilyInfoDaoFactory.create(builder.fragmentModule));
    this.provideUserDaoProvider =
        DoubleCheck.provider(FragmentModule_ProvideUserDaoFactory.create(builder.fragmentModule));
    this.provideMemberInfoDaoProvider =
        DoubleCheck.provider(FragmentModule_ProvideMemberInfoDaoFactory.create(builder.fragmentModule));
    this.provideProductDaoProvider =
        DoubleCheck.provider(FragmentModule_ProvideProductDaoFactory.create(builder.fragmentModule));
    this.provideProductsDaoProvider =
        DoubleCheck.provider(FragmentModule_ProvideProductsDaoFactory.create(builder.fragmentModule));
    this.provideSubDeviceInfoDaoProvider =
        DoubleCheck.provider(FragmentModule_ProvideSubDeviceInfoDaoFactory.create(builder.fragmentModule));
    this.provideCameraDaoProvider =
        DoubleCheck.provider(FragmentModule_ProvideCameraDaoFactory.create(builder.fragmentModule));
    this.provideRoomInfoDaoProvider =
        DoubleCheck.provider(FragmentModule_ProvideRoomInfoDaoFactory.create(builder.fragmentModule));
    this.provideSubDeviceInfoStateDaoProvider =
        DoubleCheck.provider(FragmentModule_ProvideSubDeviceInfoStateDaoFactory.create(builder.fragmentModule));
    this.provideMultiSceneDaoProvider =
        DoubleCheck.provider(FragmentModule_ProvideMultiSceneDaoFactory.create(builder.fragmentModule));
    this.provideMultiLinkageDaoProvider =
        DoubleCheck.provider(FragmentModule_ProvideMultiLinkageDaoFactory.create(builder.fragmentModule));
    this.provideDeployDaoProvider =
        DoubleCheck.provider(FragmentModule_ProvideDeployDaoFactory.create(builder.fragmentModule));
  }

  /**
   * Same cached Context on every call, created on first use.
   */
  @Override
  public Context getActivityContext() {
    return provideActivityContextProvider.get();
  }

  /**
   * Returns the Application as a Context. If getApplication() yields null, checkNotNull throws a
   * NullPointerException with the quoted message instead of returning null.
   */
  @Override
  public Context getApplicationContext() {
    return Preconditions.checkNotNull(
        applicationComponent.getApplication(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Same cached Activity on every call, created on first use.
   */
  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  /**
   * Each public inject overload only delegates to its private helper; the helper's returned
   * instance is discarded here. The overload that runs is chosen by the argument's static type.
   */
  @Override
  public void inject(PersonFragment personFragment) {
    injectPersonFragment(personFragment);
  }

  @Override
  public void inject(WeatherFragment weatherFragment) {
    injectWeatherFragment(weatherFragment);
  }

  @Override
  public void inject(HomeFragment homeFragment) {
    injectHomeFragment(homeFragment);
  }

  @Override
  public void inject(DeviceFragment deviceFragment) {
    injectDeviceFragment(deviceFragment);
  }

  @Override
  public void inject(DevicesPageFragment devicesPageFragment) {
    injectDevicesPageFragment(devicesPageFragment);
  }

  @Override
  public void inject(SmartFragment smartFragment) {
    injectSmartFragment(smartFragment);
  }

  @Override
  public void inject(RecommendFragment recommendFragment) {
    injectRecommendFragment(recommendFragment);
  }

  @Override
  public void inject(DeploymentFragment deploymentFragment) {
    injectDeploymentFragment(deploymentFragment);
  }

  /**
   * Each call creates a new PersonPresenter, while the DAOs come from the cached providers. For
   * example, injecting a PersonFragment and then a DeviceFragment through one component gives both
   * the same FamilyInfoDao and MemberInfoDao objects, but two distinct presenters.
   */
  private PersonFragment injectPersonFragment(PersonFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, new PersonPresenter());
    PersonFragment_MembersInjector.injectFamilyInfoDao(instance, provideFamilyInfoDaoProvider.get());
    PersonFragment_MembersInjector.injectUserDao(instance, provideUserDaoProvider.get());
    PersonFragment_MembersInjector.injectMemberInfoDao(instance, provideMemberInfoDaoProvider.get());
    return instance;
  }

  /**
   * Only the base presenter field is set; this fragment receives no DAOs.
   */
  private WeatherFragment injectWeatherFragment(WeatherFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, new WeatherPresenter());
    return instance;
  }

  /**
   * The FamilyInfoDao goes into the field that HomeFragment_MembersInjector sets through
   * injectInfoDao. It is the same cached object that PersonFragment and DeviceFragment receive.
   */
  private HomeFragment injectHomeFragment(HomeFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, new HomeFragmentPresenter());
    HomeFragment_MembersInjector.injectInfoDao(instance, provideFamilyInfoDaoProvider.get());
    HomeFragment_MembersInjector.injectProductDao(instance, provideProductDaoProvider.get());
    HomeFragment_MembersInjector.injectProductsDao(instance, provideProductsDaoProvider.get());
    HomeFragment_MembersInjector.injectSubDeviceInfoDao(instance, provideSubDeviceInfoDaoProvider.get());
    HomeFragment_MembersInjector.injectCameraDao(instance, provideCameraDaoProvider.get());
    return instance;
  }

  /**
   * The presenter type here is DevicePresenter from the zigdevicelist package. The three DAOs are
   * shared with the other fragments injected by this component.
   */
  private DeviceFragment injectDeviceFragment(DeviceFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, new DevicePresenter());
    DeviceFragment_MembersInjector.injectRoomInfoDao(instance, provideRoomInfoDaoProvider.get());
    DeviceFragment_MembersInjector.injectFamilyInfoDao(instance, provideFamilyInfoDaoProvider.get());
    DeviceFragment_MembersInjector.injectMemberInfoDao(instance, provideMemberInfoDaoProvider.get());
    return instance;
  }

  /**
   * The SubDeviceInfoStateDao is passed to injectDeviceInfoStateDao. The SubDeviceInfoDao and
   * CameraDao are the same cached objects that HomeFragment gets.
   */
  private DevicesPageFragment injectDevicesPageFragment(DevicesPageFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, new DevicesPagePresenter());
    DevicesPageFragment_MembersInjector.injectSubDeviceInfoDao(instance, provideSubDeviceInfoDaoProvider.get());
    DevicesPageFragment_MembersInjector.injectDeviceInfoStateDao(instance, provideSubDeviceInfoStateDaoProvider.get());
    DevicesPageFragment_MembersInjector.injectCameraDao(instance, provideCameraDaoProvider.get());
    return instance;
  }

  /**
   * The SubDeviceInfoDao is shared with HomeFragment and DevicesPageFragment. The scene and
   * linkage DAOs are requested only here, so their module methods run only once a SmartFragment is
   * injected.
   */
  private SmartFragment injectSmartFragment(SmartFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, new SmartPresenter());
    SmartFragment_MembersInjector.injectMultiSceneDao(instance, provideMultiSceneDaoProvider.get());
    SmartFragment_MembersInjector.injectSubDeviceInfoDao(instance, provideSubDeviceInfoDaoProvider.get());
    SmartFragment_MembersInjector.injectMultiLinkageDao(instance, provideMultiLinkageDaoProvider.get());
    return instance;
  }

  /**
   * Only the base presenter is set, just as for WeatherFragment.
   */
  private RecommendFragment injectRecommendFragment(RecommendFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, new RecommendPresenter());
    return instance;
  }

  /**
   * The deploy DAO provider is read only here, so its module method is first called when a
   * DeploymentFragment is injected.
   */
  private DeploymentFragment injectDeploymentFragment(DeploymentFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, new DeploymentPresenter());
    DeploymentFragment_MembersInjector.injectDeployDao(instance, provideDeployDaoProvider.get());
    return instance;
  }

  /**
   * Collects the two required inputs. The fields start null and stay null until their setters are
   * called.
   */
  public static final class Builder {
    private FragmentModule fragmentModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Checks the module first and then the application component. If both are missing, the message
     * names FragmentModule. Each build() call makes a new component with its own provider caches.
     */
    public FragmentComponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    /**
     * checkNotNull throws a NullPointerException right away for a null argument, so build() can
     * only fail on an input that was never set. Calling the setter again replaces the earlier
     * module.
     */
    public Builder fragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    /**
     * Same null rule as fragmentModule. The value is passed unchanged to the component, where only
     * getApplicationContext uses it.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
