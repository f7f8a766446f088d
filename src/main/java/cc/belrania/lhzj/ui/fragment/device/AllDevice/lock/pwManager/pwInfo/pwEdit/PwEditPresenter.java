/*
 * Builds a request body from the app code, the stored access token and the three values from the
 * view, then posts it through ApiServer.password. Every parsed response goes to passwordCallBack
 * whatever its error code; only a thrown error goes to showFaild.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.pwManager.pwInfo.pwEdit;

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
 * Sends a lock user's new password and passes the server response to the view.
 */
public class PwEditPresenter extends BasePresenter<PwEditContract.View> implements PwEditContract.Presenter {
    @Inject
    public PwEditPresenter() {
    }

    /**
     * params: id (the lock), lockUserPrimaryKey (the user), password (already encrypted).
     */
    @Override
    public void password(HashMap<String, Object> params) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("appCode", "YOUR_APP_CODE");
        // Read from SPUtils on each call, so a token saved after a refresh is used on the next
        // request.
        map.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        // Only these three keys are copied from params; any other entry the caller adds is
        // dropped.
        map.put("id", params.get("id"));
        map.put("lockUserPrimaryKey", params.get("lockUserPrimaryKey"));
        map.put("password", params.get("password"));
        // applySchedulers sets the threads from RxSchedulers, and bindToLife comes from the view,
        // tying the subscription to it.
        RetrofitManager.create(ApiServer.class)
                .password(CommonUtil.getBody(map))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.<DataResponse>bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse dataResponse) throws Exception {
                        mView.passwordCallBack(dataResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only the throwable's message is passed on, and that message may be null.
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }
}
