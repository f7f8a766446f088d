/*
 * Pairs the rename screen with its presenter: one presenter call renames a camera by MAC, one
 * renames a lock by ID. The view gets each result through a matching callback.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraName;

import cc.belrania.lhzj.base.BaseContract;
import cc.belrania.lhzj.bean.DataResponse;

public class CameraNameConstract {
    interface  View extends BaseContract.Baseview {
        void onReqSetNameCallBack(String string);
        void changeLockNameCallBack(DataResponse response);
    }

    interface Presenter extends BaseContract.Basepresenter<View> {
        void setNewDevName(String deviceMac, String name);
        void changeLockName(String lockId,String name);
    }
}
