/*
 * Sends the camera's binding and relation requests to the app server through Retrofit. Each method
 * builds a fresh parameter map holding appCode and the stored accessToken, copies the needed keys
 * from the caller, and wraps the map with CommonUtil.getBody. It then applies RxSchedulers and
 * mView.bindToLife to the call. Success goes to the matching View callback, and errors go to
 * showFaild with the throwable's message. Because mView is used directly while the chain is built,
 * these methods need an attached view.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.connectNet;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.base.BasePresenter;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.Lock;
import cc.belrania.lhzj.bean.User;
import cc.belrania.lhzj.net.ApiServer;
import cc.belrania.lhzj.net.RetrofitManager;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.RxSchedulers;

import com.blankj.utilcode.util.SPUtils;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

import javax.inject.Inject;

public class ConnectNetPresenter extends BasePresenter<ConnectNetContract.View> implements ConnectNetContract.Presenter
{
    @Inject
    public ConnectNetPresenter()
    {
    }

    @Override
    public void bindCamera(HashMap<String, Object> map) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("appCode", "APP_CODE_PLACEHOLDER");
        params.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        // HashMap.get returns null for a missing key, so an absent caller entry is still put, with
        // a null value.
        params.put("familyId", map.get("familyId"));
        params.put("sn", map.get("sn"));
        // The caller's sn value is sent twice, under both sn and mac.
        params.put("mac", map.get("sn"));
        params.put("vn", map.get("vn"));
        params.put("lon", map.get("lon"));
        params.put("lat", map.get("lat"));
        params.put("deviceType", map.get("deviceType"));
        params.put("modelId",map.get("modelId"));
        // mnAccessToken reads the same cameraAccessToken preference that ConfigCameraSetPresenter
        // sends as its access_token header.
        params.put("mnAccessToken", SPUtils.getInstance().getString("cameraAccessToken"));
        RetrofitManager.create(ApiServer.class).bindCamera(CommonUtil.getBody(params))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse response) throws Exception {
                        mView.bindCameraCallBack(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // getMessage can return null, so showFaild may receive null here.
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }

    @Override
    public void cameraBindingInfo(String sn) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("appCode", "APP_CODE_PLACEHOLDER");
        params.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        params.put("sn", sn);
        RetrofitManager.create(ApiServer.class).cameraBindingInfo(CommonUtil.getBody(params))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse<User>>() {
                    @Override
                    public void accept(DataResponse<User> response) throws Exception {
                        mView.cameraBindingInfoCallBack(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }

    @Override
    public void relation(HashMap<String, Object> map) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("appCode", "APP_CODE_PLACEHOLDER");
        params.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        params.put("mac", map.get("mac"));
        params.put("deviceType", map.get("deviceType"));
        params.put("modelId", map.get("modelId"));
        // Unlike bindCamera, familyId comes from the application's current family, not from the
        // caller's map.
        params.put("familyId", MyApplication.getInstance().getFamilyId());
        // roomId is sent only when the caller added the key. containsKey is true even when the
        // stored value is null, so a null roomId is still put.
        if (map.containsKey("roomId"))
            params.put("roomId", map.get("roomId"));
        RetrofitManager.create(ApiServer.class).relation(CommonUtil.getBody(params))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse<User<Lock>>>() {
                    @Override
                    public void accept(DataResponse<User<Lock>> response) throws Exception {
                        mView.relationCallBack(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }

    @Override
    public void bindingInfo(HashMap<String, Object> map) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("appCode", "APP_CODE_PLACEHOLDER");
        params.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        // Only mac is taken from the caller's map. Everything else comes from fixed values or
        // stored preferences.
        params.put("mac", map.get("mac"));
        RetrofitManager.create(ApiServer.class).bindingInfo(CommonUtil.getBody(params))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse<User<Lock>>>() {
                    @Override
                    public void accept(DataResponse<User<Lock>> response) throws Exception {
                        mView.bindingInfo(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }
}
