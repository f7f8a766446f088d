/*
 * Fills a VerificatActivity's injected members from two providers: the presenter through
 * BaseActivity_MembersInjector and the userDao field directly. injectMembers asks each provider
 * once per call, so whether an instance is shared depends on the provider. The activity starts
 * this from initInjector through mActivityComponent.inject.
 */
package cc.belrania.lhzj.ui.activity.verification;

import cc.belrania.lhzj.base.BaseActivity_MembersInjector;
import cc.belrania.lhzj.dao.UserDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerificatActivity_MembersInjector implements MembersInjector<VerificatActivity> {
  private final Provider<VerificationPresenter> mPresenterProvider;

  private final Provider<UserDao> userDaoProvider;

  public VerificatActivity_MembersInjector(
      Provider<VerificationPresenter> mPresenterProvider, Provider<UserDao> userDaoProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.userDaoProvider = userDaoProvider;
  }

  public static MembersInjector<VerificatActivity> create(
      Provider<VerificationPresenter> mPresenterProvider, Provider<UserDao> userDaoProvider) {
    return new VerificatActivity_MembersInjector(mPresenterProvider, userDaoProvider);
  }

  @Override
  public void injectMembers(VerificatActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectUserDao(instance, userDaoProvider.get());
  }

  /**
   * Writes the field directly, so userDao has to stay non-private for this class in the same
   * package.
   */
  public static void injectUserDao(VerificatActivity instance, UserDao userDao) {
    instance.userDao = userDao;
  }
}
