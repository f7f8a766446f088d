package cc.belrania.lhzj.service;

import cc.belrania.lhzj.bean.DeviceInfo;
import cc.belrania.lhzj.bean.IrReceiveFromCloud;
import cc.belrania.lhzj.bean.ReceiveFromCloud;
import cc.belrania.lhzj.bean.ReceiveFromCloudA007State;
import cc.belrania.lhzj.bean.ReceiveFromCloudChildInfo;
import cc.belrania.lhzj.bean.ReceiveFromCloudChildState;
import cc.belrania.lhzj.bean.SubDeviceInfo;
import cc.belrania.lhzj.dao.DeviceInfoDao;
import cc.belrania.lhzj.dao.SubDeviceInfoDao;
import cc.belrania.lhzj.dao.SubDeviceInfoStateDao;
import cc.belrania.lhzj.eventbus.EventMessage;
import cc.belrania.lhzj.utils.CommonUtil;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送消息处理: turns one MQTT payload (a JSON string) into local updates and the events the screens
 * wait for.
 * <ul>
 * <li>A lock report is a plain object with "Mac" and "ResponseCode": 1099 (LockActivity) and 1103
 * (RemoteActivity) get it as a JSONObject.</li>
 * <li>An IR device (deviceType "wc0101") sends an IrReceiveFromCloud whose extras are its IrDevice: 1105.</li>
 * <li>Any other payload is an AbReceiveFromCloud envelope, routed by the bizCode of the request it answers:
 * <br>A002 gateway firmware update: ReceiveFromCloud, extras.Status 4 = done; 1202 (reply) and 1203 (progress).
 * <br>A004 gateway status: ReceiveFromCloudChildState, extras = [{Mac, Online}] of its sub-devices; with
 * stateCode "0" their isOnline is stored, the gateway (sourceMac) is marked online and posted as 1062.
 * <br>A005 sub-device search: one ReceiveFromCloudChildInfo per device found (childMac, deviceType): 1038.
 * <br>A007 state query, A008 and "4" commands: ReceiveFromCloudA007State, posted as 1200. With stateCode "0"
 * its sdkReport {DeviceType, Address, EndpointId, CommandType, State{State, Level, Alarm, ...}} is stored in
 * subDeviceInfoState and posted as a SubDeviceInfo to the device screens (1017), the device list (1075) and
 * the scene check (1077); the report of a binding (CommandType "0125") posts 1058 instead.</li>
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
                bus.post(new EventMessage<>(1099, json));
                bus.post(new EventMessage<>(1103, json));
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
                bus.post(new EventMessage<>(1017, item));
                bus.post(new EventMessage<>(1075, item));
                bus.post(new EventMessage<>(1077, item));
                break;
        }
    }
}
