/*
 * Supplies a RelateControlSetActivity with its dependencies: injectMembers takes a presenter and a
 * ProductsDao from its two providers and assigns them, setting the presenter through the base
 * activity's injector and the DAO directly into the activity's public field.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.relateControl.relateControlSet;

import cc.belrania.lhzj.base.BaseActivity_MembersInjector;
import cc.belrania.lhzj.dao.ProductsDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RelateControlSetActivity_MembersInjector
    implements MembersInjector<RelateControlSetActivity> {
  private final Provider<RelateControlSetPreseter> mPresenterProvider;

  private final Provider<ProductsDao> productsDaoProvider;

  public RelateControlSetActivity_MembersInjector(
      Provider<RelateControlSetPreseter> mPresenterProvider,
      Provider<ProductsDao> productsDaoProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.productsDaoProvider = productsDaoProvider;
  }

  public static MembersInjector<RelateControlSetActivity> create(
      Provider<RelateControlSetPreseter> mPresenterProvider,
      Provider<ProductsDao> productsDaoProvider) {
    return new RelateControlSetActivity_MembersInjector(mPresenterProvider, productsDaoProvider);
  }

  @Override
  public void injectMembers(RelateControlSetActivity instance) {
    // Values are taken from the providers on each injection, so whether they are shared depends on
    // how the providers are scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectProductsDao(instance, productsDaoProvider.get());
  }

  /**
   * Static so the DAO field can be set without an injector instance.
   */
  public static void injectProductsDao(RelateControlSetActivity instance,
      ProductsDao productsDao) {
    instance.productsDao = productsDao;
  }
}
