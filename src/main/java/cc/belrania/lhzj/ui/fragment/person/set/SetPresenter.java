/*
 * Presenter for the settings screen; it adds nothing to BasePresenter and Dagger builds it through
 * the injectable constructor.
 */
package cc.belrania.lhzj.ui.fragment.person.set;

import cc.belrania.lhzj.base.BasePresenter;

import javax.inject.Inject;

public class SetPresenter extends BasePresenter<SetContract.View> implements SetContract.Presenter {
    @Inject
    public SetPresenter(){};
}
