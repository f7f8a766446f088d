/*
 * Builds PwdCheckPresenter objects for injection through one shared factory.
 */
package cc.belrania.lhzj.ui.fragment.person.persondetails.pwdCheck;

import dagger.internal.Factory;

public final class PwdCheckPresenter_Factory implements Factory<PwdCheckPresenter> {
    /**
     * A stateless factory, so one shared instance serves every caller.
     */
    private static final PwdCheckPresenter_Factory INSTANCE = new PwdCheckPresenter_Factory();

    @Override
    public PwdCheckPresenter get() {
        // Returns a new presenter on every call rather than reusing one.
        return new PwdCheckPresenter();
    }

    public static PwdCheckPresenter_Factory create() {
        return INSTANCE;
    }
}
