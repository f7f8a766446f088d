/*
 * Pairs the device-control presenter with its view. The view hands a parameter map to
 * controlDevice, and the presenter answers through controlDeviceCallBack with the server's
 * DataResponse.
 */
package cc.belrania.lhzj.ui.fragment.home.commSetAction;

import cc.belrania.lhzj.base.BaseContract;
import cc.belrania.lhzj.bean.DataResponse;

import java.util.HashMap;

public interface CommSetActionContract {
    interface Presenter extends BaseContract.Basepresenter<CommSetActionContract.View>{
        void controlDevice(HashMap<String, Object> params);
    }

    interface View extends BaseContract.Baseview{
        void controlDeviceCallBack(DataResponse dataResponse);
    }
}
