/*
 * Sends the finger-user request for FingerAddActivity. fingerUser copies only the "id" entry of
 * the caller's map into a new map, with the app code and the access token read from SPUtils. It
 * turns that map into a request body and posts it through ApiServer. The reply goes to the view's
 * fingerUserCallBack whatever its error code, and a thrown error goes to showFaild with its
 * message.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.fingerManager.fingerAdd;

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

public class FingerAddPresenter extends BasePresenter<FingerAddConstract.View> implements FingerAddConstract.Presenter {

    @Inject
    public FingerAddPresenter() {
    }

    @Override
    public void fingerUser(HashMap<String, Object> jsonMap) {
        HashMap json = new HashMap<>();
        json.put("appCode", "YOUR_APP_CODE");
        json.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        // Any other keys in the caller's map are ignored.
        json.put("id",jsonMap.get("id"));

        ApiServer apiserver = RetrofitManager.create(ApiServer.class);
        apiserver.fingerUser(CommonUtil.getBody(json))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse dataResponse) throws Exception {
                        mView.fingerUserCallBack(dataResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }
}
