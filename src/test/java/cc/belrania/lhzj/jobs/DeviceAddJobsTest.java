/*
 * Drives the app's screens under Robolectric through the `host` helper of `AppTestBase`, checking
 * each result on screen, in a toast and in the app's local database. Each test registers a fresh
 * account with its own phone number. Every test that uses a gateway starts one on `MAC`, and
 * `stopGateway` stops it after the test. Most tests begin with `addGateway`, which binds that
 * gateway without a name or room and leaves the app on `GatewayMainActivity`. The renaming, update
 * and unbinding tests then open the gateway's settings with the `right` tap. The pairing tests add
 * sub-devices from the gateway screen with `addSubDevice`.
 */
package cc.belrania.lhzj.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.bean.DeviceInfo;
import cc.belrania.lhzj.bean.DeviceItem;
import cc.belrania.lhzj.dao.DeviceInfoDao;
import cc.belrania.lhzj.dao.SubDeviceInfoDao;
import cc.belrania.lhzj.start.AppTestBase;
import cc.belrania.lhzj.ui.activity.MainActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.common.deviceLocation.DeviceLocationActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.common.feedback.FeedbackActivity;
import cc.belrania.lhzj.ui.fragment.device.connectHost.ConnectHostActivity;
import cc.belrania.lhzj.ui.fragment.device.deviceAdd.DeviceAddActivity;
import cc.belrania.lhzj.ui.fragment.device.deviceAddSucc.DeviceAddSuccActivity;
import cc.belrania.lhzj.ui.fragment.device.deviceGuide.DeviceGuideActivity;
import cc.belrania.lhzj.ui.fragment.device.gatewayMain.GatewayMainActivity;
import cc.belrania.lhzj.ui.fragment.device.gatewaySet.GateSetActivity;
import cc.belrania.lhzj.ui.fragment.device.gatewaySet.gatewayUpdate.GatewayUpdateActivity;
import cc.belrania.lhzj.ui.fragment.device.subDeviceAddSucc.SubDeviceAddSuccActivity;
import cc.belrania.lhzj.ui.fragment.person.familyManager.roomAdd.RoomAddActivity;
import cc.belrania.lhzj.ui.fragment.person.persondetails.pwdCheck.PwdCheckActivity;
import cc.belrania.lhzj.ui.fragment.person.persondetails.nickname.NicknameActivity;

