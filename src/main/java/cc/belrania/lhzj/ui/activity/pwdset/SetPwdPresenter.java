/*
 * Sends a password-set request whose form depends on flag and passes every reply or error message
 * back to the view. Both passwords are MD5-hashed before sending, and the request always includes
 * appCode, account and captcha. Flag 4 adds the stored accessToken and calls changePassword. Any
 * other flag adds endType "0", the stored regId and a language code, then calls setPwd for 1 and
 * fgPwd otherwise.
 */
package cc.belrania.lhzj.ui.activity.pwdset;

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

public class SetPwdPresenter extends BasePresenter<SetPwdContract.View> implements SetPwdContract.Presenter {
    @Inject
    public SetPwdPresenter() {
    }

    @Override
    public void setPwd(String accountType, String accountVerifyCode, String accountPassword, String repeatPassword, int flag) {

        // Both entries are hashed separately, so the server receives two digests that match only
        // when the plain texts match.
        String md5 = Md5Utils.stringMD5(accountPassword);
        String md52 = Md5Utils.stringMD5(repeatPassword);
        String language;
        // Same rule as MainPresenter: "zh" gives "zh_CN", and any other language gets "_US", such
        // as "en_US".
        if (Locale.getDefault().getLanguage().contains("zh")) {
            language = Locale.getDefault().getLanguage() + "_CN";
        } else {
            language = Locale.getDefault().getLanguage() + "_US";
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("appCode", "YOUR_APP_CODE");
        map.put("account", accountType);
        map.put("captcha", accountVerifyCode);
        map.put("password", md5);
        map.put("repeatPassword", md52);
        // Flag 4 sends the stored accessToken in place of endType.
        if (flag == 4) {
            map.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        } else {
            map.put("endType", "0");
        }
        // flag 1 calls setPwd, flag 4 changes the signed-in user's password, anything else calls fgPwd
        if (flag == 1) {
            // regId and language are added only on this branch and the fgPwd branch, never for
            // flag 4.
            map.put("regId", SPUtils.getInstance().getString("regId"));
            map.put("language", language);
            RetrofitManager.create(ApiServer.class).setPwd(CommonUtil.getBody(map))
                    .compose(RxSchedulers.applySchedulers())
                    .compose(mView.bindToLife())
                    .subscribe(new Consumer<DataResponse<User>>() {
                        @Override
                        public void accept(DataResponse<User> mDataResponse) throws Exception {
                            mView.setPwdCallBack(mDataResponse);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.showFaild(throwable.getMessage());
                        }
                    });
        } else if (flag == 4) {
            // This reply is an untyped DataResponse, unlike the User-typed replies of the other
            // two branches.
            RetrofitManager.create(ApiServer.class).changePassword(CommonUtil.getBody(map))
                    .compose(RxSchedulers.applySchedulers())
                    .compose(mView.bindToLife())
                    .subscribe(new Consumer<DataResponse>() {
                        @Override
                        public void accept(DataResponse mDataResponse) throws Exception {
                            mView.setPwdCallBack(mDataResponse);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.showFaild(throwable.getMessage());
                        }
                    });
        } else {
            // Any flag other than 1 or 4, including 0 from a missing Type extra, ends here with
            // the same fields as flag 1.
            map.put("regId", SPUtils.getInstance().getString("regId"));
            map.put("language", language);
            RetrofitManager.create(ApiServer.class).fgPwd(CommonUtil.getBody(map))
                    .compose(RxSchedulers.applySchedulers())
                    .compose(mView.bindToLife())
                    .subscribe(new Consumer<DataResponse<User>>() {
                        @Override
                        public void accept(DataResponse<User> mDataResponse) throws Exception {
                            mView.setPwdCallBack(mDataResponse);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.showFaild(throwable.getMessage());
                        }
                    });
        }
    }
}
