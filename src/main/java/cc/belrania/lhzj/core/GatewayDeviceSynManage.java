/*
 * Keeps one user's local databases in step with the server by pulling changes in pages of 20,
 * keyed by a sync tag passed as the order. beginDeviceSync builds a request body in one of three
 * shared maps (access token, start stamp, page size), sends it to one of three endpoints, prunes
 * local rows through the matching DAO when the reply carries an oldest value, and passes the page
 * to dealCallBack. dealCallBack maps the tag to an action, splits the page into rows to store and
 * ids to delete by their data flag, and writes both. It then either calls beginDeviceSync again
 * with the 20th row's stamp or posts EventBus messages once a short page ends the chain. A family
 * page also starts member and room syncs for each family it stores. The DAOs are static; the
 * request maps, stamp, timing device list and isFirst belong to the instance that getInstance
 * returns, so every chained call shares them.
 */
package cc.belrania.lhzj.core;

import android.text.TextUtils;
import android.util.Log;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.DeviceInfo;
import cc.belrania.lhzj.bean.DeviceItem;
import cc.belrania.lhzj.bean.FamilyDevice;
import cc.belrania.lhzj.bean.FamilyInfo;
import cc.belrania.lhzj.bean.LockUser;
import cc.belrania.lhzj.bean.MemberInfo;
import cc.belrania.lhzj.bean.MultiLinkage;
import cc.belrania.lhzj.bean.MultiScene;
import cc.belrania.lhzj.bean.RoomInfo;
import cc.belrania.lhzj.bean.SynBean;
import cc.belrania.lhzj.bean.Timing;
import cc.belrania.lhzj.bean.User;
import cc.belrania.lhzj.common.CommonDateUtil;
import cc.belrania.lhzj.dao.CameraDao;
import cc.belrania.lhzj.dao.DeviceInfoDao;
import cc.belrania.lhzj.dao.FamilyDeviceDao;
import cc.belrania.lhzj.dao.FamilyInfoDao;
import cc.belrania.lhzj.dao.IrDeviceDao;
import cc.belrania.lhzj.dao.LockDao;
import cc.belrania.lhzj.dao.LockUserDao;
import cc.belrania.lhzj.dao.MemberInfoDao;
import cc.belrania.lhzj.dao.MultiLinkageDao;
import cc.belrania.lhzj.dao.MultiSceneDao;
import cc.belrania.lhzj.dao.RoomInfoDao;
import cc.belrania.lhzj.dao.SubDeviceInfoDao;
import cc.belrania.lhzj.dao.TimingDao;
import cc.belrania.lhzj.eventbus.EventMessage;
import cc.belrania.lhzj.net.ApiServer;
import cc.belrania.lhzj.net.RetrofitManager;
import cc.belrania.lhzj.utils.CodeLine;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.RxSchedulers;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 网关服务器的数据同步
 */

public class GatewayDeviceSynManage {

    /**
     * Created lazily by getInstance. The constructor is public as well, so other instances can
     * exist, but they share only the static DAOs.
     */
    private static GatewayDeviceSynManage instance;
    /**
     * Start stamp of the most recent request. It is overwritten on every beginDeviceSync call that
     * reaches a branch for a known order, so it always reflects the latest call, not the page a
     * response belongs to.
     */
    private String stamp = "";
    private String linkStamp = "0";
    /**
     * Each DAO is static and built by the first constructor call that finds it null, so every
     * instance uses the same DAO objects. Every DAO gets the application context from
     * MyApplication, which must be set up before the first instance is made.
     */
    private static DeviceInfoDao deviceInfoDao = null; // 设备
    private static SubDeviceInfoDao subDeviceInfoDao = null; // 子设备信息
    private static FamilyInfoDao familyInfoDao = null;
    private static MemberInfoDao memberInfoDao = null;
    private static CameraDao cameraDao = null;
    private static LockDao lockDao = null;
    private static LockUserDao lockUserDao = null;
    private static RoomInfoDao roomInfoDao = null;
    private static TimingDao timingDao = null; // 设备定时任务操作
    private static IrDeviceDao irDeviceDao = null; // 红外子设备
    private static MultiSceneDao multiSceneDao = null; // 多控场景
    private static MultiLinkageDao multiLinkageDao = null; // 多控联动
    private static FamilyDeviceDao familyDeviceDao = null; // 家庭设备

    /**
     * Request body for the family-scoped list orders (rooms, members, devices, sub-devices,
     * cameras, locks, lock users, infrared devices, multi scenes, multi linkages, family devices).
     * Keys persist between calls, so familyId, stamp, dataline and syncTag are those written by
     * the latest call that builds this body.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Request body for TIMELIST and TIMELISTBYMAC. Its key for page size is "dataLine", while the
     * other two maps use "dataline".
     */
    private HashMap<String, Object> mapSec = new HashMap<>();
    /**
     * Request body for GT001 and FMLST. It carries no familyId key, so these orders are requested
     * only by stamp and syncTag.
     */
    private HashMap<String, Object> mapFamily = new HashMap<>();
    /**
     * Snapshot of the current family's devices that one TIMELIST round works through. The head
     * device is the one being synced, and it is removed once its last timing page arrives. Only
     * beginDeviceSync reloads it, and only while isFirst is true.
     */
    private List<DeviceInfo> deviceInfoList = new ArrayList<>();
    /**
     * Device whose timings are being fetched. It is set to the head of deviceInfoList before each
     * TIMELIST request, and dealCallBack uses it to drop that device from the list after its final
     * page.
     */
    private DeviceInfo deviceInfo = null;

    // 是否需要重新加载定时同步的设备列表
    private boolean isFirst = false;

    /**
     * Body for the token refresh call. It is reused across refreshes, with appCode and
     * refreshToken written each time before sending.
     */
    private HashMap<String, Object> paramsMap = new HashMap<>();

