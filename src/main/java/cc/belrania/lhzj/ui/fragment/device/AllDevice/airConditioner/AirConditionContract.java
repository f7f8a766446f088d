/*
 * Declares the pair of interfaces for an air conditioner screen: the presenter takes device,
 * control and rename requests, and the view gets each response back through a callback.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.airConditioner;

import cc.belrania.lhzj.base.BaseContract;
import cc.belrania.lhzj.bean.DataResponse;

import java.util.HashMap;

public class AirConditionContract {
    interface Presenter extends BaseContract.Basepresenter<View> {
        void subDevice(HashMap<String, String> paramMap);

        void controlDevice(String bizCode, String action, String commandType, String targetMac, String address, String deviceType);

        void changeSubDeviceName(String mac, String deviceName, int endPointId);

    }

    public interface View extends BaseContract.Baseview {
        /**
         * Receives the responses to both subDevice and controlDevice requests.
         */
        void controlDeviceCallBack(DataResponse response);
        void changeSubDeviceNameCallBack(DataResponse baseResponse);
    }
}
