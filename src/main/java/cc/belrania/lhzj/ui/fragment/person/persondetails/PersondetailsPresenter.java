/*
 * Runs the person-details network requests and hands each result to the bound view. Every method
 * builds a HashMap of form fields, turns it into a request body with CommonUtil.getBody, and calls
 * one ApiServer endpoint. It then applies the shared scheduler transform and the view's bindToLife
 * transform, forwarding success to the matching View callback and any error's message to
 * showFaild. The access token and account are read from SPUtils storage at call time, so they must
 * be saved first. mView must be attached before any method runs, since it is dereferenced while
 * the chain is built.
 */
package cc.belrania.lhzj.ui.fragment.person.persondetails;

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

import javax.inject.Inject;

public class PersondetailsPresenter extends BasePresenter<PersondetailsContract.View> implements PersondetailsContract.Presenter {
    @Inject
    public PersondetailsPresenter() {
    }

    @Override
    public void loginout() {
        HashMap<String, Object> stringMap = new HashMap<String, Object>();
        stringMap.put("appCode", "YOUR_APP_CODE");
        // The token is read on every call, so a token saved after login is picked up without
        // recreating the presenter.
        stringMap.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        // The request is built here but nothing is sent until subscribe at the end of the chain.
        RetrofitManager.create(ApiServer.class).quit(CommonUtil.getBody(stringMap))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse dataResponse) throws Exception {
                        // The response is passed on untouched; checking its status is left to the
                        // view.
                        mView.loginoutCallBack(dataResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only the message is forwarded, so an exception without a message reaches
                        // showFaild as null.
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }

    @Override
    public void getUserInfo() {
        HashMap<String, Object> stringMap = new HashMap<String, Object>();
        stringMap.put("appCode", "YOUR_APP_CODE");
        stringMap.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        RetrofitManager.create(ApiServer.class).getUserInfo(CommonUtil.getBody(stringMap))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse<User>>() {
                    @Override
                    public void accept(DataResponse<User> dataResponse) throws Exception {
                        mView.getUserInfoCallBack(dataResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }

    /**
     * 获取验证码
     */
    @Override
    public void getVerification(int serviceType) {
        HashMap<String, Object> stringMap = new HashMap<String, Object>();
        // The account comes from stored preferences rather than a parameter, unlike
        // verifyPassword, which takes it from the caller.
        stringMap.put("account", SPUtils.getInstance().getString("account"));
        stringMap.put("appCode", "YOUR_APP_CODE");
        // serviceType is sent as its decimal string, e.g. 3 becomes "3".
        stringMap.put("serviceType", "" + serviceType);
        RetrofitManager.create(ApiServer.class).getCaptcha(CommonUtil.getBody(stringMap))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse dataResponse) throws Exception {
                        mView.getVerificationCallback(dataResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });

    }

    @Override
    public void verifyPassword(String account, String password,String familyId) {
        // The password is hashed with Md5Utils before it goes into the map, so the server must
        // compare against the same hash form.
        String md5Password = Md5Utils.stringMD5(password);
        HashMap<String, Object> stringMap = new HashMap<String, Object>();
        stringMap.put("account", account);
        stringMap.put("password", md5Password);
        stringMap.put("appCode", "YOUR_APP_CODE");
        // familyId is sent exactly as the caller passed it.
        stringMap.put("familyId",familyId);
        RetrofitManager.create(ApiServer.class).verifyPassword(CommonUtil.getBody(stringMap))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse dataResponse) throws Exception {
                        mView.verifyPasswordCallBack(dataResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }
}
