/*
 * Builds the login request from the typed account, the password hashed with Md5Utils, the push
 * registration id stored in SPUtils and a language tag. It sends the request through
 * RetrofitManager's ApiServer.pwdLogin and hands the result to the view. Every decoded reply,
 * whatever its error code, goes to loginCallBack; only a failed request reaches showFaild. The
 * view's bindToLife transformer is applied after the schedulers, so the subscription follows the
 * view's lifetime.
 */
package cc.belrania.lhzj.ui.activity.login;

import cc.belrania.lhzj.base.BasePresenter;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.User;
import cc.belrania.lhzj.net.ApiServer;
import cc.belrania.lhzj.net.RetrofitManager;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.Md5Utils;
import cc.belrania.lhzj.utils.RxSchedulers;

import com.blankj.utilcode.util.SPUtils;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Logs in with account and password; the password goes as its MD5, as setPwd and verifyPassword
 * send it.
 */
public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {

    /**
     * The empty constructor exists so that injection can create the presenter.
     */
    @Inject
    public LoginPresenter() {
    }

    @Override
    public void login(String account, String password) {
        String language;
        // Only Chinese gets _CN; every other language gets _US. For example, "zh" becomes "zh_CN",
        // "en" becomes "en_US", and "fr" becomes "fr_US".
        if (Locale.getDefault().getLanguage().contains("zh")) {
            language = Locale.getDefault().getLanguage() + "_CN";
        } else {
            language = Locale.getDefault().getLanguage() + "_US";
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("appCode", "YOUR_APP_CODE");
        map.put("account", account);
        // Only the MD5 of the password is sent, never the plain text.
        map.put("password", Md5Utils.stringMD5(password));
        map.put("endType", "0");
        // LoginActivity.initView stores this id in SPUtils before any login can be sent from that
        // screen.
        map.put("regId", SPUtils.getInstance().getString("regId"));
        map.put("language", language);
        // The map is turned into a request body by CommonUtil.getBody. applySchedulers comes
        // before bindToLife.
        RetrofitManager.create(ApiServer.class)
                .pwdLogin(CommonUtil.getBody(map))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse<User>>() {
                    @Override
                    public void accept(DataResponse<User> response) throws Exception {
                        mView.loginCallBack(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }
}
