/*
 * Pairs the presenter requests for multipoint control groups with the view callbacks that receive
 * their replies: finding groups that contain a device, and creating, modifying and deleting a
 * group. Each presenter method has a matching View callback, while in the presenter shown,
 * failures go to showFaild instead.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.relateControl;

import cc.belrania.lhzj.base.BaseContract;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.User;

import java.util.Map;

public interface RelateControlContract {
    interface Presenter extends BaseContract.Basepresenter<View>{
        void multipointCtrlGroupContainThisDevice(Map<String,Object> map);
        void create(Map<String,Object> map);
        void modify(Map<String,Object> map);
        void delete(long id);
    }
    interface View extends BaseContract.Baseview{
        void multipointCtrlGroupContainThisDeviceCallback(DataResponse<User> response);
        void createCallback(DataResponse response);
        void modifyCallback(DataResponse response);
        void deleteCallback(DataResponse response);
    }
}
