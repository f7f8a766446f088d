/*
 * Sends the logout request and hands the server reply to the view. loginout builds a body from the
 * app code and the saved access token, then calls the quit endpoint. It delivers the result
 * through loginoutCallBack, or the failure message through showFaild.
 */
package cc.belrania.lhzj.ui.activity.unlockGesture;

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

public class UnlockGesturePasswordPresenter extends BasePresenter<UnlockGesturePasswordContract.View> implements UnlockGesturePasswordContract.Presenter {
    @Inject
    public UnlockGesturePasswordPresenter() {
    }

    @Override
    public void loginout() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("appCode", "YOUR_APP_CODE");
        // Reads the token from the default SharedPreferences store under "accessToken".
        map.put("accessToken", SPUtils.getInstance().getString("accessToken"));

        // applySchedulers sets the threads, and bindToLife ties the subscription to the view's
        // lifecycle.
        RetrofitManager.create(ApiServer.class)
                .quit(CommonUtil.getBody(map))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.<DataResponse>bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse dataResponse) throws Exception {
                        mView.loginoutCallBack(dataResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }
}
