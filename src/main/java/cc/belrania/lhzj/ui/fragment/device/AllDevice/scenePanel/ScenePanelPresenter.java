/*
 * Sends the request for the scenes linked to a device and passes the reply to the view.
 * multiSceneAssociated builds a request map, posts it through ApiServer, and sends the result or
 * the failure message to the view.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.scenePanel;

import cc.belrania.lhzj.base.BasePresenter;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.MultiScene;
import cc.belrania.lhzj.net.ApiServer;
import cc.belrania.lhzj.net.RetrofitManager;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.RxSchedulers;

import com.blankj.utilcode.util.SPUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

public class ScenePanelPresenter extends BasePresenter<ScenePanelContract.View> implements ScenePanelContract.Presenter {
    @Inject
    public ScenePanelPresenter() {
    }

    @Override
    public void multiSceneAssociated(long id) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("appCode", "YOUR_APP_CODE");
        // The access token is read from shared preferences at call time, so a token refreshed by
        // the view is picked up on the next call.
        hashMap.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        // The server looks up scenes by the device's numeric id, not by its mac.
        hashMap.put("id",id);
        RetrofitManager.create(ApiServer.class)
                .multiSceneAssociated(CommonUtil.getBody(hashMap))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse<ArrayList<MultiScene>>>() {
                    @Override
                    public void accept(DataResponse<ArrayList<MultiScene>> response) throws Exception {
                        // The whole response is passed on, including error codes; the view decides
                        // what to do with each code.
                        mView.multiSceneAssociatedCallBack(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network or parsing failures go to showFaild with only the message text.
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }

    @Override
    public void controlDevice(HashMap<String, Object> hashMap) {

    }
}
