package cc.belrania.lhzj.ui.fragment.home.actionSet;

import cc.belrania.lhzj.base.BaseContract;

/**
 * The device picker sends no request of its own; its pages (DevicesPageFragment) do.
 */
public interface ActionSetContract {
    interface Presenter extends BaseContract.Basepresenter<View> {
    }

    interface View extends BaseContract.Baseview {
    }
}
