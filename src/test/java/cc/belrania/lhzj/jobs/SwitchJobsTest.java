/*
 * Runs the app end to end under Robolectric and drives switch, socket, curtain and climate device
 * screens through the inherited host, which taps, types and reads views by their id names. Each
 * test first calls withDevices, which opens the app, registers a user, has the gateway add
 * sub-devices of the listed types and waits until the device list shows them. The tests then open
 * a device with openDevice, press its controls and check the pictures, texts, toasts and the
 * records the app stored. Waits are mostly fixed settle times. The lookups by name only work while
 * the device list, or a picker that uses the same "recycler" id, is on top.
 */
package cc.belrania.lhzj.jobs;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.bean.DeviceItem;
import cc.belrania.lhzj.dao.SubDeviceInfoDao;
import cc.belrania.lhzj.dao.TimingDao;
import cc.belrania.lhzj.ui.activity.MainActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.common.shareDevice.ShareDeviceActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.relateControl.relateControlSet.RelateControlSetActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.threeSwitchSet.ThreeSwitchSetActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.timingList.ThreeSwitchTimingActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.twoSwitchFk.TwoSwitchFkActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.twoSwitchFk.bindSet.BindSetActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.wallSocket.ElectricActivity;
import cc.belrania.lhzj.ui.fragment.home.actionSet.ActionSetActivity;
import cc.belrania.lhzj.start.AppTestBase;

import com.blankj.utilcode.util.SPUtils;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayDeque;
import java.util.List;

/** Jobs of switches, sockets, curtains, climate devices and device settings. */
@RunWith(RobolectricTestRunner.class)
public class SwitchJobsTest extends AppTestBase {

    /** A gateway bound to the family, joined by devices of these types (lhzj.cloud.pairing). */
    private void addDevices(String pairing) throws Exception {
        // The pairing list goes into a system property before the gateway is bound and asked to
        // add sub-devices, so it is already set when those calls run.
        System.setProperty("lhzj.cloud.pairing", pairing);
        call("bindGateway", "mac", "00124B0000GW0011", "action", 1);
        call("subDevice", "bizCode", "A005", "targetMac", "00124B0000GW0011", "command", "{\"duration\":60}");
        // The wait grows with the number of types: one second each plus 600 ms, so "1102,1101"
        // waits 2600 ms.
        host.settle(1000L * pairing.split(",").length + 600);
        // Polls up to 15 s until the synced list has more entries than types were listed, so
        // "1101" needs at least two entries.
        settleUntil(15000, () -> call("retrieveData", "syncTag", "FMDEVLST", "stamp", "0", "dataline", 20).getAsJsonObject("data")
                .getAsJsonArray("mergedList").size() > pairing.split(",").length);
    }

    /** Registers, adds devices of these types through the gateway and pulls the device list to show them. */
    private void withDevices(String pairing) throws Exception {
        openApp();
        register("13800001101", "abc12345");
        addDevices(pairing);
        // The second tab holds the device list, and the list must be refreshed by a pull before
        // the new devices show.
        host.tap("tab_two");
        host.settle(300);
        host.pull("refresh");
        host.settle(2000);
        // Uses the same strict bound as addDevices: the list must show at least one item more than
        // the number of types listed.
        settleUntil(10000, () -> listed() > pairing.split(",").length);
    }

