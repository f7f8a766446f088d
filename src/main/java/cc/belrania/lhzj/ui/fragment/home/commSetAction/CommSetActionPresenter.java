/*
 * Turns a loose parameter map into a device-control request. It copies the routing fields and the
 * stored access token into a new map, then builds a nested SdkCommand JSON chosen by BusinessType
 * and CommandType. The JSON is AES-encrypted into Directive, and the whole map is posted through
 * ApiServer.subDevice. The response or error goes back to the attached view, and bindToLife ties
 * the subscription to the view's lifecycle.
 */
package cc.belrania.lhzj.ui.fragment.home.commSetAction;

import cc.belrania.lhzj.base.BasePresenter;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.net.ApiServer;
import cc.belrania.lhzj.net.RetrofitManager;
import cc.belrania.lhzj.utils.AESUtil;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.RxSchedulers;
import cc.belrania.lhzj.utils.Constant;

import com.blankj.utilcode.util.SPUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class CommSetActionPresenter extends BasePresenter<CommSetActionContract.View> implements CommSetActionContract.Presenter {

    @Inject
    public CommSetActionPresenter() {
    }

    public void controlDevice(HashMap<String, Object> params) {
        // A fresh map is built so that only the listed keys reach the server, not everything in
        // params.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("appCode", "YOUR_APP_CODE");
        // The access token is read from SPUtils on each call, so a token stored later is used by
        // the next request.
        paramsMap.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        paramsMap.put("BusinessType", params.get("BusinessType"));
        paramsMap.put("TargetMac", params.get("TargetMac"));
        paramsMap.put("DeviceType", params.get("DeviceType"));

        try {
            JSONObject Command = new JSONObject();
            JSONObject SdkCommand = new JSONObject();
            JSONObject object = new JSONObject();

            // BusinessType must be present, since equals is called on it directly, and when it is
            // "0", CommandType must be present too. "0" with "0120" sends Action and GroupId, "4"
            // sends device-specific fields, and "0" with "0121" adds SceneId. Any other
            // combination leaves Directive unset.
            if (params.get("BusinessType").equals("0") &&params.get("CommandType").equals("0120")){
                // JSONObject.put with a null value removes the key, so parameters missing from
                // params are simply left out of the command.
                Command.put("Action", params.get("Action"));
                Command.put("GroupId", params.get("GroupId"));

                // Resulting plaintext shape:
                // {"SdkCommand":{"Command":{"Action":…,"GroupId":…},"Address":…,"EndpointId":…,"CommandType":…}}.
                SdkCommand.put("Command", Command);
                SdkCommand.put("Address", params.get("Address"));
                SdkCommand.put("EndpointId", params.get("EndpointId"));
                SdkCommand.put("CommandType", params.get("CommandType"));

                object.put("SdkCommand", SdkCommand);

                // The server receives the encrypted string under Directive, not the raw JSON.
                paramsMap.put("Directive", AESUtil.encryptString2String(object.toString(), Constant.AES_KEY));
            } else if (params.get("BusinessType").equals("4")){
                // toString on DeviceType means it must be present in this branch; device types not
                // listed add nothing in the switch.
                switch (params.get("DeviceType").toString()){
                    case "1101":
                    case "1102":
                    case "1103":
                    case "1001":
                    case "1002": //通断控制
                        Command.put("State", params.get("State"));
                        break;
                    case "1305": //风扇模式
                        Command.put("FanMode", params.get("FanMode"));
                        break;
                    case "1304":
                        Command.put("Operate", params.get("Operate"));
                        break;
                }

                Command.put("State", params.get("State"));

                SdkCommand.put("Command",  Command);
                SdkCommand.put("Address", params.get("Address"));
                SdkCommand.put("EndpointId",  params.get("EndpointId"));
                // Unlike the two "0" branches, GroupId sits on SdkCommand here rather than inside
                // Command.
                SdkCommand.put("GroupId",  params.get("GroupId"));
                SdkCommand.put("CommandType",  params.get("CommandType"));
                object.put("SdkCommand", SdkCommand);
                paramsMap.put("Directive", AESUtil.encryptString2String(object.toString(), Constant.AES_KEY));
            } else if (params.get("BusinessType").equals("0") && params.get("CommandType").equals("0121")){

                Command.put("Action", params.get("Action"));
                Command.put("GroupId", params.get("GroupId"));
                Command.put("SceneId", params.get("SceneId"));

                SdkCommand.put("Command", Command);
                SdkCommand.put("Address", params.get("Address"));
                SdkCommand.put("EndpointId", params.get("EndpointId"));
                SdkCommand.put("CommandType", params.get("CommandType"));

                object.put("SdkCommand", SdkCommand);

                paramsMap.put("Directive", AESUtil.encryptString2String(object.toString(), Constant.AES_KEY));
            }

        } catch (JSONException e) {
            // A JSON failure is only printed; the request below is still sent, without a Directive
            // entry.
            e.printStackTrace();
        }

        ApiServer api = RetrofitManager.create(ApiServer.class);
        Observable<DataResponse> observable = api.subDevice(CommonUtil.getBody(paramsMap));

        // mView is used at once for bindToLife and later in both callbacks, so a view must be
        // attached before controlDevice is called.
        observable.compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse dataResponse) throws Exception {
                        mView.controlDeviceCallBack(dataResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The view receives only the throwable's message, which may be null.
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }
}
