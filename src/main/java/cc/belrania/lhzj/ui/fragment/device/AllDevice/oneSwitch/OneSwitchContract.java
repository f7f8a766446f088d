/*
 * Declares the one-switch view and presenter contract. The view gets the results of device control
 * and rename, and the presenter sends those two requests.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.oneSwitch;

import cc.belrania.lhzj.base.BaseContract;
import cc.belrania.lhzj.bean.DataResponse;

public interface OneSwitchContract {

    interface View extends BaseContract.Baseview {
        void controlDeviceCallBack(DataResponse dataResponse);

        //子设备改名
        void changeSubDeviceNameCallBack(DataResponse dataResponse);
    }

    interface Presenter extends BaseContract.Basepresenter<View> {
        /**
         * The device is named by gateway mac and childMac. The command is given by action,
         * commandType, endpointId and value, all as strings.
         */
        void controlDevice(String mac, String childMac, String action, String commandType, String endpointId, String value);

        //子设备改名
        void changeSubDeviceName(String changeMac, String newName, int line);
    }
}
