/*
 * Fills the presenter and the two DAO fields of OneSwitchActivity. Each value is taken fresh from
 * its provider every time injectMembers runs. The presenter is set through the base activity's
 * injector, and the DAOs are assigned directly, which only works because those fields are public.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.oneSwitch;

import cc.belrania.lhzj.base.BaseActivity_MembersInjector;
import cc.belrania.lhzj.dao.ProductsDao;
import cc.belrania.lhzj.dao.SubDeviceInfoDao;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.ThreeSwitchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OneSwitchActivity_MembersInjector implements MembersInjector<OneSwitchActivity> {
  private final Provider<ThreeSwitchPresenter> mPresenterProvider;

  private final Provider<SubDeviceInfoDao> subDeviceInfoDaoProvider;

  private final Provider<ProductsDao> productsDaoProvider;

  public OneSwitchActivity_MembersInjector(Provider<ThreeSwitchPresenter> mPresenterProvider,
      Provider<SubDeviceInfoDao> subDeviceInfoDaoProvider,
      Provider<ProductsDao> productsDaoProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.subDeviceInfoDaoProvider = subDeviceInfoDaoProvider;
    this.productsDaoProvider = productsDaoProvider;
  }

  /**
   * A static factory; it only passes the three providers on to the constructor.
   */
  public static MembersInjector<OneSwitchActivity> create(
      Provider<ThreeSwitchPresenter> mPresenterProvider,
      Provider<SubDeviceInfoDao> subDeviceInfoDaoProvider,
      Provider<ProductsDao> productsDaoProvider) {
    return new OneSwitchActivity_MembersInjector(mPresenterProvider, subDeviceInfoDaoProvider, productsDaoProvider);
  }

  @Override
  public void injectMembers(OneSwitchActivity instance) {
    // The presenter goes in first through the BaseActivity injector, because mPresenter is
    // declared there and not in this class.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectSubDeviceInfoDao(instance, subDeviceInfoDaoProvider.get());
    injectProductsDao(instance, productsDaoProvider.get());
  }

  /**
   * Assigns the field directly. The DAO fields of OneSwitchActivity must stay visible, or these
   * assignments will not compile.
   */
  public static void injectSubDeviceInfoDao(OneSwitchActivity instance,
      SubDeviceInfoDao subDeviceInfoDao) {
    instance.subDeviceInfoDao = subDeviceInfoDao;
  }

  public static void injectProductsDao(OneSwitchActivity instance, ProductsDao productsDao) {
    instance.productsDao = productsDao;
  }
}
