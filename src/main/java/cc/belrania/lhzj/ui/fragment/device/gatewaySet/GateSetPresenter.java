/*
 * Sends gateway-related requests for the device settings screen and reports each outcome back to
 * the attached view. Every method builds a HashMap that starts with the app code and the access
 * token, which is read from SPUtils at call time. The map is turned into a request body with
 * CommonUtil.getBody and sent to one ApiServer endpoint. The call runs on the schedulers from
 * RxSchedulers and is bound to the view's lifecycle. A response goes to the view's matching
 * callback, and any error goes to showFaild with the throwable's message. The view must be
 * attached before any method is called, because bindToLife is invoked while the chain is built.
 */
package cc.belrania.lhzj.ui.fragment.device.gatewaySet;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.base.BasePresenter;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.DeviceInfo;
import cc.belrania.lhzj.net.ApiServer;
import cc.belrania.lhzj.net.RetrofitManager;
import cc.belrania.lhzj.utils.AESUtil;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.Md5Utils;
import cc.belrania.lhzj.utils.RxSchedulers;
import cc.belrania.lhzj.utils.Constant;

import com.blankj.utilcode.util.SPUtils;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class GateSetPresenter extends BasePresenter<GateSetContract.View> implements GateSetContract.Presenter{

    @Inject
    public GateSetPresenter() {
    }

    /**
     * Forwards a device command. Six top-level fields are copied from dataMap by fixed keys, so a
     * key the caller leaves out is still put into the map, with a null value.
     */
    @Override
    public void controlDevice(HashMap<String, Object> dataMap) {
        HashMap<String,Object> paramsMap=new HashMap<>();
        paramsMap.put("appCode", "YOUR_APP_CODE");
        paramsMap.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        paramsMap.put("BusinessType",dataMap.get("BusinessType"));
        paramsMap.put("TargetMac",dataMap.get("TargetMac"));
        paramsMap.put("DeviceType",dataMap.get("DeviceType"));
        paramsMap.put("DirectType",dataMap.get("DirectType"));
        paramsMap.put("Code",dataMap.get("Code"));
        paramsMap.put("Ack",dataMap.get("Ack"));
        // Info, url, md5 and versionCode are nested as
        // {"OptInfo":{"Info":…,"url":…,"md5":…,"versionCode":…}}. JSONObject.put removes a key
        // whose value is null, so entries missing from dataMap do not appear in this object.
        try {
            JSONObject jsonObject = new JSONObject();
            JSONObject optInfo = new JSONObject();
            jsonObject.put("Info",dataMap.get("Info"));
            jsonObject.put("url",dataMap.get("url"));
            jsonObject.put("md5",dataMap.get("md5"));
            jsonObject.put("versionCode",dataMap.get("versionCode"));
            optInfo.put("OptInfo",jsonObject);
            // the directive payload is sent AES-encrypted
            String da = AESUtil.encryptString2String(optInfo.toString(), Constant.AES_KEY);
            paramsMap.put("Directive",da);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RetrofitManager.create(ApiServer.class)
                .subDevice(CommonUtil.getBody(paramsMap))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    // The presenter does not inspect the response; the raw DataResponse is handed
                    // to controlDeviceCallBack as it arrives.
                    @Override
                    public void accept(DataResponse deviceInfoDataResponse) throws Exception {
                        mView.controlDeviceCallBack(deviceInfoDataResponse);
                    }
                }, new Consumer<Throwable>() {
                    // An error ends the stream here, so controlDeviceCallBack is not called for
                    // that request.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }

    @Override
    public void verifyPassword(String account, String password, String familyId) {
        // The password is hashed with Md5Utils first, and only the digest is put in the request,
        // under the key password.
        String md5 = Md5Utils.stringMD5(password);
        HashMap<String,Object> dataMap=new HashMap<>();
        dataMap.put("appCode", "YOUR_APP_CODE");
        dataMap.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        dataMap.put("account",account);
        dataMap.put("password",md5);
        dataMap.put("familyId",familyId);
        RetrofitManager.create(ApiServer.class)
                .verifyPassword(CommonUtil.getBody(dataMap))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse deviceInfoDataResponse) throws Exception {
                        mView.verifyPasswordCallBack(deviceInfoDataResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });

    }

    /**
     * Only mac, action, deviceType and modelId are read from dataMap, and any other entries are
     * ignored. The family id comes from MyApplication instead of from the caller.
     */
    @Override
    public void bindGateway(HashMap<String, Object> dataMap) {
        HashMap<String,Object> paramMap=new HashMap<>();
        paramMap.put("appCode", "YOUR_APP_CODE");
        paramMap.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        paramMap.put("mac",dataMap.get("mac"));
        paramMap.put("action",dataMap.get("action"));
        paramMap.put("familyId",MyApplication.getInstance().getFamilyId());
        paramMap.put("deviceType",dataMap.get("deviceType"));
        paramMap.put("modelId",dataMap.get("modelId"));
        RetrofitManager.create(ApiServer.class)
                .bindGateway(CommonUtil.getBody(paramMap))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse<DeviceInfo>>() {
                    @Override
                    public void accept(DataResponse<DeviceInfo> deviceInfoDataResponse) throws Exception {
                        mView.bindGatewayCallBack(deviceInfoDataResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }
    @Override
    public void deviceInfoDetail(long id, String mac) {
        HashMap<String,Object> mParaMap=new HashMap<>();
        mParaMap.put("appCode", "YOUR_APP_CODE");
        mParaMap.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        mParaMap.put("id",id);
        // The mac argument is sent under the key discr, alongside the numeric id.
        mParaMap.put("discr",mac);
        RetrofitManager.create(ApiServer.class)
                .deviceInfoDetail(CommonUtil.getBody(mParaMap))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse<DeviceInfo>>() {
                    @Override
                    public void accept(DataResponse<DeviceInfo> dataResponse) throws Exception {
                        mView.deviceInfoDetailCallBack(dataResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }
}
