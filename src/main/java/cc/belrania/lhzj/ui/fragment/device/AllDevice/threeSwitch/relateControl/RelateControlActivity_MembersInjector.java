/*
 * Injects a RelateControlActivity's dependencies for Dagger: injectMembers takes one presenter and
 * one ProductsDao from the providers held since construction and writes them into the activity.
 * The presenter goes through BaseActivity_MembersInjector.injectMPresenter, so its field lives on
 * the base class, while productsDao is assigned directly here.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.relateControl;

import cc.belrania.lhzj.base.BaseActivity_MembersInjector;
import cc.belrania.lhzj.dao.ProductsDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RelateControlActivity_MembersInjector implements MembersInjector<RelateControlActivity> {
  private final Provider<RelateControlPresenter> mPresenterProvider;

  private final Provider<ProductsDao> productsDaoProvider;

  public RelateControlActivity_MembersInjector(
      Provider<RelateControlPresenter> mPresenterProvider,
      Provider<ProductsDao> productsDaoProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.productsDaoProvider = productsDaoProvider;
  }

  public static MembersInjector<RelateControlActivity> create(
      Provider<RelateControlPresenter> mPresenterProvider,
      Provider<ProductsDao> productsDaoProvider) {
    return new RelateControlActivity_MembersInjector(mPresenterProvider, productsDaoProvider);
  }

  @Override
  public void injectMembers(RelateControlActivity instance) {
    // Each call asks the provider again, so whether the same presenter comes back depends on that
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectProductsDao(instance, productsDaoProvider.get());
  }

  public static void injectProductsDao(RelateControlActivity instance,
      ProductsDao productsDao) {
    // The field is written directly from another class, so productsDao cannot be private in
    // RelateControlActivity.
    instance.productsDao = productsDao;
  }
}
