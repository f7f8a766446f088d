/*
 * Sends three kinds of lock-password requests to the server and hands each response back to the
 * view. Each public method copies selected keys from the caller's map into a new parameter map and
 * adds the app code and the access token read from SPUtils preferences. CommonUtil.getBody turns
 * that map into a request body, and the call is subscribed through RxSchedulers.applySchedulers
 * and the view's bindToLife transformer. A response goes to a callback named after the request,
 * and any error goes to showFaild with the throwable's message. mView must be attached before any
 * call, because bindToLife is called on it while the chain is being built.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.pwManager.pwAdd;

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

public class PwAddPresenter  extends BasePresenter<PwAddConstract.View> implements PwAddConstract.Presenter {

    @Inject
    public PwAddPresenter() {
    }

    @Override
    public void commonPasswordUser(HashMap<String, Object> map) {
        // Builds a new map instead of forwarding the caller's, so only id, password and nickname
        // reach the server. A key missing from the input is still sent, with a null value, because
        // HashMap.get returns null and HashMap.put accepts it.
        HashMap<String, Object> params = new HashMap<>();
        params.put("appCode", "YOUR_APP_CODE");
        params.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        params.put("id", map.get("id"));
        params.put("password", map.get("password"));
        params.put("nickname", map.get("nickname"));


             // The request is built from the current parameters at call time. Each call makes its
             // own request and subscription, so two quick calls send two requests.
             RetrofitManager.create(ApiServer.class).commonPasswordUser(CommonUtil.getBody(params))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {


                    @Override
                    public void accept(DataResponse dataResponse) throws Exception {
                        // The response is passed on without being inspected here; the view decides
                        // what its error code means.
                        mView.commonPasswordUserCallBack(dataResponse);



                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }

    @Override
    public void timePasswordUser(HashMap<String, Object> map) {
        // The time-limited request always copies id, startStamp, endStamp, password and times,
        // sending null for any that are missing. Unlike commonPasswordUser, it adds nickname only
        // when the caller supplied that key.
        HashMap<String, Object> params = new HashMap<>();
        params.put("appCode", "YOUR_APP_CODE");
        params.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        params.put("id", map.get("id"));
        params.put("startStamp", map.get("startStamp"));
        params.put("endStamp", map.get("endStamp"));
        params.put("password", map.get("password"));
        params.put("times", map.get("times"));
        // containsKey is used instead of a null check, so a nickname key that is present with a
        // null value is still sent as null, while an absent key leaves nickname out of the body
        // altogether.
        if (map.containsKey("nickname")) {
            params.put("nickname", map.get("nickname"));

        }


        RetrofitManager.create(ApiServer.class).timePasswordUser(CommonUtil.getBody(params))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {


                    @Override
                    public void accept(DataResponse dataResponse) throws Exception {
                        // Like the other success paths, this hands the unchecked DataResponse to
                        // the view's method for this request type.
                        mView.timePasswordUserCallBack(dataResponse);


                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }

    @Override
    public void offlinePasswordUser(HashMap<String, Object> map) {
        // The offline request sends adminPassword instead of password and carries no start, end or
        // times fields. Nickname follows the same containsKey rule as in timePasswordUser.
        HashMap<String, Object> params = new HashMap<>();
        params.put("appCode", "YOUR_APP_CODE");
        params.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        params.put("id", map.get("id"));
        params.put("adminPassword", map.get("adminPassword"));
        if (map.containsKey("nickname")) {
            params.put("nickname", map.get("nickname"));

        }


        RetrofitManager.create(ApiServer.class).offlinePasswordUser(CommonUtil.getBody(params))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {


                    @Override
                    public void accept(DataResponse dataResponse) throws Exception {
                        mView.offlinePasswordUserCallBack(dataResponse);


                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors from all three requests go through the same showFaild call, so
                        // the view can only tell them apart by the message text.
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }
}
