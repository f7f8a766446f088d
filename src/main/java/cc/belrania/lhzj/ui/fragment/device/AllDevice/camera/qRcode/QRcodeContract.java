package cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.qRcode;

import cc.belrania.lhzj.base.BaseContract;
import cc.belrania.lhzj.bean.DataResponse;

import java.util.HashMap;

/**
 * Binds a camera whose serial number was scanned from its QR code or typed in. The request answers
 * through bindCameraCallBack, or through showFaild on error.
 */
public class QRcodeContract {
    interface View extends BaseContract.Baseview {
        void bindCameraCallBack(DataResponse data);
    }

    interface Presenter extends BaseContract.Basepresenter<View> {
        void bindCamera(HashMap<String, Object> map);//绑定摄像头到家庭
    }
}
