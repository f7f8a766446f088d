/*
 * Serves the camera preview screen by issuing requests and handing results to the attached view
 * held in mView. Alarm-list and push-configuration calls go over HTTP through OkHttpUtils. Each
 * carries app_key, app_secret and access_token headers read from SPUtils at request time, and each
 * reports through callbacks that first check mView. Motion-detection get and set go through MNJni
 * inside threadPool, parse the reply with Gson, and post the result back through mainHandler. A
 * response code of 2000 is treated as success throughout, and failures reach the view through
 * showFaild.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraPreview;

import MNSDK.MNJni;

import android.text.TextUtils;

import cc.belrania.lhzj.base.BasePresenter;
import cc.belrania.lhzj.bean.camera.AlarmListAllBean;
import cc.belrania.lhzj.bean.camera.AlarmTypeBean;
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

public class CameraPreviewPresenter extends BasePresenter<CameraPreviewContract.View> implements CameraPreviewContract.Presenter{
    @Inject
    public CameraPreviewPresenter() {
    }

    @Override
    public void getNewAlarmData(ArrayList<String> deviceSns, long startTime, long endTime, ArrayList<AlarmTypeBean> types, String personName, int pageStart, int pageSize) {
        // Packs the query into a fastjson object; the ArrayList arguments are serialized by
        // toJSONString as JSON arrays.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("deviceSns", deviceSns);
        jsonObject.put("startTime", startTime);
        jsonObject.put("endTime", endTime);
        jsonObject.put("types", types);
        jsonObject.put("personName", personName);
        jsonObject.put("pageStart", pageStart);
        jsonObject.put("pageSize", pageSize);
        String json = jsonObject.toJSONString();
        // Exceptions thrown while building or sending the request are only printed, so the view
        // gets no callback in that case.
        try {
            OkHttpUtils.postString().mediaType(jsonType).url(Constant.N_DEVICE_ALARMSLIST_URL)
                    .addHeader("app_key", SPUtils.getInstance().getString("APP_KEY")).addHeader("app_secret", SPUtils.getInstance().getString("APP_SECRET"))
                    .addHeader("access_token", SPUtils.getInstance().getString("cameraAccessToken")).content(json).tag("aaa").build()
                    .execute(new GenericsCallback<AlarmListAllBean>(new JsonGenericsSerializator()) {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Failures report with a null message, so the view gets no server text
                            // here.
                            if (mView == null)return;
                            mView.showFaild(null);

                        }

                        @Override
                        public void onResponse(AlarmListAllBean response, int id) {
                            // A null response is dropped silently. Otherwise only code 2000 counts
                            // as success, and any other code passes the server message to
                            // showFaild.
                            if (mView == null || response == null) {
                                return;
                            }
                            if (response.getCode() == 2000) {
                                mView.onGetAlarmsSuc(response);
                            } else {
                                mView.showFaild(response.getMsg());
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getMotionDetectConfig(String sn) {
        threadPool.execute(() -> {
            // Stays null when the native call returns null or an empty string, and the view then
            // receives null.
            MotionDetectBean motionDetectBean = null;
            try {
                String res = MNJni.RequestMotionDetect(sn, "{\"method\":\"getConfig\"}", 15);
                if (!TextUtils.isEmpty(res)) {
                    Gson gson = new Gson();
                    motionDetectBean = gson.fromJson(res.trim(), MotionDetectBean.class);
                }
                if (mView != null && mainHandler != null) {
                    // Copied into a local because motionDetectBean is reassigned above and a
                    // lambda may only capture effectively final variables.
                    MotionDetectBean bean = motionDetectBean;
                    mainHandler.post(() -> {
                        // mView is checked again when the posted task runs, because the view may
                        // have been detached between posting and running.
                        if (mView != null) mView.onGetMotionDetectBack(bean);
                    });
                }
            } catch (Exception e) {
                // A thrown parse or native error is only printed, and the view gets no callback
                // then.
                e.printStackTrace();
            }
        });
    }

    @Override
    public void setMotionDetectConfig(String sn, int sen, boolean motionDetectEnable) {
        threadPool.execute(() -> {
            BaseResult baseResult = null;
            try {
                // Built by concatenation: for sen 3 and motionDetectEnable true it reads
                // {"method":"setConfig","params":{"Sensitivity" :3,"MotionDetect":true}}.
                String param = "{\"method\":\"setConfig\",\"params\":{\"Sensitivity\" :" + sen + ",\"MotionDetect\":" + motionDetectEnable + "}}";
                String res = MNJni.RequestMotionDetect(sn, param, 15);
                if (!TextUtils.isEmpty(res)) {
                    Gson gson = new Gson();
                    baseResult = gson.fromJson(res.trim(), BaseResult.class);
                }
                if (mView != null && mainHandler != null) {
                    // Same effectively-final copy as in getMotionDetectConfig; null here means the
                    // device reply was empty.
                    BaseResult baseBean = baseResult;
                    mainHandler.post(() -> {
                        if (mView != null) mView.onSetMotionDetectBack(baseBean);
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

    }

    @Override
    public void getV3DevPushConfig(String sn, int channelNo) {
        // For sn ABC and channelNo 1 this yields the base URL followed by ?sn=ABC&channel_no=1.
        String url = Constant.DEV_PUSH_CONFIG_GET + "?" + "sn=" + sn + "&" + "channel_no=" + channelNo;
        OkHttpUtils.get().url(url).addHeader("app_key", SPUtils.getInstance().getString("APP_KEY")).addHeader("app_secret", SPUtils.getInstance().getString("APP_SECRET"))
                .addHeader("access_token", SPUtils.getInstance().getString("cameraAccessToken"))
                .build()
                .execute(new GenericsCallback<DevpushConfigBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (mView == null) return;
                        mView.showFaild(null);
                    }

                    @Override
                    public void onResponse(DevpushConfigBean response, int id) {
                        if (mView == null) return;
                        // Only codes 2000 and 3000 are handled; any other code leaves the view
                        // without a callback.
                        switch (response.getCode()) {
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
    public void setDevPushV3Config(String sn, int channelNo, List<DevpushConfigBean.PushconfigBean.PushListBean> pushLists, int level, int sleepEnable, ArrayList<DevpushConfigBean.PushconfigBean.SleepTimeRangeBean> sleepTimeRange) {
        // Push is switched on only when at least one push entry is sent. A null or empty pushLists
        // gives 0, and a list with two entries gives 1.
        int enable;
        if (pushLists!=null&&pushLists.size()!=0){
            enable = 1;
        }else {
            enable = 0;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("sn", sn);
        jsonObject.put("pushenable", enable);
        jsonObject.put("sleepenable", sleepEnable);
        jsonObject.put("sleep_time_range", sleepTimeRange);
        jsonObject.put("push_list", pushLists);
        jsonObject.put("level", level);
        jsonObject.put("channel_no", channelNo);
        String json = jsonObject.toJSONString();
        OkHttpUtils.postString().mediaType(jsonType).url(Constant.DEV_PUSH_CONFIG_SET)
                .addHeader("app_key", SPUtils.getInstance().getString("APP_KEY")).addHeader("app_secret", SPUtils.getInstance().getString("APP_SECRET"))
                .addHeader("access_token", SPUtils.getInstance().getString("cameraAccessToken")).content(json).build()
                .execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (mView == null)return;
                        mView.showFaild(null);
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        if (mView == null)return;
                        // Success produces no view callback; only a non-2000 code is reported,
                        // with a null message.
                        if (response.getCode()!=2000){
                            mView.showFaild(null);
                        }
                    }
                });
    }
}
