/*
 * Requests the area code lists from ApiServer and hands the result to the bound view. Schedulers
 * and the view's lifecycle binding are applied before subscribing, and a failure reaches the view
 * only as its message text.
 */
package cc.belrania.lhzj.ui.activity.areacode;

import cc.belrania.lhzj.base.BasePresenter;
import cc.belrania.lhzj.bean.AreaCode;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.net.ApiServer;
import cc.belrania.lhzj.net.RetrofitManager;
import cc.belrania.lhzj.utils.RxSchedulers;

import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

public class AreaCodePresenter extends BasePresenter<AreaContract.View> implements AreaContract.Presenter {

    @Inject
    public AreaCodePresenter() {
    }

    /**
     * 获取区号
     */
    @Override
    public void getAreaCode() {
        RetrofitManager.create(ApiServer.class)
                .getAreaCode()
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse<List<AreaCode>>>() {
                    @Override
                    public void accept(DataResponse<List<AreaCode>> dataResponse) throws Exception {
                        // The whole DataResponse is passed on, even with a non-zero error code;
                        // the view checks errorCode itself.
                        mView.areaCodeCallBack(dataResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network and parse errors land here; getMessage may be null.
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }
}
