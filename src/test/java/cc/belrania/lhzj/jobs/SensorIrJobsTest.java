/*
 * Drives the app through sensor and infrared-hub tasks under Robolectric, using the base class's
 * host for taps and waits and its call and cloud helpers for the server side. Each test first
 * builds its world: sensors() registers an account, binds a gateway, has it admit the sub-devices
 * named in lhzj.cloud.pairing and waits until the server lists them, while hub() binds an infrared
 * hub instead. Both then land on the device tab through deviceList(), where open() finds a row by
 * its text and enters it. Sensor reports are pushed with cloud.sense and checked on screen, in
 * notifications, vibration and media playback; hub changes are read back through irDetail.
 */
package cc.belrania.lhzj.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.start.AppTestBase;
import cc.belrania.lhzj.ui.custom.BatteryView;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.doorAndWindow.DoorActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.irAirCondition.irAirControl.IrAirControlActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.irAirCondition.irAirSet.IrAirSetActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.irAirCondition.learnCode.LearnCodeActivity;
import cc.belrania.lhzj.ui.fragment.device.deviceAddSucc.DeviceAddSuccActivity;
import cc.belrania.lhzj.ui.fragment.person.alarmMessage.AlarmMessageActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Jobs of the sensors, their alarms and the infrared air conditioner, from the device
 * list, against the gateway and hub stand-ins; devices are set up through the cloud's own calls.
 */
@RunWith(RobolectricTestRunner.class)
public class SensorIrJobsTest extends AppTestBase {

    /**
     * MAC that sensors() binds as the gateway; each sensor's own MAC is not fixed here but read
     * back from the server by mac().
     */
    private static final String GATEWAY = "00124B0000GW0012";
    /**
     * The hub's serial and MAC alike; the info screen test expects this exact text in its sn
     * field.
     */
    private static final String HUB = "5CCF7F12AB34";

    /** A new account with a gateway joined by sensors of these types (type[:model], comma-separated); on the device list. */
    private void sensors(String account, String pairing) throws Exception {
        openApp();
        register(account, "abc12345");
        // The pairing property is set before the gateway is bound and opened, one comma-separated
        // entry per sensor, so "1206:RH3010,1207" asks for two sensors.
        System.setProperty("lhzj.cloud.pairing", pairing);
        call("bindGateway", "mac", GATEWAY, "action", 1);
        // Opens the gateway for joining with a 30-second window.
        call("subDevice", "bizCode", "A005", "targetMac", GATEWAY, "command", "{\"duration\":30}");
        // Allows a second per requested sensor plus half a second, e.g. four entries settle 4500
        // ms. It then polls the ZBSDEV list for up to 15 s until it holds at least as many
        // sub-devices as entries.
        host.settle(1000L * pairing.split(",").length + 500);
        settleUntil(15000, () -> call("retrieveData", "syncTag", "ZBSDEV", "stamp", "0", "dataline", 50).getAsJsonObject("data")
                .getAsJsonArray("mergedList").size() >= pairing.split(",").length);
        // The device tab is fetched only once the server lists every sensor, so the pull sees them
        // all.
        deviceList();
    }

    /** The device tab, pulled down to fetch the family's devices. */
    private void deviceList() throws Exception {
        host.tap("tab_two");
        host.settle(500);
        host.pull("refresh");
        host.settle(1500);
        // The pull's result arrives asynchronously; this waits up to 10 s for at least two rows.
        settleUntil(10000, () -> listed() >= 2);
    }

