/*
 * Fills a ChooseDeviceActivity's presenter and ProductDao from two Providers. injectMembers calls
 * get() on each provider and assigns the presenter through BaseActivity_MembersInjector first,
 * then the DAO.
 */
package cc.belrania.lhzj.ui.fragment.device.chooseDevice;

import cc.belrania.lhzj.base.BaseActivity_MembersInjector;
import cc.belrania.lhzj.dao.ProductDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseDeviceActivity_MembersInjector implements MembersInjector<ChooseDeviceActivity> {
  private final Provider<ChooseDevicePresenter> mPresenterProvider;

  private final Provider<ProductDao> productDaoProvider;

  public ChooseDeviceActivity_MembersInjector(Provider<ChooseDevicePresenter> mPresenterProvider,
      Provider<ProductDao> productDaoProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.productDaoProvider = productDaoProvider;
  }

  /**
   * Returns a new injector each call, holding the two providers for later injectMembers calls.
   */
  public static MembersInjector<ChooseDeviceActivity> create(
      Provider<ChooseDevicePresenter> mPresenterProvider,
      Provider<ProductDao> productDaoProvider) {
    return new ChooseDeviceActivity_MembersInjector(mPresenterProvider, productDaoProvider);
  }

  @Override
  public void injectMembers(ChooseDeviceActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectProductDao(instance, productDaoProvider.get());
  }

  /**
   * Writes the field directly, so productDao in the activity must stay non-private.
   */
  public static void injectProductDao(ChooseDeviceActivity instance, ProductDao productDao) {
    instance.productDao = productDao;
  }
}
