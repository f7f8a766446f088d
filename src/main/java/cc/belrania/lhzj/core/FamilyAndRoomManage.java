/*
 * Pulls the current user's families, rooms and members from the server into local DAOs in a fixed
 * chain. beginFamilySync fetches families, stores them, posts event 1015 and calls beginRoomSync;
 * on a network failure it posts the locally stored families instead and still continues.
 * beginRoomSync sends one room request per family and counts them in pendingRooms.
 * onRoomRequestDone runs after every room request whatever its outcome, and when the count reaches
 * zero it posts event 1012 and starts beginMemberSync. Each callback overwrites the list fields,
 * so they hold only the latest response.
 */
package cc.belrania.lhzj.core;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.FamilyInfo;
import cc.belrania.lhzj.bean.MemberInfo;
import cc.belrania.lhzj.bean.RoomInfo;
import cc.belrania.lhzj.dao.FamilyInfoDao;
import cc.belrania.lhzj.dao.MemberInfoDao;
import cc.belrania.lhzj.dao.RoomInfoDao;
import cc.belrania.lhzj.eventbus.EventMessage;
import cc.belrania.lhzj.net.ApiServer;
import cc.belrania.lhzj.net.RetrofitManager;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.RxSchedulers;

import com.blankj.utilcode.util.SPUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FamilyAndRoomManage {
    private static FamilyAndRoomManage instance;
    private Context context;
    private FamilyInfoDao familyInfoDao;
    private RoomInfoDao roomInfoDao;
    private MemberInfoDao memberInfoDao;

    private int action = 0;
    private int FamilyList = 1;
    private int RoomList = 1 << 1;
    private int MemberList = 3;

    private List<FamilyInfo> list = new ArrayList<>();
    private List<RoomInfo> roomList = new ArrayList<>();
    private List<MemberInfo> memberList = new ArrayList<>();
    /**
     * Number of room requests still outstanding; beginRoomSync sets it to the family count and
     * onRoomRequestDone decrements it once per finished request.
     */
    private int pendingRooms = 0;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            int familyList = FamilyList;
        }
    };

    private FamilyAndRoomManage(Context context) {
        this.context = context;
        familyInfoDao = new FamilyInfoDao(context);
        roomInfoDao = new RoomInfoDao(context);
        memberInfoDao = new MemberInfoDao(context);
    }

    /**
     * Creates the single instance on first use with the context from MyApplication.getInstance(),
     * so the three DAOs share that context for the life of the process.
     */
    public final static synchronized FamilyAndRoomManage getInstance() {
        if (instance == null) {
            synchronized (FamilyAndRoomManage.class) {
                if (instance == null)
                    instance = new FamilyAndRoomManage(MyApplication.getInstance());
            }
        }
        return instance;
    }

    public void beginFamilySync() {
        HashMap<String,Object> params = new HashMap<>();
        params.put("appCode", "YOUR_APP_CODE");
        params.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        RetrofitManager.create(ApiServer.class).getFamilys(CommonUtil.getBody(params))
                .compose(RxSchedulers.<DataResponse<List<FamilyInfo>>>applySchedulers())
                .subscribe(new Consumer<DataResponse<List<FamilyInfo>>>() {
                    @Override
                    public void accept(DataResponse<List<FamilyInfo>> dataResponse) throws Exception {
                        // Only error code 0 updates the DAO and continues the chain; any other
                        // code ends the sync here, with no event and no room or member sync.
                        if (dataResponse.getErrorCode() == 0){
                            list = dataResponse.getData();
                            familyInfoDao.updateFamilyInfos(list, MyApplication.getInstance().getU_id());
                            EventBus.getDefault().post(new EventMessage<List<FamilyInfo>>(1015,list));
                            beginRoomSync();
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.getMessage();
                        // The failure path falls back to the families already stored for this user
                        // id, so listeners still receive event 1015 and the room sync still runs.
                        list = familyInfoDao.selFamilyInfos(MyApplication.getInstance().getU_id());
                        EventBus.getDefault().post(new EventMessage<List<FamilyInfo>>(1015,list));
                        beginRoomSync();
                    }
                });
    }

    public void beginMemberSync() {
        // Reloads families from the DAO, then sends one member request per family; the responses
        // are not counted, so nothing signals when all members have arrived.
        list = familyInfoDao.selFamilyInfos(MyApplication.getInstance().getU_id());
        for (int i = 0;i < list.size();i ++){
            getMembers(list.get(i).getId(),i);
        }
    }

    public void getMembers(long familyId, final int i) {
        HashMap<String,Object> params = new HashMap<>();
        params.put("appCode", "YOUR_APP_CODE");
        params.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        params.put("familyId", familyId);
        RetrofitManager.create(ApiServer.class).getMemberList(CommonUtil.getBody(params))
                .compose(RxSchedulers.<DataResponse<List<MemberInfo>>>applySchedulers())
                .subscribe(new Consumer<DataResponse<List<MemberInfo>>>() {
                    @Override
                    public void accept(DataResponse<List<MemberInfo>> dataResponse) throws Exception {
                        if (dataResponse.getErrorCode() == 0) {
                            // Each family's response replaces memberList, so after several replies
                            // it holds only the last one received; the DAO update is keyed by the
                            // current user id.
                            memberList = dataResponse.getData();
                            memberInfoDao.updateMemberInfos(memberList, MyApplication.getInstance().getU_id());
                            list.size();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.getMessage();
                    }
                });
    }

    public void beginRoomSync() {
        // Reads families from the DAO rather than from the network response, so it behaves the
        // same after a successful fetch or after the offline fallback. With an empty list,
        // pendingRooms stays 0 and no request is sent, so onRoomRequestDone is never reached and
        // neither event 1012 nor the member sync follows.
        list = familyInfoDao.selFamilyInfos(MyApplication.getInstance().getU_id());
        pendingRooms = list.size();
        for (int i = 0;i < list.size();i ++){
            getRooms(list.get(i).getId(),i);
        }
    }

    public void getRooms(long familyId,final int i) {
        HashMap<String,Object> params = new HashMap<>();
        params.put("appCode", "YOUR_APP_CODE");
        params.put("accessToken", SPUtils.getInstance().getString("accessToken"));
        params.put("familyId", familyId);
        RetrofitManager.create(ApiServer.class).getRoomList(CommonUtil.getBody(params))
                .compose(RxSchedulers.<DataResponse<List<RoomInfo>>>applySchedulers())
                .subscribe(new Consumer<DataResponse<List<RoomInfo>>>() {
                    @Override
                    public void accept(DataResponse<List<RoomInfo>> dataResponse) throws Exception {
                        if (dataResponse.getErrorCode() == 0){
                            roomList = dataResponse.getData();
                            roomInfoDao.updateRoomInfos(roomList,MyApplication.getInstance().getU_id());
                        }
                        // This runs on every reply, including one with a non-zero error code, and
                        // the error handler calls it too, so the counter still reaches zero when
                        // some rooms fail to update.
                        onRoomRequestDone();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.getMessage();
                        onRoomRequestDone();
                    }
                });
    }

    private void onRoomRequestDone() {
        // With three families, pendingRooms starts at 3 and only the third completion brings it to
        // 0, so event 1012 is posted and the member sync starts exactly once.
        if (--pendingRooms == 0) {
            EventBus.getDefault().post(new EventMessage(1012));
            beginMemberSync();
        }
    }

}
