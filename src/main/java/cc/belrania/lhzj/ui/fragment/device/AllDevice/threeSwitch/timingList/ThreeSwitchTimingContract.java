/*
 * Pairs the timing list screen with its presenter: the presenter sends the switch and delete
 * requests, and each answer returns through the view callback with the matching name.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.timingList;

import cc.belrania.lhzj.base.BaseContract;
import cc.belrania.lhzj.bean.DataResponse;

import java.util.HashMap;

public interface ThreeSwitchTimingContract {
    interface Presenter extends BaseContract.Basepresenter<View> {
        /**
         * Turns a timing on or off: timingId, endpointId and enable.
         */
        void uTiming(HashMap<String, Object> hashMap);

        /**
         * Takes only the id; the presenter adds appCode and the access token itself.
         */
        void deleteTiming(long timingId);
    }

    interface View extends BaseContract.Baseview {
        void uTimingCallBack(DataResponse dataResponse);

        void deleteTimingCallBack(DataResponse dataResponse);
    }
}
