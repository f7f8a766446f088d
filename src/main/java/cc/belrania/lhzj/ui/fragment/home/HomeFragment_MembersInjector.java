/*
 * Fills the dependency fields of a HomeFragment from six Dagger providers. injectMembers sets the
 * presenter through BaseFragment_MembersInjector, then sets the five DAO fields directly on the
 * fragment. Every provider is queried on each injection, so any scoping comes from the providers
 * themselves. The static inject methods let other injectors set a single field without building
 * this class.
 */
package cc.belrania.lhzj.ui.fragment.home;

import cc.belrania.lhzj.base.BaseFragment_MembersInjector;
import cc.belrania.lhzj.dao.CameraDao;
import cc.belrania.lhzj.dao.FamilyInfoDao;
import cc.belrania.lhzj.dao.ProductDao;
import cc.belrania.lhzj.dao.ProductsDao;
import cc.belrania.lhzj.dao.SubDeviceInfoDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  /**
   * All six providers are held for reuse across injections. Each is called once per injectMembers
   * call.
   */
  private final Provider<HomeFragmentPresenter> mPresenterProvider;

  private final Provider<FamilyInfoDao> infoDaoProvider;

  private final Provider<ProductDao> productDaoProvider;

  private final Provider<ProductsDao> productsDaoProvider;

  private final Provider<SubDeviceInfoDao> subDeviceInfoDaoProvider;

  private final Provider<CameraDao> cameraDaoProvider;

  public HomeFragment_MembersInjector(Provider<HomeFragmentPresenter> mPresenterProvider,
      Provider<FamilyInfoDao> infoDaoProvider, Provider<ProductDao> productDaoProvider,
      Provider<ProductsDao> productsDaoProvider,
      Provider<SubDeviceInfoDao> subDeviceInfoDaoProvider,
      Provider<CameraDao> cameraDaoProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.infoDaoProvider = infoDaoProvider;
    this.productDaoProvider = productDaoProvider;
    this.productsDaoProvider = productsDaoProvider;
    this.subDeviceInfoDaoProvider = subDeviceInfoDaoProvider;
    this.cameraDaoProvider = cameraDaoProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<HomeFragmentPresenter> mPresenterProvider, Provider<FamilyInfoDao> infoDaoProvider,
      Provider<ProductDao> productDaoProvider, Provider<ProductsDao> productsDaoProvider,
      Provider<SubDeviceInfoDao> subDeviceInfoDaoProvider,
      Provider<CameraDao> cameraDaoProvider) {
    return new HomeFragment_MembersInjector(mPresenterProvider, infoDaoProvider, productDaoProvider, productsDaoProvider, subDeviceInfoDaoProvider, cameraDaoProvider);
  }

  /**
   * The presenter is set first, through the base fragment's injector, because that field belongs
   * to the base class.
   */
  @Override
  public void injectMembers(HomeFragment instance) {
    // mPresenterProvider.get() is evaluated before the injection, so each fragment gets whatever
    // instance the provider returns for that call.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectInfoDao(instance, infoDaoProvider.get());
    injectProductDao(instance, productDaoProvider.get());
    injectProductsDao(instance, productsDaoProvider.get());
    injectSubDeviceInfoDao(instance, subDeviceInfoDaoProvider.get());
    injectCameraDao(instance, cameraDaoProvider.get());
  }

  /**
   * These helpers write straight into fields of HomeFragment, so those fields must be visible from
   * this package.
   */
  public static void injectInfoDao(HomeFragment instance, FamilyInfoDao infoDao) {
    instance.infoDao = infoDao;
  }

  public static void injectProductDao(HomeFragment instance, ProductDao productDao) {
    instance.productDao = productDao;
  }

  public static void injectProductsDao(HomeFragment instance, ProductsDao productsDao) {
    instance.productsDao = productsDao;
  }

  public static void injectSubDeviceInfoDao(HomeFragment instance,
      SubDeviceInfoDao subDeviceInfoDao) {
    instance.subDeviceInfoDao = subDeviceInfoDao;
  }

  public static void injectCameraDao(HomeFragment instance, CameraDao cameraDao) {
    instance.cameraDao = cameraDao;
  }
}
