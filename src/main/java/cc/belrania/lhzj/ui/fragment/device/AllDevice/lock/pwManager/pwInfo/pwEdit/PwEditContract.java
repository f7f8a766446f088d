/*
 * Pairs the presenter call password, which takes a map of lock id, lock-user key and encrypted
 * password, with the view callback passwordCallBack. Both extend the project's base contracts.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.pwManager.pwInfo.pwEdit;

import cc.belrania.lhzj.base.BaseContract;
import cc.belrania.lhzj.bean.DataResponse;

import java.util.HashMap;

/**
 * Changing the password of a lock's password user.
 */
public interface PwEditContract {
    interface View extends BaseContract.Baseview {
        void passwordCallBack(DataResponse data);
    }

    interface Presenter extends BaseContract.Basepresenter<View> {
        void password(HashMap<String, Object> params);
    }
}
