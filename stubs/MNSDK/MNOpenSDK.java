/*
 * Stand-in for the camera vendor's SDK entry point (MNOpenSDK): keeps the app key, the cloud
 * domain and the P2P settings it is given (stored only), and answers device queries from the
 * in-memory MNCloud: TF card state and records, base info, motion tracking. Callbacks run on the
 * main looper.
 */
package MNSDK;

import android.content.Context;

import MNSDK.inface.MNOpenSDKInterface;

import com.google.gson.JsonArray;
import com.mn.bean.setting.BaseResult;
import com.mn.bean.setting.DevBaseInfoBean;
import com.mn.bean.setting.LocationMobileBean;
import com.mn.bean.setting.TFStateBean;

public class MNOpenSDK {

    public static void initWithKeyAndSecret(Context context, String appKey, String appSecret) {
        synchronized (MNCloud.class) {
            MNCloud.appKey = appKey;
            MNCloud.appSecret = appSecret;
        }
    }

    public static void setMNKitDomain(Context context, String domain) {
        synchronized (MNCloud.class) {
            MNCloud.kitDomain = domain == null ? "" : domain;
        }
    }

    public static void setP2pPreLinkState(Context context, boolean state) {
        MNCloud.p2pPreLink = state;
    }

    public static String getDomain() {
        synchronized (MNCloud.class) {
            return MNCloud.kitDomain;
        }
    }

    /** Opens the P2P link to a camera ahead of play; share tells a shared device. */
    public static void linkToDevice(String sn, boolean share) {
        synchronized (MNCloud.class) {
            if (!MNCloud.linked.contains(sn)) MNCloud.linked.add(sn);
        }
    }

    public static void logout() {
        synchronized (MNCloud.class) {
            MNCloud.kitUserId = null;
            MNCloud.kitToken = null;
            MNCloud.jniUserId = null;
            MNCloud.jniToken = null;
            MNCloud.linked.clear();
        }
    }

    public static void getTFSimpleState(String sn, MNOpenSDKInterface.GetTFSimpleStateCallBack callBack) {
        MNCloud.Camera c = MNCloud.reachable(sn);
        TFStateBean bean;
        if (c == null) {
            bean = new TFStateBean(false, -1, null);
        } else {
            synchronized (c) {
                bean = new TFStateBean(true, 0, new TFStateBean.ParamsBean(c.tfPresent ? c.tfStatus : "NULL"));
            }
        }
        MNCloud.post(() -> callBack.onGetTFSimpleState(bean));
    }

    /**
     * TF records of [startTime, endTime] as {"result":true,"code":0,"params":{"records":[
     * {"StartTime":"yyyy-MM-dd HH:mm:ss","EndTime":..,"Type":1 continuous | 8 alarm}]}}; "" when the
     * camera does not answer, has no usable card or no record in that time.
     */
    public static void getDeviceLocalVideos(String sn, int channel, String startTime, String endTime, MNOpenSDKInterface.DeviceLocalVideosCallBack callBack) {
        MNCloud.Camera c = MNCloud.reachable(sn);
        String answer = "";
        if (c != null) {
            long from = MNCloud.parse(startTime), to = MNCloud.parse(endTime);
            synchronized (c) {
                JsonArray records = new JsonArray();
                if (c.tfPresent && ("Normal".equals(c.tfStatus) || "AutoFormat".equals(c.tfStatus))) {
                    for (long[] r : c.localRecords(Math.max(from, 0), to < 0 ? Long.MAX_VALUE : to)) {
                        records.add(MNCloud.json("StartTime", MNCloud.format(r[0]), "EndTime", MNCloud.format(r[1]), "Type", r[2]));
                    }
                }
                if (records.size() > 0) {
                    answer = MNCloud.json("result", true, "code", 0, "params", MNCloud.json("records", records)).toString();
                }
            }
        }
        String json = answer;
        MNCloud.post(() -> callBack.onDeviceLocalVideos(json));
    }

    public static void getDeviceBaseInfo(String sn, MNOpenSDKInterface.GetDeviceBaseInfoCallBack callBack) {
        MNCloud.Camera c = MNCloud.reachable(sn);
        DevBaseInfoBean bean;
        if (c == null) {
            bean = new DevBaseInfoBean(false, null);
        } else {
            synchronized (c) {
                bean = new DevBaseInfoBean(true, new DevBaseInfoBean.ParamsBean(c.sn, c.model, c.ver, c.ssid));
            }
        }
        MNCloud.post(() -> callBack.onGetDeviceBaseInfo(bean));
    }

    public static void getMotionTrackConfig(String sn, MNOpenSDKInterface.GetMotionTrackConfigCallBack callBack) {
        MNCloud.Camera c = MNCloud.reachable(sn);
        LocationMobileBean bean = c == null ? new LocationMobileBean(false, null)
                : new LocationMobileBean(true, new LocationMobileBean.ParamsBean(c.flag("MotionTrack", "MotionTrack")));
        MNCloud.post(() -> callBack.onGetMotionTrackConfig(bean));
    }

    public static void setMotionTrackConfig(String sn, boolean motionTrack, MNOpenSDKInterface.SetMotionTrackConfigCallBack callBack) {
        String answer = MNJni.request(sn, "MotionTrack", MNCloud.json("method", "setConfig",
                "params", MNCloud.json("MotionTrack", motionTrack)).toString());
        BaseResult result = answer.isEmpty() ? new BaseResult(false, -1) : new BaseResult(true, 0);
        MNCloud.post(() -> callBack.onSetMotionTrackConfig(result));
    }
}
