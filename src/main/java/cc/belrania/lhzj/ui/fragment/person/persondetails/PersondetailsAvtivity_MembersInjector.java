/*
 * Injects the two dependencies a PersondetailsAvtivity needs: the presenter, through the shared
 * BaseActivity injection helper, and the UserDao, written straight into the activity's field. Each
 * provider is queried once per injectMembers call, so whether instances are shared depends on the
 * providers passed in.
 */
package cc.belrania.lhzj.ui.fragment.person.persondetails;

import cc.belrania.lhzj.base.BaseActivity_MembersInjector;
import cc.belrania.lhzj.dao.UserDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersondetailsAvtivity_MembersInjector implements MembersInjector<PersondetailsAvtivity> {
  private final Provider<PersondetailsPresenter> mPresenterProvider;

  private final Provider<UserDao> userDaoProvider;

  public PersondetailsAvtivity_MembersInjector(Provider<PersondetailsPresenter> mPresenterProvider,
      Provider<UserDao> userDaoProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.userDaoProvider = userDaoProvider;
  }

  public static MembersInjector<PersondetailsAvtivity> create(
      Provider<PersondetailsPresenter> mPresenterProvider, Provider<UserDao> userDaoProvider) {
    return new PersondetailsAvtivity_MembersInjector(mPresenterProvider, userDaoProvider);
  }

  @Override
  public void injectMembers(PersondetailsAvtivity instance) {
    // The presenter is set through BaseActivity_MembersInjector rather than here, so this class
    // only owns the userDao assignment.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectUserDao(instance, userDaoProvider.get());
  }

  /**
   * Static so the same assignment can be applied to an instance without building an injector
   * first.
   */
  public static void injectUserDao(PersondetailsAvtivity instance, UserDao userDao) {
    instance.userDao = userDao;
  }
}
