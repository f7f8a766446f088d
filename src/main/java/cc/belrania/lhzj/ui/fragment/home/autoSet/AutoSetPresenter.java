/*
 * Builds the request parameters for the server's linkage calls and passes each reply back to the
 * view. Every public method starts a map with the app code and the stored access token, then adds
 * its own fields. It converts the map with CommonUtil.getBody and calls the matching ApiServer
 * endpoint. A successful reply goes to the view's matching CallBack method, and an error goes to
 * showFaild. The presenter keeps no state except the view inherited from BasePresenter. That view
 * must be set before any method runs, because each chain calls mView.bindToLife() while it is
 * being built.
 */
package cc.belrania.lhzj.ui.fragment.home.autoSet;

import android.text.TextUtils;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.base.BasePresenter;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.MultiLinkageAction;
import cc.belrania.lhzj.bean.MultiLinkageCondition;
import cc.belrania.lhzj.bean.SceneImage;
import cc.belrania.lhzj.net.ApiServer;
import cc.belrania.lhzj.net.RetrofitManager;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.RxSchedulers;

import com.blankj.utilcode.util.SPUtils;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class AutoSetPresenter extends BasePresenter<AutoSetContract.View> implements AutoSetContract.Presenter {

    /**
     * The constructor takes no arguments and is marked for injection, so AutoSetPresenter_Factory
     * can create the presenter with a plain new call.
     */
    @Inject
    public AutoSetPresenter() {}

    @Override
    public void linkageImages() {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("appCode","YOUR_APP_CODE");
        // The token is read from SPUtils on every request, not cached here, so a token stored
        // after an earlier call is used by the next request.
        paramsMap.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        // Fetches the list of SceneImage items and hands the whole DataResponse to the view
        // unchanged; the presenter does not inspect its contents.
        RetrofitManager.create(ApiServer.class).linkAgeImages(CommonUtil.getBody(paramsMap))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse<List<SceneImage>>>() {
                    @Override
                    public void accept(DataResponse<List<SceneImage>> listDataResponse) throws Exception {
                        mView.linkageImagesCallBack(listDataResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Throwable.getMessage() can return null, so showFaild may receive null;
                        // every error handler in this class passes the message this way.
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }

    @Override
    public void linkageNameRepeat(String name) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("appCode","YOUR_APP_CODE");
        paramsMap.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        // The family id is read from the application singleton at call time, so it follows
        // whichever family is current when the request is made.
        paramsMap.put("familyId", MyApplication.getInstance().getFamilyId());
        paramsMap.put("name", name);
        RetrofitManager.create(ApiServer.class).linkAgeNameRepeat(CommonUtil.getBody(paramsMap))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse listDataResponse) throws Exception {
                        mView.linkageNameRepeatCallBack(listDataResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }

    @Override
    public void linkage(Map<String, Object> params) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("appCode", "YOUR_APP_CODE");
        paramsMap.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        paramsMap.put("familyId", MyApplication.getInstance().getFamilyId());
        paramsMap.put("gatewayMac", params.get("gatewayMac"));
        paramsMap.put("name", params.get("name"));
        paramsMap.put("onOff", params.get("onOff"));
        paramsMap.put("logicType", params.get("logicType"));
        paramsMap.put("lTriggers", params.get("lTriggers"));
        // file and lThresholds are added only when params contains the key, so a missing key is
        // left out of the map instead of being put as null. A key that is present with a null
        // value is still copied.
        if (params.containsKey("file")) {
            paramsMap.put("file", params.get("file"));
        }
        if (params.containsKey("lThresholds")) {
            paramsMap.put("lThresholds", params.get("lThresholds"));
        }
        paramsMap.put("lActions", params.get("lActions"));
        RetrofitManager.create(ApiServer.class).linkage(CommonUtil.getBody(paramsMap))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse dataResponse) throws Exception {
                        mView.linkageCallBack(dataResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }

    @Override
    public void rLinkage(Long id) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("appCode","YOUR_APP_CODE");
        paramsMap.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        paramsMap.put("id", id);
        RetrofitManager.create(ApiServer.class).rLinkage(CommonUtil.getBody(paramsMap))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse dataResponse) throws Exception {
                        mView.rLinkageCallBack(dataResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }

    @Override
    public void multiLinkage(String name,String icon,  int onOff, List<MultiLinkageCondition> conditions, List<MultiLinkageAction> actions) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("appCode", "YOUR_APP_CODE");
        paramsMap.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        paramsMap.put("familyId", MyApplication.getInstance().getFamilyId());
        paramsMap.put("name", name);
        // TextUtils.isEmpty is true for null and for "", so in both cases the icon key is left out
        // of the map entirely.
        if (!TextUtils.isEmpty(icon)) {
            paramsMap.put("icon", icon);
        }
        paramsMap.put("onOff", onOff);
        // logicType is always 1 here, whatever the arguments; in linkage the caller supplies it
        // through params.
        paramsMap.put("logicType", 1);
        paramsMap.put("conditions", conditions);
        paramsMap.put("actions", actions);
        RetrofitManager.create(ApiServer.class).multiLinkage(CommonUtil.getBody(paramsMap))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse dataResponse) throws Exception {
                        mView.multiLinkageCallBack(dataResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }

    @Override
    public void conditions(long id) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("appCode","YOUR_APP_CODE");
        paramsMap.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        paramsMap.put("id", id);
        RetrofitManager.create(ApiServer.class).conditions(CommonUtil.getBody(paramsMap))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse dataResponse) throws Exception {
                        mView.conditionsCallBack(dataResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }

    @Override
    public void actions(long id) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("appCode", "YOUR_APP_CODE");
        paramsMap.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        paramsMap.put("id", id);
        RetrofitManager.create(ApiServer.class).actions(CommonUtil.getBody(paramsMap))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse dataResponse) throws Exception {
                        mView.actionsCallBack(dataResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }

    @Override
    public void multilinkageM(Map<String, Object> params) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("appCode", "YOUR_APP_CODE");
        paramsMap.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        paramsMap.put("id", params.get("id"));
        if (params.containsKey("icon")) {
            paramsMap.put("icon", params.get("icon"));
        }
        if (params.containsKey("name")) {
            paramsMap.put("name", params.get("name"));
        }
        if (params.containsKey("conditionDtos")) {
            paramsMap.put("conditionDtos", params.get("conditionDtos"));
        }
        if (params.containsKey("actionDtos")) {
            paramsMap.put("actionDtos", params.get("actionDtos"));
        }
        if (params.containsKey("modifyType")) {
            paramsMap.put("modifyType", params.get("modifyType"));
        }
        RetrofitManager.create(ApiServer.class).multilinkageM(CommonUtil.getBody(paramsMap))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse dataResponse) throws Exception {
                        mView.multilinkageMCallBack(dataResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }

    @Override
    public void multiLinkageD(long id) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("appCode", "YOUR_APP_CODE");
        paramsMap.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        paramsMap.put("id", id);
        RetrofitManager.create(ApiServer.class).multiLinkageD(CommonUtil.getBody(paramsMap))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse dataResponse) throws Exception {
                        mView.multiLinkageDCallBack(dataResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }
}
