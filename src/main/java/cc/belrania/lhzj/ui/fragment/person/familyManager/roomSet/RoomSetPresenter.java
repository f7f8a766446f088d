/*
 * Builds each room request from a base map of appCode and accessToken plus that operation's own
 * keys, and turns the map into a body with CommonUtil.getBody. The resulting call goes to a single
 * helper that sets schedulers, binds to the view's lifetime and subscribes. Only the success
 * consumer differs between the six operations.
 */
package cc.belrania.lhzj.ui.fragment.person.familyManager.roomSet;

import cc.belrania.lhzj.base.BasePresenter;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.net.ApiServer;
import cc.belrania.lhzj.net.RetrofitManager;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.RxSchedulers;

import com.blankj.utilcode.util.SPUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
/**
 * Renames a room and moves devices in and out of it. Each answer goes to the view's matching
 * callback, a failure to showFaild.
 */
public class RoomSetPresenter extends BasePresenter<RoomSetContract.View> implements RoomSetContract.Presenter {

    @Inject
    public RoomSetPresenter() {
    }

    /**
     * Returns a new map on each call, so no request's keys reach another; the access token is read
     * fresh from stored preferences each time.
     */
    private Map<String, Object> params() {
        Map<String, Object> map = new HashMap<>();
        map.put("appCode", "YOUR_APP_CODE");
        map.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        return map;
    }

    /**
     * The raw DataResponse type is used, so callbacks get no typed data; a change to the error
     * path here changes it for all six operations.
     */
    private void send(Observable<DataResponse> call, Consumer<DataResponse> callBack) {
        call.compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(callBack, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }

    @Override
    public void changeRoomName(String roomName, Long roomId) {
        Map<String, Object> map = params();
        // HashMap accepts a null roomId, so a null id reaches getBody unchecked.
        map.put("roomId", roomId);
        map.put("name", roomName);
        send(RetrofitManager.create(ApiServer.class).changeRoomName(CommonUtil.getBody(map)), r -> mView.changeRoomNameCallBack(r));
    }

    @Override
    public void addZigbeeDeviceToRoom(String mac, String roomId) {
        Map<String, Object> map = params();
        map.put("mac", mac);
        map.put("roomId", roomId);
        send(RetrofitManager.create(ApiServer.class).addZigbeeDeviceToRoom(CommonUtil.getBody(map)), r -> mView.addZigbeeDeviceToRoomCallBack(r));
    }

    @Override
    public void addSubDeviceToRoom(String mac, String roomId) {
        Map<String, Object> map = params();
        map.put("mac", mac);
        map.put("roomId", roomId);
        send(RetrofitManager.create(ApiServer.class).addSubDeviceToRoom(CommonUtil.getBody(map)), r -> mView.addSubDeviceToRoomCallBack(r));
    }

    @Override
    public void addCameraToRoom(String mac, String roomId) {
        Map<String, Object> map = params();
        // Cameras are keyed by serial number: the mac argument is sent under "sn" to the
        // cameraRoom endpoint, while zigbee and sub-devices use "mac".
        map.put("sn", mac);
        map.put("roomId", roomId);
        send(RetrofitManager.create(ApiServer.class).cameraRoom(CommonUtil.getBody(map)), r -> mView.addCameraToRoomCallBack(r));
    }

    @Override
    public void addLockToRoom(String id, String roomId) {
        Map<String, Object> map = params();
        // Locks are sent by "id" rather than by a mac; addIrAirToRoom below does the same.
        map.put("id", id);
        map.put("roomId", roomId);
        send(RetrofitManager.create(ApiServer.class).lockRoom(CommonUtil.getBody(map)), r -> mView.addLockToRoomCallBack(r));
    }

    @Override
    public void addIrAirToRoom(String id, String roomId) {
        Map<String, Object> map = params();
        map.put("id", id);
        map.put("roomId", roomId);
        send(RetrofitManager.create(ApiServer.class).irRoom(CommonUtil.getBody(map)), r -> mView.addIrAirToRoomCallBack(r));
    }
}
