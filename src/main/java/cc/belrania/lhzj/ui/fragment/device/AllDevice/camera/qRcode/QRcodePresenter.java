/*
 * Builds the bind body from the view's map plus appCode and two stored tokens, and sends it
 * through Retrofit. Every parsed response goes to bindCameraCallBack whatever its error code, and
 * the view sorts the codes there; a failed call goes to showFaild. bindCamera reads mView at once
 * for bindToLife, so the view must be attached before it is called.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.qRcode;

import cc.belrania.lhzj.base.BasePresenter;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.net.ApiServer;
import cc.belrania.lhzj.net.RetrofitManager;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.RxSchedulers;

import com.blankj.utilcode.util.SPUtils;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * Sends the bind request of a camera known by its serial number, with appCode and the stored
 * access tokens, the way the sound-wave set-up binds one.
 */
public class QRcodePresenter extends BasePresenter<QRcodeContract.View> implements QRcodeContract.Presenter {
    /**
     * Takes no arguments, so Dagger can build it for QRcodeActivity's injection.
     */
    @Inject
    public QRcodePresenter() {
    }

    @Override
    public void bindCamera(HashMap<String, Object> map) {
        // Only the listed keys are copied into a fresh map, so any other entry in the caller's map
        // is not sent.
        HashMap<String, Object> params = new HashMap<>();
        params.put("appCode", "APP_CODE_PLACEHOLDER");
        // Both tokens are read from SPUtils at call time, so a token refreshed after a 1303 answer
        // goes with the next request.
        params.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        params.put("familyId", map.get("familyId"));
        params.put("sn", map.get("sn"));
        // The camera serial is also sent as mac, as in the sound-wave bind.
        params.put("mac", map.get("sn"));
        params.put("lon", map.get("lon"));
        params.put("lat", map.get("lat"));
        params.put("deviceType", map.get("deviceType"));
        params.put("modelId", map.get("modelId"));
        params.put("mnAccessToken", SPUtils.getInstance().getString("cameraAccessToken"));
        // Subscribing here sends the request, and the subscription is tied to the view's life
        // through bindToLife.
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
                        // Only the throwable's message reaches the view; server error codes come
                        // through bindCameraCallBack, not through this path.
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }
}
