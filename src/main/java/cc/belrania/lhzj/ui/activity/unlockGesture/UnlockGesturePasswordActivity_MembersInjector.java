/*
 * Injects an UnlockGesturePasswordActivity by pulling a presenter and a UserDao from two providers
 * and writing them into the activity's fields.
 */
package cc.belrania.lhzj.ui.activity.unlockGesture;

import cc.belrania.lhzj.base.BaseActivity_MembersInjector;
import cc.belrania.lhzj.dao.UserDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnlockGesturePasswordActivity_MembersInjector implements MembersInjector<UnlockGesturePasswordActivity> {
  private final Provider<UnlockGesturePasswordPresenter> mPresenterProvider;

  private final Provider<UserDao> userDaoProvider;

  public UnlockGesturePasswordActivity_MembersInjector(
      Provider<UnlockGesturePasswordPresenter> mPresenterProvider,
      Provider<UserDao> userDaoProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.userDaoProvider = userDaoProvider;
  }

  public static MembersInjector<UnlockGesturePasswordActivity> create(
      Provider<UnlockGesturePasswordPresenter> mPresenterProvider,
      Provider<UserDao> userDaoProvider) {
    return new UnlockGesturePasswordActivity_MembersInjector(mPresenterProvider, userDaoProvider);
  }

  /**
   * Calls get on each provider per injection, so what each activity receives depends on how those
   * providers are scoped. The presenter is set through the base activity's injector.
   */
  @Override
  public void injectMembers(UnlockGesturePasswordActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectUserDao(instance, userDaoProvider.get());
  }

  /**
   * Writes the field directly, which is why userDao in the activity is public.
   */
  public static void injectUserDao(UnlockGesturePasswordActivity instance, UserDao userDao) {
    instance.userDao = userDao;
  }
}
