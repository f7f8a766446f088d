/*
 * Requests scene images for the recommend screen. It builds a map with the app code and the stored
 * access token, sends it through the Retrofit ApiServer, applies the shared schedulers, and ties
 * the subscription to the view's lifetime. A response of any error code is passed to the view's
 * callback, while a thrown error becomes a failure message.
 */
package cc.belrania.lhzj.ui.fragment.home.homeDetail.recommend;

import cc.belrania.lhzj.base.BasePresenter;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.SceneImage;
import cc.belrania.lhzj.net.ApiServer;
import cc.belrania.lhzj.net.RetrofitManager;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.RxSchedulers;

import com.blankj.utilcode.util.SPUtils;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class RecommendPresenter extends BasePresenter<RecommendConstract.View> implements RecommendConstract.Presenter {

    @Inject
    public RecommendPresenter() {
    }

    @Override
    public void sceneImages() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("appCode", "YOUR_APP_CODE");
        // The token is read each time the method runs, so a call made after a token refresh sends
        // the new value.
        map.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        RetrofitManager.create(ApiServer.class).sceneImages(CommonUtil.getBody(map))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse<List<SceneImage>>>() {
                    @Override
                    public void accept(DataResponse<List<SceneImage>> dataResponse) throws Exception {
                        mView.sceneImagesCallBack(dataResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network or parsing failures skip sceneImagesCallBack and reach the view
                        // only as a message string.
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }
}
