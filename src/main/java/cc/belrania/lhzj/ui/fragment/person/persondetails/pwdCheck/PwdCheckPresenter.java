/*
 * Sends a password check to the server and returns the reply to the view. The password is
 * MD5-hashed before it goes into the request map with the account, app code, access token and
 * family id. The call runs with the shared schedulers and the view's lifecycle binding. Replies go
 * to verifyPasswordCallBack, and errors go to showFaild.
 */
package cc.belrania.lhzj.ui.fragment.person.persondetails.pwdCheck;

import cc.belrania.lhzj.base.BasePresenter;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.net.ApiServer;
import cc.belrania.lhzj.net.RetrofitManager;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.Md5Utils;
import cc.belrania.lhzj.utils.RxSchedulers;

import com.blankj.utilcode.util.SPUtils;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

import javax.inject.Inject;

public class PwdCheckPresenter  extends BasePresenter<PwdCheckContract.View> implements PwdCheckContract.Presenter {
    @Inject
    public PwdCheckPresenter() {
    }

    @Override
    public void verifyPassword(String loginName, String pwd,String familyId){
        // Only this hash of the password is sent, never the text the user typed.
        String md5pwd = Md5Utils.stringMD5(pwd);

        HashMap<String, Object> map = new HashMap<>();
        map.put("account",loginName);
        map.put("password",md5pwd);
        map.put("appCode", "YOUR_APP_CODE");
        // The token is read from SPUtils on every call, so a token stored by a refresh is used on
        // the next attempt.
        map.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        map.put("familyId", familyId);

        RetrofitManager.create(ApiServer.class).verifyPassword(CommonUtil.getBody(map))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse data) throws Exception {
                        mView.verifyPasswordCallBack(data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only the throwable's message reaches the view. The error-code branches
                        // in the activity do not run for these failures.
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }

}
