/*
 * Reads and changes a camera's settings for the settings view. Video-input and motion-detection
 * settings travel to the device as JSON strings through MNJni calls. Those calls run on the
 * inherited threadPool, and their parsed replies are posted to the view through mainHandler.
 * Push-notification settings are read and written over HTTP with OkHttpUtils, using the app key,
 * app secret and camera access token stored in SPUtils. Every reply is handed to a View callback
 * or to showFaild, and each callback is skipped when mView is null at that moment.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.configCameraSet;

import MNSDK.MNJni;

import android.text.TextUtils;

import cc.belrania.lhzj.base.BasePresenter;
import cc.belrania.lhzj.bean.camera.BaseBean;
import cc.belrania.lhzj.bean.camera.BaseResult;
import cc.belrania.lhzj.bean.camera.DevpushConfigBean;
import cc.belrania.lhzj.bean.camera.MotionDetectBean;
import cc.belrania.lhzj.bean.camera.VideoInOptBean;
import cc.belrania.lhzj.bean.camera.VideoOptionsBean;
import cc.belrania.lhzj.utils.Constant;
import cc.belrania.lhzj.utils.okhttp3.JsonGenericsSerializator;
import cc.belrania.lhzj.utils.okhttp3.OkHttpUtils;
import cc.belrania.lhzj.utils.okhttp3.callback.GenericsCallback;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.Call;

public class ConfigCameraSetPresenter extends BasePresenter<ConfigCameraSetContract.View> implements ConfigCameraSetContract.Presenter
{
    @Inject
    public ConfigCameraSetPresenter()
    {
    }

    @Override
    public void getVideoInOptions(String sn) {
        // Runs off the main thread because MNJni.RequestVideoInOptions waits for the camera's
        // reply. An empty reply reaches the view as null. An exception is printed and also
        // reaches the view as null.
        threadPool.execute(() -> {
            try {
                VideoOptionsBean videoOptionsBean = null;
                // The device is asked for its current configuration with a getConfig request. The
                // value 15 is passed through unchanged to the native call.
                String options = MNJni.RequestVideoInOptions(sn, "{\"method\":\"getConfig\"}", 15);
                if (!TextUtils.isEmpty(options)) {
                    Gson gson = new Gson();
                    videoOptionsBean = gson.fromJson(options.trim(), VideoOptionsBean.class);
                }
                // videoOptionsBean is reassigned above, so the lambda can't capture it. This
                // effectively final copy is what the posted lambda reads.
                VideoOptionsBean finalVideoOptionsBean = videoOptionsBean;
                // Both checks guard the post: mView may already be detached, and posting to
                // mainHandler makes the callback run on the main thread rather than on the pool
                // thread.
                if (mView != null && mainHandler != null)
                    mainHandler.post(() -> mView.onGetVideoOptionsBack(finalVideoOptionsBean));
            } catch (Exception e) {
                e.printStackTrace();
                if (mView != null && mainHandler != null)
                    mainHandler.post(() -> mView.onGetVideoOptionsBack(null));
            }
        });
    }

    /**
     * Same round trip as getVideoInOptions, but it sends a setConfig request whose params object
     * is videoInOpt serialized by Gson. For example, if videoInOpt serializes to {"a":1}, the
     * request becomes {"method":"setConfig","params":{"a":1}}. The parsed BaseResult, or null for
     * an empty reply, goes to onSetVideoOptionsBack.
     */
    @Override
    public void setVideoInOptions(String sn, VideoInOptBean videoInOpt) {
        threadPool.execute(() -> {
            try {
                BaseResult baseResult = null;
                String method = "{\"method\":\"setConfig\",\"params\":" + new Gson().toJson(videoInOpt) + "}";
                String options = MNJni.RequestVideoInOptions(sn, method, 15);
                if (!TextUtils.isEmpty(options)) {
                    Gson gson = new Gson();
                    baseResult = gson.fromJson(options.trim(), BaseResult.class);
                }
                BaseResult finalBaseResult = baseResult;
                if (mView != null && mainHandler != null)
                    mainHandler.post(() -> mView.onSetVideoOptionsBack(finalBaseResult));
            } catch (Exception e) {
                // Unlike getVideoInOptions, an exception here is only printed, and the view
                // receives no callback.
                e.printStackTrace();
            }
        });
    }

    /**
     * Reads the motion-detection configuration through MNJni.RequestMotionDetect. An empty reply
     * reaches onGetMotionDetectBack as null, and an exception is only printed.
     */
    @Override
    public void getMotionDetectConfig(String sn) {
        threadPool.execute(() -> {
            try {
                MotionDetectBean motionDetectBean = null;
                String options = MNJni.RequestMotionDetect(sn, "{\"method\":\"getConfig\"}", 15);
                if (!TextUtils.isEmpty(options)) {
                    Gson gson = new Gson();
                    motionDetectBean = gson.fromJson(options.trim(), MotionDetectBean.class);
                }
                MotionDetectBean finalMotionDetectBean = motionDetectBean;
                if (mView != null && mainHandler != null)
                    mainHandler.post(() -> mView.onGetMotionDetectBack(finalMotionDetectBean));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * The request JSON is built by string concatenation, so the int and the boolean appear as bare
     * JSON literals. For example, sensitivity 3 and isChecked true give
     * {"method":"setConfig","params":{"Sensitivity" :3,"MotionDetect":true}}.
     */
    @Override
    public void setMotionDetectConfig(String sn, int sensitivity, boolean isChecked) {
        threadPool.execute(() -> {
            try {
                BaseResult baseResult = null;
                String method = "{\"method\":\"setConfig\",\"params\":{\"Sensitivity\" :" + sensitivity + ",\"MotionDetect\":" + isChecked + "}}";
                String options = MNJni.RequestMotionDetect(sn, method, 15);
                if (!TextUtils.isEmpty(options)) {
                    Gson gson = new Gson();
                    baseResult = gson.fromJson(options.trim(), BaseResult.class);
                }
                BaseResult finalBaseResult = baseResult;
                if (mView != null && mainHandler != null)
                    mainHandler.post(() -> mView.onSetMotionDetectBack(finalBaseResult));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * sn and channel are appended to the query string without encoding. For example, sn "A1" and
     * channel 0 give DEV_PUSH_CONFIG_GET?sn=A1&channel_no=0. The three headers come from SPUtils
     * under the keys APP_KEY, APP_SECRET and cameraAccessToken.
     */
    @Override
    public void getV3DevPushConfig(String sn, int channel) {
        String url = Constant.DEV_PUSH_CONFIG_GET + "?sn=" + sn + "&channel_no=" + channel;
        OkHttpUtils.get()
                .url(url)
                .addHeader("app_key", SPUtils.getInstance().getString("APP_KEY"))
                .addHeader("app_secret", SPUtils.getInstance().getString("APP_SECRET"))
                .addHeader("access_token", SPUtils.getInstance().getString("cameraAccessToken"))
                .build().execute(new GenericsCallback<DevpushConfigBean>(new JsonGenericsSerializator()) {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            if (mView == null) return;
                            mView.showFaild(null);
                        }

                        @Override
                        public void onResponse(DevpushConfigBean response, int id) {
                            if (mView == null) return;
                            int code = response.getCode();
                            // Code 2000 delivers the whole bean to the view, and 3000 reports a
                            // failure. Any other code produces no callback at all.
                            switch (code) {
                                case 2000:
                                    mView.onGetV3DevPushConfigBack(response);
                                    break;
                                case 3000:

                                    mView.showFaild(null);
                                    break;
                            }
                        }
                    }
                );
    }

    /**
     * pushenable is derived from the list instead of being passed in. A null or empty pushList
     * sends 0, and any non-empty list sends 1. The two lists go into the fastjson JSONObject as
     * objects and are serialized together with the rest in toJSONString.
     */
    @Override
    public void setDevPushV3Config(String sn, int channel, List<DevpushConfigBean.PushconfigBean.PushListBean> pushList, int level, int sleepenable, ArrayList<DevpushConfigBean.PushconfigBean.SleepTimeRangeBean> sleepTimeRange) {
        int pushenable = 0;
        if (pushList != null && pushList.size() != 0) {
            pushenable = 1;
        }
        JSONObject jsonConfig = new JSONObject();
        jsonConfig.put("sn", sn);
        jsonConfig.put("pushenable", pushenable);
        jsonConfig.put("sleepenable", sleepenable);
        jsonConfig.put("sleep_time_range", sleepTimeRange);
        jsonConfig.put("push_list", pushList);
        // level is sent as passed by the caller
        jsonConfig.put("level", level);
        jsonConfig.put("channel_no", channel);
        String params = jsonConfig.toJSONString();
        // The JSON text is posted as the raw request body with the inherited jsonType media type.
        // The headers are the same three as in the GET request.
        OkHttpUtils.postString()
                .mediaType(jsonType)
                .url(Constant.DEV_PUSH_CONFIG_SET)
                .addHeader("app_key", SPUtils.getInstance().getString("APP_KEY"))
                .addHeader("app_secret", SPUtils.getInstance().getString("APP_SECRET"))
                .addHeader("access_token", SPUtils.getInstance().getString("cameraAccessToken"))
                .content(params)
                .build().execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            if (mView == null) return;
                            mView.showFaild(null);
                        }

                        @Override
                        public void onResponse(BaseBean response, int id) {
                            if (mView == null) return;
                            int code = response.getCode();
                            // Success (2000) triggers no view callback. Every other code, like a
                            // transport error, shows a failure with no message.
                            switch (code) {
                                case 2000:
                                    break;
                                default:
                                    mView.showFaild(null);
                            }
                        }
                    }
                );
    }
}
