/*
 * Sends the main screen's startup requests and hands each reply to the view. Every method builds a
 * field map, turns it into a request body with CommonUtil.getBody, sends it through
 * RetrofitManager, applies RxSchedulers.applySchedulers and the view's bindToLife transformer,
 * then passes a reply to the matching View callback and an error's message to showFaild. All
 * methods except cameraLogin send appCode and the stored accessToken through
 * RetrofitManager.create without a host argument. cameraLogin sends the stored app key and secret
 * and the Constant credentials to Constant.CAMERA_HOST instead. language also records in SPUtils
 * whether the system language differs from the last stored one.
 */
package cc.belrania.lhzj.ui.activity.main;

import android.text.TextUtils;

import cc.belrania.lhzj.base.BasePresenter;
import cc.belrania.lhzj.bean.CameraBean;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.FamilyInfo;
import cc.belrania.lhzj.bean.camera.LoginBean;
import cc.belrania.lhzj.net.ApiServer;
import cc.belrania.lhzj.net.RetrofitManager;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.Constant;
import cc.belrania.lhzj.utils.RxSchedulers;

import com.blankj.utilcode.util.SPUtils;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Keeps no state of its own and uses the inherited mView, so mView must be non-null before any
 * request method runs, since each one calls mView.bindToLife while building the chain.
 */
public class MainPresenter extends BasePresenter<MainContract.View> implements MainContract.Presenter {
    @Inject
    public MainPresenter() {
    }

    @Override
    public void mqtt() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("appCode", "YOUR_APP_CODE");
        // The token is read from SPUtils on every call, so a token saved by another screen is
        // picked up on the next request.
        map.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        RetrofitManager.create(ApiServer.class).mqtt(CommonUtil.getBody(map))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse mDataResponse) throws Exception {
                        mView.mqttCallBack(mDataResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }


    @Override
    public void language() {
        String language;
        // Only the language part of the default locale is used. For example "zh" becomes "zh_CN",
        // "en" becomes "en_US", and any other language such as "fr" also gets the "_US" suffix,
        // giving "fr_US".
        if (Locale.getDefault().getLanguage().contains("zh")) {
            language = Locale.getDefault().getLanguage() + "_CN";
        } else {
            language = Locale.getDefault().getLanguage() + "_US";
        }

        // remember whether the system language differs from the one stored last time
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("language"))) {
            SPUtils.getInstance().put("language", language);
            SPUtils.getInstance().put("languageChange", true);
        } else {
            // A stored "zh_CN" compared with a current "en_US" differs, so the new code replaces
            // it and languageChange becomes true.
            if (!SPUtils.getInstance().getString("language").equals(language)) {
                SPUtils.getInstance().put("language", language);
                SPUtils.getInstance().put("languageChange", true);
            } else {
                // The same code as last time clears the flag, so languageChange reflects only the
                // latest comparison.
                SPUtils.getInstance().put("languageChange", false);
            }
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("appCode", "YOUR_APP_CODE");
        map.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        // Sends the freshly derived code, which by this point always equals the value stored
        // above.
        map.put("language", language);
        RetrofitManager.create(ApiServer.class).language(CommonUtil.getBody(map))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse mDataResponse) throws Exception {
                        mView.languageCallBack(mDataResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }

    @Override
    public void cameraConfig() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("appCode", "YOUR_APP_CODE");
        map.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        RetrofitManager.create(ApiServer.class).cameraConfig(CommonUtil.getBody(map))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse<CameraBean>>() {
                    @Override
                    public void accept(DataResponse<CameraBean> mDataResponse) throws Exception {
                        mView.cameraConfigCallBack(mDataResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });

    }

    @Override
    public void cameraLogin() {
        HashMap<String, Object> map = new HashMap<>();
        // The key and secret come from SPUtils, so they must have been stored before this request.
        // The user name and password come from Constant.
        map.put("app_key", SPUtils.getInstance().getString("APP_KEY"));
        map.put("app_secret", SPUtils.getInstance().getString("APP_SECRET"));
        map.put("username", Constant.mnUsername);
        map.put("password", Constant.password);
        map.put("app_type", "Android");
        // Passing Constant.CAMERA_HOST sends this request to a host other than the one the other
        // four requests use.
        RetrofitManager.create(ApiServer.class, Constant.CAMERA_HOST).cameraLogin(CommonUtil.getBody(map))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<LoginBean>() {
                    @Override
                    public void accept(LoginBean mcacherBean) throws Exception {
                        // A null bean skips the callback, so the view is not called at all in that
                        // case.
                        if (mcacherBean != null)
                            mView.cameraLoginCallBack(mcacherBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });

    }

    @Override
    public void cameraUser(String familyid) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("appCode", "YOUR_APP_CODE");
        map.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        // Sends the given family id alongside the stored accessToken.
        map.put("familyId", familyid);
        RetrofitManager.create(ApiServer.class).cameraUser(CommonUtil.getBody(map))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse<FamilyInfo>>() {
                    @Override
                    public void accept(DataResponse<FamilyInfo> mDataResponse) throws Exception {
                        // As in cameraLogin, a null response leaves the view without a callback.
                        if (mDataResponse != null)
                            mView.cameraUserCallBack(mDataResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });

    }
}
