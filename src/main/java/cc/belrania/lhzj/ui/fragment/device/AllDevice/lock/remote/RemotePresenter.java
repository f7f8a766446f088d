/*
 * Sends a remote unlock request for one lock and reports back to the attached view. The request
 * body holds the app code, the access token from shared preferences and the lock id. The call runs
 * through the shared scheduler setup and is bound to the view's lifecycle. Every response,
 * whatever its error code, goes to remoteUnlockCallBack for the view to interpret, and a failure
 * goes to showFaild.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.remote;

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

public class RemotePresenter extends BasePresenter<RemoteContract.View> implements RemoteContract.Presenter {

    @Inject
    public RemotePresenter() {
    }

    @Override
    public void remoteUnlock(Long id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("appCode", "YOUR_APP_CODE");
        map.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        map.put("id", id);
        RetrofitManager.create(ApiServer.class)
                .remoteUnlock(CommonUtil.getBody(map))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.<DataResponse>bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse dataResponse) throws Exception {
                        mView.remoteUnlockCallBack(dataResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors without a message are reported to the view by their type name.
                        mView.showFaild(TextUtils.isEmpty(throwable.getMessage())
                                ? throwable.toString() : throwable.getMessage());
                    }
                });
    }
}
