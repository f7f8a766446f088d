/*
 * Supplies the activity's presenter: each injectMembers call takes a value from the Provider and
 * stores it through BaseActivity_MembersInjector.injectMPresenter.
 */
package cc.belrania.lhzj.ui.fragment.device.gatewaySet.gatewayUpdate;

import cc.belrania.lhzj.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GatewayUpdateActivity_MembersInjector
        implements MembersInjector<GatewayUpdateActivity> {
    private final Provider<GatewayUpdatePresenter> mPresenterProvider;

    public GatewayUpdateActivity_MembersInjector(Provider<GatewayUpdatePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Static factory with the same effect as the constructor.
     */
    public static MembersInjector<GatewayUpdateActivity> create(
            Provider<GatewayUpdatePresenter> mPresenterProvider) {
        return new GatewayUpdateActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(GatewayUpdateActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
