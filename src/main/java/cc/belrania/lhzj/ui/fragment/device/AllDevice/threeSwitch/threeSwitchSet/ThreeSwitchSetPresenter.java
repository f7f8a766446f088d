/*
 * Sends four kinds of sub-device requests and passes each reply to the matching view callback.
 * Every request builds a map with the app code and the stored access token, turns it into a body
 * with CommonUtil.getBody, and subscribes through RetrofitManager with the shared scheduler
 * transformer and the view's bindToLife transformer. getSubDeviceInfo and controlDevice wrap a
 * gateway command in JSON and AES-encrypt it into Directive; the other two send plain fields.
 * Errors go to showFaild, and mView must be attached before any call.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.threeSwitchSet;

import cc.belrania.lhzj.base.BasePresenter;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.SubDeviceInfo;
import cc.belrania.lhzj.net.ApiServer;
import cc.belrania.lhzj.net.RetrofitManager;
import cc.belrania.lhzj.utils.AESUtil;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.RxSchedulers;
import cc.belrania.lhzj.utils.Constant;

import com.blankj.utilcode.util.SPUtils;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class ThreeSwitchSetPresenter extends BasePresenter<ThreeSwitchSetContract.View> implements ThreeSwitchSetContract.Presenter {

    /**
     * This constructor has no dependencies, so Dagger can build the presenter through its factory.
     */
    @Inject
    public ThreeSwitchSetPresenter() {

    }

    @Override
    public void getSubDeviceInfo(SubDeviceInfo subDeviceInfo) {

        // The keys are sent exactly as written and mix camelCase with PascalCase, so renaming one
        // changes the request.
        HashMap<String, Object> map=new HashMap<>();
        map.put("appCode", "YOUR_APP_CODE");
        map.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        map.put("BusinessType","3");
        // TargetMac holds the gateway's MAC, while the sub-device's own MAC goes inside the
        // encrypted command as Address.
        map.put("TargetMac",subDeviceInfo.getGatewayMac());
        map.put("DeviceType",subDeviceInfo.getDeviceType());
        try {
            // object stays empty, so the command carries no arguments; the result is
            // {"SdkCommand":{"Address":mac,"GroupId":"0","EndpointId":"255","CommandType":"0116","Command":{}}},
            // with the numbers sent as strings.
            JSONObject object = new JSONObject();
            JSONObject sdkCommand = new JSONObject();
            JSONObject obj = new JSONObject();
            sdkCommand.put("Address",subDeviceInfo.getMac());
            sdkCommand.put("GroupId",0+"");
            sdkCommand.put("EndpointId",255+"");
            sdkCommand.put("CommandType","0116");
            sdkCommand.put("Command",object);
            obj.put("SdkCommand",sdkCommand);
            // Only the SdkCommand wrapper is encrypted; the other map entries travel in plain form
            // next to it.
            map.put("Directive", AESUtil.encryptString2String(obj.toString(),Constant.AES_KEY));

        }catch (JSONException e) {
            e.printStackTrace();
        }
        RetrofitManager.create(ApiServer.class).subDevice(CommonUtil.getBody(map))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse data) throws Exception {
                        // The response is passed on unchanged; checking its status is left to the
                        // view.
                        mView.getSubDeviceInfoCallBack(data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Throwable.getMessage can return null, so showFaild may receive null.
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }

    @Override
    public void controlDevice(String businessType, String targetMac, String type, String subMac, String address,  String deviceType) {

        HashMap<String, Object> map=new HashMap<>();
        map.put("appCode", "YOUR_APP_CODE");
        map.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        map.put("BusinessType", businessType);
        map.put("TargetMac",subMac);
        map.put("DeviceType",deviceType);
        try {
            JSONObject object = new JSONObject();
            JSONObject sdkCommand = new JSONObject();
            JSONObject obj = new JSONObject();
            sdkCommand.put("Address",address);
            sdkCommand.put("GroupId",0+"");
            sdkCommand.put("EndpointId",255+"");
            // The envelope is the same as in getSubDeviceInfo, except CommandType is 010E.
            sdkCommand.put("CommandType","010E");
            sdkCommand.put("Command",object);
            obj.put("SdkCommand",sdkCommand);
            map.put("Directive", AESUtil.encryptString2String(obj.toString(),Constant.AES_KEY));

        }catch (JSONException e) {
            e.printStackTrace();
        }
        RetrofitManager.create(ApiServer.class).subDevice(CommonUtil.getBody(map))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse data) throws Exception {
                        mView.controlDeviceCallBack(data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }

    @Override
    public void subDeviceLeave(String subMac) {

        HashMap<String,Object> map=new HashMap<>();
        map.put("appCode","YOUR_APP_CODE");
        map.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        // Leaving uses a different endpoint with a plain childMac field and no encrypted
        // Directive.
        map.put("childMac",subMac);

        RetrofitManager.create(ApiServer.class).subDeviceLeave(CommonUtil.getBody(map))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse data) throws Exception {
                        mView.subDeviceLeaveCallBack(data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }

    @Override
    public void changeSubDeviceName(String mac,String deviceName) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("appCode", "YOUR_APP_CODE");
        map.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        // HashMap accepts null, so a null or empty name goes to getBody unchecked.
        map.put("deviceName", deviceName);
        map.put("mac", mac);

        RetrofitManager.create(ApiServer.class).changeSubDeviceName(CommonUtil.getBody(map))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse data) throws Exception {
                        mView.changeSubDeviceNameCallBack(data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });

    }
}
