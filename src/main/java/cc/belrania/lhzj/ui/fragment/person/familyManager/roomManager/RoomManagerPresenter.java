/*
 * Sends a room-delete request and returns the server reply to the view. delRoom builds a map of
 * app code, stored access token and room id, turns it into a request body with CommonUtil.getBody
 * and posts it through ApiServer.deleteRoom. Each reply, whatever its error code, goes to
 * delRoomCallBack, and a thrown error goes to showFaild with its message.
 */
package cc.belrania.lhzj.ui.fragment.person.familyManager.roomManager;

import cc.belrania.lhzj.base.BasePresenter;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.net.ApiServer;
import cc.belrania.lhzj.net.RetrofitManager;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.RxSchedulers;

import com.blankj.utilcode.util.SPUtils;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

import javax.inject.Inject;

public class RoomManagerPresenter extends BasePresenter<RoomManagerContract.View>
        implements RoomManagerContract.Presenter {

    @Inject
    public RoomManagerPresenter() {
    }

    /**
     * 删除房间
     */
    @Override
    public void delRoom(Long roomInfo) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("appCode", "YOUR_APP_CODE");
        // The token is read on every call, so a retry after refreshTokenCallBack stores a new
        // token sends that new value.
        map.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        map.put("roomId", roomInfo);//房间id
        RetrofitManager.create(ApiServer.class).deleteRoom(CommonUtil.getBody(map))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse dataResponse) throws Exception {
                        mView.delRoomCallBack(dataResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only transport or parsing failures arrive here; server error codes come
                        // through the success consumer above.
                        mView.showFaild(throwable.getMessage());
                    }
                });
    }
}
