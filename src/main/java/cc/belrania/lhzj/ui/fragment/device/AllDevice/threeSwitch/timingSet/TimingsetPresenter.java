/*
 * Turns the activity's parameter map into create and update requests. Each method builds a fresh
 * map with appCode and the accessToken read from SPUtils, then converts it with
 * CommonUtil.getBody. It sends the body through the ApiServer from RetrofitManager, with the
 * schedulers transformer and the view's lifecycle binding. The DataResponse goes to the matching
 * view callback, or the error message goes to showFaild.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.timingSet;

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

public class TimingsetPresenter extends BasePresenter<TimingsetContract.View> implements TimingsetContract.Presenter {
    @Inject
    public TimingsetPresenter() {
    }

    @Override
    public void timing(HashMap<String, Object> hashMap) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("appCode", "YOUR_APP_CODE");
        map.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        // Every creation field is copied whether or not the activity set it, so an unset key is
        // copied as null.
        map.put("mac", hashMap.get("mac"));
        map.put("endpointId", hashMap.get("endpointId"));
        map.put("action", hashMap.get("action"));
        map.put("date", hashMap.get("date"));
        map.put("time", hashMap.get("time"));
        map.put("week", hashMap.get("week"));
        map.put("enable", hashMap.get("enable"));
        RetrofitManager.create(ApiServer.class).timing(CommonUtil.getBody(map)).compose(RxSchedulers.<DataResponse>applySchedulers())
                .compose(mView.<DataResponse>bindToLife()).subscribe(new Consumer<DataResponse>() {
            @Override
            public void accept(DataResponse dataResponse) throws Exception {
                mView.timingCallBack(dataResponse);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Failures of the request arrive here instead of in the success consumer, so the
                // view callback is not called for them.
                mView.showFaild(throwable.getMessage());
            }
        });
    }

    @Override
    public void uTiming(HashMap<String, Object> hashMap) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("appCode", "YOUR_APP_CODE");
        map.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        // timingId and endpointId are copied unconditionally, as null if unset; the remaining
        // fields are copied only when the activity put them into its map.
        map.put("timingId", hashMap.get("timingId"));
        map.put("endpointId", hashMap.get("endpointId"));
        if (hashMap.containsKey("action")) {
            map.put("action", hashMap.get("action"));
        }
        if (hashMap.containsKey("date")) {
            map.put("date", hashMap.get("date"));
        }
        if (hashMap.containsKey("time")) {
            map.put("time", hashMap.get("time"));
        }
        if (hashMap.containsKey("week")) {
            map.put("week", hashMap.get("week"));
        }
        if (hashMap.containsKey("enable")) {
            map.put("enable", hashMap.get("enable"));
        }
        RetrofitManager.create(ApiServer.class).uTiming(CommonUtil.getBody(map)).compose(RxSchedulers.<DataResponse>applySchedulers())
                .compose(mView.<DataResponse>bindToLife()).subscribe(new Consumer<DataResponse>() {
            @Override
            public void accept(DataResponse dataResponse) throws Exception {
                mView.uTimingCallBack(dataResponse);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.showFaild(throwable.getMessage());
            }
        });
    }
}
