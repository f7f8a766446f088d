/*
 * Pairs the device screen with its presenter: the presenter's controlDevice takes the request
 * parameter map, and the view receives the server reply through controlDeviceCallBack.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.twoSwitchFk;

import cc.belrania.lhzj.base.BaseContract;
import cc.belrania.lhzj.bean.DataResponse;

import java.util.Map;

public interface TwoSwitchFkContract {
    interface View extends BaseContract.Baseview{
        void controlDeviceCallBack(DataResponse dataResponse);
    }
    interface Presenter extends BaseContract.Basepresenter<TwoSwitchFkContract.View>{
        void controlDevice(Map<String,Object> map);
    }
}
