/*
 * Sends this screen's two infrared requests and routes the replies to the view. Each method builds
 * a parameter map with the app code, the stored access token, the device id and the pp and xh
 * strings. It turns the map into a body with CommonUtil.getBody and subscribes to the matching
 * ApiServer call. Replies go to the view's callback for that request, and failures go to showFaild
 * with the throwable's message. bindToLife ties each subscription to the view's lifecycle.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.irAirCondition.learnCode;

import cc.belrania.lhzj.base.BasePresenter;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.net.ApiServer;
import cc.belrania.lhzj.net.RetrofitManager;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.RxSchedulers;

import com.blankj.utilcode.util.SPUtils;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class LearnCodePresenter extends BasePresenter<LearnCodeContract.View> implements LearnCodeContract.Presenter {
    @Inject
    public LearnCodePresenter() {

    }

    @Override
    public void irTestMode(long id, String pp, String xh, int type, int mode) {
        Map<String, Object> mapRe = new HashMap<>();
        mapRe.put("appCode", "YOUR_APP_CODE");
        // The token is read from SPUtils on every call rather than held in a field.
        mapRe.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        mapRe.put("id", id);
        mapRe.put("pp", pp);
        mapRe.put("xh", xh);
        mapRe.put("type", type);
        // Only irTestMode sends type and mode; irLib's body has just the first five keys.
        mapRe.put("mode", mode);
        RetrofitManager.create(ApiServer.class).irTestMode(CommonUtil.getBody(mapRe))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse response) throws Exception {
                        mView.irTestModeCallBack(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Thrown errors reach showFaild, not irTestModeCallBack, so that
                        // callback's error-code switch never sees them.
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }

    @Override
    public void irLib(long id, String pp, String xh) {
        Map<String, Object> mapRe = new HashMap<>();
        mapRe.put("appCode", "YOUR_APP_CODE");
        mapRe.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        mapRe.put("id", id);
        mapRe.put("pp", pp);
        mapRe.put("xh", xh);
        RetrofitManager.create(ApiServer.class).irLib(CommonUtil.getBody(mapRe))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse response) throws Exception {
                        mView.irLibCallBack(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }
}
