/*
 * Presenter that sends the IR device unbind request for the settings screen. irUnbinding builds a
 * parameter map with the app code, the stored access token and the device id, and posts it through
 * the Retrofit ApiServer. The response is passed back to the view, or the error message on
 * failure, and the request is tied to the view's lifecycle through bindToLife.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.irAirCondition.irAirSet;

import cc.belrania.lhzj.base.BasePresenter;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.net.ApiServer;
import cc.belrania.lhzj.net.RetrofitManager;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.RxSchedulers;

import com.blankj.utilcode.util.SPUtils;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class IrAirSetPresenter extends BasePresenter<IrAirSetContract.View> implements IrAirSetContract.Presenter {

    @Inject
    public IrAirSetPresenter(){



    }

    @Override
    public void irUnbinding(long id) {

        Map<String, Object> params = new HashMap<>();
        params.put("appCode", "YOUR_APP_CODE");
        // The token is read from SPUtils at call time, so a refresh done after code 1303 is used
        // by the next request.
        params.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        params.put("id",id);

        RetrofitManager.create(ApiServer.class).irUnbinding(CommonUtil.getBody(params)).compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse dataResponse) throws Exception {

                        mView.irUnbindingCallBack(dataResponse);

                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network or parsing failures go to showFaild with the throwable's
                        // message. irUnbindingCallBack is not called, so none of the activity's
                        // error-code branches run.
                        mView.showFaild(throwable.getMessage());
                    }
                });

    }
}
