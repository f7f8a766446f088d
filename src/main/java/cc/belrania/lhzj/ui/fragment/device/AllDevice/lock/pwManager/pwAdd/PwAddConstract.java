/*
 * Pairs each presenter request with a view callback for the three password kinds. The presenter
 * methods take the request map built by the activity, and the view callback with the matching name
 * receives the server's DataResponse.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.pwManager.pwAdd;

import cc.belrania.lhzj.base.BaseContract;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.User;

import java.util.HashMap;

public interface PwAddConstract {
    interface View extends BaseContract.Baseview {
        void commonPasswordUserCallBack(DataResponse data);
        void timePasswordUserCallBack(DataResponse data);
        void offlinePasswordUserCallBack(DataResponse<User> data);
    }

    interface Presenter extends BaseContract.Basepresenter<View> {
        void commonPasswordUser(HashMap<String, Object> map);
        void timePasswordUser(HashMap<String, Object> map);
        void offlinePasswordUser(HashMap<String, Object> map);
    }
}
