/*
 * Fills in a FeedbackActivity's presenter. The provider passed to create is kept, and each
 * injectMembers call takes one FeedbackPresenter from it and stores it through
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.common.feedback;

import cc.belrania.lhzj.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackActivity_MembersInjector implements MembersInjector<FeedbackActivity> {
    private final Provider<FeedbackPresenter> mPresenterProvider;

    public FeedbackActivity_MembersInjector(Provider<FeedbackPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<FeedbackActivity> create(Provider<FeedbackPresenter> mPresenterProvider) {
        return new FeedbackActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(FeedbackActivity instance) {
        // Each call asks the provider again, so injecting the same activity twice replaces its
        // presenter.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
