/*
 * Supplies an AutoSetActivity with its dependencies. injectMembers takes one instance from each
 * Provider and writes it into the activity: the presenter goes through the base-activity injector,
 * and the MultiLinkageDao goes straight into the linkageDao field.
 */
package cc.belrania.lhzj.ui.fragment.home.autoSet;

import cc.belrania.lhzj.base.BaseActivity_MembersInjector;
import cc.belrania.lhzj.dao.MultiLinkageDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AutoSetActivity_MembersInjector implements MembersInjector<AutoSetActivity> {
  private final Provider<AutoSetPresenter> mPresenterProvider;

  private final Provider<MultiLinkageDao> linkageDaoProvider;

  public AutoSetActivity_MembersInjector(Provider<AutoSetPresenter> mPresenterProvider,
      Provider<MultiLinkageDao> linkageDaoProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.linkageDaoProvider = linkageDaoProvider;
  }

  public static MembersInjector<AutoSetActivity> create(
      Provider<AutoSetPresenter> mPresenterProvider,
      Provider<MultiLinkageDao> linkageDaoProvider) {
    return new AutoSetActivity_MembersInjector(mPresenterProvider, linkageDaoProvider);
  }

  @Override
  public void injectMembers(AutoSetActivity instance) {
    // The providers are asked again on every injectMembers call, so whether instances are fresh or
    // shared depends on how each Provider is scoped. The presenter is set before the DAO.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectLinkageDao(instance, linkageDaoProvider.get());
  }

  /**
   * This assigns the field directly, so linkageDao must stay visible from this package. Being
   * static, it can also be called without building an injector.
   */
  public static void injectLinkageDao(AutoSetActivity instance, MultiLinkageDao linkageDao) {
    instance.linkageDao = linkageDao;
  }
}
