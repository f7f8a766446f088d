/*
 * Sends the device page's requests and hands each result to a matching view callback. Most methods
 * fill a map with appCode and the stored accessToken. They turn the map into a body with
 * CommonUtil.getBody and call ApiServer through RetrofitManager. A success goes to a *CallBack
 * method, and an error's message goes to showFaild. getDevSortList instead posts through
 * OkHttpUtils with header credentials. subDevice and controlDevice build per-deviceType commands
 * by the same table and post to the same subDevice endpoint. The Rx methods dereference mView
 * while building the pipeline, so a view must be attached first.
 */
package cc.belrania.lhzj.ui.fragment.device;

import cc.belrania.lhzj.base.BasePresenter;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.DataResponseSec;
import cc.belrania.lhzj.bean.camera.DevListSortBean;
import cc.belrania.lhzj.net.ApiServer;
import cc.belrania.lhzj.net.RetrofitManager;
import cc.belrania.lhzj.utils.AESUtil;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.Constant;
import cc.belrania.lhzj.utils.RxSchedulers;
import cc.belrania.lhzj.utils.okhttp3.JsonGenericsSerializator;
import cc.belrania.lhzj.utils.okhttp3.OkHttpUtils;
import cc.belrania.lhzj.utils.okhttp3.callback.GenericsCallback;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class DevicesPagePresenter extends BasePresenter<DevicesPageContract.View> implements DevicesPageContract.Presenter {

    @Inject
    public DevicesPagePresenter() {
    }

    /**
     * Builds a subDevice request from params, and adds a command object only for bizCode A008. Any
     * exception thrown while building, such as from a missing bizCode, is caught and printed, so
     * no request is sent and the view gets no callback.
     */
    @Override
    public void subDevice(HashMap<String, String> params) {
        try {
            Map<String, Object> p = new HashMap<>();
            p.put("appCode", "YOUR_APP_CODE");
            p.put("accessToken", SPUtils.getInstance().getString("accessToken"));
            p.put("bizCode", params.get("bizCode"));
            p.put("targetMac", params.get("targetMac"));
            p.put("deviceType", params.get("deviceType"));
            // Uses containsKey rather than a null check, so a key that is present with a null
            // value still adds a null entry.
            if (params.containsKey("childMac"))
                p.put("childMac", params.get("childMac"));
            if (params.containsKey("endpointId"))
                p.put("endpointId", params.get("endpointId"));
            JsonObject jsonObject = null;
            boolean check = false;
            // Switching on a null bizCode throws NullPointerException, which is caught below. A004
            // and A007 leave check false, the same as any unlisted code.
            switch (params.get("bizCode")) {
                case "A004":
                    break;
                case "A007":
                    break;
                case "A008":
                    check = true;
                    break;
            }
            // For example, bizCode A008 with deviceType 1305 and action "2" gives the command
            // {"FanMode":"2"}. The key read here is CommandType with a capital C, unlike
            // controlDevice's commandType.
            if (check) {
                jsonObject = dealAction(params.get("deviceType"), params.get("action"), params.get("CommandType"));
            }

            // A JsonObject from dealAction is never JSON null, so once check is true the command
            // is sent even when it is empty, as for an unlisted deviceType.
            if (jsonObject != null && !jsonObject.isJsonNull()) {
                p.put("command", jsonObject);
            }
            RetrofitManager.create(ApiServer.class)
                    .subDevice(CommonUtil.getBody(p))
                    .compose(RxSchedulers.applySchedulers())
                    .compose(mView.bindToLife())
                    .subscribe(new Consumer<DataResponse>() {
                        @Override
                        public void accept(DataResponse response) throws Exception {
                            mView.controlDeviceCallBack(response);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Only the throwable's message reaches the view, and that message may
                            // be null.
                            mView.showFaild(throwable.getMessage());
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据设备类型和命令类型构建命令参数
     *
     * @param deviceType  设备类型
     * @param action      动作
     * @param commandType 命令类型
     * @return 返回设备的json信息
     * @throws Exception exception
     */
    private JsonObject dealAction(String deviceType, String action, String commandType) throws Exception {
        // Puts the single action value under the property name that each deviceType expects. An
        // unlisted deviceType, or for 1304 an unlisted commandType, yields an empty object rather
        // than null.
        JsonObject jsonObject = new JsonObject();
        // A null deviceType throws NullPointerException here, as does a null commandType for 1304
        // or 1306 at equals. subDevice's catch handles both.
        switch (deviceType) {
            case "1001":
            case "1002":
            case "1101":
            case "1102":
            case "1103":
            case "1104":
                jsonObject.addProperty("State", action);
                break;
            case "1304":
                if (commandType.equals("010D")) {
                    jsonObject.addProperty("Operate", action);
                } else if (commandType.equals("010C")) {
                    jsonObject.addProperty("Level", action);
                } else if (commandType.equals("01FC")) {
                    // Command type 01FC ignores action and sends all four modes as the string "0".
                    jsonObject.addProperty("RunMode", "0");
                    jsonObject.addProperty("CalibrateMode", "0");
                    jsonObject.addProperty("WorkMode", "0");
                    jsonObject.addProperty("LEDMode", "0");
                }
                break;
            case "1305":
                jsonObject.addProperty("FanMode", action);
                break;
            case "1306":
                // For 1306, 011F sets WorkMode and every other commandType sets Temperature. So
                // any other type with action "26" yields {"Temperature":"26"}.
                if (commandType.equals("011F"))
                    jsonObject.addProperty("WorkMode", action);
                else
                    jsonObject.addProperty("Temperature", action);//目标温度
                break;
            case "1307":
                jsonObject.addProperty("WorkMode", action);//模式
                break;
        }
        return jsonObject;
    }

    /**
     * Chooses the body shape from the value under key "0". "0" sends an encrypted OptInfo
     * directive, "1" an encrypted SdkCommand directive and "2" a plain command built like
     * dealAction's. Any other value sends only the common fields set first. Every shape posts to
     * the subDevice endpoint.
     */
    @Override
    public void controlDevice(HashMap<String, String> params) {
        Map<String, Object> p = new HashMap<>();
        p.put("appCode", "YOUR_APP_CODE");
        p.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        p.put("targetMac", params.get("targetMac"));
        p.put("deviceType", params.get("deviceType"));
        // childMac is always put, as null when absent, whereas subDevice adds it only when the key
        // exists.
        p.put("childMac", params.get("childMac"));
        try {
            // A missing "0" key throws NullPointerException out of this method, since only
            // JSONException is caught and the request is never sent.
            if (params.get("0").equals("0")) {
                p.put("DirectType", params.get("DirectType"));
                JSONObject objSub = new JSONObject();
                JSONObject objSup = new JSONObject();
                objSub.put("info", params.get("info"));
                objSup.put("OptInfo", objSub);
                // The nesting gives the string {"OptInfo":{"info":...}}, which AESUtil encrypts
                // with Constant.AES_KEY and which is sent as Directive.
                p.put("Directive", AESUtil.encryptString2String(objSup.toString(), Constant.AES_KEY));
            } else if (params.get("0").equals("1")) {
                // This branch reads capitalised keys such as TargetMac and DeviceType besides the
                // lowercase ones copied above, so both spellings can appear in the body.
                p.put("BusinessType", params.get("BusinessType"));
                p.put("TargetMac", params.get("TargetMac"));
                p.put("DeviceType", params.get("DeviceType"));
                JSONObject objSup = new JSONObject();
                JSONObject objSub = new JSONObject();
                JSONObject objS = new JSONObject();
                objS.put("action", params.get("Action"));
                objS.put("Function", params.get("Function"));
                objS.put("DstAddrMode", params.get("DstAddrMode"));
                objS.put("DstAddr", params.get("DstAddr"));
                objS.put("DstEndpointId", params.get("DstEndpointId"));
                objSub.put("Command", objS);
                objSub.put("Address", params.get("Address"));
                objSub.put("GroupId", params.get("GroupId"));
                objSub.put("EndpointId", params.get("EndpointId"));
                objSub.put("CommandType", params.get("CommandType"));
                // The result before encryption is {"SdkCommand":{"Command":{action, Function,
                // DstAddrMode, DstAddr, DstEndpointId}, Address, GroupId, EndpointId,
                // CommandType}}. Android's org.json put removes a key whose value is null, so
                // absent params simply vanish.
                objSup.put("SdkCommand", objSub);
                p.put("Directive", AESUtil.encryptString2String(objSup.toString(), Constant.AES_KEY));
            } else if (params.get("0").equals("2")) {
                p.put("bizCode", params.get("bizCode"));
                p.put("endpointId", params.get("endpointId"));
                p.put("commandType", params.get("commandType"));
                JsonObject jsonObject = new JsonObject();
                // This branch reads lowercase commandType, whereas subDevice's dealAction reads
                // CommandType.
                String ty = params.get("commandType");
                // Repeats dealAction's table except that 1104 is not listed, so 1104 gets an empty
                // command here. A null deviceType, or a null commandType for 1304 or 1306, throws
                // NullPointerException past the JSONException catch.
                switch (params.get("deviceType")) {
                    case "1001":
                    case "1002":
                    case "1101":
                    case "1102":
                    case "1103":

                        jsonObject.addProperty("State", params.get("action"));
                        break;
                    case "1304":
                        if (ty.equals("010D")) {
                            jsonObject.addProperty("Operate", params.get("action"));
                        } else if (ty.equals("010C")) {
                            jsonObject.addProperty("Level", params.get("action"));
                        } else if (ty.equals("01FC")) {
                            jsonObject.addProperty("RunMode", "0");
                            jsonObject.addProperty("CalibrateMode", "0");
                            jsonObject.addProperty("WorkMode", "0");
                            jsonObject.addProperty("LEDMode", "0");
                        }
                        break;
                    case "1305":

                        jsonObject.addProperty("FanMode", params.get("action"));
                        break;
                    case "1306":

                        if (ty.equals("011F"))
                            jsonObject.addProperty("WorkMode", params.get("action"));
                        else
                            jsonObject.addProperty("Temperature", params.get("action"));//目标温度
                        break;
                    case "1307":

                        jsonObject.addProperty("WorkMode", params.get("action"));//模式
                        break;
                }

                // This holds for any JsonObject, so command is added even when it is empty.
                if (!jsonObject.isJsonNull()) {
                    p.put("command", jsonObject);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs even after a JSONException, so the request goes out with whatever p held when the
        // branch stopped.
        RetrofitManager.create(ApiServer.class)
                .subDevice(CommonUtil.getBody(p))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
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
     * Sends the whole MAC list under the single key macs and passes the reply to
     * deviceStatesCallBack.
     */
    @Override
    public void deviceStates(List<String> mac) {
        Map<String, Object> params = new HashMap<>();
        params.put("appCode", "YOUR_APP_CODE");
        params.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        params.put("macs", mac);
        RetrofitManager.create(ApiServer.class)
                .deviceStates(CommonUtil.getBody(params))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse response) throws Exception {
                        mView.deviceStatesCallBack(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }

    /**
     * 获取摄像头列表数据
     */
    @Override
    public void getDevSortList() {
        // The body is always the empty JSON object "{}", since nothing is added to jb before
        // serialising.
        String json = "";
        com.alibaba.fastjson.JSONObject jb = new com.alibaba.fastjson.JSONObject();
        json = jb.toJSONString();
        // Credentials come from the SPUtils keys APP_KEY, APP_SECRET and cameraAccessToken, not
        // the accessToken used by the other requests. jsonType is inherited.
        OkHttpUtils
                .postString()
                .mediaType(jsonType)
                .url(Constant.GET_DEV_sort_list)
                .addHeader("app_key", SPUtils.getInstance().getString("APP_KEY"))
                .addHeader("app_secret", SPUtils.getInstance().getString("APP_SECRET"))
                .addHeader("access_token", SPUtils.getInstance().getString("cameraAccessToken"))
                .content(json)
                .build()
                .execute(new GenericsCallback<DevListSortBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // These OkHttp callbacks do not pass through bindToLife, so they check
                        // mView for null. A null response is dropped without any callback.
                        if (mView != null) {
                            mView.showFaild(e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(DevListSortBean response, int id) {
                        if (mView != null && response != null) {
                            mView.getDevSortListCallBack(response);
                        }
                    }
                });
    }

    /**
     * Sends familyId as a long and expects a DataResponseSec instead of DataResponse.
     */
    @Override
    public void pcGroupDetailsByFamilyId(long familyId) {
        Map<String, Object> params = new HashMap<>();
        params.put("appCode", "YOUR_APP_CODE");
        params.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        params.put("familyId", familyId);
        RetrofitManager.create(ApiServer.class)
                .pcGroupDetailsByFamilyId(CommonUtil.getBody(params))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponseSec>() {
                    @Override
                    public void accept(DataResponseSec response) throws Exception {
                        mView.pcGroupDetailsByFamilyIdCallBack(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }

    /**
     * Sends both the item id and familyId, and the reply goes to toppingAddCallBack.
     */
    @Override
    public void toppingAdd(long id, long familyId) {
        Map<String, Object> params = new HashMap<>();
        params.put("appCode", "YOUR_APP_CODE");
        params.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        params.put("id", id);
        params.put("familyId", familyId);
        RetrofitManager.create(ApiServer.class)
                .toppingAdd(CommonUtil.getBody(params))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse response) throws Exception {
                        mView.toppingAddCallBack(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }

    /**
     * Sends only id, with no familyId, and the reply goes to toppingDelCallBack.
     */
    @Override
    public void toppingDel(long id) {
        Map<String, Object> params = new HashMap<>();
        params.put("appCode", "YOUR_APP_CODE");
        params.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        params.put("id", id);
        RetrofitManager.create(ApiServer.class)
                .toppingDel(CommonUtil.getBody(params))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse response) throws Exception {
                        mView.toppingDelCallBack(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }
}
