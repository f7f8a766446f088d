/*
 * Pairs the view and presenter interfaces for the three-switch settings screen. Each of the four
 * Presenter requests has a matching View callback that receives the raw DataResponse, and the
 * Presenter is bound to this View type through the base contract.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.threeSwitchSet;

import cc.belrania.lhzj.base.BaseContract;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.SubDeviceInfo;

public class ThreeSwitchSetContract {

    /**
     * A failed request never reaches these callbacks; it goes to the base view's showFaild
     * instead.
     */
    interface View extends BaseContract.Baseview {
        void getSubDeviceInfoCallBack(DataResponse data);
        void controlDeviceCallBack(DataResponse data);
        void subDeviceLeaveCallBack(DataResponse data);
        void changeSubDeviceNameCallBack(DataResponse data);
    }

    interface Presenter extends BaseContract.Basepresenter<View> {
        void getSubDeviceInfo(SubDeviceInfo subDeviceInfo);
        void controlDevice(String businessType, String targetMac, String type, String subMac, String address, String deviceType);
        void subDeviceLeave(String subMac);
        void changeSubDeviceName(String mac,String deviceName);

    }
}
