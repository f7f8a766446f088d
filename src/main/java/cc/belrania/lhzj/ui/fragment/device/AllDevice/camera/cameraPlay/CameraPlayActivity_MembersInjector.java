/*
 * Dagger members injector that fills CameraPlayActivity's injected fields from three providers.
 * The presenter goes through the base activity's injector, and the two DAO fields are set
 * directly. Both create() and the constructor only store the providers, so each injectMembers call
 * asks every provider for a value again.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraPlay;

import cc.belrania.lhzj.base.BaseActivity_MembersInjector;
import cc.belrania.lhzj.dao.CameraDao;
import cc.belrania.lhzj.dao.ProductsDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraPlayActivity_MembersInjector implements MembersInjector<CameraPlayActivity> {
  private final Provider<CameraPlayPresenter> mPresenterProvider;

  private final Provider<ProductsDao> productsDaoProvider;

  private final Provider<CameraDao> cameraDaoProvider;

  public CameraPlayActivity_MembersInjector(
      Provider<CameraPlayPresenter> mPresenterProvider,
      Provider<ProductsDao> productsDaoProvider,
      Provider<CameraDao> cameraDaoProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.productsDaoProvider = productsDaoProvider;
    this.cameraDaoProvider = cameraDaoProvider;
  }

  public static MembersInjector<CameraPlayActivity> create(
      Provider<CameraPlayPresenter> mPresenterProvider,
      Provider<ProductsDao> productsDaoProvider,
      Provider<CameraDao> cameraDaoProvider) {
    return new CameraPlayActivity_MembersInjector(
        mPresenterProvider, productsDaoProvider, cameraDaoProvider);
  }

  @Override
  public void injectMembers(CameraPlayActivity instance) {
    // The presenter is set by BaseActivity's injector because that field belongs to the base
    // class. The two DAOs follow because they are fields of this activity itself.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectProductsDao(instance, productsDaoProvider.get());
    injectCameraDao(instance, cameraDaoProvider.get());
  }

  /**
   * These static setters let other generated code set one field without building a whole injector.
   */
  public static void injectProductsDao(CameraPlayActivity instance, ProductsDao productsDao) {
    instance.productsDao = productsDao;
  }

  public static void injectCameraDao(CameraPlayActivity instance, CameraDao cameraDao) {
    instance.cameraDao = cameraDao;
  }
}
