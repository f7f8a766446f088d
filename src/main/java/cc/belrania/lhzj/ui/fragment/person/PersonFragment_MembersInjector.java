/*
 * Dagger members injector that fills the injected fields of a PersonFragment from four providers
 * given at construction. The component gets it through create and calls injectMembers once for
 * each fragment instance. The static inject methods can also set a single field on their own.
 * Whether repeated get() calls return the same object depends on how each provider is bound.
 */
package cc.belrania.lhzj.ui.fragment.person;

import cc.belrania.lhzj.base.BaseFragment_MembersInjector;
import cc.belrania.lhzj.dao.FamilyInfoDao;
import cc.belrania.lhzj.dao.MemberInfoDao;
import cc.belrania.lhzj.dao.UserDao;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter through BaseFragment's injector, then the DAO fields; each
 * injectMembers call takes a new get() from every provider.
 */
public final class PersonFragment_MembersInjector implements MembersInjector<PersonFragment> {
  /**
   * Supplies the value for the presenter field that the base fragment declares.
   */
  private final Provider<PersonPresenter> mPresenterProvider;

  private final Provider<FamilyInfoDao> familyInfoDaoProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<MemberInfoDao> memberInfoDaoProvider;

  /**
   * Providers are stored without being resolved, so nothing is fetched until injectMembers runs.
   */
  public PersonFragment_MembersInjector(Provider<PersonPresenter> mPresenterProvider,
      Provider<FamilyInfoDao> familyInfoDaoProvider,
      Provider<UserDao> userDaoProvider,
      Provider<MemberInfoDao> memberInfoDaoProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.familyInfoDaoProvider = familyInfoDaoProvider;
    this.userDaoProvider = userDaoProvider;
    this.memberInfoDaoProvider = memberInfoDaoProvider;
  }

  /**
   * Static factory used by the component; it has the same effect as calling the constructor.
   */
  public static MembersInjector<PersonFragment> create(
      Provider<PersonPresenter> mPresenterProvider,
      Provider<FamilyInfoDao> familyInfoDaoProvider,
      Provider<UserDao> userDaoProvider,
      Provider<MemberInfoDao> memberInfoDaoProvider) {
    return new PersonFragment_MembersInjector(mPresenterProvider, familyInfoDaoProvider, userDaoProvider, memberInfoDaoProvider);
  }

  @Override
  public void injectMembers(PersonFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectFamilyInfoDao(instance, familyInfoDaoProvider.get());
    injectUserDao(instance, userDaoProvider.get());
    injectMemberInfoDao(instance, memberInfoDaoProvider.get());
  }

  /**
   * Writes straight to the fragment's non-private field and checks nothing, so whatever value is
   * passed, null included, is stored as is.
   */
  public static void injectFamilyInfoDao(PersonFragment instance, FamilyInfoDao familyInfoDao) {
    instance.familyInfoDao = familyInfoDao;
  }

  public static void injectUserDao(PersonFragment instance, UserDao userDao) {
    instance.userDao = userDao;
  }

  public static void injectMemberInfoDao(PersonFragment instance, MemberInfoDao memberInfoDao) {
    instance.memberInfoDao = memberInfoDao;
  }
}
