/*
 * Sends the request that removes one lock user for the info screen. rUserById builds a new map
 * from the caller's id and lockUserPrimaryKey, adds the app code and the access token stored in
 * SPUtils, and posts it as a request body. The DataResponse is passed unexamined to
 * rUserByIdCallBack, and an error's message goes to showFaild. The view interprets the response's
 * error codes.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.pwManager.pwInfo;

import cc.belrania.lhzj.base.BasePresenter;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.net.ApiServer;
import cc.belrania.lhzj.net.RetrofitManager;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.RxSchedulers;

import com.blankj.utilcode.util.SPUtils;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

import javax.inject.Inject;

public class PwInfoPresenter   extends BasePresenter<PwInfoContract.View> implements PwInfoContract.Presenter {

    @Inject
    public PwInfoPresenter() {
    }

    @Override
    public void rUserById(HashMap<String, Object> map) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("appCode", "YOUR_APP_CODE");
        params.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        // Only these two keys are taken from the caller's map. A missing key is sent with a null
        // value.
        params.put("id", map.get("id"));
        params.put("lockUserPrimaryKey", map.get("lockUserPrimaryKey"));
        // bindToLife is called on mView while the chain is built, so a view must be attached
        // before rUserById is called. Each call makes a separate request.
        RetrofitManager.create(ApiServer.class).rUserById(CommonUtil.getBody(params))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {

                    @Override
                    public void accept(DataResponse dataResponse) throws Exception {
                        mView.rUserByIdCallBack(dataResponse);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }
}
