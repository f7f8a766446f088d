/*
 * Hands out FeedbackPresenter instances for injection. create returns one shared factory, and each
 * get builds a new presenter.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.common.feedback;

import dagger.internal.Factory;

public final class FeedbackPresenter_Factory implements Factory<FeedbackPresenter> {
    private static final FeedbackPresenter_Factory INSTANCE = new FeedbackPresenter_Factory();

    @Override
    public FeedbackPresenter get() {
        return new FeedbackPresenter();
    }

    public static FeedbackPresenter_Factory create() {
        return INSTANCE;
    }
}
