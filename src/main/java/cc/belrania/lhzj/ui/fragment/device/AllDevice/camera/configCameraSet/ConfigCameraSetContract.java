/*
 * Pairs the setup screen's requests with their results. Each Presenter getter or setter for
 * video-in options, motion detection and the v3 push config is answered by the matching View
 * callback; for example, getVideoInOptions is answered by onGetVideoOptionsBack.
 * setDevPushV3Config has no callback of its own in View.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.configCameraSet;

import cc.belrania.lhzj.base.BaseContract;
import cc.belrania.lhzj.bean.camera.BaseResult;
import cc.belrania.lhzj.bean.camera.DevpushConfigBean;
import cc.belrania.lhzj.bean.camera.MotionDetectBean;
import cc.belrania.lhzj.bean.camera.VideoInOptBean;
import cc.belrania.lhzj.bean.camera.VideoOptionsBean;

import java.util.ArrayList;
import java.util.List;

public class ConfigCameraSetContract {

    interface View extends BaseContract.Baseview {

        void onGetVideoOptionsBack(VideoOptionsBean bean);
        void onSetVideoOptionsBack(BaseResult bean);

        void onGetMotionDetectBack(MotionDetectBean bean);
        void onSetMotionDetectBack(BaseResult bean);

        void onGetV3DevPushConfigBack(DevpushConfigBean bean);
    }

    interface Presenter extends BaseContract.Basepresenter<View> {
        void getVideoInOptions(String deviceSn);
        /**
         * The activity passes its stored mVideoInfo after changing flip and mirror.
         */
        void setVideoInOptions(String deviceSn, VideoInOptBean videoInfo);

        void getMotionDetectConfig(String deviceSn);
        void setMotionDetectConfig(String deviceSn, int sensitivity, boolean open);

        void getV3DevPushConfig(String deviceSn, int pushType);
        /**
         * The activity passes a list from getPushListBean, either empty or with one type 8 entry,
         * plus the level, sleep flag and ranges read earlier.
         */
        void setDevPushV3Config(String deviceSn, int pushType, List<DevpushConfigBean.PushconfigBean.PushListBean> list, int mLevel, int mSleepenable, ArrayList<DevpushConfigBean.PushconfigBean.SleepTimeRangeBean> mSleepTimeRange);
    }
}
