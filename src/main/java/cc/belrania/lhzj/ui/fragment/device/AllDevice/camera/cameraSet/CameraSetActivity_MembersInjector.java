/*
 * Fills a CameraSetActivity's injected fields from four Providers. The presenter goes through
 * BaseActivity_MembersInjector and the three DAOs through the static setters here. Each
 * injectMembers call asks every Provider for a value, so whether instances are shared depends on
 * how each Provider is scoped. Injection has to happen before the activity uses mPresenter or any
 * DAO.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraSet;

import cc.belrania.lhzj.base.BaseActivity_MembersInjector;
import cc.belrania.lhzj.dao.CameraDao;
import cc.belrania.lhzj.dao.MemberInfoDao;
import cc.belrania.lhzj.dao.ProductsDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraSetActivity_MembersInjector
    implements MembersInjector<CameraSetActivity> {
  private final Provider<CameraSetPresenter> mPresenterProvider;

  private final Provider<CameraDao> cameraDaoProvider;

  private final Provider<MemberInfoDao> memberInfoDaoProvider;

  private final Provider<ProductsDao> productsDaoProvider;

  public CameraSetActivity_MembersInjector(
      Provider<CameraSetPresenter> mPresenterProvider,
      Provider<CameraDao> cameraDaoProvider,
      Provider<MemberInfoDao> memberInfoDaoProvider,
      Provider<ProductsDao> productsDaoProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.cameraDaoProvider = cameraDaoProvider;
    this.memberInfoDaoProvider = memberInfoDaoProvider;
    this.productsDaoProvider = productsDaoProvider;
  }

  /**
   * Same as the constructor, with the providers in the same order: presenter, camera, member info,
   * products.
   */
  public static MembersInjector<CameraSetActivity> create(
      Provider<CameraSetPresenter> mPresenterProvider,
      Provider<CameraDao> cameraDaoProvider,
      Provider<MemberInfoDao> memberInfoDaoProvider,
      Provider<ProductsDao> productsDaoProvider) {
    return new CameraSetActivity_MembersInjector(
        mPresenterProvider, cameraDaoProvider, memberInfoDaoProvider, productsDaoProvider);
  }

  @Override
  public void injectMembers(CameraSetActivity instance) {
    // mPresenter is set through the base-level injector because that field belongs to BaseActivity
    // rather than to this class.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectCameraDao(instance, cameraDaoProvider.get());
    injectMemberInfoDao(instance, memberInfoDaoProvider.get());
    injectProductsDao(instance, productsDaoProvider.get());
  }

  /**
   * These setters write the public fields directly, which is why those fields in the activity are
   * not private.
   */
  public static void injectCameraDao(CameraSetActivity instance, CameraDao cameraDao) {
    instance.cameraDao = cameraDao;
  }

  public static void injectMemberInfoDao(
      CameraSetActivity instance, MemberInfoDao memberInfoDao) {
    instance.memberInfoDao = memberInfoDao;
  }

  public static void injectProductsDao(CameraSetActivity instance, ProductsDao productsDao) {
    instance.productsDao = productsDao;
  }
}
