/*
 * Requests the product catalogue for the sub-device add screen. getProducts builds a body from a
 * fixed appCode and the access token stored in SPUtils, and sends it through ApiServer. The
 * request switches threads with RxSchedulers and is bound to the view lifecycle. Every response
 * goes to getProductsCallBack whatever its error code, and network errors go to showFaild.
 */
package cc.belrania.lhzj.ui.fragment.device.subDeviceAdd;

import cc.belrania.lhzj.base.BasePresenter;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.Product;
import cc.belrania.lhzj.net.ApiServer;
import cc.belrania.lhzj.net.RetrofitManager;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.RxSchedulers;

import com.blankj.utilcode.util.SPUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

public class SubDeviceAddPresenter extends BasePresenter<SubDeviceAddContract.View> implements SubDeviceAddContract.Presenter {

    @Inject
    public SubDeviceAddPresenter(){}

    @Override
    public void getProducts() {
        HashMap<String, Object> data = new HashMap<>();
        data.put("appCode", "YOUR_APP_CODE");
        // The token is read on each call, so a retry made after refreshTokenCallBack has stored a
        // new token sends the new one.
        data.put("accessToken", SPUtils.getInstance().getString("accessToken"));

        RetrofitManager.create(ApiServer.class)
                .getProducts(CommonUtil.getBody(data))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse<ArrayList<Product>>>() {
                    @Override
                    public void accept(DataResponse<ArrayList<Product>> integerDataResponse) throws Exception {
                        mView.getProductsCallBack(integerDataResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }
}
