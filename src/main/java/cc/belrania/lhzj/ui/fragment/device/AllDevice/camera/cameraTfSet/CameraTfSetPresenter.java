/*
 * Sends camera storage and recording requests to a device through the native MNJni bridge, each on
 * the inherited threadPool rather than the caller's thread. Where a reply is read, a non-empty
 * JSON string is parsed with Gson into a bean and handed to the view through the inherited
 * mainHandler. A null or empty reply reaches the view as a null bean, so every view callback here
 * must accept null. The methods share only the inherited mView, mainHandler and threadPool, and no
 * call depends on another having run first.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraTfSet;

import MNSDK.MNJni;

import android.text.TextUtils;

import cc.belrania.lhzj.base.BasePresenter;
import cc.belrania.lhzj.bean.camera.AlarmTimeRecordBean;
import cc.belrania.lhzj.bean.camera.BaseResult;

import com.google.gson.Gson;
import com.mn.bean.setting.TFStateConfigBean;

import java.nio.ByteBuffer;

import javax.inject.Inject;

public class CameraTfSetPresenter extends BasePresenter<CameraTfSetContract.View>  implements CameraTfSetContract.Presenter{

    /**
     * The constructor takes no arguments, so the Dagger factory can build the presenter directly;
     * its collaborators come from BasePresenter.
     */
    @Inject
    public CameraTfSetPresenter() {
    }

    @Override
    public void getTFStateConfig(String deviceSn) {
        threadPool.execute(() -> {
            try {
                TFStateConfigBean tfStateConfigBean = null;
                // The trailing 15 is passed through to the native call unchanged; the reply is the
                // raw JSON text, or empty when there is nothing to parse.
                String s = MNJni.GetTFState(deviceSn, 15);
                if (!TextUtils.isEmpty(s)) {
                    // The reply is trimmed before parsing so that surrounding whitespace is
                    // dropped.
                    tfStateConfigBean = new Gson().fromJson(s.trim(),TFStateConfigBean.class);
                }
                if (mView != null && mainHandler != null) {
                    // A final copy is needed because the lambda cannot capture tfStateConfigBean,
                    // which is reassigned above.
                    TFStateConfigBean finalTfStateConfigBean = tfStateConfigBean;
                    mainHandler.post(() -> mView.onGetTFStateConfigCallBack(finalTfStateConfigBean));
                }
            } catch (Exception e) {
                // For this getter an exception is only printed, so the view gets no callback at
                // all, unlike the two setters below.
                e.printStackTrace();
            }
        });
    }
    @Override
    public void getAlarmRecord(String deviceSn) {
        threadPool.execute(() -> {
            try {
                AlarmTimeRecordBean alarmTimeRecordBean = null;
                // This fixed request asks for the current setting, and the reply is read as
                // AlarmTimeRecordBean.
                String data = "{\"method\":\"getConfig\"}";
                ByteBuffer.allocate(350);
                String s = MNJni.RequestAlarmRecord(deviceSn, data, 15);
                if (!TextUtils.isEmpty(s)) {
                    alarmTimeRecordBean = new Gson().fromJson(s.trim(),AlarmTimeRecordBean.class);
                }
                if (mView != null && mainHandler != null) {
                    AlarmTimeRecordBean finalAlarmTimeRecordBean = alarmTimeRecordBean;
                    mainHandler.post(() -> mView.onAlarmTimeRecordCallBack(finalAlarmTimeRecordBean));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
    @Override
    public void setAlarmRecord(String deviceSn, boolean open) {
        threadPool.execute(() -> {
            try {
                BaseResult baseResult = null;
                // The flag is concatenated into the JSON; open == true gives
                // {"method":"setConfig","params":{"AllDayRecord":true}}.
                String data = "{\"method\":\"setConfig\",\"params\":{\"AllDayRecord\":"+open+"}}";
                String s = MNJni.RequestAlarmRecord(deviceSn, data, 10);
                if (!TextUtils.isEmpty(s)) {
                    baseResult = new Gson().fromJson(s.trim(),BaseResult.class);
                }
                if (mView != null && mainHandler != null) {
                    BaseResult finalBaseResult = baseResult;
                    mainHandler.post(() -> mView.onSetAlarmTimeRecordCallBack(finalBaseResult));
                }
            } catch (Exception e) {
                e.printStackTrace();
                // On failure the view still gets a callback, with null, the same value it gets for
                // an empty reply.
                if (mView != null && mainHandler != null) {
                    mainHandler.post(() -> mView.onSetAlarmTimeRecordCallBack(null));
                }
            }
        });
    }


    @Override
    public void setTFStorageFormatting(String deviceSn,String name) {
        threadPool.execute(() -> {
            try {
                BaseResult baseResult = null;
                // The name is concatenated as written, followed by a space; name "sd" gives
                // {"Name":"sd ","Part" : 0}.
                String data = "{\"Name\":\""+name+" \",\"Part\" : 0}";
                // The same native call shape is used here as for the alarm record, with 60 as the
                // trailing argument.
                String s = MNJni.SetTFStorageFormatting(deviceSn, data, 60);
                if (!TextUtils.isEmpty(s)) {
                    baseResult = new Gson().fromJson(s.trim(),BaseResult.class);
                }
                if (mView != null && mainHandler != null) {
                    BaseResult finalBaseResult = baseResult;
                    mainHandler.post(() -> mView.onTFStorageFormatCallBack(finalBaseResult));
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (mView != null && mainHandler != null) {
                    // A failed format also reports null to the view, so it can leave its waiting
                    // state.
                    mainHandler.post(() -> mView.onTFStorageFormatCallBack(null));
                }
            }
        });
    }

    @Override
    public void rebootDevice(String deviceSn) {
        threadPool.execute(() -> {
            // No reply is read and nothing is posted to the view, so the caller gets no sign of
            // whether the reboot was accepted.
            MNJni.SetDeviceReboot(deviceSn);
        });
    }

}
