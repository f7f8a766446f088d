/*
 * Supplies VerificationPresenter instances for Dagger: create() returns one shared factory, and
 * each get() builds a new presenter with the no-argument constructor.
 */
package cc.belrania.lhzj.ui.activity.verification;

import dagger.internal.Factory;

public final class VerificationPresenter_Factory implements Factory<VerificationPresenter> {
    private static final VerificationPresenter_Factory INSTANCE = new VerificationPresenter_Factory();

    @Override
    public VerificationPresenter get() {
        return new VerificationPresenter();
    }

    public static VerificationPresenter_Factory create() {
        return INSTANCE;
    }
}
