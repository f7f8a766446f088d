/*
 * Sends the upgrade-check and upgrade-start requests for a device id. Each one builds a body from
 * appCode, the stored access token and the id, posts it through ApiServer, ties the subscription
 * to the view's lifecycle, and gives the DataResponse to the matching view callback.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.irAirCondition.irAirSet.irAirUpdate;

import cc.belrania.lhzj.base.BasePresenter;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.User;
import cc.belrania.lhzj.net.ApiServer;
import cc.belrania.lhzj.net.RetrofitManager;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.RxSchedulers;

import com.blankj.utilcode.util.SPUtils;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

import javax.inject.Inject;

public class IrAirUpdatePresenter extends BasePresenter<IrAirUpdateContract.View> implements IrAirUpdateContract.Presenter {

    @Inject
    public IrAirUpdatePresenter() {
    }

    @Override
    public void irUpgradeCheck(long deviceId) {
        HashMap<String, Object> queryParams = new HashMap<>();
        queryParams.put("appCode", "YOUR_APP_CODE");
        // The token is read from SPUtils on every call, so each poll sends whatever token is
        // stored at that moment.
        queryParams.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        queryParams.put("id", deviceId);
        RetrofitManager.create(ApiServer.class)
                .irUpgradeCheck(CommonUtil.getBody(queryParams))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse<User>>() {
                    @Override
                    public void accept(DataResponse<User> irUpgrade) throws Exception {
                        mView.irUpgradeCheckCallBack(irUpgrade);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A transport failure goes to showFaild instead of the callback, so the
                        // activity's error-code handling and spinner are left as they are.
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }

    @Override
    public void irUpgradeStart(long deviceId) {
        HashMap<String, Object> queryParams = new HashMap<>();
        queryParams.put("appCode", "YOUR_APP_CODE");
        queryParams.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        queryParams.put("id", deviceId);
        RetrofitManager.create(ApiServer.class)
                .irUpgradeStart(CommonUtil.getBody(queryParams))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse<User>>() {
                    @Override
                    public void accept(DataResponse<User> irUpgrade) throws Exception {
                        mView.irUpgradeStartCallBack(irUpgrade);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }
}
