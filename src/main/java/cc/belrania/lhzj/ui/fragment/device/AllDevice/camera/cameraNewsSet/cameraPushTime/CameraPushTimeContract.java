/*
 * Contract between the push-time screen and its presenter: the screen asks for a camera's push
 * config and sends a full replacement, and the presenter answers through the two view callbacks.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraNewsSet.cameraPushTime;

import cc.belrania.lhzj.base.BaseContract;
import cc.belrania.lhzj.bean.camera.DevpushConfigBean;

import java.util.ArrayList;
import java.util.List;

public class CameraPushTimeContract {
    interface View extends BaseContract.Baseview {
        void onGetV3DevPushConfigBack(DevpushConfigBean configBean);

        void onSetDevCfgCallBack();
    }

    interface Presenter extends BaseContract.Basepresenter<View> {
        void getV3DevPushConfig(String mac, int channel);//获取该摄像头的推送设置

        /**
         * Takes the full config in one call. The activity always passes channel 0 and UTC sleep
         * ranges, and expects onSetDevCfgCallBack on success.
         */
        void setDevPushV3Config(String mac, int channel, List<DevpushConfigBean.PushconfigBean.PushListBean> pushListBean,
                                int sensitivity, int sleepenable,
                                ArrayList<DevpushConfigBean.PushconfigBean.SleepTimeRangeBean> sleepTimeRange);//报警推送开关设置
    }

}
