/*
 * Declares the contract for the camera settings screen. Presenter calls take a device id and start
 * a time-zone read, a video-input read or write, or a reboot. The view receives each read or write
 * outcome as a parsed bean. Reboot has no matching view callback.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraDetailSet;

import cc.belrania.lhzj.base.BaseContract;
import cc.belrania.lhzj.bean.camera.BaseResult;
import cc.belrania.lhzj.bean.camera.TimeZoneBean;
import cc.belrania.lhzj.bean.camera.VideoInOptBean;
import cc.belrania.lhzj.bean.camera.VideoOptionsBean;

public class CameraDetailSetContract {
    interface View extends BaseContract.Baseview {

        /**
         * result may be null, which the presenter passes when the device reply is empty.
         */
        void onTimeZoneConfigCallBack(TimeZoneBean result);

        void onGetVideoOptionsCallBack(VideoOptionsBean result);


        void onSetVideoOptionsBack(BaseResult backData);

    }

    interface Presenter extends BaseContract.Basepresenter<View> {
        void getTimeZoneConfig(String did);

        void getVideoInOptions(String did);



        void setVideoInOptions(String did, VideoInOptBean bean);

        void rebootDevice(String did);

    }
}