    /** The number of items the device list shows (none while it has no adapter yet). */
    private int listed() {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) host.find("recycler")).getAdapter();
        // Returns 0 while no adapter is set, so the polling in withDevices keeps waiting instead
        // of throwing.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** The position of the device of that name in the device list. */
    private int position(String name) {
        RecyclerView list = (RecyclerView) host.find("recycler");
        // Checks every item in order and returns the first whose name label matches, so a
        // duplicate name resolves to the lower position.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView label = host.item("recycler", i, null).findViewById(R.id.name);
            // contentEquals compares against the label's CharSequence as it is; items with no name
            // label are skipped.
            if (label != null && name.contentEquals(label.getText())) return i;
        }
        // The error carries a description of the top screen to show what was listed instead.
        throw new AssertionError("no device " + name + " on " + host.describeTop());
    }

    /** Taps the device of that name in the device list: its screen opens and asks for its state. */
    private void openDevice(String name) throws Exception {
        // Taps the item's "layout" child. In pickers that reuse the "recycler" id, this selects
        // the named device there.
        host.tap("recycler", position(name), "layout");
        host.settle(1000);
        // Done once a screen other than MainActivity is on top and no longer shows the loading
        // text "加载中".
        settleUntil(10000, () -> !(host.activity() instanceof MainActivity) && !host.describeTop().contains("加载中"));
    }

    /** The power button's picture of the device of that name in the device list. */
    private String power(String name) {
        // Reads the list item's power view, so the device list must be on top.
        return image(host.item("recycler", position(name), "power"));
    }

    /** The resource name of the picture an ImageView shows. */
    private static String image(View view) {
        // Robolectric's shadow keeps the resource id the drawable was made from. The id is 0 when
        // the drawable came from no resource, and then the name is "".
        int id = Shadows.shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
        return id == 0 ? "" : RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id);
    }

    private String image(String idName) {
        return image(host.find(idName));
    }

    private String images(String... idNames) {
        StringBuilder names = new StringBuilder();
        // Joins the picture names with single spaces, for example "twoswitch_one_close
        // twoswitch_two_open" for two channels.
        for (String id : idNames) names.append(names.length() == 0 ? "" : " ").append(image(id));
        return names.toString();
    }

    /** The device of that name, as the app stored it. */
    private static DeviceItem item(String name) {
        // Reads the app's local device records, not the screen, so it checks what was saved.
        for (DeviceItem d : new SubDeviceInfoDao(RuntimeEnvironment.getApplication()).getMainFrameDeviceItems()) {
            if (name.equals(d.getDeviceName())) return d;
        }
        throw new AssertionError("no device " + name);
    }

    /** The mac of the device of that name, as the app stored it. */
    private static String mac(String name) {
        return item(name).getMac();
    }

    private String text(String idName) {
        return ((TextView) host.find(idName)).getText().toString();
    }

    /** Taps a control of the device screen and waits for the device's report to come back. */
    private void press(String idName) {
        // Waits a fixed 900 ms rather than polling, so the assertions after it depend on the
        // report arriving within that time.
        host.tap(idName);
        host.settle(900);
    }

    /** Renames through the name pop-up that a tap on idName opens. */
    private void rename(String idName, String name) {
        // The pop-up stays open if the name is refused, so the caller can type into it again.
        host.tap(idName);
        host.type("name", name);
        host.tap("btn_ok");
        host.settle(800);
    }

    @Test
    public void oneSwitchTurnsOnAndOffAndRenamesItsChannel() throws Exception {
        withDevices("1101");
        openDevice("一路开关");
        assertEquals("oneswitch_close", image("switchOne"));
        press("switchOne");
        assertEquals("oneswitch_open", image("switchOne"));
        // The empty name is refused with a toast, and the pop-up that is still open is used again
        // below.
        rename("swithName", "");
        assertEquals("名称不能为空", host.toast());
        host.type("name", "吊灯");
        host.tap("btn_ok");
        host.settle(800);
        assertEquals("吊灯", text("swithName"));
        host.back();
        host.settle(500);
        // the report came back on the broker to the device list too
        assertEquals("poweron", power("一路开关"));
        // Reopening the screen shows that the new channel name was kept.
        openDevice("一路开关");
        assertEquals("吊灯", text("swithName"));
        press("switchOne");
        assertEquals("oneswitch_close", image("switchOne"));
    }

    @Test
    public void aCommandRefusedForAnExpiredTokenIsSentAgainWithANewOne() throws Exception {
        withDevices("1101");
        openDevice("一路开关");
        // Overwrites the stored token, so the next command goes out with a token the cloud
        // refuses.
        SPUtils.getInstance().put("accessToken", "expired");
        press("switchOne");
        // Extra time for the refusal, the token renewal and the resent command.
        host.settle(600);
        // The switch still turns on, so the command was carried out after the refusal.
        assertEquals("oneswitch_open", image("switchOne"));
        assertFalse("expired".equals(SPUtils.getInstance().getString("accessToken")));
    }

    @Test
    public void twoSwitchTurnsEachChannelAndAllOnAndOff() throws Exception {
        withDevices("1102");
        openDevice("二路开关");
        press("switchTwo");
        // Only channel two was pressed, so channel one keeps its closed picture.
        assertEquals("twoswitch_one_close twoswitch_two_open", images("switchOne", "switchTwo"));
        press("openAll");
        assertEquals("twoswitch_one_open twoswitch_two_open", images("switchOne", "switchTwo"));
        press("switchOne");
        assertEquals("twoswitch_one_close twoswitch_two_open", images("switchOne", "switchTwo"));
        press("closeAll");
        assertEquals("twoswitch_one_close twoswitch_two_close", images("switchOne", "switchTwo"));
        rename("twoName", "廊灯");
        // Only the renamed channel changes; the other keeps its default label "开关1".
        assertEquals("开关1 廊灯", text("oneName") + " " + text("twoName"));
        // the labels are stored with the new one
        assertEquals("开关1,廊灯", item("二路开关").getName());
    }

    @Test
    public void threeSwitchTurnsEachChannelAndAllOnAndOff() throws Exception {
        withDevices("1103");
        openDevice("三路开关");
        press("switchOne");
        press("switchThree");
        assertEquals("threeswitch_one_open threeswitch_two_close threeswitch_three_open",
                images("switchOne", "switchTwo", "switchThree"));
        press("openAll");
        // After openAll, channel two shows open and the openAll button switches to its all-on
        // picture.
        assertEquals("threeswitch_two_open switch_all_on", images("switchTwo", "openAll"));
        press("closeAll");
        assertEquals("threeswitch_one_close threeswitch_two_close threeswitch_three_close",
                images("switchOne", "switchTwo", "switchThree"));
        rename("threeName", "射灯");
        assertEquals("开关1 开关2 射灯", text("oneName") + " " + text("twoName") + " " + text("threeName"));
    }

    @Test
    public void fourSwitchTurnsEachChannelAndAllOnAndOff() throws Exception {
        withDevices("1104");
        openDevice("四路开关");
        press("switchFour");
        press("switchTwo");
        // The four-gang screen uses the same switchon and switchoff pictures for every channel,
        // read in channel order.
        assertEquals("switchoff switchon switchoff switchon", images("switchOne", "switchTwo", "switchThree", "switchFour"));
        press("openAll");
        assertEquals("switchon switchon switchon switchon", images("switchOne", "switchTwo", "switchThree", "switchFour"));
        press("closeAll");
        assertEquals("switchoff switchoff switchoff switchoff", images("switchOne", "switchTwo", "switchThree", "switchFour"));
        rename("fourName", "灯带");
        assertEquals("开关1 灯带", text("oneName") + " " + text("fourName"));
    }

    @Test
    public void aSceneSwitchKeyIsBoundToASwitch() throws Exception {
        withDevices("1113,1101");
        openDevice("双键反控开关");
        // Opens the key's action picker.
        host.tap("setAction");
        host.settle(800);
        assertOn(ActionSetActivity.class);
        // The picker lists devices under the "recycler" id, so openDevice picks the one-gang
        // switch there.
        openDevice("一路开关");
        assertOn(BindSetActivity.class);
        // Confirming before any choice is made leaves the bind screen open.
        host.tap("rightText");
        host.settle(300);
        assertOn(BindSetActivity.class);
        // Chooses the first entry and confirms the binding.
        host.tap("recycler", 0);
        host.tap("rightText");
        host.settle(1000);
        // the gateway reported the binding (0125): the screen closes
        assertOn(TwoSwitchFkActivity.class);
    }

    @Test
    public void aCurtainKeyIsBoundToACurtain() throws Exception {
        withDevices("1318,1304");
        openDevice("无线场景开关");
        host.tap("actionTip");
        host.settle(800);
        assertOn(ActionSetActivity.class);
        // Picking the curtain in the action picker both chooses and sends the binding, with no
        // separate confirm.
        host.tap("recycler", position("窗帘电机"), "layout");
        // the binding carries its action, the gateway reports it (0125): the picker closes
        until("the key's screen", () -> host.activity() instanceof TwoSwitchFkActivity);
    }

    @Test
    public void socketsTurnOnAndOffAndOpenTheirEnergyPage() throws Exception {
        withDevices("1001,1002");
        openDevice("墙壁插座");
        press("switchOne");
        assertEquals("socket_open", image("switchOne"));
        // With the outlet on, the screen shows the reported load.
        assertEquals("on, it reports its load", "1000.0w", ((TextView) host.find("activePower")).getText().toString());
        host.tap("electric");
        host.settle(500);
        assertOn(ElectricActivity.class);
        // Finds the energy page's WebView anywhere in the window and reads the address it last
        // loaded.
        String page = Shadows.shadowOf((WebView) find(WebView.class)).getLastLoadedUrl();
        // The page must come from the local cloud's port and name the socket's stored mac.
        assertTrue(page, page.startsWith("http://127.0.0.1:" + cloud.port() + "/estat.html?") && page.contains("mac=" + mac("墙壁插座")));
        host.back();
        host.settle(300);
        // Two backs: one leaves the energy page and one leaves the socket screen.
        host.back();
        host.settle(500);
        assertEquals("poweron", power("墙壁插座"));
        openDevice("USB墙壁插座");
        press("switchTwo");
        assertEquals("socket_close switchon", images("switchOne", "switchTwo"));
        press("switchThree");
        // The third control shows switch_all_on with both outlets on, and pressing it again turns
        // both off.
        assertEquals("socket_open switchon switch_all_on", images("switchOne", "switchTwo", "switchThree"));
        press("switchThree");
        assertEquals("socket_close switchoff switch_all_off", images("switchOne", "switchTwo", "switchThree"));
    }

    @Test
    public void curtainsOpenCloseStopAndPosition() throws Exception {
        withDevices("1304,1304:TY0012,1341");
        openDevice("窗帘电机");
        press("open");
        assertEquals("100%", text("level"));
        press("close");
        assertEquals("0%", text("level"));
        SeekBar bar = (SeekBar) host.find("seekBar");
        // Drags along the bar's middle height from its left edge to its centre, which sets the
        // level to 50%.
        host.drag("seekBar", 0, bar.getHeight() / 2f, bar.getWidth() / 2f, bar.getHeight() / 2f);
        host.settle(900);
        assertEquals("50%", text("level"));
        host.back();
        host.settle(300);
        openDevice("窗帘控制器");
        press("oneClose");
        // Pressing close lights the close picture and unlights pause; pressing pause swaps them.
        assertEquals("curtain_one_close curtain_one_unpause", images("oneClose", "onePause"));
        press("onePause");
        assertEquals("curtain_one_unclose curtain_one_pause", images("oneClose", "onePause"));
        host.back();
        host.settle(300);
        openDevice("窗帘开关");
        press("twoOpen");
        assertEquals("curtain_one_unopen curtain_two_open", images("oneOpen", "twoOpen"));
    }

    @Test
    public void climateDevicesSetPowerModeTemperatureAndFan() throws Exception {
        withDevices("1307,1306,1305");
        openDevice("空调控制器");
        press("powerImg");
        assertEquals("air_open", image("powerImg"));
        press("tempUp");
        assertEquals("27", text("tempText"));
        press("windSpeed");
        assertEquals("wind_one", image("windSpeedLevel"));
        // Opens the mode picker. After choosing heating, back closes the picker before the mode
        // text is read.
        host.tap("model");
        host.settle(300);
        host.tap("hot");
        host.settle(900);
        host.back();
        host.settle(300);
        assertEquals("制热", text("workModeText"));
        host.back();
        host.settle(300);
        openDevice("地暖控制器");
        press("powerImg");
        press("tempDown");
        // Checks power and temperature in one string, so a failure shows both.
        assertEquals("air_open 23", image("powerImg") + " " + text("tempText"));
        host.back();
        host.settle(500);
        assertEquals("poweron", power("地暖控制器"));
        openDevice("新风控制器");
        press("powerImg");
        assertEquals("air_open", image("powerImg"));
        press("windHigh");
        assertEquals("高速 wind_speed_three_able_big", text("windText") + " " + image("windHigh"));
    }

    @Test
    public void deviceSettingsRenameMoveShareFeedbackAndRemove() throws Exception {
        withDevices("1102");
        openDevice("二路开关");
        host.tap("right");
        host.settle(800);
        assertOn(ThreeSwitchSetActivity.class);
        // Saving the unchanged name is refused with the toast "名称未修改".
        rename("deviceName", "二路开关");
        assertEquals("名称未修改", host.toast());
        rename("deviceName", "卧室开关");
        assertEquals("卧室开关", text("deviceName"));
        host.tap("setRoom");
        host.settle(800);
        // Picks the first room in the room list.
        host.tap("recycler", 0);
        host.settle(1000);
        assertEquals("客厅", text("roomName"));
        host.tap("share");
        host.settle(500);
        assertOn(ShareDeviceActivity.class);
        host.back();
        host.settle(300);
        host.tap("feedback");
        host.settle(500);
        // Sending checks the feedback text first and the contact second, each with its own toast.
        host.tap("send");
        host.settle(100);
        assertEquals("请输入反馈内容", host.toast());
        host.type("suggestion", "开关有时不响应");
        host.tap("send");
        host.settle(100);
        assertEquals("请输入联系方式", host.toast());
        host.type("contact", "13800001101");
        host.tap("send");
        // A complete feedback is sent and the app returns to the settings screen.
        host.settle(1000);
        assertOn(ThreeSwitchSetActivity.class);
        host.back();
        host.settle(300);
        host.back();
        host.settle(500);
        // the list shows the new name and room once it is synced from the cloud
        host.pull("refresh");
        host.settle(2500);
        assertEquals("客厅", ((TextView) host.item("recycler", position("卧室开关"), "roomName")).getText().toString());
        openDevice("卧室开关");
        host.tap("right");
        host.settle(800);
        host.tap("removeDevice");
        // Confirms the removal; the app then returns to its main screen.
        host.tap("btn_ok");
        host.settle(1500);
        assertOn(MainActivity.class);
        // Switches to the device tab and refreshes before checking that the removed device is
        // gone.
        host.tap("tab_two");
        host.settle(300);
        host.pull("refresh");
        host.settle(1500);
        assertFalse(host.describeTop().contains("卧室开关"));
    }

    @Test
    public void multiControlGroupIsCreatedFollowedEditedAndDeleted() throws Exception {
        withDevices("1102,1101");
        openDevice("二路开关");
        host.tap("right");
        host.settle(800);
        host.tap("related");
        host.settle(1000);
        // The current device is the first member of the group and cannot be deleted from it.
        host.tap("recycler", 0, "delete");
        host.settle(100);
        assertEquals("不能删除当前设备", host.toast());
        host.tap("groupName");
        host.type("name", "客厅联控");
        host.tap("btn_ok");
        host.settle(100);
        // Saving at this point, before a member is added, gives the toast "未做任何修改".
        host.tap("rightText");
        host.settle(100);
        assertEquals("未做任何修改", host.toast());
        // Opens the picker of devices that can join, where openDevice taps the one-gang switch.
        host.tap("addRelate");
        host.settle(1000);
        openDevice("一路开关");
        assertOn(RelateControlSetActivity.class);
        // Chooses the first free button of the picked device, toggles it and saves the group.
        host.tap("unButtonRecycle", 0);
        host.settle(500);
        host.tap("switchImg");
        host.settle(100);
        host.tap("rightText");
        host.settle(1000);
        assertOn(ThreeSwitchSetActivity.class);
        // the gateway makes the group follow: channel 1 on turns the one-gang switch on too
        host.back();
        host.settle(300);
        // Turns on channel one of the two-gang switch, then reads the one-gang switch's power
        // picture in the list.
        press("switchOne");
        host.back();
        host.settle(800);
        assertEquals("poweron", power("一路开关"));

        openDevice("二路开关");
        host.tap("right");
        host.settle(800);
        host.tap("related");
        host.settle(1000);
        // The group name saved earlier is shown again on reopening.
        assertEquals("客厅联控", text("groupName"));
        host.tap("groupName");
        host.type("name", "主灯联控");
        host.tap("btn_ok");
        host.settle(100);
        host.tap("rightText");
        host.settle(1000);
        assertOn(ThreeSwitchSetActivity.class);
        host.tap("related");
        host.settle(1000);
        assertEquals("主灯联控", text("groupName"));
        // Deletes the group; reopening the screen shows an empty group name.
        host.tap("group_delete");
        host.settle(1000);
        host.tap("related");
        host.settle(1000);
        assertEquals("", text("groupName"));
    }

    @Test
    public void timersAreAddedWithChannelActionAndRepeatThenEditedSwitchedAndDeleted() throws Exception {
        withDevices("1102");
        openDevice("二路开关");
        host.tap("timing");
        host.settle(800);
        // The first tap opens a new timer and the second tries to save it, which is refused until
        // an action is chosen.
        host.tap("rightText");
        host.settle(800);
        host.tap("rightText");
        host.settle(100);
        assertEquals("请选择执行动作", host.toast());
        host.tap("setAction");
        host.settle(800);
        // Picks the second channel and checks its first option, which the screen shows as "开关2 开".
        host.tap("recycler", 1);
        host.settle(800);
        host.tap("checkImgOne");
        host.settle(100);
        host.tap("rightText");
        host.settle(800);
        assertEquals("开关2 开", text("actionInfo"));
        host.tap("setTime");
        host.settle(800);
        host.tap("customSet");
        host.settle(800);
        // Chooses the first and third days of the custom repeat list, shown as "周一、周三".
        host.tap("recycler", 0);
        host.tap("recycler", 2);
        host.settle(100);
        host.tap("rightText");
        host.settle(800);
        assertEquals("周一、周三", text("repetAction"));
        host.tap("rightText");
        host.settle(1500);
        assertOn(ThreeSwitchTimingActivity.class);
        // The list shows the days separated by spaces, so the text is trimmed before it is
        // compared.
        assertEquals("周一 周三 | 开关2 开", ((TextView) host.item("recycler", 0, "week")).getText().toString().trim()
                + " | " + ((TextView) host.item("recycler", 0, "actionInfo")).getText());

        host.tap("recycler", 0, "layout");
        host.settle(800);
        // Saving the opened timer without changes is refused with "定时未修改".
        host.tap("rightText");
        host.settle(100);
        assertEquals("定时未修改", host.toast());
        host.tap("setTime");
        host.settle(800);
        // Picks the second repeat option, which the list then shows as "每天". The next two confirms
        // close the picker and save the timer.
        host.tap("recycler", 1);
        host.settle(100);
        host.tap("rightText");
        host.settle(300);
        host.tap("rightText");
        host.settle(1500);
        assertOn(ThreeSwitchTimingActivity.class);
        assertEquals("每天", ((TextView) host.item("recycler", 0, "week")).getText().toString().trim());
        // Turning the timer's switch off is stored as enable "0" on the first timer saved for the
        // switch's mac.
        host.tap("recycler", 0, "switchIcon");
        host.settle(1000);
        assertEquals("0", new TimingDao(RuntimeEnvironment.getApplication()).getTimingByMac(mac("二路开关")).get(0).getEnable());
        // Deletes the timer and confirms, which leaves the list empty.
        host.tap("recycler", 0, "delete");
        host.tap("ok");
        host.settle(1000);
        assertEquals(0, ((RecyclerView) host.find("recycler")).getAdapter().getItemCount());
        // what the cloud keeps: a new sync of the screen brings nothing back
        host.back();
        host.settle(300);
        host.tap("timing");
        host.settle(1500);
        assertEquals(0, ((RecyclerView) host.find("recycler")).getAdapter().getItemCount());
    }

    private View find(Class<?> type) {
        // Walks the window's view tree breadth first and returns the first view of that type, so
        // one nearer the root wins.
        ArrayDeque<View> views = new ArrayDeque<>(List.of(host.window()));
        while (!views.isEmpty()) {
            View v = views.poll();
            if (type.isInstance(v)) return v;
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views.add(((ViewGroup) v).getChildAt(i));
            }
        }
        // No view of that type was found; the error names the type and describes the top screen.
        throw new AssertionError("no " + type.getSimpleName() + " on " + host.describeTop());
    }
}
