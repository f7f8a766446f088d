/*
 * Sends scene-related requests for the scene settings screen to the server and passes each reply
 * back to the view. Every public method follows the same path. It builds a fresh parameter map
 * with the fixed appCode and the accessToken read from SPUtils, then adds its own fields. It turns
 * the map into a request body with CommonUtil.getBody and subscribes to the matching ApiServer
 * call, applying the schedulers transformer first and the view's bindToLife transformer second.
 * Success goes to a per-request view callback and any error goes to showFaild with the throwable's
 * message. The presenter declares no fields of its own, but every method dereferences mView before
 * the request starts, so the view has to be set by then.
 */
package cc.belrania.lhzj.ui.fragment.home.sceneSet;

import android.util.Log;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.base.BasePresenter;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.GroupScene;
import cc.belrania.lhzj.bean.MultiSceneDetail;
import cc.belrania.lhzj.bean.SceneImage;
import cc.belrania.lhzj.bean.User;
import cc.belrania.lhzj.net.ApiServer;
import cc.belrania.lhzj.net.RetrofitManager;
import cc.belrania.lhzj.utils.AESUtil;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.RxSchedulers;
import cc.belrania.lhzj.utils.Constant;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class SceneSettingPresenter extends BasePresenter<SceneSettingContract.View> implements SceneSettingContract.Presenter {

    @Inject
    public SceneSettingPresenter() {

    }

    /**
     * Fetches one scene by its id. The reply goes raw to getSceneDetailCallBack, and no status
     * check is made here.
     */
    @Override
    public void getSceneDetail(String sceneId) {
        Map<String,Object> map = new HashMap<>();
        map.put("appCode","YOUR_APP_CODE");
        // The token is read again from SPUtils on every call rather than cached, so a token stored
        // later is used by the next request.
        map.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        map.put("sceneId",sceneId);
        RetrofitManager.create(ApiServer.class).getSceneDetail(CommonUtil.getBody(map))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse baseEntity) throws Exception {
                        mView.getSceneDetailCallBack(baseEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only the message reaches the view, and a throwable built without a
                        // message yields null here.
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }

    /**
     * Checks a scene name within the current family. The family id is read from MyApplication at
     * call time, not passed by the caller.
     */
    @Override
    public void checkSceneName(String name) {
        Map<String,Object> map = new HashMap<>();
        map.put("appCode","YOUR_APP_CODE");
        map.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        map.put("familyId",MyApplication.getInstance().getFamilyId());
        map.put("name",name);
        RetrofitManager.create(ApiServer.class).checkSceneName(CommonUtil.getBody(map))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse baseEntity) throws Exception {
                        mView.checkSceneNameCallBack(baseEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }

    /**
     * Copies only sceneId, plus name and file when present, from the caller's map, so any other
     * keys the caller added are not sent. Each copied value is converted with toString first.
     */
    @Override
    public void updateSceneNameAndIcon(Map<String, Object> map) {
        Map<String,Object> map1 = new HashMap<>();
        map1.put("appCode","YOUR_APP_CODE");
        map1.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        // sceneId is required: if it is absent, get returns null and toString throws
        // NullPointerException before any request is made.
        map1.put("sceneId",map.get("sceneId").toString());
        // containsKey is true even for a key mapped to null, and in that case the toString below
        // throws.
        if (map.containsKey("name")){
            map1.put("name",map.get("name").toString());
        }
        if (map.containsKey("file")){
            map1.put("file",map.get("file").toString());
        }
        RetrofitManager.create(ApiServer.class).updateSceneNameAndIcon(CommonUtil.getBody(map1))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse baseEntity) throws Exception {
                        mView.updateSceneNameAndIconCallBack(baseEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }

    /**
     * Sends a device command through subDevice. The routing fields go in plain, while the command
     * is nested as Directive, then SdkCommand, then Command, serialised to JSON and AES-encrypted
     * with Constant.AES_KEY. Which fields Command and SdkCommand carry depends on BusinessType,
     * CommandType, DeviceType and Action from the caller's map.
     */
    @Override
    public void controlDevice(Map<String, Object> map) {
        Map<String, Object> params = new HashMap<>();
        params.put("appCode", "YOUR_APP_CODE");
        params.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        // These values are copied with whatever type the caller used. The equals tests below only
        // match when BusinessType, CommandType and Action are stored as Strings; an Integer 0
        // never equals "0".
        params.put("BusinessType", map.get("BusinessType"));
        params.put("TargetMac", map.get("TargetMac"));
        params.put("DeviceType", map.get("DeviceType"));
        // The SDK command is sent AES-encrypted in the "Directive" field
        try {
            // The three objects are shared by every branch below. When two branches run, the later
            // puts replace earlier values under the same key.
            JSONObject command = new JSONObject();
            JSONObject sdkCommand = new JSONObject();
            JSONObject directive = new JSONObject();
            // Case for BusinessType "0" with CommandType "0120", which carries Action and GroupId.
            // This if stands apart from the chain below, so it can run together with one of that
            // chain's branches. For example, Action "D" also matches the "0120"/"D" branch, which
            // writes the same keys and encrypts again. A missing BusinessType or CommandType
            // throws NullPointerException, which the JSONException catch does not handle, so
            // nothing is sent.
            if (map.get("BusinessType").equals("0") && map.get("CommandType").equals("0120")) {
                command.put("Action", map.get("Action"));
                command.put("GroupId", map.get("GroupId"));
                sdkCommand.put("Command", command);
                sdkCommand.put("Address", map.get("Address"));
                sdkCommand.put("EndpointId", map.get("EndpointId"));
                sdkCommand.put("CommandType", map.get("CommandType"));
                directive.put("SdkCommand", sdkCommand);
                params.put("Directive", AESUtil.encryptString2String(directive.toString(), Constant.AES_KEY));
            }
            // Case for CommandType "0121". Command carries Action, GroupId, SceneId, SceneName and
            // ButtonCode, while SdkCommand's own GroupId is the fixed string "0" whatever GroupId
            // the caller gave.
            if (map.get("BusinessType").equals("0") && map.get("CommandType").equals("0121")) {
                command.put("Action", map.get("Action"));
                command.put("GroupId", map.get("GroupId"));
                command.put("SceneId", map.get("SceneId"));
                command.put("SceneName", map.get("SceneName"));
                command.put("ButtonCode", map.get("ButtonCode"));
                sdkCommand.put("Command", command);
                sdkCommand.put("Address", map.get("Address"));
                sdkCommand.put("GroupId", "0");
                sdkCommand.put("EndpointId", map.get("EndpointId"));
                sdkCommand.put("CommandType", map.get("CommandType"));
                directive.put("SdkCommand", sdkCommand);
                params.put("Directive", AESUtil.encryptString2String(directive.toString(), Constant.AES_KEY));
            } else if (map.get("BusinessType").equals("4")) {
                // toString throws NullPointerException when DeviceType is absent, and the
                // JSONException catch does not cover it.
                switch (map.get("DeviceType").toString()) {
                    case "1001":
                    case "1002":
                    case "1101":
                    case "1102":
                    case "1103":
                        command.put("State", map.get("State"));
                        break;
                    case "1304":
                        command.put("Operate", map.get("Operate"));
                        break;
                    case "1305":
                        command.put("FanMode", map.get("FanMode"));
                        break;
                    default:
                        break;
                }
                // State is put for every DeviceType. For 1001 to 1103 this repeats the switch's
                // put; DeviceType "1304" ends with both Operate and State, and an unlisted type
                // gets State alone. If the map has no State, org.json's put with a null value
                // leaves the key out.
                command.put("State", map.get("State"));
                sdkCommand.put("Command", command);
                sdkCommand.put("Address", map.get("Address"));
                sdkCommand.put("EndpointId", map.get("EndpointId"));
                sdkCommand.put("GroupId", map.get("GroupId"));
                sdkCommand.put("CommandType", map.get("CommandType"));
                directive.put("SdkCommand", sdkCommand);
                params.put("Directive", AESUtil.encryptString2String(directive.toString(), Constant.AES_KEY));
            } else if (map.get("BusinessType").equals("0") && map.get("CommandType").equals("0121")) {
                command.put("Action", map.get("Action"));
                command.put("GroupId", map.get("GroupId"));
                command.put("SceneId", map.get("SceneId"));
                sdkCommand.put("Command", command);
                sdkCommand.put("Address", map.get("Address"));
                sdkCommand.put("EndpointId", map.get("EndpointId"));
                sdkCommand.put("CommandType", map.get("CommandType"));
                directive.put("SdkCommand", sdkCommand);
                params.put("Directive", AESUtil.encryptString2String(directive.toString(), Constant.AES_KEY));
            } else if (map.get("CommandType").equals("0120") && map.get("Action").equals("D")) {
                command.put("Action", map.get("Action"));
                command.put("GroupId", map.get("GroupId"));
                sdkCommand.put("Command", command);
                sdkCommand.put("Address", map.get("Address"));
                sdkCommand.put("EndpointId", map.get("EndpointId"));
                sdkCommand.put("CommandType", map.get("CommandType"));
                directive.put("SdkCommand", sdkCommand);
                params.put("Directive", AESUtil.encryptString2String(directive.toString(), Constant.AES_KEY));
            } else if (map.get("CommandType").equals("0121") && map.get("Action").equals("D")) {
                command.put("Action", map.get("Action"));
                command.put("GroupId", map.get("GroupId"));
                command.put("SceneId", map.get("SceneId"));
                sdkCommand.put("Command", command);
                sdkCommand.put("Address", map.get("Address"));
                sdkCommand.put("EndpointId", map.get("EndpointId"));
                sdkCommand.put("CommandType", map.get("CommandType"));
                directive.put("SdkCommand", sdkCommand);
                params.put("Directive", AESUtil.encryptString2String(directive.toString(), Constant.AES_KEY));
                Log.i("SceneSettingActivity", "removeScene_send--" + map.get("Address") + "--" + map.get("EndpointId"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request is sent even when no branch matched or JSON building failed, since a
        // JSONException is only printed; params then has no Directive field.
        RetrofitManager.create(ApiServer.class).subDevice(CommonUtil.getBody(params))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse baseEntity) throws Exception {
                        mView.controlDeviceCallBack(baseEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }

    /**
     * Forwards the device mac, the endpoint, and the group and scene sequence numbers under the
     * same keys. Keys missing from params are stored as null values.
     */
    @Override
    public void rSceneAndGroup(Map<String,Object> params) {
        Map<String,Object> map = new HashMap<>();
        map.put("appCode","YOUR_APP_CODE");
        map.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        map.put("mac",params.get("mac"));
        map.put("endPointId",params.get("endPointId"));
        map.put("groupSequence",params.get("groupSequence"));
        map.put("sceneSequence",params.get("sceneSequence"));
        RetrofitManager.create(ApiServer.class).rSceneAndGroup(CommonUtil.getBody(map))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse baseEntity) throws Exception {
                        mView.rSceneAndGroupCallBack(baseEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }

    /**
     * Queries by gateway mac. The reply is typed DataResponse<GroupScene>, so the callback
     * receives it already parsed into that bean.
     */
    @Override
    public void getSIdAndGId(String mac) {
        Map<String,Object> map = new HashMap<>();
        map.put("appCode","YOUR_APP_CODE");
        map.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        map.put("gatewayMac",mac);
        LogUtils.e("getSIdAndGId");
        RetrofitManager.create(ApiServer.class).getSIdAndGId(CommonUtil.getBody(map))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse<GroupScene>>() {
                    @Override
                    public void accept(DataResponse<GroupScene> baseEntity) throws Exception {
                        mView.getSIdAndGIdCallBack(baseEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }

    /**
     * The caller's TargetMac is sent as gatewayMac while mac keeps its own key, so callers must
     * fill both. The other fields keep their names, and the reply is parsed as DataResponse<User>.
     */
    @Override
    public void createScene(Map<String,Object> params) {
        Map<String,Object> map = new HashMap<>();
        map.put("appCode","YOUR_APP_CODE");
        map.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        map.put("gatewayMac",params.get("TargetMac"));
        map.put("mac",params.get("mac"));
        map.put("endPointId",params.get("endPointId"));
        map.put("groupSequence",params.get("groupSequence"));
        map.put("sceneSequence",params.get("sceneSequence"));
        map.put("action",params.get("action"));
        RetrofitManager.create(ApiServer.class).createScene(CommonUtil.getBody(map))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse<User>>() {
                    @Override
                    public void accept(DataResponse<User> baseEntity) throws Exception {
                        mView.createSceneCallBack(baseEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }

    /**
     * Unlike checkSceneName, familyId here comes from the caller's map, not from MyApplication.
     */
    @Override
    public void deviceAction(Map<String,Object> params) {
        Map<String,Object> map = new HashMap<>();
        map.put("appCode","YOUR_APP_CODE");
        map.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        map.put("deviceId",params.get("deviceId"));
        map.put("familyId",params.get("familyId"));
        map.put("action",params.get("action"));
        RetrofitManager.create(ApiServer.class).deviceAction(CommonUtil.getBody(map))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse baseEntity) throws Exception {
                        mView.deviceActionCallBack(baseEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }

    /**
     * Sends a scene id together with the value given as associatedDn; both are copied from params
     * without any check.
     */
    @Override
    public void sceneAssociate(Map<String,Object> params) {
        Map<String,Object> map = new HashMap<>();
        map.put("appCode","YOUR_APP_CODE");
        map.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        map.put("sceneId",params.get("sceneId"));
        map.put("associatedDn",params.get("associatedDn"));
        RetrofitManager.create(ApiServer.class).sceneAssociate(CommonUtil.getBody(map))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse baseEntity) throws Exception {
                        mView.sceneAssociateCallBack(baseEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });

    }

    /**
     * Needs only the credentials, and the SceneImage list comes back through sceneImagesCallBack.
     */
    @Override
    public void sceneImages() {
        Map<String,Object> map = new HashMap<>();
        map.put("appCode","YOUR_APP_CODE");
        map.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        RetrofitManager.create(ApiServer.class).images(CommonUtil.getBody(map))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse<List<SceneImage>>>() {
                    @Override
                    public void accept(DataResponse<List<SceneImage>> baseEntity) throws Exception {
                        mView.sceneImagesCallBack(baseEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }

    /**
     * Creates a multi-scene in the current family, with familyId read from MyApplication. The
     * detail list object is placed in the map itself and is put even when empty, unlike in
     * multiSceneM; its serialisation is left to CommonUtil.getBody.
     */
    @Override
    public void multiScene(String name, String icon, List<MultiSceneDetail> multiSceneDetails) {
        Map<String,Object> map = new HashMap<>();
        map.put("appCode","YOUR_APP_CODE");
        map.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        map.put("familyId",MyApplication.getInstance().getFamilyId());
        map.put("name",name);
        map.put("icon",icon);
        map.put("multiSceneDetails",multiSceneDetails);
        RetrofitManager.create(ApiServer.class).multiScene(CommonUtil.getBody(map))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse<User>>() {
                    @Override
                    public void accept(DataResponse<User> baseEntity) throws Exception {
                        mView.multiSceneCallBack(baseEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }

    /**
     * Sends the same three fields as checkSceneName but calls a different endpoint and answers
     * through nameRepeatCallBack.
     */
    @Override
    public void nameRepeat(String name) {
        Map<String,Object> map = new HashMap<>();
        map.put("appCode","YOUR_APP_CODE");
        map.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        map.put("familyId",MyApplication.getInstance().getFamilyId());
        map.put("name",name);
        RetrofitManager.create(ApiServer.class).nameRepeat(CommonUtil.getBody(map))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse baseEntity) throws Exception {
                        mView.nameRepeatCallBack(baseEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }

    /**
     * The id goes out as a long under the key id, not sceneId as in getSceneDetail.
     */
    @Override
    public void multiSceneDetails(long sceneId) {
        Map<String,Object> map = new HashMap<>();
        map.put("appCode","YOUR_APP_CODE");
        map.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        map.put("id",sceneId);
        RetrofitManager.create(ApiServer.class).multiSceneDetails(CommonUtil.getBody(map))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse baseEntity) throws Exception {
                        mView.multiSceneDetailsCallBack(baseEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }

    /**
     * Builds a partial update. id is always sent, while name, icon, associatedDn and modifyType
     * are sent only when the fastjson object has those keys, so a caller sends just the fields it
     * sets.
     */
    @Override
    public void multiSceneM(com.alibaba.fastjson.JSONObject json,List<MultiSceneDetail> details) {
        Map<String,Object> map = new HashMap<>();
        map.put("appCode","YOUR_APP_CODE");
        map.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        // fastjson's getIntValue returns 0 when the key is absent, so a missing id still sends id
        // 0.
        map.put("id",json.getIntValue("id"));
        if (json.containsKey("name")){
            map.put("name",json.getString("name"));
        }
        if (json.containsKey("icon")){
            map.put("icon",json.getString("icon"));
        }
        if (json.containsKey("associatedDn")){
            map.put("associatedDn",json.getString("associatedDn"));
        }
        if (json.containsKey("modifyType")){
            map.put("modifyType",json.getIntValue("modifyType"));
        }
        // An empty list leaves multiSceneDetails out of the request, and a null list throws
        // NullPointerException at size().
        if (details.size() != 0){
            map.put("multiSceneDetails",details);
        }
        RetrofitManager.create(ApiServer.class).multiSceneM(CommonUtil.getBody(map))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse baseEntity) throws Exception {
                        mView.multiSceneMCallBack(baseEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }

    /**
     * Sends only the credentials and the long id, in the same shape as multiSceneDetails, and
     * reports through multiSceneDCallBack.
     */
    @Override
    public void multiSceneD(long id) {
        Map<String,Object> map = new HashMap<>();
        map.put("appCode","YOUR_APP_CODE");
        map.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        map.put("id",id);
        RetrofitManager.create(ApiServer.class).multiSceneD(CommonUtil.getBody(map))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse baseEntity) throws Exception {
                        mView.multiSceneDCallBack(baseEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }
}
