/*
 * Pairs the fingerprint-add screen with its presenter: fingerUser sends a request built from the
 * map's "id" value, and the view receives the raw response through fingerUserCallBack.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.fingerManager.fingerAdd;

import cc.belrania.lhzj.base.BaseContract;
import cc.belrania.lhzj.bean.DataResponse;

import java.util.HashMap;

public interface FingerAddConstract {
    interface View extends BaseContract.Baseview {
        void fingerUserCallBack(DataResponse response);
    }

    interface Presenter extends BaseContract.Basepresenter<View> {
        void fingerUser(HashMap<String, Object> jsonMap);
    }
}
