/*
 * Pairs the two roles for remote unlocking: the presenter takes a lock id, and the server response
 * comes back through remoteUnlockCallBack.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.remote;

import cc.belrania.lhzj.base.BaseContract;
import cc.belrania.lhzj.bean.DataResponse;

public interface RemoteContract {
    interface View extends BaseContract.Baseview {
        void remoteUnlockCallBack(DataResponse dataResponse);
    }
    interface Presenter extends BaseContract.Basepresenter<View> {
        void remoteUnlock(Long id);
    }
}
