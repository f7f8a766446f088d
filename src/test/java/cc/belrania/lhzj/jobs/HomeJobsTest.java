/*
 * Runs main-screen jobs end to end under Robolectric: tab switching, the home dashboard's weather
 * and cameras, push messages, background sync with token refresh, live device updates over the
 * broker, and the device list. Each test opens the app and registers, changes data through the
 * cloud's API as another phone would (api, devices, switchOn), and checks the app's reaction on
 * screen, in its DAO tables or in SPUtils. In several tests, sending the app home and bringing it
 * back triggers the background sync, and reopenApp checks what survives a restart. The device
 * helpers bind a gateway, pair sub-devices through the cloud and wait with settleUntil until they
 * appear.
 */
package cc.belrania.lhzj.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import MNSDK.MNCloud;
import MNSDK.MNJni;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.R;
import cc.belrania.lhzj.bean.RoomInfo;
import cc.belrania.lhzj.bean.SubDeviceInfo;
import cc.belrania.lhzj.bean.SubDeviceInfoState;
import cc.belrania.lhzj.dao.FamilyInfoDao;
import cc.belrania.lhzj.dao.MemberInfoDao;
import cc.belrania.lhzj.dao.MultiSceneDao;
import cc.belrania.lhzj.dao.ProductDao;
import cc.belrania.lhzj.dao.ProductsDao;
import cc.belrania.lhzj.dao.RoomInfoDao;
import cc.belrania.lhzj.dao.SubDeviceInfoDao;
import cc.belrania.lhzj.dao.SubDeviceInfoStateDao;
import cc.belrania.lhzj.eventbus.EventMessage;
import cc.belrania.lhzj.start.AppTestBase;
import cc.belrania.lhzj.start.Hosts;
import cc.belrania.lhzj.ui.activity.MainActivity;
import cc.belrania.lhzj.ui.activity.login.LoginActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.oneSwitch.OneSwitchActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.wallSocket.WallSocketActivity;
import cc.belrania.lhzj.ui.fragment.device.gatewayMain.GatewayMainActivity;
import cc.belrania.lhzj.ui.fragment.home.cameraAdd.CameraListActivity;
import cc.belrania.lhzj.ui.fragment.home.weather.weatherDetail.WeatherDetailActivity;
import cc.belrania.lhzj.utils.MessageUtil;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mn.player.MNPlayControl;