import com.blankj.utilcode.util.SPUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Jobs of adding devices and of the gateway: a gateway stand-in on the LAN answers the
 * app's UDP search, the cloud stand-in binds it and lets Zigbee devices join it in pairing mode.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceAddJobsTest extends AppTestBase {
    /**
     * MAC the LAN gateway answers with; later compared with the stored gateway row and with each
     * paired device's gateway MAC.
     */
    private static final String MAC = "A4C138001001";
    /**
     * Set only by the tests that start a gateway; the catalogue test leaves it null.
     */
    private standin.LanGateway gateway;

    /**
     * Runs after every test, failed ones too; the null check covers tests that never started a
     * gateway.
     */
    @After
    public void stopGateway() {
        if (gateway != null) gateway.stop();
    }

    @Test
    public void browseTheCatalogueAndPickADeviceThatNeedsAGateway() throws Exception {
        openApp();
        register("13800001001", "abc12345");
        openTheCatalogue();
        // The catalogue's categories live in the `recycler` list, and the chosen category's
        // products appear in `rv`, so later taps switch between the two ids.
        assertEquals("the categories of the catalogue", 8, ((RecyclerView) host.find("recycler")).getAdapter().getItemCount());
        assertFalse(host.describeTop().contains("门窗传感器"));
        // a category brings its products into view
        host.tap("recycler", position("recycler", "传感器"));
        host.settle(500);
        assertTrue(host.describeTop().contains("门窗传感器"));
        // a switch joins a gateway, and this family has none: the app offers to add one first
        host.tap("rv", position("rv", "一路开关"));
        host.settle(300);
        assertTrue(host.describeTop().contains("当前家庭没有网关"));
        host.tap("btn_ok");
        host.settle(800);
        assertOn(DeviceAddActivity.class);
        assertTrue(host.describeTop().contains("网关已用网线连接到路由器"));
    }

    @Test
    public void findTheGatewayOnTheLanAndAddItNamedIntoANewRoom() throws Exception {
        gateway = standin.LanGateway.start(MAC, 120_000);
        openApp();
        register("13800001002", "abc12345");
        openTheCatalogue();
        // the product search of the catalogue
        host.tap("deviceName");
        host.settle(300);
        host.type("deviceName", "网关");
        host.tap("recycler", 0);
        host.settle(500);
        // Without ticking `checkBox` the next step is refused with a toast, and the screen stays
        // on `DeviceAddActivity`.
        host.tap("nextStep");
        host.settle(300);
        assertEquals("the steps are confirmed first", "请先确认已完成上述操作", host.toast());
        assertOn(DeviceAddActivity.class);
        host.tap("checkBox");
        host.tap("nextStep");
        // The long wait gives the LAN search time to get the gateway's answer, so its MAC is
        // listed on `ConnectHostActivity`.
        host.settle(1500);
        assertOn(ConnectHostActivity.class);
        assertTrue(host.describeTop().contains(MAC));
        // Taps the `bind` child view inside row 0 of the found-gateway list, not the row itself.
        host.tap("recycler", 0, "bind");
        host.settle(1500);
        // Checks that the bind also reached the LAN gateway, not only the cloud.
        assertTrue("the gateway was told to bind", gateway.bound());
        assertOn(DeviceAddSuccActivity.class);

        // The name dialog's text field is `name`, and `btn_ok` confirms it.
        host.tap("deviceName");
        host.type("name", "客厅网关");
        host.tap("btn_ok");
        host.settle(800);
        // A room can be created during setup; `rightText` saves it on `RoomAddActivity`, and the
        // new room becomes the gateway's room.
        host.tap("addRoom");
        host.settle(800);
        assertOn(RoomAddActivity.class);
        host.type("name", "书房");
        host.tap("rightText");
        host.settle(1000);
        host.tap("finish");
        host.settle(2500);
        assertOn(GatewayMainActivity.class);
        assertTrue(host.describeTop().contains("客厅网关") && host.describeTop().contains("书房"));
        // `get(0)` relies on the new family holding exactly this one gateway.
        DeviceInfo added = gateways().get(0);
        assertEquals(MAC, added.getMac());
        assertEquals("客厅网关", added.getName());
        assertEquals("书房", added.getRoomName());
        // the room made during the set-up is a tab of the device tab on the way back
        host.back();
        host.settle(800);
        assertOn(MainActivity.class);
        host.tap("tab_two");
        host.settle(800);
        // The device tab's pager has three pages once the room `书房` exists.
        assertEquals(3, ((androidx.viewpager.widget.ViewPager) host.find("order_viewPager")).getAdapter().getCount());
    }

    @Test
    public void aGatewayThisFamilyHoldsIsListedAsBound() throws Exception {
        // An empty pairing list means no device joins this gateway.
        addGateway("13800001003", "");
        // Leaves the gateway screen for the main screen so the catalogue can be opened again.
        host.tap("back");
        host.settle(1000);
        openTheCatalogue();
        host.tap("rv", position("rv", "智能网关"));
        host.settle(500);
        host.tap("checkBox");
        host.tap("nextStep");
        host.settle(1500);
        // The LAN list already marks the gateway as bound to this family; tapping bind only
        // repeats that in a toast and stays put.
        assertTrue(host.describeTop().contains("已绑定"));
        host.tap("recycler", 0, "bind");
        host.settle(500);
        assertOn(ConnectHostActivity.class);
        assertEquals("已绑定", host.toast());
    }

    @Test
    public void aGatewayOfAnotherFamilyIsNotBound() throws Exception {
        // The first account binds the gateway; dropping its access token and reopening lets a
        // second account register while the gateway stays bound.
        addGateway("13800001009", "");
        SPUtils.getInstance().remove("accessToken");
        reopenApp();
        register("13800001010", "abc12345");
        openTheCatalogue();
        host.tap("rv", position("rv", "智能网关"));
        host.settle(500);
        host.tap("checkBox");
        host.tap("nextStep");
        host.settle(1500);
        host.tap("recycler", 0, "bind");
        host.settle(1500);
        assertOn(ConnectHostActivity.class);
        assertEquals("设备已被其他账号绑定", host.toast());
        // The refusal stores nothing for the second family.
        assertTrue(gateways().isEmpty());
    }

    @Test
    public void pairDevicesAtOnceThenNameAndPlaceThem() throws Exception {
        // Two device types join when pairing starts, so two switches appear.
        addGateway("13800001004", "1101,1102");
        host.tap("addSubDevice");
        host.settle(500);
        host.tap("onekey");
        // Pairing all at once needs the long wait before the success screen appears.
        host.settle(3000);
        assertOn(SubDeviceAddSuccActivity.class);
        host.tap("cancel");
        host.settle(500);
        assertEquals("the devices of lhzj.cloud.pairing joined", 2, ((RecyclerView) host.find("recycler")).getAdapter().getItemCount());
        // An empty name is refused with a toast, and the dialog stays open for the typed one.
        host.tap("recycler", 0, "deviceName");
        host.tap("btn_ok");
        host.settle(200);
        assertEquals("名称不能为空", host.toast());
        host.type("name", "玄关开关");
        host.tap("btn_ok");
        host.settle(800);
        // Picks the first room chip, which the assertion below shows is `客厅`.
        host.tap("flow_room", 0);
        host.tap("finish");
        host.settle(1500);
        assertOn(MainActivity.class);

        // the one main screen, its device tab synced without a pull
        host.tap("tab_two");
        untilShown("玄关开关");
        // If no row carries the name, `named` stays null and the room assertion fails with a
        // NullPointerException.
        List<DeviceItem> devices = new SubDeviceInfoDao(RuntimeEnvironment.getApplication()).getMainFrameDeviceItems();
        DeviceItem named = null;
        for (DeviceItem d : devices) if ("玄关开关".equals(d.getDeviceName())) named = d;
        assertEquals("the gateway and its two switches", 3, devices.size());
        assertEquals("客厅", named.getRoomName());
        assertEquals(MAC, named.getGateWayMac());
        assertTrue(host.describeTop().contains("玄关开关"));
        // the gateway with its devices
        host.tap("recycler", position("recycler", "智能网关"), "layout");
        host.settle(800);
        assertOn(GatewayMainActivity.class);
        assertEquals(2, ((RecyclerView) host.find("recycler")).getAdapter().getItemCount());
        assertTrue(host.describeTop().contains("玄关开关"));
        // back reveals no set-up screen: the main screen, then out of the app
        host.back();
        host.settle(300);
        host.back();
        host.back();
        host.settle(500);
        assertNull(host.activity());
    }

    @Test
    public void pairOneDeviceOfTheChosenTypeAfterReadingItsGuide() throws Exception {
        // A switch type and type `1001` join; the loop at the end expects only the `1001` device
        // in `客厅`.
        addGateway("13800001005", "1101,1001");
        host.tap("addSubDevice");
        host.settle(500);
        host.tap("appoint");
        host.settle(1500);
        // The type list shown for a single join leaves the gateway out.
        assertFalse("only Zigbee devices to join", host.describeTop().contains("智能网关"));
        host.tap("rv", position("rv", "墙壁插座"));
        host.settle(500);
        host.tap("guide");
        host.settle(500);
        assertOn(DeviceGuideActivity.class);
        host.back();
        host.settle(500);
        host.tap("checkBox");
        host.tap("nextStep");
        // a switch joins first (lhzj.cloud.pairing); the socket is the one taken
        host.settle(3000);
        assertOn(DeviceAddSuccActivity.class);
        assertTrue(host.describeTop().contains("墙壁插座"));
        host.tap("flow_room", 0);
        host.tap("finish");
        host.settle(1500);
        assertOn(MainActivity.class);
        host.tap("tab_two");
        host.settle(500);
        // A pull refresh syncs from the cloud before the local rows are read.
        host.pull("refresh");
        host.settle(2000);
        for (DeviceItem d : new SubDeviceInfoDao(RuntimeEnvironment.getApplication()).getMainFrameDeviceItems()) {
            // Devices other than type `1001` keep the literal text `null` as their room; the
            // device type is the failure message.
            assertEquals(d.getDeviceType(), d.getDeviceType().equals("1001") ? "客厅" : "null", d.getRoomName());
        }
    }

    @Test
    public void renameTheGatewayMoveItAndSendFeedback() throws Exception {
        // The rename goes through `NicknameActivity`, whose text field is `nicheng`, and
        // `rightText` saves it.
        addGateway("13800001006", "");
        host.tap("right");
        host.settle(800);
        assertOn(GateSetActivity.class);
        host.tap("editDeviceName");
        host.settle(500);
        assertOn(NicknameActivity.class);
        host.type("nicheng", "书房网关");
        host.tap("rightText");
        host.settle(1000);
        assertOn(GateSetActivity.class);
        assertTrue(host.describeTop().contains("书房网关"));

        host.tap("setRoom");
        host.settle(500);
        assertOn(DeviceLocationActivity.class);
        // The first room in the location list is `客厅`, as the next assertion shows.
        host.tap("recycler", 0);
        host.settle(1000);
        assertOn(GateSetActivity.class);
        assertTrue(host.describeTop().contains("客厅"));

        host.tap("feedback");
        host.settle(500);
        assertOn(FeedbackActivity.class);
        // Sending an empty report is refused with a toast; once sent, the app returns to the
        // settings screen.
        host.tap("send");
        host.settle(200);
        assertEquals("请输入反馈内容", host.toast());
        host.type("suggestion", "指示灯偶尔闪烁");
        host.type("contact", "13800001006");
        host.tap("send");
        host.settle(1000);
        assertOn(GateSetActivity.class);

        host.back();
        host.settle(500);
        assertTrue(host.describeTop().contains("书房网关"));
        host.tap("back");
        host.settle(800);
        host.tap("tab_two");
        host.settle(500);
        host.pull("refresh");
        host.settle(2000);
        // After the refresh the stored row carries both the new name and the new room.
        DeviceInfo held = gateways().get(0);
        assertEquals("书房网关", held.getName());
        assertEquals("客厅", held.getRoomName());
        host.tap("recycler", position("recycler", "书房网关"), "layout");
        host.settle(800);
        assertOn(GatewayMainActivity.class);
        assertTrue(host.describeTop().contains("书房网关"));
    }

    @Test
    public void updateTheGatewayFirmware() throws Exception {
        addGateway("13800001007", "");
        host.tap("right");
        host.settle(1000);
        // The update screen shows the current version `1.2.0` and offers `1.3.0`.
        host.tap("update");
        host.settle(1500);
        assertOn(GatewayUpdateActivity.class);
        String screen = host.describeTop();
        assertTrue(screen, screen.contains("1.2.0") && screen.contains("发现新版本 1.3.0"));
        host.tap("update");
        // The upgrade needs the long wait. Once it succeeds the `update` button is hidden, and
        // reopening the screen reports the newest version.
        host.settle(4000);
        assertEquals("升级成功", host.toast());
        assertFalse(host.find("update").isShown());
        host.back();
        host.settle(1000);
        assertOn(GateSetActivity.class);
        host.tap("update");
        host.settle(1500);
        assertTrue(host.describeTop().contains("已是最新版本"));
    }

    @Test
    public void unbindTheGatewayAfterThePasswordCheck() throws Exception {
        addGateway("13800001008", "");
        host.tap("right");
        host.settle(800);
        host.tap("remove");
        host.settle(500);
        assertOn(PwdCheckActivity.class);
        // A wrong password keeps `PwdCheckActivity` open with a toast; only the registration
        // password unbinds.
        host.type("password", "wrong123");
        host.tap("done");
        host.settle(1000);
        assertOn(PwdCheckActivity.class);
        assertEquals("密码错误", host.toast());
        host.type("password", "abc12345");
        host.tap("done");
        host.settle(2000);
        assertOn(MainActivity.class);
        host.tap("tab_two");
        host.settle(500);
        host.pull("refresh");
        host.settle(2000);
        assertTrue(gateways().isEmpty());
        // Looks the gateway up by MAC, family and user; null means the local row is gone.
        assertNull(new DeviceInfoDao(RuntimeEnvironment.getApplication()).selDeviceInfo(MAC,
                MyApplication.getInstance().getFamilyId(), MyApplication.getInstance().getU_id()));
    }

    /** The gateways this family holds, as the app stores them. */
    private static List<DeviceInfo> gateways() {
        // Scoped to the current family and user ids held by `MyApplication`.
        return new DeviceInfoDao(RuntimeEnvironment.getApplication()).selDeviceInfos(MyApplication.getInstance().getFamilyId(),
                MyApplication.getInstance().getU_id());
    }

    /** From the devices tab of the main screen to the catalogue. */
    private void openTheCatalogue() {
        // Waits after each tap so the next screen is drawn before the caller taps on it.
        host.tap("tab_two");
        host.settle(800);
        host.tap("addDevice");
        host.settle(1500);
    }

    /**
     * Registers, then adds the gateway found on the LAN, with no name or room: on its screen. In
     * pairing mode it is joined by devices of these types (lhzj.cloud.pairing).
     */
    private void addGateway(String account, String pairing) throws Exception {
        // A JVM system property that stays set after the test ends; tests that don't call this
        // method keep the last value.
        System.setProperty("lhzj.cloud.pairing", pairing);
        gateway = standin.LanGateway.start(MAC, 120_000);
        openApp();
        register(account, "abc12345");
        openTheCatalogue();
        host.tap("rv", position("rv", "智能网关"));
        host.settle(500);
        host.tap("checkBox");
        host.tap("nextStep");
        host.settle(1500);
        // Binds row 0 and finishes at once, so the gateway keeps no name or room.
        host.tap("recycler", 0, "bind");
        host.settle(1500);
        host.tap("finish");
        host.settle(1500);
        assertOn(GatewayMainActivity.class);
    }
}
