/*
 * Base presenter that holds a view between attachview and destroyview and can refresh the access
 * token. refreshToken sends the stored refresh token together with an app code as the request
 * body. The request runs on the schedulers from RxSchedulers and is bound to the view's lifecycle.
 * The response or the error message then goes back to the view.
 */
package cc.belrania.lhzj.base;

import android.os.Handler;
import android.os.Looper;

import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.net.ApiServer;
import cc.belrania.lhzj.net.RetrofitManager;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.RxSchedulers;

import com.blankj.utilcode.util.SPUtils;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;

public class BasePresenter<T extends BaseContract.Baseview> implements BaseContract.Basepresenter<T>{
    public static final int SDK_TIMEOUT = 15;
    /**
     * These static members are shared by every presenter: a cached thread pool, a handler on the
     * main looper and the JSON media type.
     */
    public static final ExecutorService threadPool= Executors.newCachedThreadPool();
    public static final Handler mainHandler=new Handler(Looper.getMainLooper());
    protected T mView;
    public static MediaType jsonType=MediaType.parse("application/json; charset=utf-8");

    @Override
    public void attachview(T view) {
        this.mView=view;
    }

    @Override
    public void destroyview() {
        if (mView != null) {
            mView=null;
        }
    }

    @Override
    public void refreshToken() {

        HashMap<String, Object> map = new HashMap<>();
        map.put("appCode", "YOUR_APP_CODE");
        map.put("refreshToken", SPUtils.getInstance().getString("refreshToken"));

        // mView must be attached before this call, because its bindToLife is read while the chain
        // is built and both callbacks use mView. On failure only throwable.getMessage() reaches
        // showFaild, and a null message is ignored there.
        RetrofitManager.create(ApiServer.class)
                .refreshToken(CommonUtil.getBody(map))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse dataResopnse) throws Exception {
                        mView.refreshTokenCallBack(dataResopnse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }
}
