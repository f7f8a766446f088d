/*
 * Fills an SetPwdActivity's injected fields: the presenter through BaseActivity_MembersInjector,
 * then userDao directly. Each injectMembers call takes a value from each provider at that moment.
 */
package cc.belrania.lhzj.ui.activity.pwdset;

import cc.belrania.lhzj.base.BaseActivity_MembersInjector;
import cc.belrania.lhzj.dao.UserDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetPwdActivity_MembersInjector implements MembersInjector<SetPwdActivity> {
    private final Provider<SetPwdPresenter> mPresenterProvider;
    private final Provider<UserDao> userDaoProvider;

    public SetPwdActivity_MembersInjector(Provider<SetPwdPresenter> mPresenterProvider, Provider<UserDao> userDaoProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.userDaoProvider = userDaoProvider;
    }

    public static MembersInjector<SetPwdActivity> create(Provider<SetPwdPresenter> mPresenterProvider, Provider<UserDao> userDaoProvider) {
        return new SetPwdActivity_MembersInjector(mPresenterProvider, userDaoProvider);
    }

    @Override
    public void injectMembers(SetPwdActivity instance) {
        // The presenter is set before userDao, and both are read from their providers on every
        // call.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
        injectUserDao(instance, userDaoProvider.get());
    }

    public static void injectUserDao(SetPwdActivity instance, UserDao userDao) {
        instance.userDao = userDao;
    }
}
