/*
 * Sends the two requests of the deployment list screen through ApiServer, each with appCode and
 * the stored accessToken, and hands every reply unchanged to the view. The two methods handle a
 * thrown error differently. A failed list load shows nothing and calls nothing. A failed flag
 * change calls the view's showFaild with the error's message, which the fragment uses to free its
 * pending toggle.
 */
package cc.belrania.lhzj.ui.fragment.home.homeDetail.deployment;

import cc.belrania.lhzj.base.BasePresenter;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.DataResponseSec;
import cc.belrania.lhzj.bean.Deploy;
import cc.belrania.lhzj.net.ApiServer;
import cc.belrania.lhzj.net.RetrofitManager;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.RxSchedulers;

import com.blankj.utilcode.util.SPUtils;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class DeploymentPresenter extends BasePresenter<DeploymentContract.View> implements DeploymentContract.Presenter {
    @Inject
    public DeploymentPresenter() {
    }

    @Override
    public void pcGroupGroups(long familyId) {
        Map<String, Object> map = new HashMap<>();
        map.put("appCode", "YOUR_APP_CODE");
        map.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        map.put("familyId", familyId);
        RetrofitManager.create(ApiServer.class).pcGroupGroups(CommonUtil.getBody(map))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponseSec<Deploy>>() {
                    @Override
                    public void accept(DataResponseSec<Deploy> deployDataResponseSec) throws Exception {
                        mView.pcGroupGroupsCallBack(deployDataResponseSec);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    @Override
    public void pcGroupModify(Map<String, Object> map) {
        Map<String, Object> req = new HashMap<>();
        req.put("appCode", "YOUR_APP_CODE");
        req.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        req.put("id", map.get("id"));
        req.put("pcFlag", map.get("pcFlag"));
        req.put("modifyType", map.get("modifyType"));
        RetrofitManager.create(ApiServer.class).pcGroupModify(CommonUtil.getBody(req))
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
                        // Unlike the set screen's handlers, this passes the message even when it
                        // is null or empty, so the view is always told of the failure.
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }
}