    /**
     * Builds any DAO still missing. Calling it again after the first time only reuses the existing
     * statics.
     */
    public GatewayDeviceSynManage() {

        if (deviceInfoDao == null)
            deviceInfoDao = new DeviceInfoDao(MyApplication.getAppContext());

        if (subDeviceInfoDao == null)
            subDeviceInfoDao = new SubDeviceInfoDao(MyApplication.getAppContext());

        if (familyInfoDao == null)
            familyInfoDao = new FamilyInfoDao(MyApplication.getAppContext());

        if (roomInfoDao == null)
            roomInfoDao = new RoomInfoDao(MyApplication.getAppContext());

        if (memberInfoDao == null)
            memberInfoDao = new MemberInfoDao(MyApplication.getAppContext());

        if (cameraDao == null)
            cameraDao = new CameraDao(MyApplication.getAppContext());

        if (lockDao == null)
            lockDao = new LockDao(MyApplication.getAppContext());

        if (lockUserDao == null)
            lockUserDao = new LockUserDao(MyApplication.getAppContext());

        if (irDeviceDao == null)
            irDeviceDao = new IrDeviceDao(MyApplication.getAppContext());

        if (multiSceneDao == null)
            multiSceneDao = new MultiSceneDao(MyApplication.getAppContext());

        if (multiLinkageDao == null)
            multiLinkageDao = new MultiLinkageDao(MyApplication.getAppContext());

        if (familyDeviceDao == null)
            familyDeviceDao = new FamilyDeviceDao(MyApplication.getAppContext());

        // isFirst starts true only in the instance that finds timingDao null and creates it. An
        // instance built later starts with isFirst false and an empty deviceInfoList, so its first
        // TIMELIST call returns early and arms isFirst for the next call.
        if (timingDao == null) {
            timingDao = new TimingDao(MyApplication.getAppContext());
            isFirst = true;
        }

    }

    /**
     * Double-checked creation: the unlocked null test skips locking once the instance exists, and
     * the second test inside the class lock stops two threads that both saw null from each
     * building one.
     */
    public static final GatewayDeviceSynManage getInstance() {
        if (instance == null) {
            synchronized (GatewayDeviceSynManage.class) {
                if (instance == null) {
                    instance = new GatewayDeviceSynManage();
                }
            }
        }
        return instance;
    }

