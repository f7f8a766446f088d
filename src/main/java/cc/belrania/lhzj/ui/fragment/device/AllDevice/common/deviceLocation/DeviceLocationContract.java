/*
 * Pairs a presenter that files one device under a room with a view that gets one DataResponse per
 * request; each Presenter method answers through the View callback with the same stem, so each
 * device kind can handle its own reply.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.common.deviceLocation;

import cc.belrania.lhzj.base.BaseContract;
import cc.belrania.lhzj.bean.DataResponse;

/**
 * Moving one device into a room; the request for each device kind has its own callback.
 */
public interface DeviceLocationContract {

    interface Presenter extends BaseContract.Basepresenter<View> {
        /**
         * Zigbee devices and sub-devices are addressed by mac, cameras by sn, and locks and IR air
         * units by id.
         */
        void addZigbeeDeviceToRoom(String mac, String roomId);

        /**
         * This is the only method that takes the room id as a long; the other four take it as a
         * String.
         */
        void addSubDeviceToRoom(String mac, long roomId);

        void addCameraToRoom(String sn, String roomId);

        void addLockToRoom(String id, String roomId);

        void addIrAirToRoom(String id, String roomId);
    }

    interface View extends BaseContract.Baseview {
        void addZigbeeDeviceToRoomCallBack(DataResponse dataResponse);

        void addSubDeviceToRoomCallBack(DataResponse dataResponse);

        void addCameraToRoomCallBack(DataResponse dataResponse);

        void addLockToRoomCallBack(DataResponse dataResponse);

        void addIrAirToRoomCallBack(DataResponse dataResponse);
    }
}
