/*
 * Pairs the time-zone screen's presenter calls, which read or set a device's zone by device id,
 * with the view callbacks that receive the parsed zone or the write result.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraDetailSet.cameraTimeZone;

import cc.belrania.lhzj.base.BaseContract;
import cc.belrania.lhzj.bean.camera.BaseResult;
import cc.belrania.lhzj.bean.camera.TimeZoneBean;

public class CameraTimeZoneContract {
    interface View extends BaseContract.Baseview {
        void onTimeZoneConfigCallBack(TimeZoneBean result);

        void onSetTimeZoneConfigCallBack(BaseResult backData);
    }

    interface Presenter extends BaseContract.Basepresenter<View> {
        void getTimeZoneConfig(String did);

        /**
         * timeZone is inserted into the request as a bare JSON number.
         */
        void setTimeZoneConfig(String did,int timeZone);
    }
}
