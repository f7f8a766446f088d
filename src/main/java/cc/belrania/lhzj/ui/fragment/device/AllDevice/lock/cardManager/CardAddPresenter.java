/*
 * Sends the card-user request for CardAddActivity. cardUser copies only the "id" entry of the
 * caller's map into a new map, together with the app code and the stored access token. It turns
 * that map into a request body and posts it through ApiServer. The reply goes to the view's
 * cardUserCallBack whatever its error code, and a thrown error goes to showFaild with its message.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.cardManager;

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

public class CardAddPresenter extends BasePresenter<CardAddContract.View> implements CardAddContract.Presenter {

    @Inject
    public CardAddPresenter() {
    }

    @Override
    public void cardUser(HashMap<String, Object> jsonMap) {
        HashMap json = new HashMap<>();
        json.put("appCode", "YOUR_APP_CODE");
        // The token is read from SPUtils under "accessToken" each time a request is built.
        json.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        // Any other keys in the caller's map are ignored.
        json.put("id",jsonMap.get("id"));

        ApiServer apiserver = RetrofitManager.create(ApiServer.class);
        apiserver.cardUser(CommonUtil.getBody(json))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse dataResponse) throws Exception {
                        mView.cardUserCallBack(dataResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }
}
