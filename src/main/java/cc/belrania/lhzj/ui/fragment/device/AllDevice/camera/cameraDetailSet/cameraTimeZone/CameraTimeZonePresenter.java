/*
 * Reads and writes a camera's time zone off the main thread. Each call runs MNJni.RequestNTPConfig
 * on the shared pool with a JSON command, parses the trimmed reply with Gson and posts the bean to
 * the view through mainHandler. Both calls pass null to the view when the reply is empty or when
 * the request or parsing throws. The view is reached only if mView and mainHandler are set when
 * the worker finishes.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraDetailSet.cameraTimeZone;

import MNSDK.MNJni;

import android.text.TextUtils;

import cc.belrania.lhzj.base.BasePresenter;
import cc.belrania.lhzj.bean.camera.BaseResult;
import cc.belrania.lhzj.bean.camera.TimeZoneBean;

import com.google.gson.Gson;

import javax.inject.Inject;

public class CameraTimeZonePresenter extends BasePresenter<CameraTimeZoneContract.View> implements CameraTimeZoneContract.Presenter {

    @Inject
    public CameraTimeZonePresenter() {
        super();
    }

    @Override
    public void getTimeZoneConfig(String did) {
        threadPool.execute(() -> {
            TimeZoneBean result = null;
            try {
                String responseJson = MNJni.RequestNTPConfig(did, "{\"method\":\"getConfig\"}", 15);
                if (!TextUtils.isEmpty(responseJson)) {
                    Gson gson = new Gson();
                    result = gson.fromJson(responseJson.trim(), TimeZoneBean.class);
                }
                if (mView != null && mainHandler != null) {
                    // Copied into a final local because the lambda cannot capture the reassigned
                    // result.
                    TimeZoneBean finalResult = result;
                    mainHandler.post(() -> mView.onTimeZoneConfigCallBack(finalResult));
                }
            } catch (Exception e) {
                // Passing null here means the view sees the same value for a failure as for an
                // empty reply.
                e.printStackTrace();
                if (mView != null && mainHandler != null) {
                    mainHandler.post(() -> mView.onTimeZoneConfigCallBack(null));
                }
            }
        });
    }

    @Override
    public void setTimeZoneConfig(String did, int timeZone) {
        threadPool.execute(() -> {
            BaseResult result = null;
            try {
                // The zone is spliced in as a number; for timeZone 3 the request is
                // {"method":"setConfig","params":{"TimeZone":3}}.
                String responseJson = "{\"method\":\"setConfig\",\"params\":{\"TimeZone\":"+timeZone+"}}";
                // Same native call as the read; only the method field of the request selects a
                // write.
                String json = MNJni.RequestNTPConfig(did, responseJson, 15);
                if (!TextUtils.isEmpty(json)) {
                    Gson gson = new Gson();
                    result = gson.fromJson(json.trim(), BaseResult.class);
                }
                if (mView != null && mainHandler != null) {
                    BaseResult finalResult = result;
                    mainHandler.post(() -> mView.onSetTimeZoneConfigCallBack(finalResult));
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (mView != null && mainHandler != null) {
                    mainHandler.post(() -> mView.onSetTimeZoneConfigCallBack(null));
                }
            }
        });
    }
}
