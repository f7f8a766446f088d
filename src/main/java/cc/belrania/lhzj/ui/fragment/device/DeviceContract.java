/*
 * Declares empty View and Presenter roles for the device screen on top of the shared base
 * contract.
 */
package cc.belrania.lhzj.ui.fragment.device;

import cc.belrania.lhzj.base.BaseContract;

public interface DeviceContract {
    interface View extends BaseContract.Baseview {
    }

    interface Presenter extends BaseContract.Basepresenter<View> {
    }
}
