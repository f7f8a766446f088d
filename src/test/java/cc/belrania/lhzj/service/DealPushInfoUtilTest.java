/*
 * Feeds cloud payloads through DealPushInfoUtil.dealInfo with real DAOs over the test database,
 * then checks which EventBus codes were posted, in what order, and what was stored. The Catcher,
 * registered in setUp and unregistered in tearDown, records each EventMessage's code and data.
 * Before each test, the current user and family ids are set on the application. The gateway test
 * inserts its rows under those same ids and reads them back through them.
 */
package cc.belrania.lhzj.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.test.core.app.ApplicationProvider;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.bean.AbReceiveFromCloud;
import cc.belrania.lhzj.bean.DeviceInfo;
import cc.belrania.lhzj.bean.IrDevice;
import cc.belrania.lhzj.bean.ReceiveFromCloud;
import cc.belrania.lhzj.bean.SubDeviceInfo;
import cc.belrania.lhzj.dao.DaoTestBase;
import cc.belrania.lhzj.dao.DeviceInfoDao;
import cc.belrania.lhzj.dao.SubDeviceInfoDao;
import cc.belrania.lhzj.dao.SubDeviceInfoStateDao;
import cc.belrania.lhzj.db.DBHelper;
import cc.belrania.lhzj.eventbus.EventMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Each MQTT payload kind the screens wait for: what DealPushInfoUtil stores and which events it posts. */
@RunWith(RobolectricTestRunner.class)
public class DealPushInfoUtilTest extends DaoTestBase {
    /**
     * User and family ids set on the application; the gateway test's familyDevice rows carry the
     * same values as username and familyId.
     */
    private static final long ME = 7, FAMILY = 3;
    private final Context context = ApplicationProvider.getApplicationContext();
    /**
     * Insertion order is kept, so codes() lists codes in the order they were posted; a repeated
     * code keeps its first place but takes the later data.
     */
    private final Map<Integer, Object> events = new LinkedHashMap<>();
    private SubDeviceInfoDao subDao;
    private DeviceInfoDao deviceDao;
    private SubDeviceInfoStateDao stateDao;

    public class Catcher {
        @Subscribe
        public void on(EventMessage<?> message) {
            events.put(message.getCode(), message.getData());
        }
    }

    private final Catcher catcher = new Catcher();

    @Before
    public void setUp() {
        MyApplication.getInstance().setU_id(ME);
        MyApplication.getInstance().setFamilyId(FAMILY);
        subDao = new SubDeviceInfoDao(context);
        deviceDao = new DeviceInfoDao(context);
        stateDao = new SubDeviceInfoStateDao(context);
        EventBus.getDefault().register(catcher);
    }

    @After
    public void tearDown() {
        // Unregistering keeps the default bus, which every test uses, from delivering to an
        // earlier test's Catcher.
        EventBus.getDefault().unregister(catcher);
    }

    private void deal(String msg) throws Exception {
        // Payloads are written with single quotes and each one becomes a double quote, so payload
        // text cannot hold a literal apostrophe.
        DealPushInfoUtil.dealInfo(msg.replace('\'', '"'), subDao, deviceDao, stateDao);
    }

    private List<Integer> codes() {
        return new ArrayList<>(events.keySet());
    }

    @Test
    public void stateReportIsStoredAndPostedToDeviceScreensListAndSceneCheck() throws Exception {
        deal("{'bizCode':'A007','stateCode':'0','childMac':'S1','deviceType':'1201','sdkReport':{'DeviceType':'1201',"
                + "'Address':'S1','EndpointId':'1','State':{'State':'1','Alarm':'1','BatPercentage':'80'}}}");

        // A successful A007 report posts four codes in this order; 1200 carries the parsed
        // envelope.
        assertEquals(List.of(1200, 1017, 1075, 1077), codes());
        assertEquals("S1", ((AbReceiveFromCloud<?>) events.get(1200)).getChildMac());
        SubDeviceInfo info = (SubDeviceInfo) events.get(1017);
        // The same SubDeviceInfo instance is posted under both 1017 and 1075.
        assertSame(info, events.get(1075));
        assertEquals("S1", info.getMac());
        assertEquals(1, info.getEndPointId());
        assertEquals(1, info.getState());
        assertEquals("1", info.getAlarm());
        assertEquals("1201", info.getDeviceType());
        // The state is also saved for the pair S1/endpoint 1, with State 1 and BatPercentage "80".
        assertEquals(1, stateDao.getSubDeviceInfoState("S1", 1).getState());
        assertEquals("80", stateDao.getSubDeviceInfoState("S1", 1).getBatPercentage());
    }

