/*
 * Runs each camera settings request on the presenter's shared thread pool, then hands the parsed
 * reply to the view on the main thread through mainHandler. Reads send a fixed getConfig command,
 * while the write wraps the serialized bean as params of a setConfig command; all go through MNJni
 * with the device id. Replies are trimmed and parsed with Gson, and an empty reply yields a null
 * bean for the view. A callback is posted only if mView and mainHandler are both non-null when the
 * worker finishes.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraDetailSet;

import MNSDK.MNJni;

import android.text.TextUtils;

import cc.belrania.lhzj.base.BasePresenter;
import cc.belrania.lhzj.bean.camera.BaseResult;
import cc.belrania.lhzj.bean.camera.TimeZoneBean;
import cc.belrania.lhzj.bean.camera.VideoInOptBean;
import cc.belrania.lhzj.bean.camera.VideoOptionsBean;

import com.google.gson.Gson;

import javax.inject.Inject;

public class CameraDetailSetPresenter extends BasePresenter<CameraDetailSetContract.View> implements CameraDetailSetContract.Presenter {

    @Inject
    public CameraDetailSetPresenter() {
        super();
    }

    @Override
    public void getTimeZoneConfig(String did) {
        threadPool.execute(() -> {
            TimeZoneBean result = null;
            try {
                String responseJson = MNJni.RequestNTPConfig(did, "{\"method\":\"getConfig\"}", 15);
                // A null or empty reply leaves result null, and that null is still delivered to
                // the view.
                if (!TextUtils.isEmpty(responseJson)) {
                    Gson gson = new Gson();
                    result = gson.fromJson(responseJson.trim(), TimeZoneBean.class);
                }
                if (mView != null && mainHandler != null) {
                    // The lambda can only capture effectively final locals, and result is
                    // reassigned above, so it is copied first.
                    TimeZoneBean finalResult = result;
                    mainHandler.post(() -> mView.onTimeZoneConfigCallBack(finalResult));
                }
            } catch (Exception e) {
                // A throw from the native call, or from Gson on malformed JSON, is only logged
                // here, and onTimeZoneConfigCallBack is not called.
                e.printStackTrace();
            }
        });
    }


    @Override
    public void getVideoInOptions(String did) {
        threadPool.execute(() -> {
            VideoOptionsBean result = null;
            try {
                String responseJson = MNJni.RequestVideoInOptions(did, "{\"method\":\"getConfig\"}", 15);
                if (!TextUtils.isEmpty(responseJson)) {
                    Gson gson = new Gson();
                    result = gson.fromJson(responseJson.trim(), VideoOptionsBean.class);
                }
                if (mView != null && mainHandler != null) {
                    VideoOptionsBean finalResult = result;
                    mainHandler.post(() -> mView.onGetVideoOptionsCallBack(finalResult));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }


    @Override
    public void setVideoInOptions(String did, VideoInOptBean bean) {
        threadPool.execute(() -> {
            BaseResult result = null;
            try {
                // Splices the Gson form of bean in as params. For example, a bean serializing to
                // {"a":1} gives {"method":"setConfig","params":{"a":1}}, and with Gson's default
                // settings, fields left null are omitted.
                String responseJson = "{\"method\":\"setConfig\",\"params\":" + new Gson().toJson(bean) + "}";
                // The same native entry point serves the read above; only the method field of the
                // request differs.
                String json = MNJni.RequestVideoInOptions(did, responseJson, 15);
                if (!TextUtils.isEmpty(json)) {
                    Gson gson = new Gson();
                    result = gson.fromJson(json.trim(), BaseResult.class);
                }
                if (mView != null && mainHandler != null) {
                    BaseResult finalResult = result;
                    mainHandler.post(() -> mView.onSetVideoOptionsBack(finalResult));
                }
            } catch (Exception e) {
                // On failure the view is still told, with a null result, which is the same value
                // it gets for an empty reply.
                e.printStackTrace();
                if (mView != null && mainHandler != null) {
                    mainHandler.post(() -> mView.onSetVideoOptionsBack(null));
                }
            }
        });
    }

    @Override
    public void rebootDevice(String did) {
        // Nothing is reported to the view after the reboot request.
        threadPool.execute(() -> MNJni.SetDeviceReboot(did));
    }
}
