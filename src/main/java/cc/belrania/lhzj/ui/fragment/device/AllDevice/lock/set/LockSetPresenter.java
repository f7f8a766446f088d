/*
 * Sends the lock's volume change and its disassociation to the server, and hands each response to
 * the view. Both methods build a parameter map with the app code, the saved access token and the
 * lock id, and turn it into a request body. They then subscribe with the shared schedulers and the
 * view's bindToLife transformer. Server replies, error codes included, go to the View callback;
 * only errors thrown by the call go to showFaild.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.set;

import android.text.TextUtils;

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

public class LockSetPresenter  extends BasePresenter<LockSetContract.View>
        implements LockSetContract.Presenter {
    @Inject
    public LockSetPresenter() {
    }

    @Override
    public void voice(Long id, int high) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("appCode", "YOUR_APP_CODE");
        // The token is read from preferences at call time, so a newer saved token is used on the
        // next request.
        params.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        params.put("id", id);
        params.put("high", high);
        RetrofitManager.create(ApiServer.class).voice(CommonUtil.getBody(params))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse dataResponse) throws Exception {
                        mView.voiceCallBack(dataResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors with an empty message are reported with the error's own description.
                        mView.showFaild(TextUtils.isEmpty(throwable.getMessage())
                                ? throwable.toString() : throwable.getMessage());
                    }
                })
        ;
    }

    @Override
    public void disassociation(long lockId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("appCode", "YOUR_APP_CODE");
        params.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        params.put("id", lockId);
        RetrofitManager.create(ApiServer.class).disassociation(CommonUtil.getBody(params))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse dataResponse) throws Exception {
                        mView.disassociationCallBack(dataResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Uses the same empty-message fallback as voice.
                        mView.showFaild(TextUtils.isEmpty(throwable.getMessage())
                                ? throwable.toString() : throwable.getMessage());
                    }
                })
        ;
    }

}
