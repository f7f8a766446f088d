/*
 * Declares the room-manager pair: the presenter deletes a room by id, and the view receives the
 * server reply.
 */
package cc.belrania.lhzj.ui.fragment.person.familyManager.roomManager;

import cc.belrania.lhzj.base.BaseContract;
import cc.belrania.lhzj.bean.DataResponse;

public class RoomManagerContract {

    interface Presenter extends BaseContract.Basepresenter<View> {
        void delRoom(Long roomInfo);
    }

    interface View extends BaseContract.Baseview {
        void delRoomCallBack(DataResponse dataResponse);//删除房间
    }
}
