/*
 * Implements the home presenter. Each public method builds a request map, posts it through an
 * ApiServer proxy from RetrofitManager, and passes the reply to the matching view callback. Any
 * failure goes to showFaild with the throwable's message. All requests except cameraLogin carry
 * the appCode and the accessToken read from SPUtils, so a token must already be stored.
 * cameraLogin instead sends the APP_KEY and APP_SECRET stored in SPUtils, plus the username and
 * password from Constant, to Constant.CAMERA_HOST. Every method calls mView.bindToLife() before
 * subscribing, so mView must be non-null at call time.
 */
package cc.belrania.lhzj.ui.fragment.home;

import cc.belrania.lhzj.base.BasePresenter;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.Product;
import cc.belrania.lhzj.bean.camera.LoginBean;
import cc.belrania.lhzj.net.ApiServer;
import cc.belrania.lhzj.net.RetrofitManager;
import cc.belrania.lhzj.utils.AESUtil;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.Constant;
import cc.belrania.lhzj.utils.RxSchedulers;

import com.blankj.utilcode.util.SPUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no state of its own. Every request reads the view and the stored preferences fresh on each
 * call.
 */
public class HomeFragmentPresenter extends BasePresenter<HomeFragmentContract.View> implements HomeFragmentContract.Presenter{

    @Inject
    public HomeFragmentPresenter(){
    }

    /**
     * Copies the routing keys from params into the outer map. The command keys go into a nested
     * JSON directive.
     */
    @Override
    public void controlDevice(HashMap<String, Object> params) {
        HashMap<String,Object> map=new HashMap<>();
        map.put("appCode","YOUR_APP_CODE");
        map.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        // Missing keys in params are still copied, as null values, into this outer map.
        map.put("BusinessType",params.get("BusinessType"));
        map.put("TargetMac",params.get("TargetMac"));
        map.put("DeviceType",params.get("DeviceType"));
        try {
            // Builds the nested directive
            // {"SdkCommand":{"Command":{Action,GroupId,SceneId},Address,EndpointId,CommandType}}.
            // For example, Action=1, GroupId=2 and SceneId=3 become
            // "Command":{"Action":1,"GroupId":2,"SceneId":3}.
            JSONObject command = new JSONObject();
            JSONObject sdkCommand = new JSONObject();
            JSONObject object = new JSONObject();
            // org.json's put removes a key when its value is null, so params that are absent are
            // simply left out of the directive.
            command.put("Action", params.get("Action"));
            command.put("GroupId", params.get("GroupId"));
            command.put("SceneId", params.get("SceneId"));
            sdkCommand.put("Command", command);
            sdkCommand.put("Address",params.get("Address"));
            sdkCommand.put("EndpointId",params.get("EndpointId"));
            sdkCommand.put("CommandType",params.get("CommandType"));
            object.put("SdkCommand", sdkCommand);
            String directive = object.toString();
            // The directive is sent AES-encrypted
            map.put("Directive", AESUtil.encryptString2String(directive, Constant.AES_KEY));
        } catch (JSONException e) {
            // If building the JSON throws, the request below is still sent, but without a
            // Directive entry.
            e.printStackTrace();
        }

        // The request always goes out, whether or not the directive was built. The reply is handed
        // to controlDeviceCallBack without being checked.
        RetrofitManager.create(ApiServer.class)
                .subDevice(CommonUtil.getBody(map))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse response) throws Exception {
                       mView.controlDeviceCallBack(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }

    /**
     * Sends only appCode and accessToken. The raw DataResponse is passed to getDeviceInfoCallBack
     * as the typed list of product types.
     */
    @Override
    public void getDeviceInfo() {
        HashMap<String,Object> map=new HashMap<String,Object>();
        map.put("appCode","YOUR_APP_CODE");
        map.put("accessToken",SPUtils.getInstance().getString("accessToken"));
        RetrofitManager.create(ApiServer.class)
                .getDeviceInfo(CommonUtil.getBody(map))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse data) throws Exception {
                        mView.getDeviceInfoCallBack(data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }

    /**
     * Takes the same two-field body as getDeviceInfo, but reads the reply as a list of products
     * for getProductsCallBack.
     */
    @Override
    public void getProducts() {
        HashMap<String,Object> map=new HashMap<String,Object>();
        map.put("appCode","YOUR_APP_CODE");
        map.put("accessToken",SPUtils.getInstance().getString("accessToken"));
        RetrofitManager.create(ApiServer.class)
                .getProducts(CommonUtil.getBody(map))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse<ArrayList<Product>>>() {
                    @Override
                    public void accept(DataResponse<ArrayList<Product>> response) throws Exception {
                        mView.getProductsCallBack(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }

    /**
     * Uses a proxy bound to the camera host rather than the default one, and authenticates with
     * the key, secret and username and password instead of the access token.
     */
    @Override
    public void cameraLogin() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("app_key", SPUtils.getInstance().getString("APP_KEY"));
        map.put("app_secret",SPUtils.getInstance().getString("APP_SECRET"));
        map.put("username",Constant.mnUsername);
        map.put("password", Constant.password);
        map.put("app_type","Android");
        RetrofitManager.create(ApiServer.class,Constant.CAMERA_HOST)
                .cameraLogin(CommonUtil.getBody(map))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<LoginBean>() {
                    @Override
                    public void accept(LoginBean loginBean) throws Exception {
                        // A null LoginBean is dropped silently, so the view gets neither a
                        // callback nor a failure.
                        if (loginBean!=null)
                            mView.cameraLoginCallBack(loginBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }

    /**
     * Adds familyId to the usual token body. A null familyId is sent as a null value in the map.
     */
    @Override
    public void cameraUser(String familyId) {
        HashMap<String,Object> map=new HashMap<>();
        map.put("appCode","YOUR_APP_CODE");
        map.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        map.put("familyId", familyId);
        RetrofitManager.create(ApiServer.class)
                .cameraUser(CommonUtil.getBody(map))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse response) throws Exception {
                        // Null responses are ignored here, as in cameraLogin.
                        if (response!=null)
                            mView.cameraUserCallBack(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }
}
