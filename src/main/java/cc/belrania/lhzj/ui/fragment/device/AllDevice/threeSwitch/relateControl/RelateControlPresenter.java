/*
 * Sends the relate-control screen's group requests to the server and hands each reply back to the
 * bound view. Every method copies only the expected keys from the caller's map into a fresh map,
 * adds appCode and the stored accessToken, turns it into a body with CommonUtil.getBody and calls
 * the matching ApiServer endpoint. RxSchedulers.applySchedulers sets the threads, and the reply or
 * the error message goes to mView, so a view must be attached before any call.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.relateControl;

import cc.belrania.lhzj.base.BasePresenter;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.User;
import cc.belrania.lhzj.net.ApiServer;
import cc.belrania.lhzj.net.RetrofitManager;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.RxSchedulers;

import com.blankj.utilcode.util.SPUtils;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class RelateControlPresenter extends BasePresenter<RelateControlContract.View> implements RelateControlContract.Presenter {
    /**
     * Takes no arguments, so Dagger builds it without dependencies; mView comes from
     * BasePresenter, not from this constructor.
     */
    @Inject
    public RelateControlPresenter(){}

    @Override
    public void multipointCtrlGroupContainThisDevice(Map<String, Object> map) {
        // Only devId, deviceType, modelId and endpointId are forwarded; a key missing from the
        // caller's map is still stored, with a null value, because HashMap.get returns null.
        Map<String,Object> m = new HashMap<>();
        m.put("appCode","YOUR_APP_CODE");
        // The token is read from SPUtils at call time, not cached, so each request uses whatever
        // value is stored at that moment.
        m.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        m.put("devId",map.get("devId"));
        m.put("deviceType",map.get("deviceType"));
        m.put("modelId",map.get("modelId"));
        m.put("endpointId",map.get("endpointId"));
        RetrofitManager.create(ApiServer.class)
                .multipointCtrlGroupContainThisDevice(CommonUtil.getBody(m))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse<User>>() {
                    @Override
                    public void accept(DataResponse<User> response) throws Exception {
                        mView.multipointCtrlGroupContainThisDeviceCallback(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Only the message text reaches the view, and getMessage can return null
                        // for exceptions built without one.
                        mView.showFaild(e.getMessage());
                    }
                });
    }

    @Override
    public void create(Map<String, Object> map) {
        Map<String,Object> m = new HashMap<>();
        m.put("appCode","YOUR_APP_CODE");
        m.put("accessToken",SPUtils.getInstance().getString("accessToken"));
        // Values are copied as given, so multiPoints keeps whatever type the caller put in, and
        // its serialized form depends on getBody.
        m.put("familyId",map.get("familyId"));
        m.put("name",map.get("name"));
        m.put("onOff",map.get("onOff"));
        m.put("multiPoints",map.get("multiPoints"));
        RetrofitManager.create(ApiServer.class)
                .create(CommonUtil.getBody(m))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse response) throws Exception {
                        mView.createCallback(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.showFaild(e.getMessage());
                    }
                });
    }

    @Override
    public void modify(Map<String, Object> map) {
        Map<String,Object> m = new HashMap<>();
        m.put("appCode","YOUR_APP_CODE");
        m.put("accessToken",SPUtils.getInstance().getString("accessToken"));
        // id is always sent; name, onOff and multiPointModifies are added only when the caller's
        // map has that key.
        m.put("id",map.get("id"));
        if (map.containsKey("name")){
            m.put("name",map.get("name"));
            // modifyType becomes 2 when name or onOff is present, and stays 2 if both are; with
            // only multiPointModifies it is left out. Example: a map holding id and onOff sends
            // appCode, accessToken, id, onOff and modifyType 2.
            m.put("modifyType",2);
        }
        if (map.containsKey("onOff")){
            m.put("onOff",map.get("onOff"));
            m.put("modifyType",2);
        }
        // containsKey is true even for a key mapped to null, so such a key is still sent, with a
        // null value.
        if (map.containsKey("multiPointModifies"))
            m.put("multiPointModifies",map.get("multiPointModifies"));
        RetrofitManager.create(ApiServer.class)
                .modify(CommonUtil.getBody(m))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse response) throws Exception {
                        mView.modifyCallback(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.showFaild(e.getMessage());
                    }
                });
    }

    @Override
    public void delete(long id) {
        // The primitive id is boxed to a Long here, and no other fields besides appCode and
        // accessToken go with it.
        Map<String,Object> map = new HashMap<>();
        map.put("appCode","YOUR_APP_CODE");
        map.put("accessToken",SPUtils.getInstance().getString("accessToken"));
        map.put("id",id);
        RetrofitManager.create(ApiServer.class)
                .delete(CommonUtil.getBody(map))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse response) throws Exception {
                        mView.deleteCallback(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.showFaild(e.getMessage());
                    }
                });
    }
}
