/*
 * Injects the presenter and three DAOs into a CameraNameActivity. Each Provider is held from
 * construction and asked for a value once on every injectMembers call. The presenter is set
 * through BaseActivity_MembersInjector, and the DAOs through this class's static setters, which
 * write the activity's fields directly.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraName;

import cc.belrania.lhzj.base.BaseActivity_MembersInjector;
import cc.belrania.lhzj.dao.CameraDao;
import cc.belrania.lhzj.dao.LockDao;
import cc.belrania.lhzj.dao.ProductsDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraNameActivity_MembersInjector
    implements MembersInjector<CameraNameActivity> {
  private final Provider<CameraNamePresenter> mPresenterProvider;

  private final Provider<CameraDao> cameraDaoProvider;

  private final Provider<LockDao> lockDaoProvider;

  private final Provider<ProductsDao> productsDaoProvider;

  public CameraNameActivity_MembersInjector(Provider<CameraNamePresenter> mPresenterProvider,
      Provider<CameraDao> cameraDaoProvider, Provider<LockDao> lockDaoProvider,
      Provider<ProductsDao> productsDaoProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.cameraDaoProvider = cameraDaoProvider;
    this.lockDaoProvider = lockDaoProvider;
    this.productsDaoProvider = productsDaoProvider;
  }

  /**
   * Returns a new injector on every call; nothing is cached here.
   */
  public static MembersInjector<CameraNameActivity> create(
      Provider<CameraNamePresenter> mPresenterProvider, Provider<CameraDao> cameraDaoProvider,
      Provider<LockDao> lockDaoProvider, Provider<ProductsDao> productsDaoProvider) {
    return new CameraNameActivity_MembersInjector(
        mPresenterProvider, cameraDaoProvider, lockDaoProvider, productsDaoProvider);
  }

  @Override
  public void injectMembers(CameraNameActivity instance) {
    // Order is the presenter, then the camera, lock and products DAOs, each got from its provider
    // at this moment.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectCameraDao(instance, cameraDaoProvider.get());
    injectLockDao(instance, lockDaoProvider.get());
    injectProductsDao(instance, productsDaoProvider.get());
  }

  /**
   * A direct field write, so the activity's DAO fields must stay reachable from this package.
   */
  public static void injectCameraDao(CameraNameActivity instance, CameraDao cameraDao) {
    instance.cameraDao = cameraDao;
  }

  public static void injectLockDao(CameraNameActivity instance, LockDao lockDao) {
    instance.lockDao = lockDao;
  }

  public static void injectProductsDao(CameraNameActivity instance, ProductsDao productsDao) {
    instance.productsDao = productsDao;
  }
}
