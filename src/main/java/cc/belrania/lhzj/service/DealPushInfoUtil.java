package cc.belrania.lhzj.service;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.R;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.bean.DeviceInfo;
import cc.belrania.lhzj.bean.IrReceiveFromCloud;
import cc.belrania.lhzj.bean.ReceiveFromCloud;
import cc.belrania.lhzj.bean.ReceiveFromCloudA007State;
import cc.belrania.lhzj.bean.ReceiveFromCloudChildInfo;
import cc.belrania.lhzj.bean.ReceiveFromCloudChildState;
import cc.belrania.lhzj.bean.SubDeviceInfo;
import cc.belrania.lhzj.common.NotificationUtil;
import cc.belrania.lhzj.dao.DeviceInfoDao;
import cc.belrania.lhzj.dao.SubDeviceInfoDao;
import cc.belrania.lhzj.dao.SubDeviceInfoStateDao;
import cc.belrania.lhzj.eventbus.EventMessage;
import cc.belrania.lhzj.utils.CommonUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送消息处理: turns one MQTT payload (a JSON string) into local updates and the events the screens
 * wait for.
 * <ul>
 * <li>A lock report is a plain object with "Mac", "Type" and "ResponseCode", posted as a JSONObject by its
 * Type: "online" (on Wi-Fi, ConnectNetActivity) 1213, "card" (CardAddActivity) 1098, "finger" (with "Num",
 * FingerAddActivity) 1097, "unlock" 1099 (LockActivity) and 1103 (RemoteActivity); any other (an "alarm") none.
 * An unlock and a new user (a card or finger report with its "Id") change the lock's log: 1114 (LockActivity).</li>
 * <li>An IR device (deviceType "wc0101") sends an IrReceiveFromCloud whose extras are its IrDevice: 1105.</li>
 * <li>Any other payload is an AbReceiveFromCloud envelope, routed by the bizCode of the request it answers:
 * <br>A002 gateway firmware update: ReceiveFromCloud, extras.Status 4 = done; 1202 (reply) and 1203 (progress).
 * <br>A004 gateway status: ReceiveFromCloudChildState, extras = [{Mac, Online}] of its sub-devices; with
 * stateCode "0" their isOnline is stored, the gateway (sourceMac) is marked online and posted as 1062.
 * <br>A005 sub-device search: one ReceiveFromCloudChildInfo per device found (childMac, deviceType): 1038.
 * <br>A007 state query, A008 and "4" commands: ReceiveFromCloudA007State, posted as 1200. With stateCode "0"
 * its sdkReport {DeviceType, Address, EndpointId, CommandType, State{State, Level, Alarm, ...}} is stored in
 * subDeviceInfoState and posted as a SubDeviceInfo to the device screens (1017), the device list (1075) and
 * the scene check (1077); the report of a binding (CommandType "0125") posts 1058 instead. An alarm (Alarm "1")
 * that a sensor reports on its own (not as the answer to an A007 query) also gives the local alarm notification.</li>
 * </ul>
 * Other payloads are ignored.
 */
public class DealPushInfoUtil {
    private static final Gson GSON = new Gson();

    public static void dealInfo(String msg, SubDeviceInfoDao subDeviceInfoDao, DeviceInfoDao deviceInfoDao,
                                SubDeviceInfoStateDao subDeviceInfoStateDao) throws JSONException {
        JSONObject json = new JSONObject(msg);
        EventBus bus = EventBus.getDefault();
        String route = json.has("Mac") ? "lock"
                : "wc0101".equals(json.optString("deviceType")) ? "wc0101" : json.optString("bizCode");
        switch (route) {
            case "lock":
                String type = json.optString("Type");
                if (type.equals("online")) bus.post(new EventMessage<>(1213, json));
                else if (type.equals("card")) bus.post(new EventMessage<>(1098, json));
                else if (type.equals("finger")) bus.post(new EventMessage<>(1097, json));
                else if (type.equals("unlock")) {
                    bus.post(new EventMessage<>(1099, json));
                    bus.post(new EventMessage<>(1103, json));
                }
                if (type.equals("unlock") || json.has("Id")) bus.post(new EventMessage<>(1114, json));
                break;
            case "wc0101":
                bus.post(new EventMessage<>(1105, GSON.fromJson(msg, IrReceiveFromCloud.class).getExtras()));
                break;
            case "A002":
                ReceiveFromCloud update = GSON.fromJson(msg, ReceiveFromCloud.class);
                bus.post(new EventMessage<>(1202, update));
                bus.post(new EventMessage<>(1203, update));
                break;
            case "A004":
                ReceiveFromCloudChildState status = GSON.fromJson(msg, ReceiveFromCloudChildState.class);
                if (!"0".equals(status.getStateCode())) break;
                if (status.getExtras() != null) subDeviceInfoDao.updateSubDeviceStatus(status.getExtras());
                deviceInfoDao.upDateDeviceStatus(status.getSourceMac(), 1);
                DeviceInfo gateway = new DeviceInfo();
                gateway.setMac(status.getSourceMac());
                gateway.setIsOnline(1);
                bus.post(new EventMessage<>(1062, gateway));
                break;
            case "A005":
                ReceiveFromCloudChildInfo found = GSON.fromJson(msg, ReceiveFromCloudChildInfo.class);
                SubDeviceInfo child = new SubDeviceInfo();
                child.setMac(found.getChildMac());
                child.setDeviceType(found.getDeviceType());
                bus.post(new EventMessage<>(1038, child));
                break;
            case "A007":
            case "A008":
            case "4":
                ReceiveFromCloudA007State reply = GSON.fromJson(msg, ReceiveFromCloudA007State.class);
                bus.post(new EventMessage<>(1200, reply));
                JSONObject report = json.optJSONObject("sdkReport");
                if (!"0".equals(reply.getStateCode()) || report == null) break;
                if ("0125".equals(report.optString("CommandType"))) {
                    bus.post(new EventMessage<>(1058));
                    break;
                }
                SubDeviceInfo item = new SubDeviceInfo();
                item.setDeviceType(report.optString("DeviceType"));
                CommonUtil.getSubInfo(report, report.getJSONObject("State"), item);
                subDeviceInfoStateDao.updateSubDeviceInfoState(item);
                if (!route.equals("A007") && "1".equals(item.getAlarm())) alarm(item, subDeviceInfoDao);
                bus.post(new EventMessage<>(1017, item));
                bus.post(new EventMessage<>(1075, item));
                bus.post(new EventMessage<>(1077, item));
                break;
        }
    }

    /** A sensor's own report of an alarm: the local alarm notification, with the sound and vibration set in SetActivity. */
    private static void alarm(SubDeviceInfo item, SubDeviceInfoDao subDeviceInfoDao) {
        Context context = MyApplication.getAppContext();
        SubDeviceInfo device = subDeviceInfoDao.selSubDeviceInfo(item.getMac());
        NotificationUtil.getInstance().createNotifi(context, context.getString(R.string.channel_critical),
                (device == null ? item.getMac() : device.getDeviceName()) + context.getString(R.string.device_add_tip185));
        Activity top = ActivityUtils.getTopActivity();
        if (SPUtils.getInstance().getBoolean("isVoice", false) && top instanceof BaseActivity) ((BaseActivity<?>) top).openMusic();
        if (SPUtils.getInstance().getBoolean("isVibration", false)) ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(500);
    }
}
