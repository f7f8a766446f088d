/*
 * Sends four lock-related requests to the server and hands each response to the matching view
 * callback. Each method builds a map with the app code, the access token saved in shared
 * preferences and its own arguments, then turns the map into a request body. It runs the call on
 * the schedulers from RxSchedulers together with the view's bindToLife transformer. Success goes
 * straight to the view callback, while an error reaches showFaild only when it carries a non-empty
 * message. A view must be attached before any method is called, because each one uses mView while
 * composing the chain.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.lock;

import android.text.TextUtils;

import cc.belrania.lhzj.base.BasePresenter;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.Lock;
import cc.belrania.lhzj.bean.LockBean;
import cc.belrania.lhzj.net.ApiServer;
import cc.belrania.lhzj.net.RetrofitManager;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.RxSchedulers;

import com.blankj.utilcode.util.SPUtils;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

import javax.inject.Inject;

public class LockPresenter extends BasePresenter<LockContract.View> implements LockContract.Presenter {
    /**
     * Sent as appCode in every request made by this presenter.
     */
    private static final String APP_CODE = "YOUR_APP_CODE";

    /**
     * Takes no dependencies; at call time each method reads only the base presenter's view and
     * shared preferences.
     */
    @Inject
    public LockPresenter() {
    }

    @Override
    public void registeredId(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("appCode", APP_CODE);
        // The token is read again on every call, so a token saved after this presenter was created
        // is still picked up.
        map.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        map.put("id",id);
        ApiServer server = RetrofitManager.create(ApiServer.class);
        server.registeredId(CommonUtil.getBody(map))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse dataResponse) throws Exception {
                        mView.registeredIdCallBack(dataResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An error with an empty or null message is dropped, so the view gets no
                        // callback at all for it and must not wait on one.
                        if (!TextUtils.isEmpty(throwable.getMessage())) {
                            mView.showFaild(throwable.getMessage());
                        }
                    }
                });
    }

    @Override
    public void oneLockOnOffState(long id, long start, int limit, int type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("appCode", APP_CODE);
        map.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        // id, start, limit and type are boxed into the map as Long and Integer values rather than
        // converted to strings.
        map.put("id",id);
        map.put("start",start);
        map.put("limit",limit);
        // type is passed on unchanged; the presenter gives it no meaning of its own.
        map.put("type",type);
        ApiServer server = RetrofitManager.create(ApiServer.class);
        server.oneLockOnOffState(CommonUtil.getBody(map))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse<LockBean>>() {
                    @Override
                    public void accept(DataResponse<LockBean> dataResponse) throws Exception {
                        mView.oneLockOnOffStateCallBack(dataResponse);
                    }
                    }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!TextUtils.isEmpty(throwable.getMessage())) {
                            mView.showFaild(throwable.getMessage());
                        }
                    }
                });
    }

    @Override
    public void oneLockAlarm(long id, long start, int limit) {
        // Builds the same body as the on/off request but without type, and the result goes to a
        // separate callback even though the response shape is the same.
        HashMap<String, Object> map = new HashMap<>();
        map.put("appCode", APP_CODE);
        map.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        map.put("id",id);
        map.put("start",start);
        map.put("limit",limit);
        ApiServer server = RetrofitManager.create(ApiServer.class);
        server.oneLockAlarm(CommonUtil.getBody(map))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse<LockBean>>() {
                    @Override
                    public void accept(DataResponse<LockBean> dataResponse) throws Exception {
                        mView.oneLockAlarmCallBack(dataResponse);
                    }
                    }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!TextUtils.isEmpty(throwable.getMessage())) {
                            mView.showFaild(throwable.getMessage());
                        }
                    }
                });
    }

    @Override
    public void lockDetail(long id,String discr) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("appCode", APP_CODE);
        map.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        map.put("id",id);
        // discr is put into the map as given; HashMap accepts a null value, so a null discr
        // reaches getBody unchanged.
        map.put("discr",discr);
        ApiServer server = RetrofitManager.create(ApiServer.class);
        server.lockDetail(CommonUtil.getBody(map))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse<Lock>>() {
                    @Override
                    public void accept(DataResponse<Lock> dataResponse) throws Exception {
                        mView.lockDetailCallBack(dataResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!TextUtils.isEmpty(throwable.getMessage())) {
                            mView.showFaild(throwable.getMessage());
                        }
                    }
                });
    }
}
