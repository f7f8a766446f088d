/*
 * Declares the device-page contract: a presenter with seven requests and a view with six
 * callbacks. The requests cover the device sort list, device states for a list of MACs, control
 * and sub-device commands built from string maps, group details for a family, and adding or
 * removing a topping.
 */
package cc.belrania.lhzj.ui.fragment.device;

import cc.belrania.lhzj.base.BaseContract;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.DataResponseSec;
import cc.belrania.lhzj.bean.DeviceInfo;
import cc.belrania.lhzj.bean.DeviceState;
import cc.belrania.lhzj.bean.camera.DevListSortBean;

import java.util.HashMap;
import java.util.List;

public interface DevicesPageContract {
    interface View extends BaseContract.Baseview {
        void getDevSortListCallBack(DevListSortBean bean);

        void deviceStatesCallBack(DataResponse<List<DeviceState>> devicestates);

        void controlDeviceCallBack(DataResponse<DeviceInfo> deviceinfo);

        void pcGroupDetailsByFamilyIdCallBack(DataResponseSec pcGroupDetails);

        void toppingAddCallBack(DataResponse dataResponse);

        void toppingDelCallBack(DataResponse dataResponse);
    }

    interface Presenter extends BaseContract.Basepresenter<View> {

        void getDevSortList();

        /**
         * Takes device MACs; the result comes back as a list of DeviceState values.
         */
        void deviceStates(List<String> macs);

        void controlDevice(HashMap<String, String> params);

        /**
         * Of the seven requests, only this one has no view callback named after it.
         */
        void subDevice(HashMap<String, String> params);

        void pcGroupDetailsByFamilyId(long familyId);

        /**
         * Adding needs both device and family ids, while removing needs only the device id.
         */
        void toppingAdd(long deviceId,long familyId);

        void toppingDel(long deviceId);
    }
}
