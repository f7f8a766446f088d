/*
 * MVP contract for the about screen; neither side adds anything to the base view and presenter
 * interfaces.
 */
package cc.belrania.lhzj.ui.fragment.person.about;

import cc.belrania.lhzj.base.BaseContract;

public interface AboutLoheContract {
    interface View extends BaseContract.Baseview {

    }

    interface Presenter extends BaseContract.Basepresenter<AboutLoheContract.View> {

    }
}
