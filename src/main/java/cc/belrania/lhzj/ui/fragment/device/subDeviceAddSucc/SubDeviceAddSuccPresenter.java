/*
 * Sends the sub-device requests of the add screen to ApiServer and hands each result to the
 * attached view. Every method builds a HashMap that starts with appCode and the accessToken stored
 * in SPUtils, then adds its own fields. It turns the map into a body with CommonUtil.getBody and
 * subscribes through RxSchedulers.applySchedulers and the view's bindToLife. Success goes to the
 * view callback named after the method, and an error's message goes to showFaild. mView comes from
 * BasePresenter, so a view must be attached before any method is called.
 */
package cc.belrania.lhzj.ui.fragment.device.subDeviceAddSucc;

import cc.belrania.lhzj.base.BasePresenter;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.Device;
import cc.belrania.lhzj.net.ApiServer;
import cc.belrania.lhzj.net.RetrofitManager;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.RxSchedulers;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class SubDeviceAddSuccPresenter extends BasePresenter<SubDeviceAddSuccContract.View> implements SubDeviceAddSuccContract.Presenter {
    @Inject
    public SubDeviceAddSuccPresenter() {
    }

    @Override
    public void subDevice(String sorceMac, String type,HashMap<String, Object> s) {
        HashMap<String, Object> map = new HashMap<>();
        // appCode and accessToken head every request of this presenter; if no token is stored, the
        // SPUtils default value is sent.
        map.put("appCode", "APP_CODE_PLACEHOLDER");
        map.put("accessToken", SPUtils.getInstance().getString("accessToken"));

        map.put("bizCode", s.get("bizCode"));
        map.put("targetMac", sorceMac);
        map.put("deviceType", type);
        map.put("childMac", s.get("childMac"));

        // If duration is present but is not a String, the cast throws, the exception is caught and
        // printed, and the request still goes out with no command field; a null duration is added
        // as a JSON null.
        try {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("duration", (String) s.get("duration"));
            map.put("command", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RetrofitManager.create(ApiServer.class)
                .subDevice(CommonUtil.getBody(map))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse response) throws Exception {
                        mView.subDeviceCallBack(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }

    @Override
    public void changeSubDeviceName(String mac, String name) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("appCode", "APP_CODE_PLACEHOLDER");
        map.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        map.put("deviceName", name);
        map.put("mac", mac);
        RetrofitManager.create(ApiServer.class)
                .changeSubDeviceName(CommonUtil.getBody(map))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse response) throws Exception {
                        mView.changeSubDeviceNameCallBack(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }

    @Override
    public void zigbeeSubDeviceRooms(List<Map<String, String>> map) {
        HashMap<String, Object> m = new HashMap<>();
        m.put("appCode", "APP_CODE_PLACEHOLDER");
        m.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        m.put("macRooms", map);
        RetrofitManager.create(ApiServer.class)
                .zigbeeSubDeviceRooms(CommonUtil.getBody(m))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse response) throws Exception {
                        mView.zigbeeSubDeviceRoomsCallBack(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }

    @Override
    public void checkSubDeviceBindingState(List<String> macs) {
        HashMap<String, Object> m = new HashMap<>();
        m.put("appCode", "APP_CODE_PLACEHOLDER");
        m.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        m.put("macs", macs);
        RetrofitManager.create(ApiServer.class)
                .checkSubDeviceBindingState(CommonUtil.getBody(m))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse<List<Device>>>() {
                    @Override
                    public void accept(DataResponse<List<Device>> response) throws Exception {
                        mView.checkSubDeviceBindingStateCallBack(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }
}
