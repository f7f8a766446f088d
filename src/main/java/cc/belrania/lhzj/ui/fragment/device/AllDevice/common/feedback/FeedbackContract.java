/*
 * Declares both sides of the feedback screen: the view receives the raw DataResponse, and the
 * presenter takes contact, text, device id and device type.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.common.feedback;

import cc.belrania.lhzj.base.BaseContract;
import cc.belrania.lhzj.bean.DataResponse;

public class FeedbackContract {
    interface View extends BaseContract.Baseview {
        void feedCallBack(DataResponse dataResponse);
    }

    interface Presenter extends BaseContract.Basepresenter<View> {
        void feedback(String contact,String feedback,long devId,String DeviceType);
    }
}
