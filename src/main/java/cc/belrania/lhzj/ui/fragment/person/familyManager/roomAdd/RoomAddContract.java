/*
 * Pairs the room-adding presenter, which takes a family id and a room name, with the view that
 * receives the server's reply holding the new RoomInfo.
 */
package cc.belrania.lhzj.ui.fragment.person.familyManager.roomAdd;

import cc.belrania.lhzj.base.BaseContract;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.RoomInfo;

public class RoomAddContract {

    interface Presenter extends BaseContract.Basepresenter<View> {
        /**
         * 添加房间
         */
        void addRoom(long familyId, String name);
    }

    interface View extends BaseContract.Baseview {
        void addRoomCallBack(DataResponse<RoomInfo> dataResponse);
    }
}
