/*
 * Fetches cover images over the network for CoverSetActivity: sceneImages for scene covers and
 * linkageImages for linkage covers. Each method builds a body from an app code and the stored
 * access token and sends it through ApiServer. It then passes the whole DataResponse to the
 * matching view callback, so the view handles all error codes. Transport failures go to showFaild
 * with the exception message.
 */
package cc.belrania.lhzj.ui.fragment.home.coverSet;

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

public class CoverSetPresenter extends BasePresenter<CoverSetContract.View> implements CoverSetContract.Presenter {

    @Inject
    public CoverSetPresenter() {
    }

    @Override
    public void sceneImages() {
        HashMap<String, Object> params = new HashMap<>();
        String appCode = "YOUR_APP_CODE";
        params.put("appCode", appCode);
        // The token is read from SPUtils on every call rather than kept in the presenter, so each
        // request uses whatever value is stored at that moment.
        params.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        // mView must be attached before this call, because both bindToLife and the two consumers
        // dereference it.
        RetrofitManager.create(ApiServer.class)
                //调用网络请求接口的方法
                .sceneImages(CommonUtil.getBody(params))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse<List<SceneImage>>>() {
                    @Override
                    public void accept(DataResponse<List<SceneImage>> dataResponse) throws Exception {
                        //Activity的结果返回
                        mView.sceneImagesCallBack(dataResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        //Activity的异常返回
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }

    @Override
    public void linkageImages() {
        // Same request shape as sceneImages. Only the endpoint and the view callback differ.
        HashMap<String, Object> params = new HashMap<>();
        String appCode = "YOUR_APP_CODE";
        params.put("appCode", appCode);
        params.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        RetrofitManager.create(ApiServer.class)
                //调用网络请求接口的方法
                .linkageImages(CommonUtil.getBody(params))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse<List<SceneImage>>>() {
                    @Override
                    public void accept(DataResponse<List<SceneImage>> dataResponse) throws Exception {
                        //Activity的结果返回
                        mView.linkageImagesCallBack(dataResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        //Activity的异常返回
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }
}
