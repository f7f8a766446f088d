/*
 * Pairs the room-settings screen with its presenter: each Presenter request has a matching View
 * callback that receives the server's DataResponse. Device requests take the room id as text, and
 * the screen sends an empty string to take a device out of a room. changeRoomName takes the
 * numeric id instead.
 */
package cc.belrania.lhzj.ui.fragment.person.familyManager.roomSet;

import cc.belrania.lhzj.base.BaseContract;
import cc.belrania.lhzj.bean.DataResponse;

public class RoomSetContract {

    interface View extends BaseContract.Baseview {
        //修改房间名称的回调
        void changeRoomNameCallBack(DataResponse dataResponse);
        void addZigbeeDeviceToRoomCallBack(DataResponse dataResponse);
        void addSubDeviceToRoomCallBack(DataResponse dataResponse);
        void addCameraToRoomCallBack(DataResponse dataResponse);
        void addLockToRoomCallBack(DataResponse dataResponse);
        void addIrAirToRoomCallBack(DataResponse dataResponse);
    }

    interface Presenter extends BaseContract.Basepresenter<View> {
        void changeRoomName(String roomName, Long roomId);
        void addZigbeeDeviceToRoom(String mac, String roomId);
        void addSubDeviceToRoom(String mac, String roomId);
        void addCameraToRoom(String mac, String roomId);
        void addLockToRoom(String id, String roomId);
        void addIrAirToRoom(String id, String roomId);
    }
}
