/*
 * Injects a PwdCheckActivity by setting its base-class presenter field to the value the provider
 * supplies at injection time.
 */
package cc.belrania.lhzj.ui.fragment.person.persondetails.pwdCheck;

import cc.belrania.lhzj.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PwdCheckActivity_MembersInjector implements MembersInjector<PwdCheckActivity> {
    /**
     * Supplies the presenter. Each injectMembers call asks it again, and PwdCheckPresenter_Factory
     * builds a new instance each time.
     */
    private final Provider<PwdCheckPresenter> mPresenterProvider;

    public PwdCheckActivity_MembersInjector(Provider<PwdCheckPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<PwdCheckActivity> create(Provider<PwdCheckPresenter> mPresenterProvider) {
        return new PwdCheckActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(PwdCheckActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
