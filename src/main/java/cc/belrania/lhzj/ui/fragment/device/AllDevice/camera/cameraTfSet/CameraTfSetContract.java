/*
 * Declares the two sides of the TF card screen: each presenter call takes the device MAC for one
 * query or command, and the view gets one callback per reply, carrying the reply bean that the
 * activity checks for null and for its result flag. rebootDevice has no matching callback.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraTfSet;

import cc.belrania.lhzj.base.BaseContract;
import cc.belrania.lhzj.bean.camera.AlarmTimeRecordBean;
import cc.belrania.lhzj.bean.camera.BaseResult;

import com.mn.bean.setting.TFStateConfigBean;

/**
 * 类名: CameraTfSetContract
 * 描述: tf卡设置
 */
public class CameraTfSetContract {

    interface Presenter extends BaseContract.Basepresenter<View> {
        void getTFStateConfig(String mac);

        void getAlarmRecord(String mac);

        /**
         * allDayRecord is sent as true for continuous recording and false for event recording.
         */
        void setAlarmRecord(String mac, boolean allDayRecord);

        /**
         * storagePathName is the name of the first entry from the state reply.
         */
        void setTFStorageFormatting(String mac, String storagePathName);

        void rebootDevice(String mac);
    }

    interface View extends BaseContract.Baseview {
        void onGetTFStateConfigCallBack(TFStateConfigBean tfStateConfig);

        void onAlarmTimeRecordCallBack(AlarmTimeRecordBean data);

        void onSetAlarmTimeRecordCallBack(BaseResult baseResult);

        void onTFStorageFormatCallBack(BaseResult baseResult);
    }
}
