/*
 * Builds request maps for three ApiServer endpoints, sends them through RetrofitManager with
 * RxSchedulers and the view's bindToLife, and hands each reply to the matching
 * VerificationContract.View callback. Network and parsing errors go to showFaild with the
 * throwable's message, not to those callbacks. Every request carries the same appCode. The caller
 * chooses serviceType, except in login, which fixes it at "2". Each call uses mView directly, so a
 * view must be attached first.
 */
package cc.belrania.lhzj.ui.activity.verification;

import cc.belrania.lhzj.base.BasePresenter;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.User;
import cc.belrania.lhzj.net.ApiServer;
import cc.belrania.lhzj.net.RetrofitManager;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.RxSchedulers;

import com.blankj.utilcode.util.SPUtils;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Locale;

import javax.inject.Inject;

public class VerificationPresenter extends BasePresenter<VerificationContract.View> implements VerificationContract.Presenter{

    @Inject
    public VerificationPresenter(){

    }
    @Override
    public void verification(String account, String captcha, String serviceType) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("account",account);
        params.put("captcha",captcha);
        params.put("appCode", "APP_CODE_PLACEHOLDER");
        params.put("serviceType",serviceType);
        RetrofitManager.create(ApiServer.class)
                .verification(CommonUtil.getBody(params))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse dataResponse) {
                        mView.verificationCallback(dataResponse.getErrorCode());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable){
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }

    @Override
    public void getVerification(String username, String s) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("account",username);
        params.put("appCode","APP_CODE_PLACEHOLDER");
        params.put("serviceType",s);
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
                    public void accept(Throwable throwable){
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }

    @Override
    public void login(String username, String captcha) {
        String language;
        // A language code containing "zh" becomes, for example, "zh_CN"; any other gets "_US", so
        // French gives "fr_US".
        if (Locale.getDefault().getLanguage().contains("zh")){
            language = Locale.getDefault().getLanguage()+"_CN";
        }else {
            language = Locale.getDefault().getLanguage()+"_US";
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("account",username);
        params.put("captcha",captcha);
        params.put("appCode","APP_CODE_PLACEHOLDER");
        // endType is always "0". regId comes from preferences, and VerificatActivity checks that
        // it is non-empty before calling.
        params.put("endType","0");
        params.put("serviceType","2");
        params.put("regId",SPUtils.getInstance().getString("regId"));
        params.put("language",language);
        RetrofitManager.create(ApiServer.class)
                .login(CommonUtil.getBody(params))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse<User>>() {
                    @Override
                    public void accept(DataResponse<User> user) {
                        // The typed DataResponse<User> lets loginCallBack cast getData() to User.
                        mView.loginCallBack(user);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }
}
