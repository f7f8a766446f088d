/*
 * Sends the timing list's switch and delete requests through the Retrofit ApiServer and hands each
 * answer to the view. Both requests add appCode and the accessToken read from SPUtils at send
 * time, so a request resent after a token refresh carries the new token. A failed call goes to
 * showFaild instead of the callback, and each stream passes through the view's bindToLife
 * transformer before it subscribes.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.timingList;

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

public class ThreeSwitchTimingPresenter extends BasePresenter<ThreeSwitchTimingContract.View> implements ThreeSwitchTimingContract.Presenter {
    @Inject
    public ThreeSwitchTimingPresenter() {
    }

    @Override
    public void uTiming(HashMap<String, Object> hashMap) {
        // Copies the caller's map, so the credentials are not written into the activity's hashMap,
        // which the activity keeps for a resend.
        HashMap<String, Object> map = new HashMap<>(hashMap);
        map.put("appCode", "YOUR_APP_CODE");
        map.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        RetrofitManager.create(ApiServer.class).uTiming(CommonUtil.getBody(map)).compose(RxSchedulers.<DataResponse>applySchedulers())
                .compose(mView.<DataResponse>bindToLife()).subscribe(new Consumer<DataResponse>() {
            @Override
            public void accept(DataResponse dataResponse) throws Exception {
                mView.uTimingCallBack(dataResponse);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // getMessage may return null; the activity's showFaild also clears its pending
                // request.
                mView.showFaild(throwable.getMessage());
            }
        });
    }

    @Override
    public void deleteTiming(long timingId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("appCode", "YOUR_APP_CODE");
        map.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        // timingId is boxed as a Long in the body.
        map.put("timingId", timingId);
        RetrofitManager.create(ApiServer.class).deleteTiming(CommonUtil.getBody(map)).compose(RxSchedulers.<DataResponse>applySchedulers())
                .compose(mView.<DataResponse>bindToLife()).subscribe(new Consumer<DataResponse>() {
            @Override
            public void accept(DataResponse dataResponse) throws Exception {
                mView.deleteTimingCallBack(dataResponse);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.showFaild(throwable.getMessage());
            }
        });
    }
}