    /** The number of items the device list shows (none while it has no adapter yet). */
    private int listed() {
        // The adapter is set only once data has arrived, so a null adapter counts as an empty list
        // instead of throwing.
        RecyclerView.Adapter<?> adapter = ((RecyclerView) host.find("recycler")).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** The MAC the gateway stand-in gave its sub-device of that type and model. */
    private String mac(String deviceType, String modelId) throws Exception {
        // Reads one page of at most 50 sub-devices from the start of the sync list.
        JsonObject page = call("retrieveData", "syncTag", "ZBSDEV", "stamp", "0", "dataline", 50).getAsJsonObject("data");
        for (JsonElement e : page.getAsJsonArray("mergedList")) {
            JsonObject sub = e.getAsJsonObject();
            // The first match on both type and model wins, so two sensors of one type are told
            // apart only by model, as the smoke and gas alarms (1206 with RH3010 and RH3020) are.
            if (sub.get("deviceType").getAsString().equals(deviceType) && sub.get("modelId").getAsString().equals(modelId)) {
                return sub.get("mac").getAsString();
            }
        }
        // AssertionError ends the test with the missing type named.
        throw new AssertionError("no sub-device " + deviceType);
    }

    /** A new account with an infrared hub bound (and its code set chosen when brand is given); returns the hub's id. */
    private long hub(String account, String brand) throws Exception {
        openApp();
        register(account, "abc12345");
        // The bind answer carries the new hub's record; its id is the key for irLib, irDetail and
        // the other hub calls below.
        long id = call("binding", "type", 0, "sn", HUB, "mac", HUB, "deviceType", "wc0101", "modelId", "LHIR01")
                .getAsJsonObject("data").get("id").getAsLong();
        // With a null brand no code set is chosen; otherwise the model is the brand plus "_01",
        // e.g. GREE_01.
        if (brand != null) call("irLib", "id", id, "pp", brand, "xh", brand + "_01");
        deviceList();
        return id;
    }

    /**
     * Read fresh on every call, so assertions see what the screen has just changed on the server.
     */
    private JsonObject ir(long id) throws Exception {
        return call("irDetail", "id", id).getAsJsonObject("data");
    }

    /** Opens the device of that name from the list on top. */
    private void open(String list, String name, String child) {
        // Taps the named child view of the matched row rather than the row itself, then allows 1.5
        // s for the device screen to open.
        host.tap(list, position(list, name), child);
        host.settle(1500);
    }

    /** The position of the item of a list that shows this text, within a longer one too. */
    @Override
    protected int position(String listId, String text) {
        RecyclerView list = (RecyclerView) host.find(listId);
        // Positions are tried in order, so the first row that shows the text is returned.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            // FIND_VIEWS_WITH_TEXT matches a view whose text contains the given text, ignoring
            // case, so a name found inside a longer label still counts.
            host.item(listId, i, null).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) return i;
        }
        // The failure message carries the description of the top screen, showing what was listed
        // instead.
        throw new AssertionError("no item " + text + " in " + listId + ": " + host.describeTop());
    }

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    private void assertShows(String text) {
        // The text may be part of any view's content on the top screen; the whole description is
        // the failure message.
        assertTrue(host.describeTop(), host.describeTop().contains(text));
    }

    private static android.webkit.WebView webView(View view) {
        // A depth-first search that returns the first WebView in child order, or null when there
        // is none; the loop runs only for view groups.
        if (view instanceof android.webkit.WebView) return (android.webkit.WebView) view;
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            android.webkit.WebView found = webView(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private List<Notification> notifications() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Robolectric's shadow keeps every notification posted in this test, so its size counts
        // posts, not only those still showing.
        return shadowOf(manager).getAllNotifications();
    }

    // ---- sensors

    @Test
    public void doorSensorShowsItsBatteryAndOpensAsPushed() throws Exception {
        // One sensor of type 1204; mac() expects the gateway to have given it model RH3001.
        sensors("13800001201", "1204");
        open("recycler", "门窗传感器", "layout");
        assertOn(DoorActivity.class);
        assertEquals(100, ((BatteryView) host.find("horizontalBattery")).getPower());
        // closed until the door reports, its two halves drawn
        assertEquals("门已关闭", text("doorState"));
        assertNotNull(((android.widget.ImageView) host.find("doorLeft")).getDrawable());
        assertNotNull(((android.widget.ImageView) host.find("doorRight")).getDrawable());

        // One report can carry several properties: Alarm 1 opens the door and BatPercentage 60
        // redraws the battery in the same update.
        cloud.sense(mac("1204", "RH3001"), "Alarm", "1", "BatPercentage", "60");
        // 3.6 s is allowed after each report before the screen is read.
        host.settle(3600);
        assertEquals("门已打开", text("doorState"));
        assertEquals(60, ((BatteryView) host.find("horizontalBattery")).getPower());
        // Alarm 0 shows the door closed again.
        cloud.sense(mac("1204", "RH3001"), "Alarm", "0");
        host.settle(3600);
        assertEquals("门已关闭", text("doorState"));
    }

    @Test
    public void alarmSensorsShowTheAlarmsTheyPush() throws Exception {
        // Entries without a model take whatever model the gateway gives that type; the cases below
        // expect RH3030 for 1207 and RH3002 for 1205.
        sensors("13800001202", "1206:RH3010,1206:RH3020,1207,1205");
        // Each row holds the list name, type, model and the tip expected after an alarm, e.g.
        // smoke detected or water leaking.
        String[][] cases = {{"烟雾报警器", "1206", "RH3010", "检测到烟雾，请注意安全！"}, {"燃气报警器", "1206", "RH3020", "检测到燃气泄漏，请注意安全！"},
                {"水浸传感器", "1207", "RH3030", "检测到漏水！"}, {"人体传感器", "1205", "RH3002", "检测到有人经过"}};
        for (String[] c : cases) {
            open("recycler", c[0], "layout");
            // The tip stays invisible until that sensor reports; the case name labels a failure.
            assertEquals(c[0], View.INVISIBLE, host.activity().findViewById(R.id.alarmTip).getVisibility());
            cloud.sense(mac(c[1], c[2]), "Alarm", "1");
            host.settle(800);
            assertEquals(c[3], text("alarmTip"));
            // Back to the list before the next case, since open() searches the list on top.
            host.tap("back");
            host.settle(500);
        }
    }

    @Test
    public void humitureShowsRoundedReadingsAndLowBattery() throws Exception {
        sensors("13800001203", "1302");
        open("recycler", "温湿度传感器", "layout");
        // Before any report the humiture screen shows 24 and 45.
        assertEquals("24", text("tempText"));
        assertEquals("45", text("humidityText"));

        // 18.4 degrees is shown rounded to 18, and a battery at 15% brings the low-battery tip.
        cloud.sense(mac("1302", "RH3040"), "Temperature", "18.4", "Humidity", "60", "BatPercentage", "15");
        host.settle(800);
        assertEquals("18", text("tempText"));
        assertEquals("60", text("humidityText"));
        assertEquals("电量低（15%），请及时更换电池", text("alarmTip"));

        // openAll leads to the history page in a WebView, whose URL must carry this sensor's MAC.
        host.tap("openAll");
        host.settle(800);
        // The WebView is found by searching the current window rather than by id; its last loaded
        // URL comes from its shadow.
        String url = shadowOf(webView(host.window())).getLastLoadedUrl();
        assertTrue(url, url.contains("/thstat.html?") && url.contains("mac=" + mac("1302", "RH3040")));
        assertEquals("温湿度记录", text("title"));
    }

    @Test
    public void sensorAlarmsAreListedPerSensorAndInTheMessageCentre() throws Exception {
        sensors("13800001204", "1206:RH3010,1207");
        // Both alarms are reported before any screen opens, so the lists below read what the
        // server stored.
        cloud.sense(mac("1206", "RH3010"), "Alarm", "1");
        cloud.sense(mac("1207", "RH3030"), "Alarm", "1");
        host.settle(500);

        open("recycler", "烟雾报警器", "layout");
        // From the smoke alarm's screen, openAll opens the alarm messages for that sensor alone,
        // so the water alarm must be absent.
        host.tap("openAll");
        host.settle(1500);
        assertOn(AlarmMessageActivity.class);
        assertShows("我的家:烟雾报警器检测到烟雾");
        assertTrue(!host.describeTop().contains("漏水"));

        // Two backs return to the main screen, where the fourth tab's message entry lists the
        // alarms of every sensor of the family.
        host.tap("back");
        host.settle(100);
        host.tap("back");
        host.settle(800);
        host.tap("tab_four");
        host.settle(500);
        host.tap("message");
        host.settle(1500);
        assertShows("我的家:水浸传感器检测到漏水");
        assertShows("我的家:烟雾报警器检测到烟雾");
    }

    @Test
    public void sensorAlarmGivesTheLocalNotificationWithTheVibrationSet() throws Exception {
        sensors("13800001205", "1206:RH3010");
        // Sound and vibration are switched on in the fourth tab's settings before the alarm; the
        // next test expects both off without this step.
        host.tap("tab_four");
        host.settle(500);
        host.tap("set");
        host.settle(800);
        host.tap("voice");
        host.settle(100);
        host.tap("vibration");
        host.settle(100);
        host.tap("back");
        host.settle(500);

        // The listener records the shadow of each MediaPlayer created from here on, so only sounds
        // started by this alarm are seen.
        List<ShadowMediaPlayer> players = new java.util.concurrent.CopyOnWriteArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        cloud.sense(mac("1206", "RH3010"), "Alarm", "1");
        host.settle(800);
        List<Notification> posted = notifications();
        // Exactly one notification, titled as an alarm notice and naming the sensor that triggered
        // it.
        assertEquals(1, posted.size());
        Notification alarm = posted.get(0);
        assertEquals("报警通知", alarm.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("烟雾报警器触发报警", alarm.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel the notification names must already have been created.
        assertNotNull("its channel exists", manager.getNotificationChannel(alarm.getChannelId()));
        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        // The vibration set in settings lasts 500 ms.
        assertEquals(500, shadowOf(vibrator).getMilliseconds());
        // Either state counts, since a short sound may already have finished when this runs.
        assertTrue("the notification sound plays", players.stream().anyMatch(p -> p.getState() == ShadowMediaPlayer.State.STARTED
                || p.getState() == ShadowMediaPlayer.State.PLAYBACK_COMPLETED));

        // the answer to the screen's state query of the tripped sensor is no new alarm
        host.tap("tab_two");
        // Opening the tripped sensor again shows its tip, and the notification count must stay at
        // one.
        host.settle(500);
        open("recycler", "烟雾报警器", "layout");
        assertEquals("检测到烟雾，请注意安全！", text("alarmTip"));
        assertEquals(1, notifications().size());

        // tapping the notification opens the message centre
        alarm.contentIntent.send();
        // Sending the content intent stands for tapping the notification.
        host.settle(1500);
        assertOn(AlarmMessageActivity.class);
        assertShows("我的家:烟雾报警器检测到烟雾");
    }

    @Test
    public void sensorAlarmGivesNoSoundOrVibrationWhenTheyAreOff() throws Exception {
        sensors("13800001206", "1207");
        // Nothing is changed in settings here, so sound and vibration stay at the defaults this
        // test expects to be off.
        List<ShadowMediaPlayer> players = new java.util.concurrent.CopyOnWriteArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        cloud.sense(mac("1207", "RH3030"), "Alarm", "1");
        host.settle(800);
        assertEquals(1, notifications().size());
        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        // 0 ms means no vibration was requested.
        assertEquals(0, shadowOf(vibrator).getMilliseconds());
        assertTrue("no sound", players.isEmpty());
    }

    // ---- the infrared air conditioner

    @Test
    public void irHubIsPutOnWifiAndBoundIntoARoom() throws Exception {
        // No hub is bound beforehand: this test adds one through the app's own add flow.
        openApp();
        register("13800001211", "abc12345");
        host.tap("tab_two");
        host.settle(500);
        host.tap("add");
        host.settle(1500);
        open("rv", "红外遥控器", "content");
        // The Wi-Fi password is typed and jump starts the network setup; 2.5 s is allowed before
        // the success screen must show.
        host.type("editText", "wifi-pass");
        host.tap("jump");
        host.settle(2500);
        assertOn(DeviceAddSuccActivity.class);

        ((android.view.ViewGroup) host.find("flow_room")).getChildAt(0).performClick();
        // The first room chip, clicked just before, is expected to be the living room, which the
        // server's roomName confirms at the end.
        host.settle(100);
        host.tap("finish");
        host.settle(1500);
        host.tap("tab_two");
        host.settle(500);
        host.pull("refresh");
        host.settle(1500);
        assertShows("红外遥控器");
        // The first hub of the IRLST list must carry the room chosen on the success screen.
        JsonObject page = call("retrieveData", "syncTag", "IRLST", "stamp", "0", "dataline", 20).getAsJsonObject("data");
        JsonObject hub = page.getAsJsonArray("mergedList").get(0).getAsJsonObject();
        assertEquals("客厅", hub.get("roomName").getAsString());
    }

    @Test
    public void irCodeSetIsChosenTestedAndConfirmed() throws Exception {
        long id = hub("13800001212", null);
        open("recycler", "红外遥控器", "layout");
        // With no code set chosen, opening the hub first shows the power-on prompt, and ok goes on
        // to the brand search.
        assertShows("添加红外空调前，请确认设备已通电");
        host.tap("ok");
        host.settle(1500);
        // The brand is typed in Chinese but stored under GREE; the first search result is then
        // chosen.
        host.type("ppname", "格力");
        host.settle(100);
        host.tap("sList", 0);
        host.settle(1000);
        assertOn(LearnCodeActivity.class);
        host.tap("next");
        host.settle(100);
        host.tap("test");
        host.settle(800);
        assertEquals("发送成功", host.toast());
        // change steps to the next of three code sets, from 1/3 to 2/3, so confirming stores model
        // GREE_02.
        host.tap("change");
        host.settle(100);
        assertEquals("2/3", text("codeNumber"));
        host.tap("choose");
        host.settle(800);
        host.tap("finish");
        host.settle(1000);

        assertOn(IrAirControlActivity.class);
        assertEquals("GREE", ir(id).get("irLibPp").getAsString());
        assertEquals("GREE_02", ir(id).get("irLibXh").getAsString());
    }

    @Test
    public void irAirConditionerIsSwitchedAndSet() throws Exception {
        long id = hub("13800001213", "GREE");
        open("recycler", "红外遥控器", "layout");
        // With a code set already chosen, airPower turns the unit on directly, isClosed going from
        // 1 to 0.
        host.tap("airPower");
        host.settle(1000);
        assertEquals(0, ir(id).get("isClosed").getAsInt());
        assertEquals("24", text("temp"));
        assertEquals("制冷", text("model"));

        host.tap("addTemp");
        host.settle(1000);
        assertEquals("25", text("temp"));
        // The mode chooser opens over the screen; back closes it once hot is picked.
        host.tap("mode");
        host.settle(100);
        host.tap("hot");
        host.settle(1000);
        host.back();
        assertEquals("制热", text("model"));
        host.tap("speed");
        host.settle(100);
        host.tap("windOne");
        host.settle(1000);
        // Closing the speed chooser; the bits in the check below, 001 0 1 100 1001, read as binary
        // give 713.
        host.back();
        // speed 001 (low), left-right swing 0, up-down 1, heat 100, 25℃ (offset 9)
        assertEquals(Integer.parseInt("001" + "0" + "1" + "100" + "1001", 2), ir(id).get("mode").getAsInt());

        // A second airPower turns it off: isClosed 1 and the mode text reads closed.
        host.tap("airPower");
        host.settle(1000);
        assertEquals(1, ir(id).get("isClosed").getAsInt());
        assertEquals("关闭", text("model"));
    }

    @Test
    public void irCommandWithoutACodeSetIsRefused() throws Exception {
        long id = hub("13800001214", null);
        open("recycler", "红外遥控器", "layout");
        // Back dismisses the prompt shown for a hub with no code set, so airPower is tapped on the
        // control screen itself.
        host.back();
        host.tap("airPower");
        host.settle(1000);
        // The command is refused with a toast and the hub stays off.
        assertEquals("当前模式不支持该操作", host.toast());
        assertEquals(1, ir(id).get("isClosed").getAsInt());
    }

    @Test
    public void irHubIsRenamedMovedAndShowsItsInfo() throws Exception {
        long id = hub("13800001215", "GREE");
        // named on another phone: the synced list opens it under that name
        call("irName", "id", id, "name", "书房红外");
        host.pull("refresh");
        host.settle(1500);
        open("recycler", "书房红外", "layout");
        // right opens the hub's settings screen, showing its name and brand.
        host.tap("right");
        host.settle(800);
        assertOn(IrAirSetActivity.class);
        assertEquals("书房红外", text("deviceName"));
        assertEquals("GREE", text("brandName"));

        host.tap("editName");
        host.settle(800);
        host.type("nicheng", "卧室空调");
        // rightText saves the new name; both screen and server must then carry it.
        host.tap("rightText");
        host.settle(1000);
        assertEquals("卧室空调", text("deviceName"));
        assertEquals("卧室空调", ir(id).get("deviceName").getAsString());

        host.tap("roomLay");
        host.settle(800);
        // The first room of the list is expected to be the living room.
        host.tap("recycler", 0);
        host.settle(1000);
        assertEquals("客厅", text("roomName"));
        assertEquals("客厅", ir(id).get("roomName").getAsString());

        // info shows the serial given at binding and the type name.
        host.tap("info");
        host.settle(800);
        assertEquals(HUB, text("sn"));
        assertEquals("红外遥控器", text("type"));
    }

    @Test
    public void irHubFirmwareIsUpdated() throws Exception {
        long id = hub("13800001216", "GREE");
        open("recycler", "红外遥控器", "layout");
        host.tap("right");
        host.settle(800);
        host.tap("version");
        host.settle(1000);
        // The offered version must end with 1.1.0; the update is given 6 s, after which screen and
        // server both report it.
        assertTrue(text("newVersion"), text("newVersion").endsWith("1.1.0"));
        host.tap("update");
        host.settle(6000);
        assertEquals("1.1.0", text("currentVersion"));
        assertEquals("1.1.0", ir(id).get("fwVersion").getAsString());
    }

    @Test
    public void irHubIsUnboundAfterThePasswordCheck() throws Exception {
        long id = hub("13800001217", "GREE");
        open("recycler", "红外遥控器", "layout");
        host.tap("right");
        host.settle(800);
        // Deleting asks for the account password, the one register() used.
        host.tap("delete");
        host.settle(800);
        host.type("password", "abc12345");
        host.tap("done");
        host.settle(2000);
        // Once unbound, the hub's detail call answers with error code 1107 instead of data.
        assertEquals(1107, call("irDetail", "id", id).get("errorCode").getAsInt());
        host.tap("tab_two");
        host.settle(1500);
        // The device tab must no longer list any infrared remote.
        assertTrue(host.describeTop(), !host.describeTop().contains("红外遥控器"));
    }
}
