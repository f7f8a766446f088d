package cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraPreview;

import cc.belrania.lhzj.base.BaseContract;
import cc.belrania.lhzj.bean.camera.AlarmListAllBean;
import cc.belrania.lhzj.bean.camera.AlarmTypeBean;
import cc.belrania.lhzj.bean.camera.BaseResult;
import cc.belrania.lhzj.bean.camera.DevpushConfigBean;
import cc.belrania.lhzj.bean.camera.MotionDetectBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Camera preview screen: its alarm list comes from the camera cloud over HTTP, its motion-detect
 * switch from the device. Device results are posted to the main thread and may be null when the
 * device answers with nothing.
 */
public class CameraPreviewContract {
    interface View extends BaseContract.Baseview {
        void onGetAlarmsSuc(AlarmListAllBean alarmListAllBean);

        void onGetMotionDetectBack(MotionDetectBean motionDetectBean);

        void onSetMotionDetectBack(BaseResult baseResult);

        void onGetV3DevPushConfigBack(DevpushConfigBean devpushConfigBean);
    }

    interface Presenter extends BaseContract.Basepresenter<View> {
        /**
         * pageStart counts pages from 0.
         */
        void getNewAlarmData(ArrayList<String> deviceSns, long startTime, long endTime, ArrayList<AlarmTypeBean> types, String personName, int pageStart, int pageSize);

        void getMotionDetectConfig(String sn);

        void setMotionDetectConfig(String sn, int sen, boolean motionDetectEnable);

        void getV3DevPushConfig(String sn, int channelNo);

        void setDevPushV3Config(String sn, int channelNo, List<DevpushConfigBean.PushconfigBean.PushListBean> pushLists, int level, int sleepEnable, ArrayList<DevpushConfigBean.PushconfigBean.SleepTimeRangeBean> sleepTimeRange);
    }
}
