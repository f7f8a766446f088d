/*
 * Sends the device-added screen's requests to two back ends and hands each result to the attached
 * view. The room and rename methods build a map holding the app code, the stored accessToken and
 * the device fields. They turn it into a body with CommonUtil.getBody and call an ApiServer
 * endpoint through Retrofit and RxJava. Each reply goes unchecked to the matching view callback,
 * and any error message goes to showFaild. The two camera methods call CAMERA_HOST through
 * OkHttpUtils with keys and a camera token from SPUtils, check the reply code themselves, and skip
 * the view when it is null.
 */
package cc.belrania.lhzj.ui.fragment.device.deviceAddSucc;

import cc.belrania.lhzj.base.BasePresenter;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.camera.BaseBean;
import cc.belrania.lhzj.bean.camera.DevListSortBean;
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

public class DeviceAddSuccPresenter extends BasePresenter<DeviceAddSuccContract.View> implements DeviceAddSuccContract.Presenter {

    /**
     * Takes no dependencies. The view it reports to is the mView field from BasePresenter, which
     * this class never sets.
     */
    @Inject
    public DeviceAddSuccPresenter() {
    }

    @Override
    public void addZigbeeDeviceToRoom(final String mac, final String roomId) {
        // A fresh map is built on every call. The accessToken is read from SharedPreferences at
        // send time, so it picks up the latest stored value; a missing token sends SPUtils'
        // default empty string.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("appCode", "YOUR_APP_CODE");
        hashMap.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        hashMap.put("mac", mac);
        hashMap.put("roomId", roomId);
        // The Retrofit service is created on every request. The chain applies the shared scheduler
        // transformer and then the view's bindToLife transformer, and the request only starts at
        // subscribe. mView is read while the chain is built, so a view must already be attached.
        RetrofitManager.create(ApiServer.class)
                .addZigbeeDeviceToRoom(CommonUtil.getBody(hashMap))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse dataResponse) throws Exception {
                        // The reply is not inspected here. A response carrying a failure status
                        // still arrives in the success callback.
                        mView.addZigbeeDeviceToRoomCallBack(dataResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network, HTTP and parsing errors all end up here. getMessage() may be
                        // null, and showFaild then receives null.
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }

    @Override
    public void changeZigbeeDeviceName(final String mac, final String deviceName) {
        // Same body as addZigbeeDeviceToRoom, but with deviceName in place of roomId. Map order
        // does not matter.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("appCode", "YOUR_APP_CODE");
        hashMap.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        hashMap.put("deviceName", deviceName);
        hashMap.put("mac", mac);
        RetrofitManager.create(ApiServer.class)
                .changeZigbeeDeviceName(CommonUtil.getBody(hashMap))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse dataResponse) throws Exception {
                        // As with the add methods, the rename reply is passed on without checking
                        // its status.
                        mView.changeZigbeeDeviceNameCallBack(dataResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }

    @Override
    public void changeSubDeviceName(final String mac, final String deviceName) {
        // The body is identical to changeZigbeeDeviceName; only the ApiServer endpoint differs.
        // Choosing the method is what picks the Zigbee or sub-device route, so callers must not
        // swap them.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("appCode", "YOUR_APP_CODE");
        hashMap.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        hashMap.put("deviceName", deviceName);
        hashMap.put("mac", mac);
        RetrofitManager.create(ApiServer.class)
                .changeSubDeviceName(CommonUtil.getBody(hashMap))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse dataResponse) throws Exception {
                        mView.changeSubDeviceNameCallBack(dataResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }

    @Override
    public void addSubDeviceToRoom(final String mac, final String roomId) {
        // Same body as addZigbeeDeviceToRoom, sent to the sub-device endpoint instead.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("appCode", "YOUR_APP_CODE");
        hashMap.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        hashMap.put("mac", mac);
        hashMap.put("roomId", roomId);
        RetrofitManager.create(ApiServer.class)
                .addSubDeviceToRoom(CommonUtil.getBody(hashMap))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse dataResponse) throws Exception {
                        mView.addSubDeviceToRoomCallBack(dataResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }

    @Override
    public void addCameraToRoom(String sn, String roomId) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("appCode", "YOUR_APP_CODE");
        hashMap.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        // Cameras are placed by serial number under the key sn, not by mac.
        hashMap.put("sn", sn);
        hashMap.put("roomId", roomId);
        RetrofitManager.create(ApiServer.class)
                .cameraRoom(CommonUtil.getBody(hashMap))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse dataResponse) throws Exception {
                        mView.addCameraToRoomCallBack(dataResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }

    @Override
    public void addLockToRoom(String id, String roomId) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("appCode", "YOUR_APP_CODE");
        hashMap.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        // Locks and IR air units are keyed by id, and their endpoints are lockRoom and irRoom.
        hashMap.put("id", id);
        hashMap.put("roomId", roomId);
        RetrofitManager.create(ApiServer.class)
                .lockRoom(CommonUtil.getBody(hashMap))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse dataResponse) throws Exception {
                        mView.addLockToRoomCallBack(dataResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }

    @Override
    public void addIrAirToRoom(String id, String roomId) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("appCode", "YOUR_APP_CODE");
        hashMap.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        hashMap.put("id", id);
        hashMap.put("roomId", roomId);
        RetrofitManager.create(ApiServer.class)
                .irRoom(CommonUtil.getBody(hashMap))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse dataResponse) throws Exception {
                        mView.addIrAirToRoomCallBack(dataResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }

    @Override
    public void changeLockName(String id, String name) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("appCode", "YOUR_APP_CODE");
        hashMap.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        // Lock and IR renames send the new name under name, whereas the Zigbee and sub-device
        // renames use deviceName.
        hashMap.put("name", name);
        hashMap.put("id", id);
        RetrofitManager.create(ApiServer.class)
                .lockName(CommonUtil.getBody(hashMap))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse dataResponse) throws Exception {
                        mView.changeLockNameCallBack(dataResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }

    @Override
    public void changeIrAirName(String id, String name) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("appCode", "YOUR_APP_CODE");
        hashMap.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        hashMap.put("name", name);
        hashMap.put("id", id);
        RetrofitManager.create(ApiServer.class)
                .irName(CommonUtil.getBody(hashMap))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse dataResponse) throws Exception {
                        mView.changeIrAirNameCallBack(dataResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }


    @Override
    public void getCameraBean(String did) {
        // Fetches one camera with a GET on its did path. The app key, secret and camera token go
        // as query parameters and are read from SPUtils at call time, so each is an empty string
        // if not stored.
        OkHttpUtils
                .get()
                .url(Constant.CAMERA_HOST + "/api/v1/devices/" + did)
                .addParams("app_key", SPUtils.getInstance().getString("APP_KEY"))
                .addParams("app_secret", SPUtils.getInstance().getString("APP_SECRET"))
                .addParams("access_token", SPUtils.getInstance().getString("cameraAccessToken"))
                .build()
                .execute(new GenericsCallback<DevListSortBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // This call does not go through bindToLife, so both callbacks check mView
                        // themselves before using it.
                        if (mView != null) {
                            mView.showFaild(e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(DevListSortBean response, int id) {
                        if (mView == null) {
                            return;
                        }
                        // A null response reaches the failure callback with an empty message.
                        if (response != null) {
                            // 2000 is the only code treated as success. For example, a reply with
                            // code 4001 shows its msg through showFaild and never reaches
                            // getCameraBeanCallBack.
                            if (response.getCode() == 2000) {
                                mView.getCameraBeanCallBack(response);
                            } else{
                                mView.showFaild(response.getMsg());
                            }
                        } else {
                            mView.showFaild("");
                        }
                    }
                });
    }

    @Override
    public void setNewDevName(String did, String newDevName) {
        // Unlike getCameraBean, the credentials travel in a fastjson body. It is posted as a
        // string with the jsonType media type, which this class inherits.
        JSONObject object = new JSONObject();
        object.put("app_key", SPUtils.getInstance().getString("APP_KEY"));
        object.put("app_secret", SPUtils.getInstance().getString("APP_SECRET"));
        object.put("access_token", SPUtils.getInstance().getString("cameraAccessToken"));
        object.put("dev_name", newDevName);
        // The did becomes part of the path, and the request goes to its /modify sub-path.
        OkHttpUtils
                .postString()
                .mediaType(jsonType)
                .url(Constant.CAMERA_HOST + "/api/v1/devices/" + did + "/modify")
                .content(object.toJSONString())
                .build()
                .execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // An exception thrown while the view shows the error is caught and
                        // printed, so it does not propagate into OkHttpUtils.
                        try {
                            if (mView != null) {
                                mView.showFaild(e.getMessage());
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        try {
                            // A detached view makes the reply be dropped silently.
                            if (mView == null) {
                                return;
                            }
                            // A null response or a failure code reaches the failure callback, with
                            // the server's msg when there is one.
                            if (response == null) {
                                mView.showFaild("");
                            } else if (response.getCode() != 2000) {
                                mView.showFaild(response.getMsg());
                            } else {
                                // On success the view gets the server's msg, not newDevName; the
                                // caller still holds the name it asked for.
                                mView.setNewDevNameCallBack(response.getMsg());
                            }
                        } catch (Exception e) {
                            // Any exception raised by the view callbacks is printed here instead
                            // of propagating.
                            e.printStackTrace();
                        }

                    }
                });
    }
}
