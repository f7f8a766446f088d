/*
 * Builds request maps for air conditioner control and renaming, sends them through the API server
 * with Retrofit and RxJava, and passes the results back to the attached view. Every request
 * carries the app code and the access token read from SPUtils storage. Both subDevice and
 * controlDevice post to the same subDevice endpoint and deliver success to controlDeviceCallBack,
 * while renaming uses its own endpoint and callback. Each stream is bound to the view's lifecycle,
 * and any error reaches showFaild with the throwable's message, so mView must be attached before
 * any method is called.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.airConditioner;

import cc.belrania.lhzj.base.BasePresenter;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.net.ApiServer;
import cc.belrania.lhzj.net.RetrofitManager;
import cc.belrania.lhzj.utils.AESUtil;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.RxSchedulers;
import cc.belrania.lhzj.utils.Constant;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class AirConditionPresenter extends BasePresenter<AirConditionContract.View> implements AirConditionContract.Presenter {

    @Inject
    public AirConditionPresenter() {
    }

    @Override
    public void subDevice(HashMap<String, String> paramMap) {

        try {
            // Keys follow the caller's map, except that commandType is read from the capitalised
            // CommandType entry.
            Map requestMap = new HashMap<>();
            requestMap.put("appCode", "YOUR_APP_CODE");
            requestMap.put("accessToken", (String) SPUtils.getInstance().getString("accessToken"));
            requestMap.put("bizCode", paramMap.get("bizCode"));
            requestMap.put("targetMac", paramMap.get("targetMac"));
            requestMap.put("deviceType", paramMap.get("deviceType"));
            requestMap.put("childMac", paramMap.get("childMac"));
            JsonObject cmd = null;
            // endpointId is added only when the caller supplied it; otherwise the field is absent
            // rather than null.
            if (paramMap.containsKey("endpointId")) {
                requestMap.put("endpointId", paramMap.get("endpointId"));
            }
            String paramString;
            // A007 adds no command, and codes other than A007 and A008 are passed over; a null
            // bizCode makes this switch throw.
            switch (paramMap.get("bizCode")) {
                case "A007":
                    break;
                case "A008":
                    requestMap.put("commandType", (String) paramMap.get("CommandType"));
                    // an unknown command type still sends an empty command object
                    cmd = new JsonObject();
                    // The action value goes under a key chosen by command type: for example,
                    // CommandType 011E with action 2 yields {"FanMode":"2"}.
                    switch (paramMap.get("CommandType")) {
                        case "011C":
                            paramString = (String) paramMap.get("action");
                            cmd.addProperty("Temperature", paramString);
                            break;
                        case "011E":
                            paramString = (String) paramMap.get("action");
                            cmd.addProperty("FanMode", paramString);
                            break;
                        case "011F":
                            paramString = (String) paramMap.get("action");
                            cmd.addProperty("WorkMode", paramString);
                            break;
                    }
                    break;
            }
            // Only A008 creates cmd, so other business codes send no command field.
            if ((cmd != null) && (!cmd.isJsonNull())) {
                requestMap.put("command", cmd);
            }
            // A success goes to controlDeviceCallBack, the same callback controlDevice uses, so
            // both request kinds arrive through one view method.
            RetrofitManager.create(ApiServer.class).subDevice(CommonUtil.getBody(requestMap)).compose(RxSchedulers.applySchedulers()).compose(mView.bindToLife())
                    .subscribe(new Consumer<DataResponse>() {
                                   public void accept(DataResponse response) throws Exception {
                                       mView.controlDeviceCallBack(response);
                                   }
                               }, new Consumer<Throwable>() {
                                   public void accept(Throwable throwable) throws Exception {
                                       mView.showFaild(throwable.getMessage());
                                   }
                               }

                    );
        } catch (Exception e) {
            // Exceptions thrown while building the request are only printed, and no request is
            // made, so the view hears nothing.
            e.printStackTrace();
        }
    }

    /**
     * Wraps the command in Directive, then SdkCommand, then Command JSON, encrypts it with AES_KEY
     * and posts it alongside the BusinessType, TargetMac and DeviceType keys. bizCode 3 sends an
     * empty command to endpoint 255, bizCode 4 sends a filled one to endpoint 1, and any other
     * code sends no Directive.
     */
    @Override
    public void controlDevice(String bizCode, String action, String commandType, String targetMac, String address, String deviceType) {
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("appCode", "YOUR_APP_CODE");
        paramMap.put("accessToken", (String) SPUtils.getInstance().getString("accessToken"));
        paramMap.put("BusinessType", bizCode);
        paramMap.put("TargetMac", targetMac);
        paramMap.put("DeviceType", deviceType);
        try {
            JSONObject cmd = new JSONObject();
            JSONObject sdkCommand = new JSONObject();
            JSONObject directive = new JSONObject();
            // A null bizCode throws a NullPointerException out of this method, since only
            // JSONException is caught.
            if (bizCode.equals("3")) {
                sdkCommand.put("Address", address);
                sdkCommand.put("GroupId", "0");
                sdkCommand.put("EndpointId", "255");
                sdkCommand.put("CommandType", commandType);
                // cmd stays empty on this path, so the encrypted directive holds Command as {}.
                sdkCommand.put("Command", cmd);
                directive.put("SdkCommand", sdkCommand);
                paramMap.put("Directive", AESUtil.encryptString2String(directive.toString(), Constant.AES_KEY));
            } else if (bizCode.equals("4")) {
                // This uses the same mapping as subDevice: for example, commandType 011C with
                // action 24 gives Command {"Temperature":"24"}. An unknown commandType leaves
                // Command empty but still sends it.
                switch (commandType) {
                    case "011C":
                        cmd.put("Temperature", action);
                        break;
                    case "011E":
                        cmd.put("FanMode", action);
                        break;
                    case "011F":
                        cmd.put("WorkMode", action);
                        break;

                }
                sdkCommand.put("Address", address);
                sdkCommand.put("GroupId", "0");
                sdkCommand.put("EndpointId", "1");
                sdkCommand.put("CommandType", commandType);
                sdkCommand.put("Command", cmd);
                directive.put("SdkCommand", sdkCommand);
                // The directive's JSON text is encrypted to a string, while the log line below
                // writes the unencrypted JSON.
                paramMap.put("Directive", AESUtil.encryptString2String(directive.toString(), Constant.AES_KEY));
                LogUtils.e("CONTROL_" + directive.toString());
            }

        } catch (JSONException e) {
            // A JSONException is only printed, and the request below is still sent, possibly
            // without Directive.
            e.printStackTrace();
        }

        RetrofitManager.create(ApiServer.class).subDevice(CommonUtil.getBody(paramMap)).compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    public void accept(DataResponse response) throws Exception {
                        mView.controlDeviceCallBack(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });

    }

    /**
     * Sends the new name with the MAC and an integer endPointId, a key spelled differently from
     * subDevice's endpointId, and passes the result to changeSubDeviceNameCallBack.
     */
    @Override
    public void changeSubDeviceName(String mac, String deviceName, int endPointId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("appCode", "YOUR_APP_CODE");
        params.put("accessToken", (String) SPUtils.getInstance().getString("accessToken"));
        params.put("deviceName", deviceName);
        params.put("mac", mac);
        params.put("endPointId", endPointId);

        RetrofitManager.create(ApiServer.class).changeSubDeviceName(CommonUtil.getBody(params))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse dataResponse) throws Exception {
                        mView.changeSubDeviceNameCallBack(dataResponse);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }


}
