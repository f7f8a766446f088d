/*
 * Sends the camera unbind request for CameraSetActivity. unBind builds a parameter map with the
 * device sn and two tokens read from SPUtils, posts it through the ApiServer unbind call, and
 * hands either the response or the error message back to the view.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraSet;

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

public class CameraSetPresenter extends BasePresenter<CameraSetContract.View> implements CameraSetContract.Presenter {
    @Inject
    public CameraSetPresenter() {
    }

    @Override
    public void unBind(String sn) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("appCode", "YOUR_APP_CODE");
        // Both tokens are read when the call is made, so a token stored by an earlier refresh is
        // the one sent.
        params.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        params.put("sn", sn);
        params.put("mnAccessToken", SPUtils.getInstance().getString("cameraAccessToken"));
        RetrofitManager.create(ApiServer.class)
                .unBindCamera(CommonUtil.getBody(params))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse dataResponse) throws Exception {
                        mView.unBindCallBack(dataResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed request reaches showFaild with only its message text.
                        // unBindCallBack is not called in that case, so no error code reaches its
                        // switch.
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }
}
