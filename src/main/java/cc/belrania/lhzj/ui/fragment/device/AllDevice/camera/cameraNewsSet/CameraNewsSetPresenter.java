/*
 * Performs the settings screen's device and server requests and reports back to the view. Motion
 * detection is read and written through MNJni with JSON command strings. Those calls run on the
 * base class's threadPool, and the parsed result is posted to the view through mainHandler. The
 * push config is read and saved over HTTP with OkHttpUtils, sending app key, secret and access
 * token headers taken from SPUtils. Every callback checks that mView is still attached and drops
 * the result if it is not.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraNewsSet;

import MNSDK.MNJni;

import android.text.TextUtils;

import cc.belrania.lhzj.base.BasePresenter;
import cc.belrania.lhzj.bean.camera.BaseBean;
import cc.belrania.lhzj.bean.camera.BaseResult;
import cc.belrania.lhzj.bean.camera.DevpushConfigBean;
import cc.belrania.lhzj.bean.camera.MotionDetectBean;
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

public class CameraNewsSetPresenter extends BasePresenter<CameraNewsSetContract.View> implements CameraNewsSetContract.Presenter {

    @Inject
    public CameraNewsSetPresenter() {
    }

    @Override
    public void getMotionDetectConfig(String mac) {
        // Runs the native request on threadPool. The result is handed over through mainHandler so
        // that the view callback does not run on the worker thread.
        threadPool.execute(() -> {
            try {
                String responseJsonStr = MNJni.RequestMotionDetect(mac, "{\"method\":\"getConfig\"}", 15);
                // Stays null when the response is empty. The view is still called, with null, and
                // keeps its cached values.
                MotionDetectBean godResult = null;
                if (!TextUtils.isEmpty(responseJsonStr)) {
                    Gson gson = new Gson();
                    // The response is trimmed before Gson parses it.
                    responseJsonStr = responseJsonStr.trim();
                    godResult = gson.fromJson(responseJsonStr, MotionDetectBean.class);
                }

                // If the view has detached, the result is discarded.
                if (mView != null && mainHandler != null) {
                    MotionDetectBean finalGodResult = godResult;
                    mainHandler.post(() -> mView.onGetMotionDetectBack(finalGodResult));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void setMotionDetectConfig(String mac, int Sensitivity, boolean MotionDetect) {
        threadPool.execute(() -> {
            try {
                // Built by string concatenation. For example, sensitivity 50 with detection on
                // gives {"method":"setConfig","params":{"Sensitivity" :50,"MotionDetect":true}}.
                String godString = "{\"method\":\"setConfig\",\"params\":{\"Sensitivity\" :" + Sensitivity + ",\"MotionDetect\":" + MotionDetect + "}}";
                String responseJsonStr = MNJni.RequestMotionDetect(mac, godString, 15);
                BaseResult baseResult = null;
                if (!TextUtils.isEmpty(responseJsonStr)) {
                    Gson gson = new Gson();
                    responseJsonStr = responseJsonStr.trim();
                    baseResult = gson.fromJson(responseJsonStr, BaseResult.class);
                }

                if (mView != null && mainHandler != null) {

                    BaseResult finalBaseResult = baseResult;
                    // The view receives null when the response was empty, which it treats as no
                    // change.
                    mainHandler.post(() -> mView.onSetMotionDetectBack(finalBaseResult));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void getV3DevPushConfig(String sn, int channelNo) {
        String url = Constant.DEV_PUSH_CONFIG_GET;
        // Example: sn "ABC" and channel 0 append ?sn=ABC&channel_no=0 to the base URL.
        url += "?sn=" + sn + "&channel_no=" + channelNo;

        OkHttpUtils
                .get()
                .url(url)
                .addHeader("app_key", SPUtils.getInstance().getString("APP_KEY"))
                .addHeader("app_secret", SPUtils.getInstance().getString("APP_SECRET"))
                .addHeader("access_token", SPUtils.getInstance().getString("cameraAccessToken"))
                .build()
                .execute(new GenericsCallback<DevpushConfigBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (mView == null) {
                            return;
                        }
                        // A transport failure reaches the view only as showFaild(null).
                        mView.showFaild(null);

                    }

                    @Override
                    public void onResponse(DevpushConfigBean response, int id) {
                        if (mView == null) {
                            return;
                        }

                        int code = response.getCode();
                        // 2000 passes the config to the view and 3000 reports failure. Any other
                        // code is ignored without notice.
                        switch (code) {
                            case 2000:
                                mView.onGetV3DevPushConfigBack(response);
                                break;
                            case 3000:
                                mView.showFaild(null);
                                break;
                        }
                    }
                });
    }

    @Override
    public void setDevPushV3Config(String sn, int channelNo, List<DevpushConfigBean.PushconfigBean.PushListBean> pushListBeans, int level
            , int sleepenable, ArrayList<DevpushConfigBean.PushconfigBean.SleepTimeRangeBean> timeRangeBeans) {
        // The master switch follows the list. A non-empty list sends 1. An empty or null list
        // sends 0, which the read side interprets as alarm type 8 being off.
        int pushenable = 0; //是否全部开启推送 0关闭 1开启
        if (pushListBeans != null && pushListBeans.size() != 0){
            pushenable = 1;
        }else {
            pushenable = 0;
        }

        // fastjson writes the bean lists into the body as JSON arrays, next to the scalar fields.
        JSONObject param = new JSONObject();
        param.put("sn", sn);//(必填项)SN码
        param.put("pushenable", pushenable);     //推送总开关 0关闭 1开启
        param.put("sleepenable", sleepenable);//是否开启定时推送 0关闭 1开启
        param.put("sleep_time_range", timeRangeBeans);//定时推送时间段
        param.put("push_list", pushListBeans);
        param.put("level", level);  //推送级别
        param.put("channel_no", channelNo);

        String paramsStr = param.toJSONString();
        OkHttpUtils.postString()
                .mediaType(jsonType)
                .url(Constant.DEV_PUSH_CONFIG_SET)
                .addHeader("app_key", SPUtils.getInstance().getString("APP_KEY"))
                .addHeader("app_secret", SPUtils.getInstance().getString("APP_SECRET"))
                .addHeader("access_token", SPUtils.getInstance().getString("cameraAccessToken"))
                .content(paramsStr)
                .build()
                .execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (mView == null) return;
                        mView.showFaild(null);
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        if (mView == null) return;
                        // Success is silent. Only codes other than 2000 reach the view, as
                        // showFaild(null).
                        if (response.getCode() != 2000) {
                            mView.showFaild(null);
                        }
                    }
                });
    }

}
