/*
 * Pairs the settings view and presenter interfaces; neither adds anything to the base contracts.
 */
package cc.belrania.lhzj.ui.fragment.person.set;

import cc.belrania.lhzj.base.BaseContract;

public interface SetContract {
    interface View extends BaseContract.Baseview{

    }
    interface Presenter extends BaseContract.Basepresenter<SetContract.View>{

    }

}