    @Test
    public void failedCommandOnlyEndsTheWaitAndBindingReportClosesBindScreen() throws Exception {
        deal("{'bizCode':'A008','stateCode':'1','childMac':'S1',"
                + "'sdkReport':{'Address':'S1','EndpointId':'1','State':{'State':'1'}}}");
        // stateCode "1" posts only 1200, and no state is stored for S1.
        assertEquals(List.of(1200), codes());
        assertEquals("1", ((AbReceiveFromCloud<?>) events.get(1200)).getStateCode());
        assertNull(stateDao.getSubDeviceInfoState("S1", 1));

        // Cleared so the second payload's codes are checked on their own.
        events.clear();
        deal("{'bizCode':'4','stateCode':'0','childMac':'K1',"
                + "'sdkReport':{'Address':'K1','EndpointId':'1','CommandType':'0125','State':{'Result':'00'}}}");
        // bizCode "4" with CommandType 0125 posts 1058 after 1200 and stores no state for K1.
        assertEquals(List.of(1200, 1058), codes());
        assertNull(stateDao.getSubDeviceInfoState("K1", 1));
    }

    @Test
    public void gatewayStatusStoresOnlineFlagsAndReportsTheGateway() throws Exception {
        SQLiteDatabase db = DBHelper.getInstance(context).getWritableDatabase();
        String insert = "insert into familyDevice (id, deviceMac, gatewayMac, deviceType, isOnline, familyId, username)"
                + " values (?, ?, ?, ?, 0, ?, ?)";
        // Both rows start with isOnline 0; the gateway row's deviceMac equals its gatewayMac.
        db.execSQL(insert, new Object[]{1, "GW", "GW", "0001", FAMILY, ME});
        db.execSQL(insert, new Object[]{2, "S1", "GW", "1101", FAMILY, ME});

        deal("{'bizCode':'A004','stateCode':'0','sourceMac':'GW','extras':[{'Mac':'S1','Online':1}]}");

        DeviceInfo gateway = (DeviceInfo) events.get(1062);
        assertEquals("GW", gateway.getMac());
        // Of the two inserted rows, selDeviceInfos(FAMILY, ME) yields one.
        assertEquals(1, deviceDao.selDeviceInfos(FAMILY, ME).size());
        try (Cursor cursor = db.rawQuery("select isOnline from familyDevice where deviceMac = 'S1'", null)) {
            cursor.moveToFirst();
            // S1's isOnline went from 0 to 1, taken from the extras entry Online 1.
            assertEquals(1, cursor.getInt(0));
        }
    }

    @Test
    public void gatewayUpdateReplyAndProgressReachTheUpdateScreen() throws Exception {
        deal("{'bizCode':'A002','stateCode':'0','sourceMac':'GW','extras':{'Mac':'GW','Status':4}}");
        // A002 posts 1202 then 1203; 1203 carries the whole ReceiveFromCloud, with the extras
        // Status 4 parsed.
        assertEquals(List.of(1202, 1203), codes());
        ReceiveFromCloud update = (ReceiveFromCloud) events.get(1203);
        assertEquals("GW", update.getSourceMac());
        assertEquals(4, update.getExtras().getStatus());
    }

    @Test
    public void foundSubDeviceIsPostedToTheAddScreen() throws Exception {
        deal("{'bizCode':'A005','stateCode':'0','sourceMac':'GW','childMac':'S9','deviceType':'1102','extras':{}}");
        // childMac and deviceType from an A005 payload become the SubDeviceInfo posted under 1038.
        SubDeviceInfo found = (SubDeviceInfo) events.get(1038);
        assertEquals("S9", found.getMac());
        assertEquals("1102", found.getDeviceType());
    }

    @Test
    public void lockReportGoesToLockAndRemoteUnlockScreens() throws Exception {
        deal("{'Mac':'L1','Type':'unlock','ResponseCode':0}");
        // This payload has no bizCode, only Mac, Type and ResponseCode; it is posted under three
        // codes, and 1103 carries the raw JSONObject.
        assertEquals(List.of(1099, 1103, 1114), codes());
        assertEquals("L1", ((JSONObject) events.get(1103)).getString("Mac"));
    }

    @Test
    public void irStateIsPostedAsTheIrDevice() throws Exception {
        deal("{'deviceType':'wc0101','stateCode':'0','extras':{'mode':1688,'isClosed':1}}");
        // A payload with deviceType wc0101 is turned into an IrDevice under 1105, its mode and
        // isClosed read from extras.
        IrDevice ir = (IrDevice) events.get(1105);
        assertEquals(1688, ir.getMode());
        assertEquals(1, ir.getIsClosed());
    }
}
