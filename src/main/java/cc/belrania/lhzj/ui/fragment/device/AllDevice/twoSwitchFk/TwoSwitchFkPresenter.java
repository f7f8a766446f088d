/*
 * Sends a device command to the server for the device screen. controlDevice copies routing values
 * from the caller's map into a request map and nests the command values in a JSON object. It then
 * encrypts that JSON into the Directive entry and posts the request. The reply or the error
 * message is passed back to the attached view, which must be attached before the call because
 * mView is read when subscribing and again in the callbacks.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.twoSwitchFk;

import cc.belrania.lhzj.base.BasePresenter;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.net.ApiServer;
import cc.belrania.lhzj.net.RetrofitManager;
import cc.belrania.lhzj.utils.AESUtil;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.RxSchedulers;
import cc.belrania.lhzj.utils.Constant;

import com.blankj.utilcode.util.SPUtils;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class TwoSwitchFkPresenter extends BasePresenter<TwoSwitchFkContract.View> implements TwoSwitchFkContract.Presenter {
    @Inject
    public TwoSwitchFkPresenter() {
    }

    @Override
    public void controlDevice(Map<String, Object> param) {
        Map<String, Object> map = new HashMap<>();
        // The access token is read from shared preferences on every call, so a token saved after a
        // refresh is used by the next request.
        map.put("appCode", "YOUR_APP_CODE");
        map.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        map.put("BusinessType", param.get("BusinessType"));
        map.put("TargetMac", param.get("TargetMac"));
        map.put("DeviceType", param.get("DeviceType"));
        JSONObject jsonObject = null;
        try {
            // With the activity's query map the result is
            // {"SdkCommand":{"Command":{"Action":"Q"},"Address":<mac>,"GroupId":"0","EndpointId":"1","CommandType":"0125"}};
            // JSONObject leaves out any key whose value is null in the parameter map.
            jsonObject = new JSONObject();
            JSONObject jsonObject1 = new JSONObject();
            JSONObject jsonObject2 = new JSONObject();
            jsonObject2.put("Action", param.get("Action"));

            jsonObject1.put("Command", jsonObject2);
            jsonObject1.put("Address", param.get("Address"));
            jsonObject1.put("GroupId", "0");
            jsonObject1.put("EndpointId",param.get("EndpointId"));
            jsonObject1.put("CommandType", param.get("CommandType"));
            jsonObject.put("SdkCommand", jsonObject1);
            // Only the JSON is encrypted; BusinessType, TargetMac and DeviceType travel as plain
            // map entries next to it.
            map.put("Directive", AESUtil.encryptString2String(jsonObject.toString(), Constant.AES_KEY));
            // The request runs on the schedulers from RxSchedulers and its subscription is bound
            // to the view's lifecycle through bindToLife; success goes to controlDeviceCallBack
            // and failure to showFaild with the error message.
            RetrofitManager.create(ApiServer.class).subDevice(CommonUtil.getBody(map)).compose(RxSchedulers.applySchedulers()).compose(mView.bindToLife()).subscribe(new Consumer<DataResponse>() {
                @Override
                public void accept(DataResponse dataResponse) throws Exception {
                    mView.controlDeviceCallBack(dataResponse);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    mView.showFaild(throwable.getMessage());
                }
            });
        } catch (JSONException e) {
            // A JSON failure is only printed: no request is sent and the view gets no callback.
            e.printStackTrace();
        }

    }
}
