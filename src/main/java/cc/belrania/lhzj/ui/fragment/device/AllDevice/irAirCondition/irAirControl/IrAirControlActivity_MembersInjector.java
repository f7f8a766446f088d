/*
 * Fills the injected fields of an IrAirControlActivity from two providers. injectMembers reads a
 * presenter and a ProductsDao from their providers on every call and hands each to a setter, so
 * each injection gets whatever instance the provider returns at that moment.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.irAirCondition.irAirControl;

import cc.belrania.lhzj.base.BaseActivity_MembersInjector;
import cc.belrania.lhzj.dao.ProductsDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IrAirControlActivity_MembersInjector implements MembersInjector<IrAirControlActivity> {
  private final Provider<IrAirControlPresenter> mPresenterProvider;

  private final Provider<ProductsDao> productsDaoProvider;

  public IrAirControlActivity_MembersInjector(Provider<IrAirControlPresenter> mPresenterProvider,
      Provider<ProductsDao> productsDaoProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.productsDaoProvider = productsDaoProvider;
  }

  public static MembersInjector<IrAirControlActivity> create(
      Provider<IrAirControlPresenter> mPresenterProvider,
      Provider<ProductsDao> productsDaoProvider) {
    return new IrAirControlActivity_MembersInjector(mPresenterProvider, productsDaoProvider);
  }

  @Override
  public void injectMembers(IrAirControlActivity instance) {
    // The presenter goes through the base-activity injector because that field is set there, not
    // in this class; it is assigned before productsDao.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectProductsDao(instance, productsDaoProvider.get());
  }

  public static void injectProductsDao(IrAirControlActivity instance,
      ProductsDao productsDao) {
    instance.productsDao = productsDao;
  }
}
