/*
 * Empty presenter injected into the device picker; all its behaviour comes from BasePresenter.
 */
package cc.belrania.lhzj.ui.fragment.home.actionSet;

import cc.belrania.lhzj.base.BasePresenter;

import javax.inject.Inject;

public class ActionSetPresenter extends BasePresenter<ActionSetContract.View> implements ActionSetContract.Presenter {
    @Inject
    public ActionSetPresenter() {
    }
}
