/*
 * Requests a verification code for an account. getVerification builds a parameter map and sends it
 * as the body of the captcha call. The response goes to the view's getVerificationCallback, and a
 * failure's message goes to showFaild.
 */
package cc.belrania.lhzj.ui.activity.register;

import cc.belrania.lhzj.base.BasePresenter;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.net.ApiServer;
import cc.belrania.lhzj.net.RetrofitManager;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.RxSchedulers;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

import javax.inject.Inject;

public class RegisterPresenter extends BasePresenter<RegisterContract.View> implements RegisterContract.Presenter {

    @Inject
    public RegisterPresenter() {
    }

    @Override
    public void getVerification(String account, String serviceType) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("account", account);
        // The same appCode goes with every request, whatever the service type.
        params.put("appCode", "YOUR_APP_CODE");
        params.put("serviceType", serviceType);
        // The call is composed with RxSchedulers.applySchedulers and then the view's bindToLife
        // before subscribing, so mView must be attached when getVerification runs.
        RetrofitManager.create(ApiServer.class)
                .getCaptcha(CommonUtil.getBody(params))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse dataResponse) {
                        mView.getVerificationCallback(dataResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Only the message reaches the view, and Throwable.getMessage can be null.
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }
}
