/*
 * Turns requests from the scene panel screen into network calls. Each method builds a fresh
 * HashMap holding the fixed appCode and the accessToken stored in SPUtils, copies the caller's
 * fields into it, and sends it as a body through an ApiServer endpoint. The DataResponse goes to
 * the matching View callback, and a stream error goes to showFaild. controlDevice also nests its
 * command fields three JSON levels deep and AES-encrypts that JSON into a Directive entry. No
 * state is kept between calls; replies go to mView, which is inherited from BasePresenter.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.scenePanel.scenePanelSet;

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

public class ScenePanelSetPresenter extends BasePresenter<ScenePanelSetContract.View> implements ScenePanelSetContract.Presenter {
    /**
     * The injectable no-argument constructor is what ScenePanelSetPresenter_Factory calls.
     */
    @Inject
    public ScenePanelSetPresenter() {
    }

    @Override
    public void sceneAssociate(HashMap<String, Object> map) {
        HashMap<String, Object> hashMap = new HashMap<>();

        hashMap.put("appCode", "YOUR_APP_CODE");
        // The token is read at call time, so each request picks up whatever token is stored at
        // that moment.
        hashMap.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        // Only these two keys are taken from the caller's map, and any other entries are ignored.
        hashMap.put("sceneId", map.get("sceneId"));
        hashMap.put("associatedDn", map.get("associatedDn"));

        // CommonUtil.getBody turns the map into the request body; the stream then passes through
        // the shared schedulers and the view's bindToLife before being subscribed.
        RetrofitManager.create(ApiServer.class)
                .sceneAssociate(CommonUtil.getBody(hashMap))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse dataResponse) throws Exception {
                        mView.sceneAssociateCallBack(dataResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Transport and parsing failures reach showFaild with the throwable's
                        // message, so the View callbacks only ever see actual replies.
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }

    @Override
    public void controlDevice(Map<String, Object> map) {
        HashMap<String, Object> hashMap = new HashMap<>();
        /**
         * 填充参数
         */
        hashMap.put("appCode", "YOUR_APP_CODE");
        hashMap.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        // These three fields stay at the top level of the request; the remaining fields go into
        // the encrypted Directive.
        hashMap.put("BusinessType", map.get("BusinessType"));
        hashMap.put("TargetMac", map.get("TargetMac"));
        hashMap.put("DeviceType", map.get("DeviceType"));
        try {
            // The resulting shape is {SdkCommand: {Command: {Action, GroupId, SceneId, SceneName,
            // ButtonCode}, Address, GroupId, EndpointId, CommandType}}.
            JSONObject json = new JSONObject();
            JSONObject json1 = new JSONObject();
            JSONObject json2 = new JSONObject();

            // With org.json, putting a null value removes the key, so entries missing from the map
            // are left out of the JSON instead of being sent as null.
            json.put("Action", map.get("Action"));
            json.put("GroupId", map.get("GroupId"));
            json.put("SceneId", map.get("SceneId"));
            json.put("SceneName", map.get("SceneName"));
            json.put("ButtonCode", map.get("ButtonCode"));

            json1.put("Command", json);

            json1.put("Address", map.get("Address"));
            // The outer GroupId is always the string "0"; the caller's GroupId is used only inside
            // Command.
            json1.put("GroupId", "0");
            json1.put("EndpointId", map.get("EndpointId"));
            json1.put("CommandType", map.get("CommandType"));

            json2.put("SdkCommand", json1);
            // The whole JSON text is encrypted with Constant.AES_KEY through AESUtil and sent as a
            // string.
            hashMap.put("Directive", AESUtil.encryptString2String(json2.toString(), Constant.AES_KEY));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The request goes to the subDevice endpoint, and the reply goes to controlDeviceCallBack.
        RetrofitManager
                .create(ApiServer.class)
                .subDevice(CommonUtil.getBody(hashMap))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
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
    }

    @Override
    public void multiSceneM(com.alibaba.fastjson.JSONObject param) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("appCode", "YOUR_APP_CODE");
        hashMap.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        // fastjson's getIntValue returns 0 when id is absent and sends the id as an int.
        hashMap.put("id", param.getIntValue("id"));

        // Optional keys are copied only when present: the activity's delete payload carries
        // deleteFlag 1, and its save payload carries no deleteFlag at all.
        if (param.containsKey("associatedDn")) {
            hashMap.put("associatedDn", param.getString("associatedDn"));
        }

        if (param.containsKey("modifyType")) {
            hashMap.put("modifyType", param.getIntValue("modifyType"));
        }

        if (param.containsKey("deleteFlag")) {
            hashMap.put("deleteFlag", param.getIntValue("deleteFlag"));
        }

        // The request goes to the multiSceneM endpoint, and the reply goes to multiSceneMCallBack.
        RetrofitManager.create(ApiServer.class)
                .multiSceneM(CommonUtil.getBody(hashMap))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse dataResponse) throws Exception {
                        mView.multiSceneMCallBack(dataResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });

    }
}