import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Issue 8: the main screen, the home dashboard, background sync, push, weather and the device list. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest extends AppTestBase {

    /**
     * The gateway the device tests bind, except the family-switch test, which binds a gateway of
     * its own to each family.
     */
    private static final String GATEWAY = "A4C138000801";

    // ---- the main screen

    @Test
    public void switchTheBottomTabs() throws Exception {
        openApp();
        register("13800000089", "abc12345");
        host.tap("tab_two");
        host.settle(300);
        // The room-detail entry shows on the device tab only; on tab four below it must be gone.
        assertTrue(host.find("roomDetail").isShown());
        // a room added in the room manager is a tab on the way back
        host.tap("roomDetail");
        host.settle(500);
        host.tap("addView");
        host.settle(300);
        host.type("name", "书房");
        host.tap("rightText");
        host.settle(1000);
        // Back from the room manager to the tabs, which must now include the new room.
        host.back();
        host.settle(500);
        assertTrue(host.describeTop(), host.describeTop().contains("书房"));
        host.tap("tab_four");
        host.settle(300);
        // Tab four shows the signed-in account's number.
        assertTrue(host.describeTop(), host.describeTop().contains("13800000089"));
        assertFalse(host.find("roomDetail").isShown());
        host.tap("tab_one");
        host.settle(300);
        assertTrue(host.find("normal_view").isShown());
        // a recommended scene shows whole in the pager below the tabs
        View scene = ((RecyclerView) host.find("home_viewPager/recycler")).getChildAt(0);
        // If the scene is taller than the pager, the failure message gives both heights.
        assertTrue(scene.getHeight() + " in " + host.find("home_viewPager").getHeight(), scene.getHeight() <= host.find("home_viewPager").getHeight());
    }

    @Test
    public void liveUpdatesUseTheBrokerTheCloudNamesAlsoAfterARestart() throws Exception {
        // The broker port the cloud handed out is kept as a string: the lhzj.mqtt.port system
        // property when set, 18830 otherwise.
        String mac = onTheDevicesTab("1101");
        assertEquals(String.valueOf(Integer.getInteger("lhzj.mqtt.port", 18830)), SPUtils.getInstance().getString("mqttPort"));
        assertEquals("lhzj", SPUtils.getInstance().getString("mqttUsername"));
        // After the restart the kept broker settings are used at once, so the gateway's switch
        // report reaches the local state.
        reopenApp();
        switchOn(GATEWAY, mac);
        host.settle(1500);
        assertEquals("the kept settings connect at once", 1, state(mac));
    }

    @Test
    public void aDevicesOwnTopicIsFollowedWhileItIsAdded() throws Exception {
        openApp();
        register("13800000090", "abc12345");
        host.settle(1500);
        // The listener counts the lock reports the app posts on EventBus; it is unregistered in
        // finally so that later tests don't see it.
        LockReports listener = new LockReports();
        EventBus.getDefault().register(listener);
        try {
            SubDeviceInfo lock = new SubDeviceInfo();
            lock.setType(0);
            lock.setMac("A4C138LOCK08");
            // Event 1211 with the lock starts following its own topic, and bindingInfo is then
            // called for its MAC; one report must arrive, and after event 1212 below the count
            // must stay at 1.
            EventBus.getDefault().post(new EventMessage<>(1211, lock));
            api("bindingInfo", "mac", "A4C138LOCK08");
            host.settle(2500);
            assertEquals("the lock reported in on its own topic", 1, listener.reports.size());

            EventBus.getDefault().post(new EventMessage<>(1212, lock));
            api("bindingInfo", "mac", "A4C138LOCK08");
            host.settle(2500);
            assertEquals("and is not followed once added", 1, listener.reports.size());
        } finally {
            EventBus.getDefault().unregister(listener);
        }
    }

    @Test
    public void aCustomMessagePushedToTheAppIsShownAndPushesStopWhileSignedOut() throws Exception {
        openApp();
        register("13800000091", "abc12345");
        // A custom message with an empty title; its dialog is closed with the system positive
        // button.
        host.push("", "网关固件有新版本");
        host.settle(500);
        assertTrue(host.describeTop(), host.describeTop().contains("网关固件有新版本"));
        host.tap("android:button1");
        host.settle(300);

        host.tap("tab_four");
        host.tap("head");
        host.settle(800);
        // Signing out from the account screen lands on LoginActivity, where pushes are not shown.
        host.tap("quit");
        host.tap("loginOut");
        host.settle(1500);
        assertOn(LoginActivity.class);
        host.push("", "设备离线");
        host.settle(500);
        assertFalse(host.describeTop().contains("设备离线"));

        // Signing in again makes pushes show once more.
        host.type("username", "13800000091");
        host.type("password", "abc12345");
        host.tap("login");
        host.settle(2500);
        host.push("", "设备上线");
        host.settle(500);
        assertTrue(host.describeTop(), host.describeTop().contains("设备上线"));
    }

    @Test
    public void losingTheNetworkIsToldOnTheMainScreen() throws Exception {
        openApp();
        register("13800000092", "abc12345");
        // Losing the network while on the main screen shows this toast.
        host.loseNetwork();
        host.settle(300);
        assertEquals("网络不可用，请检查网络设置", host.toast());
    }

    @Test
    public void theProductCatalogueIsKeptAtTheFirstStart() throws Exception {
        openApp();
        register("13800000093", "abc12345");
        // Both catalogue tables are filled at the first start; one category from each is checked.
        assertTrue(new ProductsDao(RuntimeEnvironment.getApplication()).selProduceCategory().contains("开关"));
        assertTrue(new ProductDao(RuntimeEnvironment.getApplication()).selProduceCategory().contains("网关"));
    }

    // ---- background sync

    @Test
    public void theDataIsSyncedAtStartAndOnReturnFromTheBackground() throws Exception {
        openApp();
        register("13800000086", "abc12345");
        long familyId = MyApplication.getInstance().getFamilyId();
        long user = MyApplication.getInstance().getU_id();
        // A new account starts with one room and a single member, itself.
        assertEquals(List.of("客厅"), rooms(familyId));
        assertEquals(1, new MemberInfoDao(RuntimeEnvironment.getApplication()).selMemberInfos(familyId + "", user).size());

        // meanwhile, on another phone: a room, a gateway, a scene and a second family
        api("addRoom", "familyId", familyId, "name", "卧室");
        api("bindGateway", "mac", GATEWAY, "familyId", familyId, "action", 1);
        api("multiScene", "familyId", familyId, "name", "回家");
        api("addFamily", "name", "公司", "rooms", List.of());
        // Going home and back triggers the sync, after which each change made in the meantime must
        // be local.
        host.home();
        host.returnToApp();
        host.settle(2500);

        assertEquals(List.of("客厅", "卧室"), rooms(familyId));
        assertEquals(GATEWAY, new SubDeviceInfoDao(RuntimeEnvironment.getApplication()).getMainFrameDeviceItems().get(0).getMac());
        assertEquals("回家", new MultiSceneDao(RuntimeEnvironment.getApplication()).selMultiScenes(familyId, user, 0).get(0).getName());
        assertEquals(2, new FamilyInfoDao(RuntimeEnvironment.getApplication()).selFamilyInfos(user).size());
        // The sync also sent the app's language, kept in SPUtils as en_US.
        assertEquals("and the app's language was sent", "en_US", SPUtils.getInstance().getString("language"));
    }

    @Test
    public void aTokenTheCloudNoLongerTakesIsRefreshedAndTheSyncGoesOn() throws Exception {
        openApp();
        register("13800000087", "abc12345");
        long familyId = MyApplication.getInstance().getFamilyId();
        api("addRoom", "familyId", familyId, "name", "卧室");
        // With the access token expired, the sync refreshes it and carries on: the added room
        // still arrives and the app stays on the main screen.
        SPUtils.getInstance().put("accessToken", "expired");
        host.home();
        host.returnToApp();
        host.settle(2500);

        assertEquals(List.of("客厅", "卧室"), rooms(familyId));
        assertNotEquals("expired", SPUtils.getInstance().getString("accessToken"));
        assertOn(MainActivity.class);
    }

    @Test
    public void aRefusedRefreshSignsTheAccountOut() throws Exception {
        openApp();
        register("13800000088", "abc12345");
        // With the refresh token revoked as well, the refresh fails and the app signs out, leaving
        // the access token as an empty string.
        SPUtils.getInstance().put("accessToken", "expired");
        SPUtils.getInstance().put("refreshToken", "revoked");
        host.home();
        host.returnToApp();
        host.settle(2500);

        assertOn(LoginActivity.class);
        assertEquals("", SPUtils.getInstance().getString("accessToken"));
    }

    // ---- the home dashboard

    @Test
    public void weatherAndAirOfThePlaceAndTheirDetailPage() throws Exception {
        openApp();
        register("13800000082", "abc12345");
        // The expected values come from the same weather endpoints the app reads, one for the
        // district and one for the city, so none of them is fixed by hand.
        JsonObject now = weather("s6/weather", "朝阳区").getAsJsonObject("now");
        JsonObject air = weather("s6/air/now", "北京市").getAsJsonObject("air_now_city");
        String top = host.describeTop();
        assertTrue(top, top.contains("朝阳区"));
        assertTrue(top.contains(now.get("cond_txt").getAsString()));
        // The temperature is shown with ℃ appended.
        assertTrue(top.contains(now.get("tmp").getAsString() + "℃"));
        assertTrue(top.contains(air.get("pm25").getAsString()));
        assertTrue(top.contains(air.get("qlty").getAsString()));

        host.tap("normal_view");
        host.settle(800);
        assertOn(WeatherDetailActivity.class);
        top = host.describeTop();
        assertTrue(top, top.contains("朝阳区"));
        // The detail page shows the humidity with a percent sign.
        assertTrue(top.contains(now.get("hum").getAsString() + "%"));
        assertTrue(top.contains(air.get("qlty").getAsString()));
    }

    @Test
    public void theCameraSdkSignsInWithTheFamilysCameraAccount() throws Exception {
        openApp();
        register("13800000083", "abc12345");
        long familyId = MyApplication.getInstance().getFamilyId();
        // The camera SDK's key and user id come from the family id: the key is mnkey plus the id,
        // and the user comes from lhzj plus the id through MNCloud.userIdOf, so family 7 gives the
        // key mnkey7.
        assertEquals("mnkey" + familyId, SPUtils.getInstance().getString("APP_KEY"));
        assertEquals(MNCloud.userIdOf("lhzj" + familyId), SPUtils.getInstance().getString("userId"));
        // A camera access token must also have been obtained.
        assertFalse(SPUtils.getInstance().getString("cameraAccessToken").isEmpty());
    }

    @Test
    public void chooseACameraForTheDashboardAndWatchIt() throws Exception {
        openApp();
        register("13800000084", "abc12345");
        long familyId = MyApplication.getInstance().getFamilyId();
        // The camera is registered with the camera cloud under the family's camera user and bound
        // to the family; coming back from home syncs it.
        MNCloud.add("MNCAM0801", MNCloud.userIdOf("lhzj" + familyId));
        api("bindCamera", "familyId", familyId, "sn", "MNCAM0801");
        host.home();
        host.returnToApp();
        host.settle(2000);

        // Page 1 of the dashboard pager is the add page, whose image opens the camera list.
        host.swipe("viewpager", 1);
        host.tap("img");
        host.settle(800);
        assertOn(CameraListActivity.class);
        // Choosing row 0 and saving adds a camera page, so the pager has three pages.
        host.tap("recycler", 0);
        host.tap("rightText");
        host.settle(1500);
        assertOn(MainActivity.class);
        assertEquals("weather, the camera, the add page", 3, ((ViewPager) host.find("viewpager")).getAdapter().getCount());

        host.swipe("viewpager", 1);
        host.settle(500);
        host.tap("cameraImg");
        host.settle(1000);
        // Tapping the camera image starts playback, so the player's task status must equal the
        // ordinal of the running status.
        assertEquals(MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal(),
                ((MNPlayControl) host.find("mn_play_control")).getTaskStatus());

        // Removing the camera and confirming brings the pager back to two pages.
        host.tap("remove");
        host.tap("ok");
        host.settle(800);
        assertEquals("taken off the dashboard again", 2, ((ViewPager) host.find("viewpager")).getAdapter().getCount());
    }

    @Test
    public void switchTheFamilyAndItsLiveUpdatesFollow() throws Exception {
        openApp();
        register("13800000085", "abc12345");
        long home = MyApplication.getInstance().getFamilyId();
        String atHome = devices(home, "A4C138000811", "1101");
        // A second family, created over the API with one room, gets a gateway and switch of its
        // own.
        long office = api("addFamily", "name", "公司", "rooms", List.of("会议室")).getAsJsonObject("data").get("id").getAsLong();
        String atOffice = devices(office, "A4C138000812", "1101");
        host.home();
        host.returnToApp();
        host.settle(2000);

        openTheDrawer();
        // the family is found by its name: the first row of the filtered list
        host.type("familyName", "公司");
        host.tap("navigationview/recycler", 0);
        host.settle(1000);
        assertEquals(office, MyApplication.getInstance().getFamilyId());
        assertEquals("公司", ((TextView) host.find("title")).getText().toString());

        // Both gateways report a switch turned on, but only the current family's topic is
        // followed: the office switch gets a stored state and the home one stays at -1, meaning no
        // row.
        switchOn("A4C138000812", atOffice);
        switchOn("A4C138000811", atHome);
        host.settle(1500);
        assertEquals("the office's topic is followed", 1, state(atOffice));
        assertEquals("the home's topic is not", -1, state(atHome));
        host.tap("tab_two");
        host.settle(500);
        assertTrue(host.describeTop(), host.describeTop().contains("会议室"));
        // The device tab lists only the office's gateway and switch, and shows the office's room.
        assertEquals("the office's gateway and switch", 2, listed());
    }

    // ---- the device list (DeviceFragment, one DevicesPageFragment a room)

    @Test
    public void browseTheDevicesByRoom() throws Exception {
        // One gateway and one switch make two rows.
        onTheDevicesTab("1101");
        assertEquals(2, listed());
        assertTrue(host.describeTop(), host.describeTop().contains("一路开关"));
        assertTrue(host.describeTop().contains("智能网关"));

        // Page 1 of the room pager is the family's first room, where devices() placed the switch.
        host.swipe("order_viewPager", 1);
        host.settle(500);
        assertEquals("the living room holds the switch only", 1, listed());
    }

    @Test
    public void switchADeviceFromTheListAndSeeItsStateComeBack() throws Exception {
        String mac = onTheDevicesTab("1101");
        // Row 0's power button sends the switch command, and the gateway's report over the broker
        // sets the local state; the gateway's own state is checked as well.
        host.tap("recycler", 0, "power");
        host.settle(1500);

        assertEquals("the gateway's report came back over the broker", 1, state(mac));
        assertEquals("1", gateways(mac, "State"));
        host.tap("recycler", 0, "power");
        host.settle(1500);
        assertEquals(0, state(mac));
    }

    @Test
    public void aClimateDeviceIsSwitchedFromTheListByItsWorkMode() throws Exception {
        // For type 1306 the power button is checked by the work mode, which must read 10 both
        // locally and on the gateway.
        String mac = onTheDevicesTab("1306");
        host.tap("recycler", 0, "power");
        host.settle(1500);
        assertEquals("10", new SubDeviceInfoStateDao(RuntimeEnvironment.getApplication()).getSubDeviceInfoState(mac, 1).getWorkMode());
        assertEquals("10", gateways(mac, "WorkMode"));
    }

    @Test
    public void refreshingTheListReadsTheStatesTheAppMissed() throws Exception {
        String mac = onTheDevicesTab("1101");
        // The switch goes on while the app is closed, so its report is missed; after the restart
        // the device tab reads the states and stores 1.
        host.close();
        switchOn(GATEWAY, mac);
        reopenApp();
        host.tap("tab_two");
        host.settle(1500);
        assertEquals(1, state(mac));
    }

    @Test
    public void pinAndUnpinADevice() throws Exception {
        // A switch and a socket make three rows with the gateway.
        onTheDevicesTab("1101", "1001");
        String second = name(1);
        // A long press on row 1 offers pinning; pinning moves that device to row 0 with its flag
        // shown, and unpinning puts it back in row 1 with the flag gone.
        host.longPress("recycler", 1, "layout");
        host.settle(300);
        assertTrue(host.describeTop(), host.describeTop().contains("置顶"));
        host.tap("top");
        host.settle(1500);
        assertEquals("the pinned device comes first, marked", second, name(0));
        assertEquals(View.VISIBLE, item(0, R.id.topFlag).getVisibility());

        host.longPress("recycler", 0, "layout");
        host.settle(300);
        assertTrue(host.describeTop().contains("取消置顶"));
        host.tap("top");
        host.settle(1500);
        assertEquals("unpinned, it is back in its place", second, name(1));
        assertEquals(View.GONE, item(1, R.id.topFlag).getVisibility());
    }

    @Test
    public void pinningADeviceRemovedMeanwhileTellsTheCloudsAnswer() throws Exception {
        String mac = onTheDevicesTab("1101");
        // The switch leaves the gateway through the API while the app still lists it; pinning it
        // then fails, and the toast is the message for cloud error 1107.
        api("subDeviceLeave", "childMac", mac);
        host.longPress("recycler", 0, "layout");
        host.settle(300);
        host.tap("top");
        host.settle(1000);
        assertEquals(MessageUtil.geterrormessage(1107), host.toast());
    }

    @Test
    public void openEachDevicesOwnScreenByItsType() throws Exception {
        onTheDevicesTab("1101", "1001");
        // Rows are matched to their screens by the shown name, so the test doesn't depend on the
        // row order.
        Map<String, Class<?>> screens = Map.of("智能网关", GatewayMainActivity.class, "一路开关", OneSwitchActivity.class,
                "墙壁插座", WallSocketActivity.class);
        for (int i = 0; i < 3; i++) {
            Class<?> screen = screens.get(name(i));
            host.tap("recycler", i, "layout");
            host.settle(1000);
            assertOn(screen);
            host.back();
            host.settle(500);
        }
    }

    /** Opens the app, registers, gives the family a gateway with these sub-devices and refreshes the device list. */
    private String onTheDevicesTab(String... types) throws Exception {
        openApp();
        register("13800000081", "abc12345");
        // The first sub-device's MAC is returned for the tests to act on.
        String first = devices(types);
        host.tap("tab_two");
        host.settle(500);
        host.pull("refresh");
        host.settle(2000);
        // Waits up to 10000 ms for the gateway plus one row per type: two types need three rows.
        settleUntil(10000, () -> listed() >= types.length + 1);
        return first;
    }

    private int listed() {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) host.find("recycler")).getAdapter();
        // Returns 0 while the list has no adapter yet.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private View item(int position, int id) {
        return host.item("recycler", position, null).findViewById(id);
    }

    private String name(int position) {
        return ((TextView) item(position, R.id.name)).getText().toString();
    }

    /** The state of a device's first endpoint as the app stores it, or -1. */
    private static int state(String mac) {
        SubDeviceInfoState state = new SubDeviceInfoStateDao(RuntimeEnvironment.getApplication()).getSubDeviceInfoState(mac, 1);
        // Returns -1 when no state row is stored for endpoint 1.
        return state == null ? -1 : state.getState();
    }

    /** A value of the state of a device's first endpoint as the gateway has it. */
    private String gateways(String mac, String key) throws Exception {
        // Asks the cloud for the device's states and reads one key of the first entry's State
        // object.
        return api("deviceStates", "macs", List.of(mac)).getAsJsonArray("data").get(0).getAsJsonObject()
                .getAsJsonObject("State").get(key).getAsString();
    }

    private static JsonObject json(String key, String value) {
        JsonObject object = new JsonObject();
        object.addProperty(key, value);
        return object;
    }

    /** A gateway with sub-devices of these types in the current family (see below). */
    private String devices(String... types) throws Exception {
        // Uses the current family and the default gateway.
        return devices(MyApplication.getInstance().getFamilyId(), GATEWAY, types);
    }

    /**
     * Puts a gateway with sub-devices of these types into a family, as the user did on another phone:
     * bound, paired through the cloud; the first one into the family's first room. Returns the first
     * sub-device's MAC.
     */
    private String devices(long familyId, String gateway, String... types) throws Exception {
        api("bindGateway", "mac", gateway, "familyId", familyId, "action", 1);
        // The types are joined with commas into the lhzj.cloud.pairing property before the pairing
        // call.
        System.setProperty("lhzj.cloud.pairing", String.join(",", types));
        api("subDevice", "bizCode", "A005", "targetMac", gateway, "deviceType", "0001", "command", json("duration", "30"));
        // Waits one second per device plus 500 ms before polling, so two types wait 2500 ms.
        host.settle(1000L * types.length + 500);
        // Polls until the ZBSDEV rows name this gateway at least once per type: splitting on the
        // gatewayMac text gives one piece more than the number of matches, so two types need three
        // pieces.
        settleUntil(15000, () -> api("retrieveData", "familyId", familyId, "stamp", "0", "dataline", 20, "syncTag", "ZBSDEV")
                .getAsJsonObject("data").getAsJsonArray("mergedList").toString().split("\"gatewayMac\":\"" + gateway, -1).length > types.length);
        String first = null;
        // The first row that belongs to this gateway gives the MAC returned; rows of other
        // gateways are skipped.
        for (JsonElement d : api("retrieveData", "familyId", familyId, "stamp", "0", "dataline", 20, "syncTag", "ZBSDEV")
                .getAsJsonObject("data").getAsJsonArray("mergedList")) {
            if (first == null && d.getAsJsonObject().get("gatewayMac").getAsString().equals(gateway)) {
                first = d.getAsJsonObject().get("mac").getAsString();
            }
        }
        // The first room in the family's room list takes the device, which is where the room-page
        // tests find it.
        long room = api("getRoomList", "familyId", familyId).getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsLong();
        api("addSubDeviceToRoom", "mac", first, "roomId", room);
        return first;
    }

    /** Switches a device's first endpoint on from another phone: the gateway reports it on its family's topic. */
    private void switchOn(String gateway, String mac) throws Exception {
        // A008 with command type 0106 on endpoint 1 sets State to 1 on the child device through
        // its gateway.
        api("subDevice", "bizCode", "A008", "targetMac", gateway, "childMac", mac, "endpointId", "1", "commandType", "0106",
                "command", json("State", "1"));
    }

    /** Taps the button that opens the family drawer (the toolbar's navigation icon); the drawer slides in. */
    private void openTheDrawer() {
        // Clicks the toolbar's image buttons, then opens the drawer directly without animation;
        // this version settles 500 ms.
        ViewGroup toolbar = (ViewGroup) host.find("toolbar");
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        ((DrawerLayout) host.find("drawerlayout")).openDrawer(GravityCompat.START, false);
        host.settle(500);
    }

    /** The position of the item of a list whose view id shows that text. */
    private int position(String list, int id, String text) {
        for (int i = 0; i < ((RecyclerView) host.find(list)).getAdapter().getItemCount(); i++) {
            if (text.equals(((TextView) host.item(list, i, null).findViewById(id)).getText().toString())) return i;
        }
        throw new AssertionError("no " + text + " in " + list);
    }

    private static List<String> rooms(long familyId) {
        List<String> names = new ArrayList<>();
        // Room names of the family as the local table holds them for the signed-in user.
        for (RoomInfo room : new RoomInfoDao(RuntimeEnvironment.getApplication())
                .selRoomInfos(familyId, MyApplication.getInstance().getU_id())) {
            names.add(room.getName());
        }
        return names;
    }

    /** What the weather service answers for a place. */
    private static JsonObject weather(String call, String place) throws Exception {
        // The weather endpoints sit on the cloud's local port; the place is URL-encoded, and the
        // result is the first element of the answer's HeWeather6 array.
        URL url = new URL("http://127.0.0.1:" + Hosts.CLOUD_PORT + "/" + call + "?location=" + URLEncoder.encode(place, "UTF-8"));
        return new Gson().fromJson(new String(url.openStream().readAllBytes(), StandardCharsets.UTF_8), JsonObject.class)
                .getAsJsonArray("HeWeather6").get(0).getAsJsonObject();
    }

    /** What the app's lock screens hear of a lock: its reports, posted as they came. */
    public static class LockReports {
        /**
         * A copy-on-write list, because EventBus delivers on the posting thread, which need not be
         * the test thread.
         */
        final List<Object> reports = new CopyOnWriteArrayList<>();

        @Subscribe
        public void onMessage(EventMessage<?> event) {
            // Counts only JSONObject payloads that carry a Mac field, the shape of a lock report;
            // other events are ignored.
            if (event.getData() instanceof JSONObject && ((JSONObject) event.getData()).has("Mac")) {
                reports.add(event.getData());
            }
        }
    }
}
