/*
 * Sends three requests to the API server for the bound view and hands back the results. Each
 * method builds a parameter map with the app code and the access token saved in SPUtils. It turns
 * the map into a body with CommonUtil.getBody, applies the shared schedulers and the view's
 * bindToLife transformer, then passes the response to the view's matching callback or the error
 * message to showFaild. The view must be attached before any call, since mView is used while the
 * chain is built.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.irAirCondition.irAirControl;

import cc.belrania.lhzj.base.BasePresenter;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.IrDevice;
import cc.belrania.lhzj.net.ApiServer;
import cc.belrania.lhzj.net.RetrofitManager;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.RxSchedulers;

import com.blankj.utilcode.util.SPUtils;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

import javax.inject.Inject;

public class IrAirControlPresenter extends BasePresenter<IrAirControlContract.View> implements IrAirControlContract.Presenter {
    @Inject
    public IrAirControlPresenter() {
    }

    @Override
    public void irSet(long id, int state, String mode) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("appCode", "YOUR_APP_CODE");
        // The token is read from the default SPUtils store at call time, so a token saved after
        // this presenter was built is still used; if none is stored, getString's default is sent.
        paramsMap.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        paramsMap.put("id", id);
        // Only 0 and 1 set kClose; any other state leaves the key out. For example, state 2 sends
        // only appCode, accessToken, id and mode.
        if (state == 0) {
            paramsMap.put("kClose", false);
        } else if (state == 1) {
            paramsMap.put("kClose", true);
        }
        paramsMap.put("mode", mode);
        RetrofitManager.create(ApiServer.class)
                .irSet(CommonUtil.getBody(paramsMap))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse response) throws Exception {
                        mView.irSetCallBack(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only the throwable's message reaches the view; the exception type and
                        // cause are dropped.
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }

    @Override
    public void irFunctions(String sn, String pp, String xh) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("appCode", "YOUR_APP_CODE");
        paramsMap.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        paramsMap.put("sn", sn);
        paramsMap.put("pp", pp);
        paramsMap.put("xh", xh);
        RetrofitManager.create(ApiServer.class)
                .irFunctions(CommonUtil.getBody(paramsMap))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse response) throws Exception {
                        mView.irFunctionsCallBack(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });

    }

    @Override
    public void irDetail(long id, String disCr) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("appCode", "YOUR_APP_CODE");
        paramsMap.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        paramsMap.put("id", id);
        // The detail request sends disCr under the lowercase key discr.
        paramsMap.put("discr", disCr);
        RetrofitManager.create(ApiServer.class)
                .irDetail(CommonUtil.getBody(paramsMap))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse<IrDevice>>() {
                    @Override
                    public void accept(DataResponse<IrDevice> irDeviceDataResponse) throws Exception {
                        mView.irDetailCallBack(irDeviceDataResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }
}
