/*
 * Sends a binding request for an infrared air conditioner. binding copies the caller's device
 * fields into a request map, adds the app code and the stored access token, posts the map through
 * the API, and hands either the response or the error message back to the attached view. The view
 * must be attached before binding is called, because the stream uses mView both for lifecycle
 * binding and for both callbacks.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.irAirCondition.configIrAir;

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

/**
 * Describe: 红外空调设置界面Presenter
 */

public class ConfigIrAirPresenter extends BasePresenter<ConfigIrAirContract.View>
        implements ConfigIrAirContract.Presenter {

    @Inject
    public ConfigIrAirPresenter() {

    }

    /**
     * 红外空调绑定
     *
     * @param parms
     */
    @Override
    public void binding(HashMap<String, Object> parms) {
        // A new map is built so that only the listed keys are sent. A key missing from parms is
        // still added, with a null value. roomId is the exception: it is left out entirely when
        // parms lacks it.
        HashMap<String, Object> map = new HashMap();
        map.put("appCode", "YOUR_APP_CODE");
        map.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        map.put("type", parms.get("type"));
        map.put("sn", parms.get("sn"));
        map.put("mac", parms.get("mac"));
        map.put("familyId", parms.get("familyId"));
        if (parms.containsKey("roomId"))
            map.put("roomId", parms.get("roomId"));
        map.put("deviceType", parms.get("deviceType"));
        map.put("modelId", parms.get("modelId"));

        RetrofitManager.create(ApiServer.class).binding(CommonUtil.getBody(map))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse<User>>() {
                    @Override
                    public void accept(DataResponse<User> userDataResponse) throws Exception {
                        mView.bindingCallBack(userDataResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }
}
