/*
 * Builds a body from the app code, the stored access token and the lock-user id, adds the member
 * ids when they are given, and posts it through ApiServer.forceUser. Every parsed response goes to
 * forceUserCallBack, which has to read the error code itself; a thrown error reaches showFaild
 * with its message.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.set.stressSet.stressDetailSet;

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
 * Sends the duress user setting and passes the server response to the view.
 */
public class LockStressDetailSetPresenter extends BasePresenter<LockStressDetailSetContract.View> implements LockStressDetailSetContract.Presenter {
    @Inject
    public LockStressDetailSetPresenter() {
    }

    @Override
    public void forceUser(long id, long[] u_ids) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("appCode", "YOUR_APP_CODE");
        // Read from SPUtils on each call, so a refreshed token is picked up without rebuilding the
        // presenter.
        map.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        // The long id is boxed into the map as a Long.
        map.put("id", id);
        // Left out for a removal.
        if (u_ids != null) {
            // An empty array still adds the key, so only null leaves "uIds" out; the array goes
            // into the map as it is and is serialised by CommonUtil.getBody.
            map.put("uIds", u_ids);
        }
        // Runs on the threads chosen by RxSchedulers and is bound to the view's lifecycle through
        // bindToLife.
        RetrofitManager.create(ApiServer.class)
                .forceUser(CommonUtil.getBody(map))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.<DataResponse>bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse dataResponse) throws Exception {
                        mView.forceUserCallBack(dataResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }
}
