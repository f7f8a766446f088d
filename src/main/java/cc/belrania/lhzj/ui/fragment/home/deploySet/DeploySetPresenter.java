/*
 * Sends the four group requests of the set screen. Each method builds a fresh request map with
 * appCode and the stored accessToken, adds its own keys, turns the map into a body with
 * CommonUtil.getBody and calls ApiServer through RetrofitManager. RxSchedulers.applySchedulers and
 * the view's bindToLife are composed onto each stream before subscribing. Each reply is handed
 * unchanged to the view's callback, which has to read the error code itself. A thrown error only
 * shows its message as a short toast, and the toast is skipped when that message is null or empty.
 */
package cc.belrania.lhzj.ui.fragment.home.deploySet;

import android.text.TextUtils;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.base.BasePresenter;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.DataResponseSec;
import cc.belrania.lhzj.bean.DeployDetail;
import cc.belrania.lhzj.net.ApiServer;
import cc.belrania.lhzj.net.RetrofitManager;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.RxSchedulers;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class DeploySetPresenter extends BasePresenter<DeploySetContract.View> implements DeploySetContract.Presenter {
    @Inject
    public DeploySetPresenter() {
    }

    /**
     * Copies only name and preventControls from the caller's map; other keys are ignored. familyId
     * comes from MyApplication, not from the caller, and pcFlag is always sent as 0.
     */
    @Override
    public void pcGroupCreate(Map<String, Object> map) {
        Map<String, Object> map2 = new HashMap<>();
        map2.put("appCode", "YOUR_APP_CODE");
        map2.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        map2.put("familyId", MyApplication.getInstance().getFamilyId());
        // map.get returns null for a missing key, so a map without name puts a null value into the
        // request.
        map2.put("name", map.get("name"));
        map2.put("pcFlag", 0);
        map2.put("preventControls", map.get("preventControls"));
        RetrofitManager.create(ApiServer.class)
                .pcGroupCreate(CommonUtil.getBody(map2))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse result) throws Exception {
                        mView.pcGroupCreateCallBack(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed request shows its message and the view gets no callback, so
                        // the view must not wait on one.
                        String error = throwable.getMessage();
                        if (!TextUtils.isEmpty(error)) {
                            ToastUtils.showShort(error);
                        }
                    }
                });
    }

    /**
     * Sends only what the caller supplied, and name always travels with modifyType. For example,
     * {id=5, name="A", modifyType=1} sends id, name and modifyType. {id=5,
     * preventControlModifies=list} sends id and the list but no modifyType. A map with only id
     * sends just id.
     */
    @Override
    public void pcGroupModify(Map<String, Object> map) {
        Map<String, Object> map2 = new HashMap<>();
        map2.put("appCode", "YOUR_APP_CODE");
        map2.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        map2.put("id", map.get("id"));
        // This is a containsKey test, not a null check, so a key that is present with a null value
        // is still forwarded.
        if(map.containsKey("name")){
            map2.put("name", map.get("name"));
            map2.put("modifyType", map.get("modifyType"));
        }
        if(map.containsKey("preventControlModifies")){
            map2.put("preventControlModifies", map.get("preventControlModifies"));
        }
        RetrofitManager.create(ApiServer.class).pcGroupModify(CommonUtil.getBody(map2))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse dataResponse) throws Exception {
                        mView.pcGroupModifyCallBack(dataResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        String error = throwable.getMessage();
                        if (!TextUtils.isEmpty(error)) {
                            ToastUtils.showShort(error);
                        }
                    }
                });
    }

    @Override
    public void pcGroupDelete(long id) {
        Map<String, Object> map = new HashMap<>();
        map.put("appCode", "YOUR_APP_CODE");
        map.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        // The long id is boxed into the map as a Long.
        map.put("id", id);
        RetrofitManager.create(ApiServer.class).pcGroupDelete(CommonUtil.getBody(map))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse dataResponse) throws Exception {
                        mView.pcGroupDeleteCallBack(dataResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        String error = throwable.getMessage();
                        if (!TextUtils.isEmpty(error)) {
                            ToastUtils.showShort(error);
                        }
                    }
                });
    }

    /**
     * Same shape as pcGroupDelete. It differs only in the endpoint and in the reply type,
     * DataResponseSec<DeployDetail>.
     */
    @Override
    public void pcGroupDetails(long id) {
        Map<String, Object> map = new HashMap<>();
        map.put("appCode", "YOUR_APP_CODE");
        map.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        map.put("id", id);
        RetrofitManager.create(ApiServer.class).pcGroupDetails(CommonUtil.getBody(map))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponseSec<DeployDetail>>() {
                    @Override
                    public void accept(DataResponseSec<DeployDetail> deployDataResponseSec) throws Exception {
                        mView.pcGroupDetailsCallBack(deployDataResponseSec);
                    }
                }, new Consumer<Throwable>() {
                    // Failures show their message with no callback to the view.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        String error = throwable.getMessage();
                        if (!TextUtils.isEmpty(error)) {
                            ToastUtils.showShort(error);
                        }
                    }
                });

    }
}
