/*
 * bindGateway copies mac, action, deviceType and modelId from the view's map. It adds the app
 * code, the stored access token and the current family id, then posts the body through
 * ApiServer.bindGateway. A response is delivered to the view's bindGatewayCallBack and a thrown
 * error to showFaild, through a scheduler chain that also applies the view's bindToLife
 * transformer.
 */
package cc.belrania.lhzj.ui.fragment.device.connectHost;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.base.BasePresenter;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.DeviceInfo;
import cc.belrania.lhzj.net.ApiServer;
import cc.belrania.lhzj.net.RetrofitManager;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.RxSchedulers;

import com.blankj.utilcode.util.SPUtils;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * Binds a gateway to the current family with the same request the gateway settings use to unbind
 * it, and passes the answer (the bound gateway) to the view.
 */
public class ConnectHostPresenter extends BasePresenter<ConnectHostContract.View> implements ConnectHostContract.Presenter {
    @Inject
    public ConnectHostPresenter() {
    }

    @Override
    public void bindGateway(HashMap<String, Object> dataMap) {
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("appCode", "YOUR_APP_CODE");
        // The token is read from SPUtils on each call, so a token stored by refreshToken is used
        // on the next attempt.
        paramMap.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        paramMap.put("mac", dataMap.get("mac"));
        paramMap.put("action", dataMap.get("action"));
        // The family comes from the application at send time, not from the view's map.
        paramMap.put("familyId", MyApplication.getInstance().getFamilyId());
        paramMap.put("deviceType", dataMap.get("deviceType"));
        paramMap.put("modelId", dataMap.get("modelId"));
        RetrofitManager.create(ApiServer.class)
                .bindGateway(CommonUtil.getBody(paramMap))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse<DeviceInfo>>() {
                    @Override
                    public void accept(DataResponse<DeviceInfo> response) throws Exception {
                        // Every response, whatever its error code, goes to the view, which decides
                        // what to do.
                        mView.bindGatewayCallBack(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed request goes to showFaild with only the message, not to
                        // bindGatewayCallBack.
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }
}
