/*
 * Sends five kinds of "put this device into a room" requests to the server and hands each reply to
 * the view. Every public method builds a fresh map with appCode, the stored accessToken, one
 * device key and roomId. It turns the map into a request body with CommonUtil.getBody and
 * subscribes to the matching ApiServer call. A reply goes to a callback of its own for each
 * method, and any error goes to showFaild with the throwable's message, which can be null. No
 * state is kept between calls, so they can run in any order and each is a separate request.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.common.deviceLocation;

import cc.belrania.lhzj.base.BasePresenter;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.net.ApiServer;
import cc.belrania.lhzj.net.RetrofitManager;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.RxSchedulers;

import com.blankj.utilcode.util.SPUtils;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Gets its view through BasePresenter's mView. Every method dereferences mView before the request
 * is subscribed, so a view must be attached first or the call throws NullPointerException.
 */
public class DeviceLocationPresenter extends BasePresenter<DeviceLocationContract.View> implements DeviceLocationContract.Presenter {
    /**
     * The empty constructor is marked for injection so the dependency graph can build the
     * presenter.
     */
    @Inject
    public DeviceLocationPresenter() {
    }

    //添加zigbeeDevice到房间
    @Override
    public void addZigbeeDeviceToRoom(String mac, String roomId) {
        // A new map per call keeps requests independent. The accessToken is read from SPUtils at
        // call time, so the token saved most recently is the one sent.
        Map<String, Object> map = new HashMap<>();
        map.put("appCode", "YOUR_APP_CODE");
        map.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        // Zigbee devices are identified by mac, not by id or sn.
        map.put("mac", mac);
        map.put("roomId", roomId);
        // The Observable passes through RxSchedulers.applySchedulers and the view's bindToLife
        // before subscribe, and nothing is sent until subscribe runs.
        RetrofitManager.create(ApiServer.class).addZigbeeDeviceToRoom(CommonUtil.getBody(map))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse dataResponse) throws Exception {
                        mView.addZigbeeDeviceToRoomCallBack(dataResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures never reach addZigbeeDeviceToRoomCallBack; only showFaild sees
                        // them.
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }

    //添加子设备-zigbee设备子设备到房间
    @Override
    public void addSubDeviceToRoom(String mac, long roomId) {
        Map<String, Object> map = new HashMap<>();
        map.put("appCode", "YOUR_APP_CODE");
        map.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        map.put("mac", mac);
        // roomId is a long here, so it goes into the map as a boxed Long, while the other four
        // methods put a String. How each one is written out depends on CommonUtil.getBody.
        map.put("roomId", roomId);
        RetrofitManager.create(ApiServer.class).addSubDeviceToRoom(CommonUtil.getBody(map))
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

    //添加Camera到房间
    @Override
    public void addCameraToRoom(String sn, String roomId) {
        Map<String, Object> map = new HashMap<>();
        map.put("appCode", "YOUR_APP_CODE");
        map.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        // Cameras are keyed by sn.
        map.put("sn", sn);
        map.put("roomId", roomId);
        RetrofitManager.create(ApiServer.class).cameraRoom(CommonUtil.getBody(map))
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

    //添加Lock设备到房间
    @Override
    public void addLockToRoom(String id, String roomId) {
        Map<String, Object> map = new HashMap<>();
        map.put("appCode", "YOUR_APP_CODE");
        map.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        // Locks are keyed by id, as are IR air devices below.
        map.put("id", id);
        map.put("roomId", roomId);
        RetrofitManager.create(ApiServer.class).lockRoom(CommonUtil.getBody(map))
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

    //添加IrAir设备到房间
    @Override
    public void addIrAirToRoom(String id, String roomId) {
        Map<String, Object> map = new HashMap<>();
        map.put("appCode", "YOUR_APP_CODE");
        map.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        map.put("id", id);
        map.put("roomId", roomId);
        // The body is the same as in addLockToRoom (id and roomId), but it is sent to irRoom and
        // the reply goes to addIrAirToRoomCallBack.
        RetrofitManager.create(ApiServer.class).irRoom(CommonUtil.getBody(map))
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
}
