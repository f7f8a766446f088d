/*
 * Declares both sides of the device-added screen. The presenter side places a new device in a
 * room, renames it, or fetches and renames a camera. The view side has one callback for each of
 * those requests. In DeviceAddSuccPresenter, any failure goes to the base view's showFaild instead
 * of these callbacks.
 */
package cc.belrania.lhzj.ui.fragment.device.deviceAddSucc;

import cc.belrania.lhzj.base.BaseContract;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.camera.DevListSortBean;

public class DeviceAddSuccContract {

    /**
     * Implemented by the screen. The nine DataResponse callbacks get the server reply unchecked,
     * so they must judge success themselves.
     */
    interface View extends BaseContract.Baseview {
        void addSubDeviceToRoomCallBack(DataResponse dataResponse);

        void addZigbeeDeviceToRoomCallBack(DataResponse dataResponse);

        void changeZigbeeDeviceNameCallBack(DataResponse dataResponse);

        void changeSubDeviceNameCallBack(DataResponse dataResponse);

        void addCameraToRoomCallBack(DataResponse dataResponse);

        void addLockToRoomCallBack(DataResponse dataResponse);

        void addIrAirToRoomCallBack(DataResponse dataResponse);

        void changeLockNameCallBack(DataResponse dataResponse);

        void changeIrAirNameCallBack(DataResponse dataResponse);

        /**
         * Reached only when the camera reply's code is 2000.
         */
        void getCameraBeanCallBack(DevListSortBean devListSortBean);

        /**
         * Receives the server's msg text from a successful rename, not the new name.
         */
        void setNewDevNameCallBack(String data);
    }

    /**
     * The first argument is a mac for the Zigbee and sub-device methods, an sn for cameras, an id
     * for locks and IR air units, and a camera did for the last two.
     */
    interface Presenter extends BaseContract.Basepresenter<View> {
        void addZigbeeDeviceToRoom(String mac, String roomId);

        void changeZigbeeDeviceName(String mac, String deviceName);

        void changeSubDeviceName(String mac, String deviceName);

        void addSubDeviceToRoom(String mac, String roomId);

        void addCameraToRoom(String sn, String roomId);

        void addLockToRoom(String id, String roomId);

        void addIrAirToRoom(String id, String roomId);

        void changeLockName(String id, String name);

        void changeIrAirName(String id, String name);

        void getCameraBean(String did);

        void setNewDevName(String did, String newDevName);
    }
}
