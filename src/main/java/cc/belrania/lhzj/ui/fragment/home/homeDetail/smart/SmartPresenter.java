/*
 * Sends device-control, scene-execution, scene-detail and linkage-modify requests for the
 * SmartContract view. Each public method builds a fresh HashMap holding the appCode string and the
 * accessToken read from SPUtils, adds its own fields, turns the map into a request body with
 * CommonUtil.getBody and calls the matching ApiServer endpoint from RetrofitManager. A response
 * goes to that method's own view callback, and any Throwable goes to showFaild with its message.
 * mView must be non-null when a method is called, because bindToLife() is invoked while the chain
 * is being built.
 */
package cc.belrania.lhzj.ui.fragment.home.homeDetail.smart;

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

public class SmartPresenter extends BasePresenter<SmartContract.View> implements SmartContract.Presenter{

    @Inject
    public SmartPresenter(){}

    /**
     * Copies the routing fields BusinessType, TargetMac and DeviceType to the top level of the
     * body and packs the remaining command fields into one encrypted Directive string.
     */
    @Override
    public void controlDevice(HashMap<String, Object> params) {
        HashMap<String,Object> map=new HashMap<>();
        map.put("appCode","YOUR_APP_CODE");
        // The token is read on every call, so a token stored after login is picked up without
        // recreating the presenter.
        map.put("accessToken",SPUtils.getInstance().getString("accessToken"));
        // params.get returns null for a missing key and HashMap stores that null, so these three
        // keys are always present in the map even when the caller omits them.
        map.put("BusinessType",params.get("BusinessType"));
        map.put("TargetMac",params.get("TargetMac"));
        map.put("DeviceType",params.get("DeviceType"));
        try {
            JSONObject jsObjectCommand=new JSONObject();
            JSONObject jsObjectSdkCommand=new JSONObject();
            JSONObject jsObjectDirective=new JSONObject();
            // Android's org.json removes a key whose value is null, so a missing Action, GroupId
            // or SceneId is left out of Command rather than sent as null.
            jsObjectCommand.put("Action",params.get("Action"));
            jsObjectCommand.put("GroupId",params.get("GroupId"));
            jsObjectCommand.put("SceneId",params.get("SceneId"));
            jsObjectSdkCommand.put("Command",jsObjectCommand);
            jsObjectSdkCommand.put("Address",params.get("Address"));
            jsObjectSdkCommand.put("EndpointId",params.get("EndpointId"));
            jsObjectSdkCommand.put("CommandType",params.get("CommandType"));
            // With Action 1, GroupId 2 and SceneId 3, the object becomes
            // {"SdkCommand":{"Command":{"Action":1,"GroupId":2,"SceneId":3},"Address":…,"EndpointId":…,"CommandType":…}}.
            jsObjectDirective.put("SdkCommand",jsObjectSdkCommand);
            // The Directive object is serialized and encrypted with Constant.AES_KEY; the server
            // receives the encrypted string, not the JSON.
            map.put("Directive", AESUtil.encryptString2String(jsObjectDirective.toString(),Constant.AES_KEY));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is posted through the subDevice endpoint, and its response is delivered to
        // controlDeviceCallBack.
        RetrofitManager.create(ApiServer.class)
                .subDevice(CommonUtil.getBody(map))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe((Consumer<DataResponse>) response -> {
                    mView.controlDeviceCallBack(response);
                },(Consumer<Throwable>) e -> {
                    mView.showFaild(e.getMessage());
                });
    }

    /**
     * Sends only the scene id beside the common appCode and token; the long is boxed as a Long in
     * the map.
     */
    @Override
    public void multiSceneExec(long id) {//执行情景模式
        HashMap<String,Object> map=new HashMap<>();
        map.put("appCode","YOUR_APP_CODE");
        map.put("accessToken",SPUtils.getInstance().getString("accessToken"));
        map.put("id",id);
        RetrofitManager.create(ApiServer.class)
                .multiSceneExec(CommonUtil.getBody(map))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe((Consumer<DataResponse>) response -> {
                    mView.multiSceneExecCallBack(response);
                },(Consumer<Throwable>) e -> {
                    mView.showFaild(e.getMessage());
                });
    }

    /**
     * Builds the same body as multiSceneExec; the two differ only in the endpoint and in the view
     * callback.
     */
    @Override
    public void multiSceneDetails(long id) {//查询情景联动详情
        HashMap<String,Object> map=new HashMap<>();
        map.put("appCode","YOUR_APP_CODE");
        map.put("accessToken",SPUtils.getInstance().getString("accessToken"));
        map.put("id",id);
        RetrofitManager.create(ApiServer.class)
                .multiSceneDetails(CommonUtil.getBody(map))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe((Consumer<DataResponse>) response -> {
                    mView.multiSceneDetailsCallBack(response);
                },(Consumer<Throwable>) e -> {
                    mView.showFaild(e.getMessage());
                });
    }

    /**
     * The id is always copied, while icon, onOff and modifyType are copied only when present, so
     * params {id=7, onOff=1} yield a body with appCode, accessToken, id and onOff only.
     */
    @Override
    public void multilinkageM(Map<String, Object> params) {
        HashMap<String,Object> map=new HashMap<>();
        map.put("appCode","YOUR_APP_CODE");
        map.put("accessToken",SPUtils.getInstance().getString("accessToken"));
        map.put("id",params.get("id"));
        // containsKey is checked rather than null, so a key present with a null value is still
        // copied as null.
        if(params.containsKey("icon")){
            map.put("icon",params.get("icon"));
        }
        if(params.containsKey("onOff")){
            map.put("onOff",params.get("onOff"));
        }
        if(params.containsKey("modifyType")){
            map.put("modifyType",params.get("modifyType"));
        }
        RetrofitManager.create(ApiServer.class)
                .multilinkageM(CommonUtil.getBody(map))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe((Consumer<DataResponse>) response -> {
                    mView.multilinkageMCallBack(response);
                },(Consumer<Throwable>) e -> {
                    mView.showFaild(e.getMessage());
                });
    }
}
