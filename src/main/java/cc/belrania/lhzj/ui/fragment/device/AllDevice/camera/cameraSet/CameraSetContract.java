/*
 * Pairs the camera settings view and presenter: the presenter's unBind(sn) request is answered
 * through the view's unBindCallBack.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraSet;

import cc.belrania.lhzj.base.BaseContract;
import cc.belrania.lhzj.bean.DataResponse;

public class CameraSetContract {
    interface View extends BaseContract.Baseview {
        void unBindCallBack(DataResponse dataResponse);
    }

    interface Presenter extends BaseContract.Basepresenter<View> {
        void unBind(String sn);
    }
}
