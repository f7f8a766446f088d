/*
 * Builds the binding-state request from the view's map plus an app code and the stored access
 * token, posts it through ApiServer, and hands the reply or the error back to the view. Every
 * reply is passed on unchanged, so the view decides what each error code means.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.relateControl.relateControlSet;

import cc.belrania.lhzj.base.BasePresenter;
import cc.belrania.lhzj.bean.DataResponseSec;
import cc.belrania.lhzj.bean.MultipointCtrlGroup;
import cc.belrania.lhzj.net.ApiServer;
import cc.belrania.lhzj.net.RetrofitManager;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.RxSchedulers;

import com.blankj.utilcode.util.SPUtils;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class RelateControlSetPreseter extends BasePresenter<RelateControlSetContract.View> implements RelateControlSetContract.Presenter{
    @Inject
    public RelateControlSetPreseter() {
    }

    @Override
    public void deviceBindingState(Map<String, Object> map) {
        // A new map is built and only devId, deviceType and modelId are copied from the caller's
        // map, so extra keys there are not sent.
        final Map<String, Object> params = new HashMap<>();
        params.put("appCode", "YOUR_APP_CODE");
        // The token is read at request time from the default SPUtils store under "accessToken", so
        // a token refreshed elsewhere is used on the next request.
        params.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        params.put("devId", map.get("devId"));
        params.put("deviceType", map.get("deviceType"));
        params.put("modelId", map.get("modelId"));

        // The body is built with CommonUtil.getBody, and the project's scheduler and lifecycle
        // transformers are applied before subscribing.
        RetrofitManager.create(ApiServer.class).deviceBindingState(CommonUtil.getBody(params))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponseSec<MultipointCtrlGroup>>() {
                    @Override
                    public void accept(DataResponseSec<MultipointCtrlGroup> bindBackDataResponse) throws Exception {
                        mView.deviceBindingStateCallback(bindBackDataResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network and parsing failures reach the view only as the throwable's
                        // message, through showFaild.
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }
}
