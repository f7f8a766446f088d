/*
 * Defines the view and presenter pair for adding a sub-device. Each Presenter method sends one
 * request, and the View gets its DataResponse through the callback of the matching name.
 */
package cc.belrania.lhzj.ui.fragment.device.subDeviceAddSucc;

import cc.belrania.lhzj.base.BaseContract;
import cc.belrania.lhzj.bean.DataResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 子设备添加
 */
public interface SubDeviceAddSuccContract {
    interface View extends BaseContract.Baseview {
        void subDeviceCallBack(DataResponse dataResponse);

        void changeSubDeviceNameCallBack(DataResponse dataResponse);

        void zigbeeSubDeviceRoomsCallBack(DataResponse dataResponse);

        void checkSubDeviceBindingStateCallBack(DataResponse dataResponse);
    }

    interface Presenter extends BaseContract.Basepresenter<SubDeviceAddSuccContract.View> {
        /**
         * s supplies the bizCode, childMac and duration values that the presenter copies into the
         * request.
         */
        void subDevice(String sorceMac,String type,HashMap<String, Object> s);
        void changeSubDeviceName(String mac, String name);
        void zigbeeSubDeviceRooms(List<Map<String, String>> map);
        void checkSubDeviceBindingState(List<String> macs);
    }
}
