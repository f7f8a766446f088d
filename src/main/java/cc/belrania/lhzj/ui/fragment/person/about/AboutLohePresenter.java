/*
 * Presenter for the about screen with no behaviour of its own; the injectable constructor lets
 * Dagger create it.
 */
package cc.belrania.lhzj.ui.fragment.person.about;

import cc.belrania.lhzj.base.BasePresenter;

import javax.inject.Inject;

public class AboutLohePresenter extends BasePresenter<AboutLoheContract.View> implements AboutLoheContract.Presenter {
    @Inject
    public AboutLohePresenter() {
    }
}
