/*
 * Links the IR air-conditioner config screen and its presenter: the presenter takes a binding
 * request as a parameter map and answers through bindingCallBack.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.irAirCondition.configIrAir;

import cc.belrania.lhzj.base.BaseContract;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.User;

import java.util.HashMap;

public interface ConfigIrAirContract {
    interface View extends BaseContract.Baseview {
        void bindingCallBack(DataResponse<User> loginResponse);
    }

    interface Presenter extends BaseContract.Basepresenter<View> {
        void binding(HashMap<String, Object> paramsMap);
    }
}
