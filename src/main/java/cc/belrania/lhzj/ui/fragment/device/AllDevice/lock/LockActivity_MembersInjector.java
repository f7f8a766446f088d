/*
 * Fills a LockActivity's injected fields from four providers: the presenter goes through the base
 * activity's injector, and the three DAO fields are set directly. injectMembers calls each
 * provider's get once per call, in a fixed order, so each field receives whatever instance its
 * provider hands out at that moment.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.lock;

import cc.belrania.lhzj.base.BaseActivity_MembersInjector;
import cc.belrania.lhzj.dao.LockDao;
import cc.belrania.lhzj.dao.LockUserDao;
import cc.belrania.lhzj.dao.ProductsDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LockActivity_MembersInjector implements MembersInjector<LockActivity> {
  private final Provider<LockPresenter> mPresenterProvider;

  private final Provider<LockUserDao> lockUserDaoProvider;

  private final Provider<ProductsDao> productsDaoProvider;

  private final Provider<LockDao> lockDaoProvider;

  /**
   * Stores providers rather than instances, so nothing is obtained until injectMembers runs.
   */
  public LockActivity_MembersInjector(Provider<LockPresenter> mPresenterProvider,
      Provider<LockUserDao> lockUserDaoProvider, Provider<ProductsDao> productsDaoProvider,
      Provider<LockDao> lockDaoProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.lockUserDaoProvider = lockUserDaoProvider;
    this.productsDaoProvider = productsDaoProvider;
    this.lockDaoProvider = lockDaoProvider;
  }

  /**
   * Takes the same arguments in the same order as the constructor and only forwards them to it.
   */
  public static MembersInjector<LockActivity> create(Provider<LockPresenter> mPresenterProvider,
      Provider<LockUserDao> lockUserDaoProvider, Provider<ProductsDao> productsDaoProvider,
      Provider<LockDao> lockDaoProvider) {
    return new LockActivity_MembersInjector(mPresenterProvider, lockUserDaoProvider, productsDaoProvider, lockDaoProvider);
  }

  @Override
  public void injectMembers(LockActivity instance) {
    // The presenter field belongs to the base activity, so setting it is delegated to the base
    // class injector instead of being done here.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectLockUserDao(instance, lockUserDaoProvider.get());
    injectProductsDao(instance, productsDaoProvider.get());
    injectLockDao(instance, lockDaoProvider.get());
  }

  /**
   * These static setters assign one field without going through a provider; they write the field
   * directly, so each field must be visible from this package.
   */
  public static void injectLockUserDao(LockActivity instance, LockUserDao lockUserDao) {
    instance.lockUserDao = lockUserDao;
  }

  public static void injectProductsDao(LockActivity instance, ProductsDao productsDao) {
    instance.productsDao = productsDao;
  }

  public static void injectLockDao(LockActivity instance, LockDao lockDao) {
    instance.lockDao = lockDao;
  }
}