    /**
     * 同步操作开始  遍历获取网关数据
     *
     * @param order    指令
     * @param familyId
     * @param gtMac    设备
     * @param time     起始时间戳，为空时取本地最新时间戳
     */
    public void beginDeviceSync(final String order, final long familyId, final DeviceItem gtMac, final String time) {
        // The whole method body sits in one try, so a synchronous failure is only printed and no
        // request goes out. A null order, for example, throws on order.equals. The order value
        // chooses both the request map and the endpoint. An order outside every list, such as
        // "ZBPRO", only refreshes the tokens in the three maps and sends nothing.
        try {
            // The access token is read from SPUtils on every call, so a token stored by the
            // refresh handler is picked up by the next request even if a map kept an older value.
            map.put("appCode", "YOUR_APP_CODE");
            map.put("accessToken", SPUtils.getInstance().getString("accessToken"));

            mapSec.put("appCode", "YOUR_APP_CODE");
            mapSec.put("accessToken", SPUtils.getInstance().getString("accessToken"));

            mapFamily.put("appCode", "YOUR_APP_CODE");
            mapFamily.put("accessToken", SPUtils.getInstance().getString("accessToken"));

            // For GT001 and FMLST with no time given, the stored stamp is looked up for the app's
            // current family, not for the familyId argument. For example, a caller passing
            // familyId 7 while the app's family is 3 gets family 3's stamp.
            if (order.equals("GT001") || order.equals("FMLST")) {
                if (TextUtils.isEmpty(time)) {
                    stamp = CommonDateUtil.getNewTimestamp(MyApplication.getAppContext(), order, MyApplication.getInstance().getU_id(),
                            MyApplication.getInstance().getFamilyId());
                } else {
                    stamp = time;
                }
                // Page size is sent as the string "20". Every dealCallBack branch treats a page of
                // fewer than 20 rows as the last one, so this value and that threshold have to
                // match.
                mapFamily.put("stamp", stamp);
                mapFamily.put("dataline", "20");
                mapFamily.put("syncTag", order);
            } else if (order.equals("RMLST") || order.equals("MMLST") || order.equals("ZBDEV")
                    || order.equals("ZBSDEV") || order.equals("CMLST") || order.equals("LCLST")
                    || order.equals("LULST") || order.equals("IRLST") || order.equals("MSNLST")
                    || order.equals("MLKLST") || order.equals("FMDEVLST")) {

                // For the family-scoped list orders, the stored stamp is looked up by the familyId
                // argument. A non-empty time, which dealCallBack passes when it fetches the next
                // page, replaces it.
                if (TextUtils.isEmpty(time)) {
                    stamp = CommonDateUtil.getNewTimestamp(MyApplication.getAppContext(), order, MyApplication.getInstance().getU_id(),
                            familyId);
                } else {
                    stamp = time;
                }
                // stamp, dataline and syncTag are written here, but familyId is written into map
                // later, just before the request is sent.
                map.put("stamp", stamp);
                map.put("dataline", "20");
                map.put("syncTag", order);

            }

            else if (order.equals("TIMELIST")) {
                // isFirst is true only after the constructor that created timingDao has run, again
                // once every device has been walked, and while no devices were found. Only then is
                // the device list reloaded
                // from the database, so one TIMELIST round works through a single snapshot of
                // devices.
                if (isFirst) {
                    isFirst = false;
                    deviceInfoList = deviceInfoDao.selDeviceInfos(MyApplication.getInstance().getFamilyId(), MyApplication.getInstance().getU_id());
                }
                // Unlike the other orders, TIMELIST reads its stamp from storage on every call, so
                // the time argument has no effect for it.
                stamp = CommonDateUtil.getNewTimestamp(MyApplication.getAppContext(), order, MyApplication.getInstance().getU_id(),
                        familyId);
                // An empty device list is marked for reloading and returns here, before any
                // request is sent.
                if (deviceInfoList.size() == 0) {
                    isFirst = true;
                    return;
                }
                // Timings are requested for the head device only. The request uses that device's
                // family id, while the stamp above and the later deletes in dealCallBack use the
                // familyId argument.
                deviceInfo = deviceInfoList.get(0);
                mapSec.put("familyId", deviceInfo.getFamilyId());
                mapSec.put("stamp", stamp);
                mapSec.put("dataLine", "20");

            } else if (order.equals("TIMELISTBYMAC")) {
                if (TextUtils.isEmpty(time))
                    stamp = CommonDateUtil.getNewTimestamp(MyApplication.getAppContext(), order, MyApplication.getInstance().getU_id(),
                            familyId);
                else
                    stamp = time;

                mapSec.put("familyId", familyId);
                mapSec.put("stamp", stamp);
                mapSec.put("dataLine", "20");
            }

            // The same order list as the branch that set map above. An order added to one list but
            // not the other would send a body without a fresh stamp, or build one that is never
            // sent.
            if (order.equals("MMLST") || order.equals("RMLST")
                    || order.equals("ZBDEV") || order.equals("ZBSDEV")
                    || order.equals("CMLST") || order.equals("LCLST")
                    || order.equals("LULST") || order.equals("IRLST")
                    || order.equals("MSNLST") || order.equals("MLKLST")
                    || order.equals("FMDEVLST")) {
                // familyId is written last so it matches this call even when an earlier call for
                // another family left a different value in the shared map.
                map.put("familyId", familyId);
                // Sends map to the retrieveData endpoint. Everything after this runs when the
                // response arrives, and it reads order and familyId from this call's final
                // parameters, not from the shared fields.
                RetrofitManager.create(ApiServer.class).retrieveData(CommonUtil.getBody(map))
                        .compose(RxSchedulers.<DataResponse<SynBean>>applySchedulers())
                        .subscribe(new Consumer<DataResponse<SynBean>>() {
                            @Override
                            public void accept(DataResponse<SynBean> dataResponse) throws Exception {
                                // Only error code 0 goes on to local writes. 1303 goes to a token
                                // refresh, and any other code is passed to
                                // CommonDateUtil.dealErrorCode together with the calling code
                                // line.
                                if (dataResponse.getErrorCode() == 0) {
                                    if (dataResponse.getData() != null) {
                                        SynBean synBean = dataResponse.getData();
                                        if (synBean != null) {
                                            // When the reply carries a non-empty oldest, the
                                            // matching DAO's delete-by-family method runs before
                                            // the page is stored, so pruning happens ahead of the
                                            // upserts in dealCallBack. With oldest empty or null,
                                            // nothing is pruned.
                                            String oldest = synBean.getOldest();
                                            if (!TextUtils.isEmpty(oldest)) {
                                                // An oldest of "0" is passed to the delete methods
                                                // as null. Any other value is passed on as the
                                                // string itself.
                                                if (oldest.equals("0")) {
                                                    if (order.equals("MMLST"))
                                                        memberInfoDao.delMemberInfoByFamilyIds(familyId, MyApplication.getInstance().getU_id(), null);
                                                    else if (order.equals("RMLST"))
                                                        roomInfoDao.delRoomInfoByFamilyIds(familyId, MyApplication.getInstance().getU_id(), null);
                                                    else if (order.equals("ZBDEV"))
                                                        deviceInfoDao.delDeviceInfoByFamilyIds(familyId, MyApplication.getInstance().getU_id(), null);
                                                    else if (order.equals("ZBSDEV"))
                                                        subDeviceInfoDao.delSubDeviceInfoByFamilyIds(familyId, MyApplication.getInstance().getU_id(), null);
                                                    else if (order.equals("CMLST"))
                                                        cameraDao.delCameraByFamilyIds(familyId, MyApplication.getInstance().getU_id(), null);
                                                    else if (order.equals("LCLST"))
                                                        lockDao.delLockByFamilyIds(familyId, MyApplication.getInstance().getU_id(), null);
                                                    else if (order.equals("LULST"))
                                                        lockUserDao.delLockUserByFamilyIds(familyId, MyApplication.getInstance().getU_id(), null);
                                                    else if (order.equals("IRLST"))
                                                        irDeviceDao.delIrDeviceByFamilyIds(familyId, MyApplication.getInstance().getU_id(), null);
                                                    else if (order.equals("MSNLST"))
                                                        multiSceneDao.delMultiSceneByFamilyIds(familyId, MyApplication.getInstance().getU_id(), null);
                                                    else if (order.equals("MLKLST"))
                                                        multiLinkageDao.delMultiLinkageByFamilyIds(familyId, MyApplication.getInstance().getU_id(), null);
                                                    else if (order.equals("FMDEVLST"))
                                                        familyDeviceDao.delFamilyDeviceByFamilyIds(familyId, MyApplication.getInstance().getU_id(), null);
                                                } else {
                                                    // The same DAO, per order, as in the "0" branch
                                                    // above; only the third argument differs.
                                                    if (order.equals("MMLST"))
                                                        memberInfoDao.delMemberInfoByFamilyIds(familyId, MyApplication.getInstance().getU_id(), oldest);
                                                    else if (order.equals("RMLST"))
                                                        roomInfoDao.delRoomInfoByFamilyIds(familyId, MyApplication.getInstance().getU_id(), oldest);
                                                    else if (order.equals("ZBDEV"))
                                                        deviceInfoDao.delDeviceInfoByFamilyIds(familyId, MyApplication.getInstance().getU_id(), oldest);
                                                    else if (order.equals("ZBSDEV"))
                                                        subDeviceInfoDao.delSubDeviceInfoByFamilyIds(familyId, MyApplication.getInstance().getU_id(), oldest);
                                                    else if (order.equals("CMLST"))
                                                        cameraDao.delCameraByFamilyIds(familyId, MyApplication.getInstance().getU_id(), oldest);
                                                    else if (order.equals("LCLST"))
                                                        lockDao.delLockByFamilyIds(familyId, MyApplication.getInstance().getU_id(), oldest);
                                                    else if (order.equals("LULST"))
                                                        lockUserDao.delLockUserByFamilyIds(familyId, MyApplication.getInstance().getU_id(), oldest);
                                                    else if (order.equals("IRLST"))
                                                        irDeviceDao.delIrDeviceByFamilyIds(familyId, MyApplication.getInstance().getU_id(), oldest);
                                                    else if (order.equals("MSNLST"))
                                                        multiSceneDao.delMultiSceneByFamilyIds(familyId, MyApplication.getInstance().getU_id(), oldest);
                                                    else if (order.equals("MLKLST"))
                                                        multiLinkageDao.delMultiLinkageByFamilyIds(familyId, MyApplication.getInstance().getU_id(), oldest);
                                                    else if (order.equals("FMDEVLST"))
                                                        familyDeviceDao.delFamilyDeviceByFamilyIds(familyId, MyApplication.getInstance().getU_id(), oldest);
                                                }
                                            }
                                            // Passes this call's order and familyId with no timing
                                            // rows and no device. Each family-scoped order is
                                            // later matched to its action number in dealCallBack.
                                            dealCallBack(synBean, order, familyId, null, null);
                                        }
                                    }
                                } else if (dataResponse.getErrorCode() == 1303) {
                                    // Error 1303 triggers a token refresh. On success the order is
                                    // restarted for the same familyId. Time is null, so the stamp is
                                    // read again from storage. A refresh that answers 1305 exits the
                                    // app, and refresh failures are ignored.
                                    paramsMap.put("appCode", "YOUR_APP_CODE");
                                    // The refresh token is read from SPUtils at the moment of the
                                    // retry, so the newest stored refresh token is the one sent.
                                    paramsMap.put("refreshToken", SPUtils.getInstance().getString("refreshToken"));
                                    // This refresh is started from inside the response handler, so
                                    // each 1303 reply leads to its own refresh request.
                                    RetrofitManager.create(ApiServer.class).refreshToken(CommonUtil.getBody(paramsMap))
                                            .compose(RxSchedulers.<DataResponse>applySchedulers())
                                            .subscribe(new Consumer<DataResponse>() {
                                                @Override
                                                public void accept(DataResponse dataResponse) throws Exception {
                                                    int error = dataResponse.getErrorCode();
                                                    // On code 0, the response data is cast to a string
                                                    // map to read the new access token. Any other code
                                                    // except 1305 leaves the tokens unchanged and does
                                                    // not retry the order.
                                                    if (error == 0) {
                                                        Map<String, String> map = (Map<String, String>) dataResponse.getData();
                                                        String accessToken = map.get("accessToken");
                                                        // The new access token is stored first, so the retry
                                                        // below, which reads SPUtils again for all three
                                                        // maps, sends it.
                                                        SPUtils.getInstance().put("accessToken", accessToken);
                                                        map.put("accessToken", SPUtils.getInstance().getString("accessToken"));

                                                        // mapSec and mapFamily are updated here as well, so
                                                        // timing and family requests already in flight
                                                        // through other calls use the new token on their
                                                        // next call.
                                                        mapSec.put("accessToken", SPUtils.getInstance().getString("accessToken"));
                                                        mapFamily.put("accessToken", SPUtils.getInstance().getString("accessToken"));

                                                        // The retry passes null for time, so beginDeviceSync
                                                        // reads the stamp from storage again instead of
                                                        // reusing the one from the failed request.
                                                        beginDeviceSync(order, familyId, null,
                                                                null);
                                                    } else if (error == 1305) {
                                                        // On 1305 the refresh handler hands the code and its
                                                        // calling line to CommonUtil.exitApp and does not
                                                        // retry.
                                                        CommonUtil.exitApp(error, CodeLine.getCaller());
                                                    }
                                                }

                                            }, new Consumer<Throwable>() {
                                                @Override
                                                public void accept(Throwable throwable) throws Exception {

                                                }
                                            });
                                } else {
                                    // Any other non-zero code is handed over with the caller's
                                    // code line. This order's chain stops here, with no retry and
                                    // no event.
                                    CommonDateUtil.dealErrorCode(dataResponse.getErrorCode(),CodeLine.getCaller());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // A network or stream failure ends this order's chain: there is no
                                // retry, no local write and no event.
                                throwable.getMessage();
                            }
                        });
            } else if (order.equals("TIMELIST") || order.equals("TIMELISTBYMAC")) {
                // Both timing orders share the timings endpoint and mapSec. Their replies are
                // typed as User, whose oldest value and timing rows are read below.
                RetrofitManager.create(ApiServer.class).timings(CommonUtil.getBody(mapSec))
                        .compose(RxSchedulers.<DataResponse<User>>applySchedulers())
                        .subscribe(new Consumer<DataResponse<User>>() {
                            @Override
                            public void accept(DataResponse<User> dataResponseList) throws Exception {
                                // Unlike the list orders, a 1303 reply here does not trigger a
                                // refresh; every non-zero code goes straight to dealErrorCode.
                                if (dataResponseList.getErrorCode() == 0) {
                                    if (dataResponseList.getData() != null) {

                                        User synBean = dataResponseList.getData();

                                        if (synBean != null) {

                                            // Timings are pruned through timingDao by the familyId
                                            // argument, not by the family id sent in mapSec,
                                            // before the page's rows are written.
                                            String oldest = synBean.getOldest();

                                            if (!TextUtils.isEmpty(oldest)) {

                                                // As with the other lists, an oldest of "0" is
                                                // passed as null and any other value as itself.
                                                if (oldest.equals(("0"))) {
                                                    timingDao.delTimingByFamilyIds(familyId, MyApplication.getInstance().getU_id(), null);
                                                } else {
                                                    timingDao.delTimingByFamilyIds(familyId, MyApplication.getInstance().getU_id(), oldest);
                                                }
                                            }
                                        }

                                        // Timing rows are string maps keyed by field number;
                                        // dealCallBack parses them. If getTimings returns null,
                                        // the rows.size() call in dealCallBack throws, and its
                                        // catch prints the error.
                                        ArrayList<Map<String, String>> rows = synBean.getTimings();

                                        // gtMac is carried into dealCallBack only so that
                                        // TIMELISTBYMAC can pass it on to the next page request.
                                        dealCallBack(null, order, familyId, rows, gtMac);

                                    }
                                } else {
                                    // A failed timing response does not touch deviceInfoList, so
                                    // in a TIMELIST round the device stays at the head and is
                                    // fetched again by the next TIMELIST call.
                                    CommonDateUtil.dealErrorCode(dataResponseList.getErrorCode(),CodeLine.getCaller());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // A network failure in a TIMELIST round leaves the current device
                                // at the head of the list, and no next-device request is made.
                                throwable.getMessage();
                            }
                        });
            } else if (order.equals("GT001") || order.equals("FMLST")) {

                // GT001 and FMLST both use the retrieve endpoint with mapFamily. The whole handler
                // is wrapped in its own try, so a failure while parsing or writing is only logged.
                RetrofitManager.create(ApiServer.class).retrieve(CommonUtil.getBody(mapFamily))
                        .compose(RxSchedulers.<DataResponse<SynBean>>applySchedulers())
                        .subscribe(new Consumer<DataResponse<SynBean>>() {
                            @Override
                            public void accept(DataResponse<SynBean> dataResponse) throws Exception {
                                // This try covers the pruning, the dealCallBack chain and the
                                // refresh start. An exception thrown by any of them is logged with
                                // its message, and no error code is handled.
                                try {
                                    if (dataResponse.getErrorCode() == 0) {
                                        if (dataResponse.getData() != null) {
                                            SynBean synBean = dataResponse.getData();

                                            if (synBean != null) {

                                                // Family rows are pruned through familyInfoDao under
                                                // the familyId argument. FMLST chains started from
                                                // dealCallBack pass the app's current family id
                                                // here.
                                                String oldest = synBean.getOldest();

                                                if (!TextUtils.isEmpty(oldest)) {

                                                    // "0" is passed as null and any other oldest value
                                                    // as itself, the same rule as the other lists.
                                                    if (oldest.equals("0")) {
                                                        familyInfoDao.delFamilyInfoByFamilyIds(familyId, MyApplication.getInstance().getU_id(), null);
                                                    } else {
                                                        familyInfoDao.delFamilyInfoByFamilyIds(familyId, MyApplication.getInstance().getU_id(), oldest);
                                                    }
                                                }

                                                // For FMLST this stores families and fans out into
                                                // member and room syncs. GT001 is mapped to an
                                                // action that has no handler in dealCallBack.
                                                dealCallBack(synBean, order, familyId, null, null);

                                            } else {
                                                Log.e("GatewayDeviceSynManage", "synBean = null");
                                            }

                                        } else {
                                            Log.e("GatewayDeviceSynManage", "dataResponse.getData() = null");
                                        }
                                    } else if (dataResponse.getErrorCode() == 1303) {
                                        // Same refresh flow as for the list orders, but the retry
                                        // below always runs FMLST, whichever of GT001 or FMLST
                                        // failed.
                                        paramsMap.put("appCode", "YOUR_APP_CODE");
                                        paramsMap.put("refreshToken", SPUtils.getInstance().getString("refreshToken"));
                                        // The refresh request carries only appCode and the stored
                                        // refresh token.
                                        RetrofitManager.create(ApiServer.class).refreshToken(CommonUtil.getBody(paramsMap))
                                                .compose(RxSchedulers.<DataResponse>applySchedulers())
                                                .subscribe(new Consumer<DataResponse>() {
                                                    @Override
                                                    public void accept(DataResponse dataResponse) throws Exception {
                                                        int error = dataResponse.getErrorCode();
                                                        // Code 0 stores the new access token and restarts
                                                        // the family sync. Codes other than 0 and 1305 leave
                                                        // the sync stopped.
                                                        if (error == 0) {
                                                            Map<String, String> map = (Map<String, String>) dataResponse.getData();
                                                            String accessToken = map.get("accessToken");
                                                            SPUtils.getInstance().put("accessToken", accessToken);
                                                            map.put("accessToken", SPUtils.getInstance().getString("accessToken"));

                                                            mapSec.put("accessToken", SPUtils.getInstance().getString("accessToken"));
                                                            mapFamily.put("accessToken", SPUtils.getInstance().getString("accessToken"));

                                                            // The retry runs FMLST with family id 0 and no time,
                                                            // so the stamp is read from storage for the app's
                                                            // current family, since the family branch ignores
                                                            // the familyId argument.
                                                            getInstance().beginDeviceSync("FMLST", 0, null,
                                                                    null);
                                                        } else if (error == 1305) {
                                                            // A 1305 refresh reply ends in CommonUtil.exitApp,
                                                            // just as for the list orders.
                                                            CommonUtil.exitApp(error, CodeLine.getCaller());
                                                        }
                                                    }

                                                }, new Consumer<Throwable>() {
                                                    @Override
                                                    public void accept(Throwable throwable) throws Exception {

                                                    }
                                                });
                                    } else {
                                        // Any other non-zero code for the family sync is handed to
                                        // dealErrorCode, and the chain stops.
                                        CommonDateUtil.dealErrorCode(dataResponse.getErrorCode(),CodeLine.getCaller());
                                    }
                                } catch (Exception e) {
                                    // Exceptions from the family handler end up here. Members and
                                    // rooms already started by dealCallBack keep running, but
                                    // paging through the families stops.
                                    Log.e("GatewayDeviceSynManage-", e.getMessage());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // The family request failed at the transport level; the message is
                                // logged and the family chain stops.
                                Log.e("GatewayDeviceSynManage", throwable.getMessage());
                                throwable.getMessage();
                            }
                        });

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Called from the response handlers with either synBean (list orders) or rows and gtMac
     * (timing orders), never both. The parameter a branch does not use is null, so calling a list
     * action with a null synBean throws, and the catch below prints it. familyId is a boxed Long;
     * each branch passes it on to DAOs and to further beginDeviceSync calls as a long, so a null
     * value would throw.
     */
    public void dealCallBack(SynBean synBean, String order, Long familyId, ArrayList<Map<String, String>> rows, DeviceItem gtMac) {

        // One catch covers the whole method. If a later step throws, for example a non-numeric
        // timing id, then writes already done for this page stay, and the next page or the final
        // events are skipped.
        try {
            // Only actions 0, 1, 2, 5, 9, 10, 12, 14, 15 and 16 have a handler below. The other
            // mapped orders, and unknown orders left at -1, change nothing.
            int action = -1;
            // 将同步标签映射为处理类型

            switch (order) {
                case "FMLST":
                    action = 0;
                    break;
                case "RMLST":
                    action = 1;
                    break;
                case "MMLST":
                    action = 2;
                    break;
                case "GT001":
                    action = 3;
                    break;
                case "CMLST":
                    action = 4;
                    break;
                case "ZBDEV":
                    action = 5;
                    break;
                case "ZBSDEV":
                    action = 6;
                    break;
                case "ZBPRO":
                    action = 7;
                    break;
                case "GT002":
                    action = 8;
                    break;
                case "TIMELIST":
                    action = 9;
                    break;
                case "TIMELISTBYMAC":
                    action = 10;
                    break;
                case "LCLST":
                    action = 11;
                    break;
                case "LULST":
                    action = 12;
                    break;
                case "IRLST":
                    action = 13;
                    break;
                case "MSNLST":
                    action = 14;
                    break;
                case "MLKLST":
                    action = 15;
                    break;
                case "FMDEVLST":
                    action = 16;
                    break;
                default:
                    break;
            }
            // Every handled branch follows the same page rule: fewer than 20 rows ends the chain,
            // usually by posting events, while 20 or more starts the same order again from the
            // stamp of row index 19. For example, 20 rooms trigger another RMLST from room 20's
            // stamp; a following page of 7 posts the room event.
            switch (action) {
                case 0:
                    // A null merged list returns at once, so no member or room syncs start and no
                    // events are posted for this page.
                    if (synBean.getMergedList() == null)
                        return;

                    // The merged list is round-tripped through Gson JSON so that
                    // CommonUtil.getObjectList can rebuild it as typed FamilyInfo objects.
                    List<FamilyInfo> familyInfos = CommonUtil.getObjectList(new Gson().toJson(synBean.getMergedList()), FamilyInfo.class);
                    List<FamilyInfo> insertFamilyInfo = new ArrayList<>();
                    List<Long> delFamilyInfoIds = new ArrayList<>();

                    // An empty family page still starts member and room syncs, but for the app's
                    // current family only.
                    if (familyInfos.size() != 0) {
                        for (FamilyInfo info : familyInfos) {
                            info.setUsername(MyApplication.getInstance().getU_id());
                            // A data flag of 1 marks a row removed on the server; only its id is
                            // kept for deletion. Every other flag value is stored as an update.
                            if (info.getDataFlag() == 1) {
                                delFamilyInfoIds.add(info.getId());
                            } else {
                                insertFamilyInfo.add(info);
                            }
                        }

                        // Called even when every row was a delete, so updateFamilyInfos may
                        // receive an empty list.
                        familyInfoDao.updateFamilyInfos(insertFamilyInfo, MyApplication.getInstance().getU_id());


                        // 遍历家庭，同步成员和房间
                        for (FamilyInfo info : insertFamilyInfo) {
                            // Each stored family gets its own member and room chain. These calls
                            // all share the instance's map, so each one writes its familyId just
                            // before its own request is built.
                            beginDeviceSync("MMLST", info.getId(), null, null);
                            beginDeviceSync("RMLST", info.getId(), null, null);
                        }

                    } else {
                        beginDeviceSync("MMLST", MyApplication.getInstance().getFamilyId(), null, null);
                        beginDeviceSync("RMLST", MyApplication.getInstance().getFamilyId(), null, null);
                    }

                    // Deletes run after the upserts and after the member and room syncs have been
                    // started; they only send requests, and those replies arrive later.
                    if (delFamilyInfoIds.size() != 0) {
                        familyInfoDao.delFamilyInfoByIds(delFamilyInfoIds, MyApplication.getInstance().getU_id());
                    }

                    // On the last family page, four events are posted and a room sync for the
                    // current family starts. With an empty page, that room sync follows the one
                    // already started above, so RMLST runs twice for that family.
                    if (familyInfos.size() < 20) {
                        EventBus.getDefault().post(new EventMessage(1013));
                        EventBus.getDefault().post(new EventMessage(1061));
                        EventBus.getDefault().post(new EventMessage(1063));
                        EventBus.getDefault().post(new EventMessage(1088));
                        beginDeviceSync("RMLST", MyApplication.getInstance().getFamilyId(), null, null);
                    } else {
                        // The next family page starts from the stamp of row index 19. The familyId
                        // passed here is not used by the family branch of beginDeviceSync.
                        beginDeviceSync("FMLST", MyApplication.getInstance().getFamilyId(), null, familyInfos.get(19).getStamp());
                    }

                    break;
                case 1:
                    // A null merged list ends the room sync silently, with no event.
                    if (synBean.getMergedList() != null) {
                        // Rooms are rebuilt from JSON the same way families are, then split into
                        // upserts and deletes by data flag.
                        List<RoomInfo> roomInfos = CommonUtil.getObjectList(new Gson().toJson(synBean.getMergedList()), RoomInfo.class);

                        List<RoomInfo> updateInfoRoom = new ArrayList<>();
                        List<Long> delInfoRoom = new ArrayList<>();

                        // With an empty room page, no DAO is called, and the size check below then
                        // posts the room event.
                        if (roomInfos.size() != 0) {

                            for (RoomInfo info : roomInfos) {
                                info.setUsername(MyApplication.getInstance().getU_id());
                                if (info.getDataFlag() == 1) {
                                    delInfoRoom.add(info.getId());
                                } else {
                                    updateInfoRoom.add(info);
                                }
                            }

                            // Rooms are written for the user only; the family id goes with the
                            // deletes below.
                            roomInfoDao.updateRoomInfos(updateInfoRoom, MyApplication.getInstance().getU_id());
                        }

                        if (delInfoRoom.size() != 0) {
                            // Rooms are deleted under the family being synced.
                            roomInfoDao.delRoomInfoByIds(delInfoRoom, MyApplication.getInstance().getU_id(), familyId);
                        }

                        // A short room page posts one event. A full page continues the same
                        // family's chain from row index 19's stamp.
                        if (roomInfos.size() < 20) {
                            EventBus.getDefault().post(new EventMessage(1014));
                        } else {
                            // The next room page keeps this chain's familyId, so parallel room
                            // syncs started by FMLST each stay on their own family.
                            beginDeviceSync("RMLST", familyId, null, roomInfos.get(19).getStamp());
                        }
                    }
                    break;
                case 2:
                    // An empty member page, not only a null one, ends this chain without posting
                    // any event, unlike rooms, which post on an empty page.
                    if (synBean.getMergedList() != null && synBean.getMergedList().size() != 0) {
                        List<MemberInfo> memberInfos = CommonUtil.getObjectList(new Gson().toJson(synBean.getMergedList()), MemberInfo.class);
                        List<MemberInfo> insertMember = new ArrayList<>();
                        List<Long> delMemberIds = new ArrayList<>();

                        if (memberInfos.size() != 0) {
                            for (MemberInfo memberInfo : memberInfos) {
                                memberInfo.setUsername(MyApplication.getInstance().getU_id());
                                if (memberInfo.getDataFlag() == 1) {
                                    delMemberIds.add(memberInfo.getId());
                                } else {
                                    insertMember.add(memberInfo);
                                }
                            }

                            // Members are stored for the user only; deletes below also take only
                            // the user.
                            memberInfoDao.updateMemberInfos(insertMember, MyApplication.getInstance().getU_id());
                        }

                        if (delMemberIds.size() != 0) {
                            memberInfoDao.delMemberInfoByIds(delMemberIds, MyApplication.getInstance().getU_id());
                        }

                        // A short member page posts two events, the room event and one of its own.
                        if (memberInfos.size() < 20) {
                            EventBus.getDefault().post(new EventMessage(1014));
                            EventBus.getDefault().post(new EventMessage(1012));
                        } else {
                            // The next member page keeps this chain's familyId and starts from row
                            // index 19's stamp.
                            beginDeviceSync("MMLST", familyId, null, memberInfos.get(19).getStamp());
                        }
                    }

                    break;
                case 9:
                case 10:
                    // Timing rows arrive as maps keyed by field numbers as strings. Key "1" feeds
                    // the id, "3" the timestamp and "4" through "10" the other fields, as set
                    // below.
                    List<Timing> timingList = new ArrayList<>();
                    List<Long> delTimingList = new ArrayList<>();
                    // Rows are walked in order; when an id is both updated and deleted on one
                    // page, the DAO calls below decide the outcome, since upserts run before
                    // deletes.
                    for (int i = 0; i < rows.size(); i++) {
                        Map<String, String> map = rows.get(i);
                        // "2" 为删除标记
                        if (map.containsKey("2")) {
                            // A row whose "2" key is absent or empty is skipped entirely: it is
                            // neither stored nor deleted.
                            if (!TextUtils.isEmpty(map.get("2"))) {
                                // Example: {"1":"42","2":"1"} puts 42 into the delete list. A
                                // delete row without an id is ignored, and a non-numeric id throws
                                // from Long.valueOf, which ends the page in the outer catch.
                                if (map.get("2").equals("1")) {
                                    if (map.containsKey("1")) {
                                        if (!TextUtils.isEmpty(map.get("1"))) {
                                            delTimingList.add(Long.valueOf(map.get("1")));
                                        }
                                    }
                                    // Delete rows never become Timing objects, even when they
                                    // carry other fields.
                                    continue;
                                }

                                // Any other "2" value, for example "0", builds a timing. Each
                                // field is copied only when its key is present and non-empty, so
                                // absent fields stay at Timing's defaults.
                                Timing timing = new Timing();

                                if (map.containsKey("1")) {
                                    if (!TextUtils.isEmpty(map.get("1")))
                                        timing.setId(Long.valueOf(map.get("1")));
                                }
                                if (map.containsKey("3")) {
                                    if (!TextUtils.isEmpty(map.get("3")))
                                        timing.setTimestamp(map.get("3"));
                                }
                                if (map.containsKey("4")) {
                                    if (!TextUtils.isEmpty(map.get("4")))
                                        timing.setSdevMac(map.get("4"));
                                }
                                if (map.containsKey("5")) {
                                    if (!TextUtils.isEmpty(map.get("5")))
                                        timing.setEndPoint(map.get("5"));
                                }
                                if (map.containsKey("6")) {
                                    if (!TextUtils.isEmpty(map.get("6")))
                                        timing.setActionInfo(map.get("6"));
                                }
                                if (map.containsKey("7")) {
                                    if (!TextUtils.isEmpty(map.get("7")))
                                        timing.setDate(map.get("7"));
                                }
                                if (map.containsKey("8")) {
                                    if (!TextUtils.isEmpty(map.get("8")))
                                        timing.setTime(map.get("8"));
                                }
                                if (map.containsKey("9")) {
                                    if (!TextUtils.isEmpty(map.get("9")))
                                        timing.setWeek(map.get("9"));
                                }
                                if (map.containsKey("10")) {
                                    if (!TextUtils.isEmpty(map.get("10")))
                                        timing.setEnable(map.get("10"));
                                }
                                // Every timing on this page is tagged with the familyId argument
                                // and the current user, whichever device it came from.
                                timing.setFamilyId(familyId);
                                timing.setUsername(MyApplication.getInstance().getU_id());
                                timingList.add(timing);

                            }
                        }
                    }

                    // The upsert is skipped when the page had only deletes or skipped rows, and
                    // the delete below is skipped when it had none.
                    if (timingList.size() != 0) {
                        // Upserts and deletes are both scoped by user and familyId.
                        timingDao.updateSceneInfos(timingList, MyApplication.getInstance().getU_id(), familyId);
                    }
                    if (delTimingList.size() != 0) {
                        timingDao.delTimingByIds(delTimingList, MyApplication.getInstance().getU_id(), familyId);
                    }

                    // The page-size test uses the raw row count, including skipped and delete
                    // rows. Example: 20 rows with 3 deletes still count as a full page.
                    if (rows.size() < 20) {
                        if (order.equals("TIMELIST")) {
                            // The finished device is removed by object, so it must be the same
                            // DeviceInfo instance taken from the list's head in beginDeviceSync.
                            deviceInfoList.remove(deviceInfo);
                            // If devices remain, the next TIMELIST call sends a request for the
                            // new head, which walks the whole snapshot one device at a time.
                            if (deviceInfoList.size() != 0) {
                                beginDeviceSync("TIMELIST", MyApplication.getInstance().getFamilyId(), null, null);
                            } else {
                                // With the snapshot used up, isFirst is set so the next TIMELIST
                                // call reloads devices from the database instead of returning
                                // early on an empty list.
                                isFirst = true;
                            }

                        } else {
                            // TIMELISTBYMAC ends with an event and leaves the TIMELIST device
                            // snapshot untouched.
                            EventBus.getDefault().post(new EventMessage(1042));
                        }
                    } else {
                        // Row index 19's key "3" is the value set as the timing timestamp, and it
                        // is passed as the next page's start.
                        Map<String, String> map = rows.get(19);
                        if (order.equals("TIMELIST")) {
                            // This passes row index 19's timestamp, but the TIMELIST branch reads
                            // its stamp from storage and ignores it. The same head device is
                            // requested again.
                            beginDeviceSync("TIMELIST", MyApplication.getInstance().getFamilyId(), null, map.get("3"));
                        } else {
                            // The next page runs under the app's current family id, not this
                            // call's familyId, and passes gtMac on.
                            beginDeviceSync("TIMELISTBYMAC", MyApplication.getInstance().getFamilyId(), gtMac, map.get("3"));
                        }
                    }

                    break;
                case 5: // 网关
                    // A null device page returns without paging further.
                    if (synBean.getMergedList() == null)
                        return;

                    // Gateway devices are rebuilt as DeviceInfo and split by data flag like the
                    // other lists.
                    List<DeviceInfo> hostDevices = CommonUtil.getObjectList(new Gson().toJson(synBean.getMergedList()), DeviceInfo.class);
                    List<DeviceInfo> insertHosts = new ArrayList<>();
                    List<Long> delHostIds = new ArrayList<>();
                    for (DeviceInfo info : hostDevices) {
                        info.setUsername(MyApplication.getInstance().getU_id());
                        // Flagged gateways are removed through delHostDeviceByIds; the rest are
                        // stored through updateDeviceInfos. Both are scoped by familyId.
                        if (info.getDataFlag() == 1) {
                            delHostIds.add(info.getId());
                        } else {
                            insertHosts.add(info);
                        }
                    }
                    // Unlike most branches, each DAO call here is guarded by its own non-empty
                    // list, so an empty page makes no database call.
                    if (insertHosts.size() != 0) {
                        deviceInfoDao.updateDeviceInfos(insertHosts, MyApplication.getInstance().getU_id(), familyId);
                    }
                    if (delHostIds.size() != 0) {
                        deviceInfoDao.delHostDeviceByIds(delHostIds, MyApplication.getInstance().getU_id(), familyId);
                    }
                    // Gateway sync posts no events. A full page continues from row index 19's
                    // stamp, and a short page just ends the chain.
                    if (hostDevices.size() >= 20) {
                        beginDeviceSync("ZBDEV", familyId, null, hostDevices.get(19).getStamp());
                    }
                    break;
                case 14:// 多控场景
                    // A null scene page returns without posting events.
                    if (synBean.getMergedList() == null)
                        return;

                    // The stored scenes and the deletes below use the app's current family id, not
                    // the familyId argument.
                    List<MultiScene> multiScenes = CommonUtil.getObjectList(new Gson().toJson(synBean.getMergedList()), MultiScene.class);
                    List<MultiScene> insertMulti = new ArrayList<>();
                    List<Long> delMultiIds = new ArrayList<>();

                    if (multiScenes.size() != 0) {
                        for (MultiScene info : multiScenes) {
                            info.setUsername(MyApplication.getInstance().getU_id());
                            if (info.getDataFlag() == 1) {
                                delMultiIds.add(info.getId());
                            } else {
                                insertMulti.add(info);
                            }
                        }

                        // This runs when the page is non-empty, even if every row was a delete, so
                        // the upsert list may be empty.
                        multiSceneDao.updateMultiScenes(insertMulti, MyApplication.getInstance().getFamilyId(),
                                MyApplication.getInstance().getU_id());
                    }

                    if (delMultiIds.size() != 0) {
                        multiSceneDao.delMultiSceneByIds(delMultiIds, MyApplication.getInstance().getU_id(),
                                MyApplication.getInstance().getFamilyId());
                    }

                    // A short page posts two events. A full page starts the next request from row
                    // index 19's stamp.
                    if (multiScenes.size() < 20) {
                        EventBus.getDefault().post(new EventMessage(1076));
                        EventBus.getDefault().post(new EventMessage(1034));
                    } else {
                        // The next page goes to the app's current family, the same family the
                        // writes above used.
                        beginDeviceSync("MSNLST", MyApplication.getInstance().getFamilyId(), null,
                                multiScenes.get(19).getStamp());
                    }

                    break;
                case 15: // 多控联动
                    // A null linkage page returns without events.
                    if (synBean.getMergedList() == null)
                        return;

                    List<MultiLinkage> multiLinkages = CommonUtil.getObjectList(new Gson().toJson(synBean.getMergedList()), MultiLinkage.class);
                    List<MultiLinkage> insertMultiLink = new ArrayList<>();
                    List<Long> delMultiLinkIds = new ArrayList<>();

                    // Linkages are split by data flag and, like scenes, stored under the app's
                    // current family id.
                    if (multiLinkages.size() != 0) {
                        for (MultiLinkage info : multiLinkages) {
                            info.setUsername(MyApplication.getInstance().getU_id());
                            if (info.getDataFlag() == 1) {
                                delMultiLinkIds.add(info.getId());
                            } else {
                                insertMultiLink.add(info);
                            }
                        }

                        // Stored for the current family and user. This call also runs with an
                        // empty list when the page held only deletes.
                        multiLinkageDao.updateMultiLinkages(insertMultiLink, MyApplication.getInstance().getFamilyId(),
                                MyApplication.getInstance().getU_id());
                    }

                    if (delMultiLinkIds.size() != 0) {
                        multiLinkageDao.delMultiLinkageByIds(delMultiLinkIds, MyApplication.getInstance().getU_id(),
                                MyApplication.getInstance().getFamilyId());
                    }

                    // A short linkage page posts two events, one of them also posted by the scene
                    // branch; a full page continues from row index 19's stamp.
                    if (multiLinkages.size() < 20) {
                        EventBus.getDefault().post(new EventMessage(1056));
                        EventBus.getDefault().post(new EventMessage(1076));
                    } else {
                        beginDeviceSync("MLKLST", MyApplication.getInstance().getFamilyId(), null,
                                multiLinkages.get(19).getStamp());
                    }

                    break;
                case 16: // 家庭设备查询
                    // A null family device page returns without events.
                    if (synBean.getMergedList() == null)
                        return;

                    List<FamilyDevice> familyDevices = CommonUtil.getObjectList(new Gson().toJson(synBean.getMergedList()), FamilyDevice.class);
                    List<FamilyDevice> insertDevices = new ArrayList<>();
                    List<Long> delDevices = new ArrayList<>();

                    if (familyDevices.size() != 0) {
                        for (FamilyDevice info : familyDevices) {
                            info.setUsername(MyApplication.getInstance().getU_id());
                            // Family devices are keyed by their sysId, not by getId, both for
                            // deletes and for the zero check below.
                            if (info.getDataFlag() == 1) {
                                delDevices.add(info.getSysId());
                            } else {

                                // A device with a gateway mac but a bind state other than 1 is
                                // deleted locally even though its data flag is not 1. A device
                                // with no gateway mac is kept whatever its bind state.
                                if (!TextUtils.isEmpty(info.getGatewayMac()) && info.getBindState() != 1) {
                                    delDevices.add(info.getSysId());
                                    continue;
                                }
                                // A sysId of 0 is neither stored nor deleted, so such rows are
                                // dropped from this page.
                                if (info.getSysId() != 0)
                                    insertDevices.add(info);
                            }
                        }

                        // Runs for every non-empty page, so insertDevices may be empty when every
                        // row was deleted or dropped.
                        familyDeviceDao.updateFamilyDevices(insertDevices, MyApplication.getInstance().getFamilyId(),
                                MyApplication.getInstance().getU_id());
                    }

                    // The delete list can include unbound gateway devices as well as rows flagged
                    // by the server.
                    if (delDevices.size() != 0) {
                        familyDeviceDao.delFamilyDeviceByIds(delDevices, MyApplication.getInstance().getU_id(),
                                MyApplication.getInstance().getFamilyId());
                    }

                    // The page-size test counts every returned row, including dropped and deleted
                    // ones.
                    if (familyDevices.size() < 20) {
                        EventBus.getDefault().post(new EventMessage(1020));
                        EventBus.getDefault().post(new EventMessage(1064));
                    } else {
                        beginDeviceSync("FMDEVLST", MyApplication.getInstance().getFamilyId(), null,
                                familyDevices.get(19).getStamp());
                    }

                    break;
                case 12: // 智能门锁用户同步
                    // A null lock-user page returns without events.
                    if (synBean.getMergedList() == null)
                        return;

                    List<LockUser> lockUsers = CommonUtil.getObjectList(new Gson().toJson(synBean.getMergedList()), LockUser.class);
                    List<LockUser> insertLockUsers = new ArrayList<>();
                    List<Long> delLockUsers = new ArrayList<>();

                    if (lockUsers.size() != 0) {
                        for (LockUser info : lockUsers) {
                            info.setUsername(MyApplication.getInstance().getU_id());
                            // Lock users are split by data flag and stored under the app's current
                            // family id.
                            if (info.getDataFlag() == 1) {
                                delLockUsers.add(info.getId());
                            } else {
                                insertLockUsers.add(info);
                            }
                        }

                        // Called for any non-empty page, even if it held only deletes.
                        lockUserDao.updateLockUsers(insertLockUsers, MyApplication.getInstance().getFamilyId(),
                                MyApplication.getInstance().getU_id());
                    }

                    if (delLockUsers.size() != 0) {
                        // Deletes use the current user and the app's current family id.
                        lockUserDao.delLockfoUserByIds(delLockUsers, MyApplication.getInstance().getU_id(),
                                MyApplication.getInstance().getFamilyId());
                    }

                    // A short lock-user page posts two events; a full page continues from row
                    // index 19's stamp under the current family.
                    if (lockUsers.size() < 20) {
                        EventBus.getDefault().post(new EventMessage(1095));
                        EventBus.getDefault().post(new EventMessage(1104));
                    } else {
                        // The next page passes the app's current family id, which the
                        // family-scoped branch of beginDeviceSync then uses for both the stamp
                        // lookup and the request.
                        beginDeviceSync("LULST", MyApplication.getInstance().getFamilyId(), null,
                                lockUsers.get(19).getStamp());
                    }

                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // The exception is only printed; the caller gets no signal, and this order's chain
            // stops at the failing page.
            e.printStackTrace();
        }
    }
}
