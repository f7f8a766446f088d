/*
 * Sends the add-room request and passes its outcome to the view. The parameters go into a map, and
 * CommonUtil.getBody turns the map into the request body. RxSchedulers sets the threads, and
 * bindToLife ties the subscription to the view's lifetime.
 */
package cc.belrania.lhzj.ui.fragment.person.familyManager.roomAdd;

import cc.belrania.lhzj.base.BasePresenter;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.RoomInfo;
import cc.belrania.lhzj.net.ApiServer;
import cc.belrania.lhzj.net.RetrofitManager;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.RxSchedulers;

import com.blankj.utilcode.util.SPUtils;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class RoomAddPresenter extends BasePresenter<RoomAddContract.View> implements RoomAddContract.Presenter {
    @Inject
    public RoomAddPresenter() {
    }

    @Override
    public void addRoom(long familyId, String name) {
        Map<String, Object> params = new HashMap<>();
        params.put("appCode", "YOUR_APP_CODE");
        // The token is read from stored preferences on every call, so a refreshed token is used
        // without rebuilding the presenter.
        params.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        params.put("familyId", familyId);
        params.put("name", name);
        RetrofitManager.create(ApiServer.class).addRoom(CommonUtil.getBody(params))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse<RoomInfo>>() {
                    @Override
                    public void accept(DataResponse<RoomInfo> dataResponse) throws Exception {
                        mView.addRoomCallBack(dataResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any failure, whether from the network or the parsing of the reply,
                        // reaches the view only as its message text.
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }
}
