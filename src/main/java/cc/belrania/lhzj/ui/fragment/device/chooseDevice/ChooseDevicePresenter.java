/*
 * Sends the device-category request on behalf of ChooseDeviceContract.View. getDeviceInfo builds a
 * new body from the app code, the stored access token and up to two filter keys, then posts it
 * through Retrofit. Any response is handed to getDeviceInfoCallBack, and thrown errors are handed
 * to showFaild.
 */
package cc.belrania.lhzj.ui.fragment.device.chooseDevice;

import cc.belrania.lhzj.base.BasePresenter;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.ProductType;
import cc.belrania.lhzj.net.ApiServer;
import cc.belrania.lhzj.net.RetrofitManager;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.RxSchedulers;

import com.blankj.utilcode.util.SPUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

public class ChooseDevicePresenter extends BasePresenter<ChooseDeviceContract.View> implements ChooseDeviceContract.Presenter {

    @Inject
    public ChooseDevicePresenter() {
    }





    @Override
    public void getDeviceInfo(HashMap<String, Object> params) {

        HashMap<String ,Object> hashMap = new HashMap<>();
        hashMap.put("appCode", "YOUR_APP_CODE");
        hashMap.put("accessToken", SPUtils.getInstance().getString("accessToken"));

        if (params.containsKey("prtcType")){
            hashMap.put("prtcType",params.get("prtcType"));
        }

        if (params.containsKey("isGateway")){
            hashMap.put("isGateway",params.get("isGateway"));
        }



        // The stream is composed with the shared schedulers and the view's bindToLife transformer
        // before subscribing; the view then checks the error code of each response.
        RetrofitManager.create(ApiServer.class)
                .getDeviceInfo(CommonUtil.getBody(hashMap))
                .compose(RxSchedulers.<DataResponse<ArrayList<ProductType>>>applySchedulers())
                .compose(mView.<DataResponse<ArrayList<ProductType>>>bindToLife())
                .subscribe(new Consumer<DataResponse<ArrayList<ProductType>>>() {
                    @Override
                    public void accept(DataResponse<ArrayList<ProductType>> allDeviceBeans) throws Exception {
                        mView.getDeviceInfoCallBack(allDeviceBeans);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }



}
