/*
 * Pairs the presenter's create (timing) and update (uTiming) requests, both taking the activity's
 * parameter map, with view callbacks that receive the resulting DataResponse.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.timingSet;

import cc.belrania.lhzj.base.BaseContract;
import cc.belrania.lhzj.bean.DataResponse;

import java.util.HashMap;

public interface TimingsetContract {
    interface Presenter extends BaseContract.Basepresenter<View> {
        void timing(HashMap<String, Object> hashMap);

        void uTiming(HashMap<String, Object> hashMap);
    }

    interface View extends BaseContract.Baseview {
        void timingCallBack(DataResponse dataResponse);

        void uTimingCallBack(DataResponse dataResponse);
    }
}
