/*
 * Pairs the settings screen's callbacks with the presenter's requests. Each get or set call on the
 * Presenter has a matching View callback, except setDevPushV3Config. That one reports only
 * failures, through the base view.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraNewsSet;

import cc.belrania.lhzj.base.BaseContract;
import cc.belrania.lhzj.bean.camera.BaseResult;
import cc.belrania.lhzj.bean.camera.DevpushConfigBean;
import cc.belrania.lhzj.bean.camera.MotionDetectBean;

import java.util.ArrayList;
import java.util.List;

public class CameraNewsSetContract {

    interface View extends BaseContract.Baseview{

        /**
         * May receive null when the device returns an empty response.
         */
        void onGetMotionDetectBack(MotionDetectBean motionDetectBean);
        void onSetMotionDetectBack(BaseResult baseResult);
        void onGetV3DevPushConfigBack(DevpushConfigBean devpushConfigBean);

    }
    interface Presenter extends BaseContract.Basepresenter<View>{
        void getMotionDetectConfig(String mac);

        /**
         * Sensitivity and MotionDetect are written into the request JSON under these same key
         * names.
         */
        void setMotionDetectConfig(String mac, int Sensitivity, boolean MotionDetect);

        /**
         * The activity passes the device MAC as sn and 0 as the channel.
         */
        void getV3DevPushConfig(String sn, int channelNo);

        /**
         * An empty or null pushListBeans turns the push master switch off. A non-empty one turns
         * it on.
         */
        void setDevPushV3Config(String sn, int channelNo, List<DevpushConfigBean.PushconfigBean.PushListBean> pushListBeans, int level, int sleepenable,
                                ArrayList<DevpushConfigBean.PushconfigBean.SleepTimeRangeBean> timeRangeBeans);
    }

}
