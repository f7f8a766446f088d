/*
 * Sends rename requests for the two device kinds. Camera renames post JSON with the stored app
 * key, secret, camera token and new name to CAMERA_HOST, under the device MAC. Lock renames go
 * through Retrofit's lockName with an app code, the stored token, the name and the ID. For
 * cameras, code 2000 passes msg to onReqSetNameCallBack, while other codes and transport errors go
 * to showFaild. Lock responses reach changeLockNameCallBack unfiltered.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraName;

import cc.belrania.lhzj.base.BasePresenter;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.camera.BaseBean;
import cc.belrania.lhzj.net.ApiServer;
import cc.belrania.lhzj.net.RetrofitManager;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.RxSchedulers;
import cc.belrania.lhzj.utils.okhttp3.JsonGenericsSerializator;
import cc.belrania.lhzj.utils.okhttp3.OkHttpUtils;
import cc.belrania.lhzj.utils.okhttp3.callback.GenericsCallback;
import cc.belrania.lhzj.utils.Constant;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

import javax.inject.Inject;

import okhttp3.Call;

public class CameraNamePresenter extends BasePresenter<CameraNameConstract.View> implements CameraNameConstract.Presenter {

    @Inject
    public CameraNamePresenter() {
    }

    @Override
    public void setNewDevName(final String deviceMac, final String name) {
        JSONObject info = new JSONObject();
        info.put("app_key", SPUtils.getInstance().getString("APP_KEY"));
        info.put("app_secret", SPUtils.getInstance().getString("APP_SECRET"));
        info.put("access_token", SPUtils.getInstance().getString("cameraAccessToken"));
        info.put("dev_name", name);
        // The MAC goes into the path as given. For example, AA:BB gives
        // /api/v1/devices/AA:BB/modify.
        OkHttpUtils.postString().mediaType(jsonType).url(Constant.CAMERA_HOST + "/api/v1/devices/" + deviceMac + "/modify").content(info.toJSONString()).build().execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception response, int id) {
                try {
                    // Skips the view when mView is null; an exception thrown inside is only
                    // printed.
                    if (mView != null) {
                        mView.showFaild(response.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onResponse(BaseBean response, int id) {
                try {
                    if (mView == null) return;
                    // Code 2000 means the service accepted the call. The view still checks that
                    // msg is "OK", and any other code reports showFaild with a null message.
                    if (response.getCode() != 2000) {
                        mView.showFaild(null);
                    } else {
                        mView.onReqSetNameCallBack(response.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void changeLockName(String id,String name) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("appCode","YOUR_APP_CODE");
        map.put("accessToken",SPUtils.getInstance().getString("accessToken"));
        map.put("name",name);
        map.put("id",id);
        // mView must be non-null here, since bindToLife is called on it while the chain is built.
        RetrofitManager.create(ApiServer.class)
                .lockName( CommonUtil.getBody(map))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse response) throws Exception {
                        // Every response, error codes included, goes to the view, which dispatches
                        // on the code.
                        mView.changeLockNameCallBack(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }
}
