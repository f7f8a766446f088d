/*
 * Holds the two providers given to create and reads them only inside injectMembers. The activity
 * must already exist, since this class fills its fields and never constructs it.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraPreview;

import cc.belrania.lhzj.base.BaseActivity_MembersInjector;
import cc.belrania.lhzj.dao.ProductsDao;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter through BaseActivity's injector, then the DAO field; each
 * injectMembers call takes a new get() from every provider.
 */
public final class CameraPreviewActivity_MembersInjector implements MembersInjector<CameraPreviewActivity> {
  private final Provider<CameraPreviewPresenter> mPresenterProvider;

  private final Provider<ProductsDao> productsDaoProvider;

  public CameraPreviewActivity_MembersInjector(Provider<CameraPreviewPresenter> mPresenterProvider,
      Provider<ProductsDao> productsDaoProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.productsDaoProvider = productsDaoProvider;
  }

  public static MembersInjector<CameraPreviewActivity> create(
      Provider<CameraPreviewPresenter> mPresenterProvider,
      Provider<ProductsDao> productsDaoProvider) {
    return new CameraPreviewActivity_MembersInjector(mPresenterProvider, productsDaoProvider);
  }

  @Override
  public void injectMembers(CameraPreviewActivity instance) {
    // The presenter field is declared on the base class, so the base helper sets it; mPresenter is
    // therefore set before productsDao.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectProductsDao(instance, productsDaoProvider.get());
  }

  /**
   * Writes the field directly, which requires productsDao to be visible from this package.
   */
  public static void injectProductsDao(CameraPreviewActivity instance, ProductsDao productsDao) {
    instance.productsDao = productsDao;
  }
}
