/*
 * Pairs the password-info screen with its presenter. The presenter's rUserById takes the
 * parameters for removing a lock user, and the view receives the server reply in
 * rUserByIdCallBack.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.pwManager.pwInfo;

import cc.belrania.lhzj.base.BaseContract;
import cc.belrania.lhzj.bean.DataResponse;

import java.util.HashMap;

public interface PwInfoContract {
    interface View extends BaseContract.Baseview {
        void rUserByIdCallBack(DataResponse dr);
    }
    interface Presenter extends BaseContract.Basepresenter<View> {
        void rUserById(HashMap<String, Object>  params);
    }
}
