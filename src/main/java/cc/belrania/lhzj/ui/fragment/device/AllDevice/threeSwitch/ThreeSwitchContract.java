/*
 * Declares the contract for the three-way switch screen: the presenter sends control, rename and
 * sub-device requests, and the view receives their outcomes through two callbacks.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch;

import cc.belrania.lhzj.base.BaseContract;
import cc.belrania.lhzj.bean.DataResponse;

import java.util.HashMap;

/**
 * 三路开关
 */
public class ThreeSwitchContract {
    public interface View extends BaseContract.Baseview {
        /**
         * Receives the responses of both controlDevice and subDevice.
         */
        void controlDeviceCallBack(DataResponse result);

        void changeSubDeviceNameCallBack(DataResponse result);

    }

    interface Presenter extends BaseContract.Basepresenter<View> {
        void controlDevice(String bizCode, String action, String endpointId, String cmdType, String targetMac, String addr, String deviceType);

        void changeSubDeviceName(String mac, String deviceName, int endpoindId);

        void subDevice(HashMap<String, String> parameters);

    }
}
