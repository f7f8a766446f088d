/*
 * Builds request bodies for switch and sub-device commands, posts them through ApiServer and hands
 * each response back to the view. Every body carries a fixed appCode and the accessToken read from
 * SPUtils, and CommonUtil.getBody turns the map into the request body. controlDevice nests the
 * command in an SdkCommand inside a Directive that is AES-encrypted with Constant.AES_KEY, while
 * subDevice sends a plain JsonObject command built by dealAction. Each call is scheduled through
 * RxSchedulers, tied to the view's lifecycle by bindToLife and reports errors through showFaild,
 * so mView must be set before any request.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch;

import cc.belrania.lhzj.base.BasePresenter;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.net.ApiServer;
import cc.belrania.lhzj.net.RetrofitManager;
import cc.belrania.lhzj.utils.AESUtil;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.RxSchedulers;
import cc.belrania.lhzj.utils.Constant;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class ThreeSwitchPresenter extends BasePresenter<ThreeSwitchContract.View> implements ThreeSwitchContract.Presenter {
    @Override
    public void subDevice(HashMap<String, String> parameters) {

        try {
            Map<String, Object> bodyMap = new HashMap<>();
            bodyMap.put("appCode", "YOUR_APP_CODE");
            bodyMap.put("accessToken", SPUtils.getInstance().getString("accessToken"));
            bodyMap.put("bizCode", parameters.get("bizCode"));
            bodyMap.put("targetMac", parameters.get("targetMac"));
            bodyMap.put("deviceType", parameters.get("deviceType"));
            bodyMap.put("childMac", parameters.get("childMac"));

            // endpointId is added only when present, so its absence omits the key instead of
            // sending null.
            if (parameters.containsKey("endpointId")) {
                bodyMap.put("endpointId", parameters.get("endpointId"));
            }
            // The map key is CommandType with a capital C, but the body key is commandType.
            bodyMap.put("commandType", parameters.get("CommandType"));
            JsonObject command = null;
            // A null bizCode makes this switch throw NullPointerException, caught below, so no
            // request is sent and the view hears nothing.
            switch (parameters.get("bizCode")) {
                // A007 sends no command, A008 builds one, and any other bizCode also sends none.
                case "A007":
                    break;
                case "A008": //控制子设备
                    command = dealAction(parameters, parameters.get("deviceType"), parameters.get("action"), parameters.get("CommandType"));
                    break;
            }

            // An unrecognised deviceType yields an empty JsonObject, not null, so it passes this
            // check and is sent as an empty command.
            if (command != null && !command.isJsonNull()) {
                bodyMap.put("command", command);
            }

            RetrofitManager.create(ApiServer.class).subDevice(CommonUtil.getBody(bodyMap))
                    .compose(RxSchedulers.applySchedulers())
                    .compose(mView.bindToLife())
                    .subscribe(new Consumer<DataResponse>() {
                        @Override
                        public void accept(DataResponse result) throws Exception {
                            // Shares controlDeviceCallBack with controlDevice, so the view handles
                            // both responses in one place.
                            mView.controlDeviceCallBack(result);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                            mView.showFaild(throwable.getMessage());

                        }
                    });
        } catch (Exception e) {
            // Any exception raised before subscribe, including from dealAction, is only printed
            // and no request goes out.
            e.printStackTrace();
        }

    }

    // Builds the command body for a sub device from its type and command type
    private JsonObject dealAction(HashMap<String, String> parameters, String deviceType, String action, String CommandType) throws Exception {
        // Maps the action onto one field chosen by deviceType and command type; for example
        // deviceType 1304 with CommandType 010C and action 50 gives a Level of 50. A null
        // deviceType or CommandType throws NullPointerException up to subDevice's catch.
        JsonObject object = new JsonObject();
        switch (deviceType) {
            // On/off device types carry the action as State, e.g. 1001 with action 1 gives a State
            // of 1.
            case "1001":
            case "1002":
            case "1101":
            case "1102":
            case "1103":
            case "1104":
                object.addProperty("State", action);
                break;
            case "1304":
            case "1341":
                // For 1304 and 1341 a command type other than 010D, 010C or 01FC leaves the object
                // empty.
                if (CommandType.equals("010D"))
                    object.addProperty("Operate", action);
                else if (CommandType.equals("010C"))
                    object.addProperty("Level", action);
                else if (CommandType.equals("01FC")) {
                    // 01FC takes RunMode from the parameters map instead of action, and fixes the
                    // other three modes at 0.
                    object.addProperty("RunMode", parameters.get("RunMode"));
                    object.addProperty("CalibrateMode", "0");
                    object.addProperty("WorkMode", "0");
                    object.addProperty("LEDMode", "0");
                }
                break;
            case "1305":
                object.addProperty("FanMode", action);
                break;
            case "1306":
                // For 1306, 011F sets WorkMode and every other command type sets Temperature.
                if (CommandType.equals("011F")) {
                    object.addProperty("WorkMode", action);
                } else {
                    object.addProperty("Temperature", action);
                }
                break;
            case "1307":
                object.addProperty("WorkMode", action);
                break;
        }
        return object;
    }

    @Inject
    public ThreeSwitchPresenter() {
    }

    @Override
    public void controlDevice(String bizCode, String action, String endpointId, String cmdType, String targetMac, String addr, String deviceType) {
        HashMap<String, Object> keyValue = new HashMap<>();
        keyValue.put("appCode", "YOUR_APP_CODE");
        keyValue.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        keyValue.put("BusinessType", bizCode);
        keyValue.put("TargetMac", targetMac);
        keyValue.put("DeviceType", deviceType);

        try {
            JSONObject command = new JSONObject();
            JSONObject sdkCommand = new JSONObject();
            JSONObject directive = new JSONObject();
            // A null bizCode throws NullPointerException out of this method, because only
            // JSONException is caught.
            if (bizCode.equals("3")) {
                sdkCommand.put("Address", addr);
                sdkCommand.put("GroupId", "0");
                // bizCode 3 sends an empty Command with GroupId 0 and EndpointId 255 instead of
                // the caller's endpointId.
                sdkCommand.put("EndpointId", "255");
                sdkCommand.put("CommandType", cmdType);
                sdkCommand.put("Command", command);
                directive.put("SdkCommand", sdkCommand);
                // The Directive is serialised to a string and encrypted as a whole, so the server
                // sees no plain command fields.
                keyValue.put("Directive", AESUtil.encryptString2String(directive.toString(), Constant.AES_KEY));
            } else if (bizCode.equals("4")) {
                // Follows dealAction's mapping, except that 1104 and 1341 are not handled and 01FC
                // sends RunMode 0 rather than a caller value.
                switch (deviceType) {
                    case "1001":
                    case "1002":
                    case "1101":
                    case "1102":
                    case "1103":
                        command.put("State", action);
                        break;
                    case "1304":
                        if (cmdType.equals("010D"))
                            command.put("Operate", action);
                        else if (cmdType.equals("010C"))
                            command.put("Level", action);
                        else if (cmdType.equals("01FC")) {
                            command.put("RunMode", "0");
                            command.put("CalibrateMode", "0");
                            command.put("WorkMode", "0");
                            command.put("LEDMode", "0");
                        }
                        break;
                    case "1305":
                        command.put("FanMode", action);
                        break;
                    case "1306":
                        if (cmdType.equals("011F")) {
                            command.put("WorkMode", action);
                        } else {
                            command.put("Temperature", action);
                        }
                        break;
                    case "1307":
                        command.put("WorkMode", action);
                        break;
                }
                sdkCommand.put("Address", addr);
                sdkCommand.put("GroupId", "0");
                // bizCode 4 uses the caller's endpointId, unlike bizCode 3.
                sdkCommand.put("EndpointId", endpointId);
                sdkCommand.put("CommandType", cmdType);
                sdkCommand.put("Command", command);
                directive.put("SdkCommand", sdkCommand);
                keyValue.put("Directive", AESUtil.encryptString2String(directive.toString(), Constant.AES_KEY));
            }
        } catch (JSONException e) {
            // On a JSONException the request below is still sent, without a Directive if the
            // failure came before it was put.
            e.printStackTrace();
        }

        RetrofitManager.create(ApiServer.class).subDevice(CommonUtil.getBody(keyValue))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse result) throws Exception {
                        mView.controlDeviceCallBack(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        mView.showFaild(throwable.getMessage());

                    }
                });
    }

    @Override
    public void changeSubDeviceName(String mac, String deviceName, int endpoindId) {

        HashMap<String, Object> keyValue = new HashMap<>();
        keyValue.put("appCode", "YOUR_APP_CODE");
        keyValue.put("accessToken", SPUtils.getInstance().getString("accessToken"));

        keyValue.put("deviceName", deviceName);
        keyValue.put("mac", mac);
        keyValue.put("endPointId", endpoindId);

        RetrofitManager.create(ApiServer.class).changeSubDeviceName(CommonUtil.getBody(keyValue))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse result) throws Exception {
                        mView.changeSubDeviceNameCallBack(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        mView.showFaild(throwable.getMessage());

                    }
                });

    }
}
