/*
 * Turns the activity's command map into an encrypted device request. Routing fields (BusinessType,
 * TargetMac, DeviceType) are sent in plain form next to appCode and the stored access token. The
 * command fields are nested as {"SdkCommand": {"Command": {...}, "Address", "GroupId",
 * "EndpointId", "CommandType"}}, and that JSON is AES-encrypted into Directive. The body is posted
 * through subDevice, and the result or error message goes back to the view.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.twoSwitchFk.bindSet;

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

public class BindSetPresenter extends BasePresenter<BindSetContract.View> implements BindSetContract.Presenter {
    @Inject
    public BindSetPresenter() {

    }

    @Override
    public void controlDevice(Map<String, Object> map) {
        Map<String,Object> params = new HashMap<>();
        params.put("appCode", "YOUR_APP_CODE");
        // The token is read from the default SPUtils store under "accessToken".
        params.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        params.put("BusinessType",map.get("BusinessType"));
        params.put("TargetMac",map.get("TargetMac"));
        params.put("DeviceType",map.get("DeviceType"));
        try {
            JSONObject jsonObjectAll = new JSONObject();
            JSONObject jsonObjectSdk = new JSONObject();
            JSONObject jsonObjectSdkOne = new JSONObject();
            // The map's "Action" value is written under the lowercase key "action"; the other keys
            // keep the map's spelling.
            jsonObjectSdkOne.put("action",map.get("Action"));
            jsonObjectSdkOne.put("Function",map.get("Function"));
            jsonObjectSdkOne.put("DstAddrMode",map.get("DstAddrMode"));
            jsonObjectSdkOne.put("DstAddr",map.get("DstAddr"));
            jsonObjectSdkOne.put("DstEndpointId",map.get("DstEndpointId"));
            jsonObjectSdk.put("Command",jsonObjectSdkOne);
            jsonObjectSdk.put("Address",map.get("Address"));
            jsonObjectSdk.put("GroupId",map.get("GroupId"));
            jsonObjectSdk.put("EndpointId",map.get("EndpointId"));
            jsonObjectSdk.put("CommandType",map.get("CommandType"));
            jsonObjectAll.put("SdkCommand",jsonObjectSdk);
            // Only the nested command is encrypted, using Constant.AES_KEY; the routing fields
            // stay readable in the outer parameters.
            params.put("Directive",AESUtil.encryptString2String(jsonObjectAll.toString(),Constant.AES_KEY));

            // The request is composed with the shared schedulers and with the view's bindToLife
            // transformer before subscribing.
            RetrofitManager.create(ApiServer.class).subDevice(CommonUtil.getBody(params))
                    .compose(RxSchedulers.applySchedulers())
                    .compose(((BindSetContract.View) mView).bindToLife())
                    .subscribe(new Consumer<DataResponse>() {
                        @Override
                        public void accept(DataResponse dataResponse) throws Exception {
                            mView.controlDeviceCallBack(dataResponse);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Request failures reach the view only as the throwable's message.
                            mView.showFaild(throwable.getMessage());
                        }
                    });
        } catch (JSONException e) {
            // If building the JSON fails, no request is sent and the view is not notified.
            e.printStackTrace();
        }
    }
}
