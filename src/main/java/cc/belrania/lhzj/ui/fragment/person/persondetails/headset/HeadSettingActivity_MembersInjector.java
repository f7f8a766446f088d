/*
 * Fills the activity's injected fields. injectMembers takes one object from each provider, passes
 * the presenter to the base-class injector and sets userDao directly. The providers are kept from
 * construction, so every injectMembers call asks them again.
 */
package cc.belrania.lhzj.ui.fragment.person.persondetails.headset;

import cc.belrania.lhzj.base.BaseActivity_MembersInjector;
import cc.belrania.lhzj.dao.UserDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HeadSettingActivity_MembersInjector implements MembersInjector<HeadSettingActivity> {
  private final Provider<HeadSetPresenter> mPresenterProvider;

  private final Provider<UserDao> userDaoProvider;

  public HeadSettingActivity_MembersInjector(Provider<HeadSetPresenter> mPresenterProvider,
      Provider<UserDao> userDaoProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.userDaoProvider = userDaoProvider;
  }

  public static MembersInjector<HeadSettingActivity> create(
      Provider<HeadSetPresenter> mPresenterProvider, Provider<UserDao> userDaoProvider) {
    return new HeadSettingActivity_MembersInjector(mPresenterProvider, userDaoProvider);
  }

  @Override
  public void injectMembers(HeadSettingActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectUserDao(instance, userDaoProvider.get());
  }

  /**
   * Writes the public userDao field directly, so the field has to stay reachable from this class.
   */
  public static void injectUserDao(HeadSettingActivity instance, UserDao userDao) {
    instance.userDao = userDao;
  }
}
