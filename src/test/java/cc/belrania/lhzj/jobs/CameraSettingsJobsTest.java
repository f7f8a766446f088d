package cc.belrania.lhzj.jobs;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.R;
import cc.belrania.lhzj.dao.CameraDao;
import cc.belrania.lhzj.start.AppTestBase;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraNet.CameraNetActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraSet.CameraSetActivity;
import cc.belrania.lhzj.ui.fragment.person.persondetails.pwdCheck.PwdCheckActivity;

import MNSDK.MNCloud;

import com.weigan.loopview.LoopView;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The camera's settings screens, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class CameraSettingsJobsTest extends AppTestBase {

    private static final String SN = "MNCAM0000000003";

    /** Network and base info: the serial number, model and firmware that the camera cloud lists. */
    @Test
    public void seeTheCamerasNetworkAndBaseInfo() throws Exception {
        openSettings();
        host.tap("net");
        until("the network screen", () -> host.activity() instanceof CameraNetActivity);
        untilShown(text(R.string.device_add_tip435) + SN);
        host.back();
        host.settle(300);
        host.tap("set");
        until("the base info", () -> host.describeTop().contains("IPC-C1") && host.describeTop().contains("V1.0.0"));
    }

    /** Motion detection off turns the alarm push off with it; on again turns both back on. */
    @Test
    public void switchMotionDetectionAndItsPush() throws Exception {
        MNCloud.Camera camera = openSettings();
        host.tap("news");
        host.settle(800);
        host.tap("moveValue");
        until("detection off", () -> !camera.flag("MotionDetect", "MotionDetect"));
        until("push off", () -> pushConfig().get("pushenable").getAsInt() == 0);
        host.tap("moveValue");
        until("detection on", () -> camera.flag("MotionDetect", "MotionDetect"));
        until("push on", () -> pushConfig().get("pushenable").getAsInt() == 1);
        assertEquals(8, pushConfig().getAsJsonArray("push_list").get(0).getAsJsonObject().get("alarmType").getAsInt());
    }

    /** The push schedule: night only is kept by the cloud and shown again when the screen reopens. */
    @Test
    public void chooseWhenPushesArrive() throws Exception {
        openSettings();
        host.tap("news");
        host.settle(500);
        host.tap("pushTime");
        host.settle(800);
        host.tap("rlLay4");
        until("the night choice", () -> host.find("iv_select_4").getVisibility() == View.VISIBLE);
        assertNotNull("the mark drawn", ((android.widget.ImageView) host.find("iv_select_4")).getDrawable());
        assertEquals(1, pushConfig().get("sleepenable").getAsInt());
        host.back();
        host.settle(300);
        host.tap("pushTime");
        host.settle(300);
        until("the night choice read back", () -> host.find("iv_select_4").getVisibility() == View.VISIBLE
                && host.find("iv_select_1").getVisibility() != View.VISIBLE);
    }

    /** A window of one's own: kept by the cloud in UTC, shown again in local time. */
    @Test
    public void chooseAPushWindowOfOnesOwn() throws Exception {
        openSettings();
        host.tap("news");
        host.settle(500);
        host.tap("pushTime");
        host.settle(800);
        host.tap("rlLay3");
        host.settle(100);
        int[] wheels = {22, 10, 6, 5};
        String[] names = {"startHour", "startMinute", "endHour", "endMinute"};
        for (int i = 0; i < 4; i++) ((LoopView) host.find(names[i])).setCurrentPosition(wheels[i]);
        host.tap("confirm");
        String shown = text(R.string.device_add_tip448) + "22:10 - 06:05";
        until("the window", () -> shown.equals(text("tv3_content")));
        assertEquals(1, pushConfig().getAsJsonArray("sleep_time_range").size());
        host.back();
        host.settle(300);
        host.tap("pushTime");
        until("the window read back", () -> shown.equals(text("tv3_content")));
    }

    /** Image flip, night vision and call type from their pop-ups. */
    @Test
    public void flipTheImageAndSetNightVisionAndCallType() throws Exception {
        MNCloud.Camera camera = openSettings();
        host.tap("set");
        until("the picture setting", () -> text(R.string.device_add_tip459).equals(text("picture")));
        host.tap("putModel");
        host.tap("down");
        until("flipped", () -> camera.flag("VideoInOptions", "Flip") && camera.flag("VideoInOptions", "Mirror"));
        host.back();
        until("shown flipped", () -> text(R.string.device_add_tip460).equals(text("picture")));
        host.tap("nightModel");
        host.tap("open");
        until("night vision on", () -> camera.number("VideoInOptions", "DayNightColor") == 3);
        host.back();
        until("shown on", () -> text(R.string.device_add_tip65).equals(text("night")));
        host.tap("callModel");
        host.tap("phone");
        host.back();
        assertEquals(text(R.string.device_add_tip521), text("call"));
        assertEquals(1, new CameraDao(MyApplication.getAppContext()).selCamera(SN).getCallType());
    }

    /** A time zone picked from the list is set on the camera and shown on the settings screen. */
    @Test
    public void setTheTimeZone() throws Exception {
        MNCloud.Camera camera = openSettings();
        host.tap("set");
        host.settle(500);
        host.tap("time");
        host.settle(800);
        host.tap("recycler", 3);
        until("the zone set", () -> text(R.string.device_add_tip469).equals(host.toast()));
        assertEquals(3, camera.number("NTP", "TimeZone"));
        host.back();
        host.settle(300);
        assertEquals(MyApplication.getAppContext().getResources().getStringArray(R.array.timezones_array)[3], text("timeZone"));
    }

    /** Reboot after the confirmation: the camera restarts and the screen closes. */
    @Test
    public void rebootTheCamera() throws Exception {
        MNCloud.Camera camera = openSettings();
        host.tap("set");
        host.settle(500);
        host.tap("reStart");
        host.tap("ok");
        until("rebooted", () -> camera.reboots == 1);
        until("back on the settings", () -> host.activity() instanceof CameraSetActivity);
    }

    /** Volume from the slider, prompt sound from its switch. */
    @Test
    public void setTheVolumeAndThePromptSound() throws Exception {
        MNCloud.Camera camera = openSettings();
        host.tap("set");
        host.settle(500);
        host.tap("volume");
        untilShown("50%");
        host.drag("seekBar", 0, 10, 1, 10);
        until("volume set", () -> camera.number("AudioOutput", "AudioOutputVolume") < 50);
        until("told", () -> text(R.string.device_add_tip469).equals(host.toast()));
        host.tap("iv_voice_reminder");
        until("prompt sound off", () -> camera.flag("Sound", "SilentMode"));
        until("shown off", () -> "off".equals(host.find("iv_voice_reminder").getTag()));
        assertTrue("offline voice kept", camera.flag("Sound", "VoiceEnable"));
    }

    /** The card's space, the record mode, then formatting: records erased, the camera reboots. */
    @Test
    public void seeTheMemoryCardAndFormatIt() throws Exception {
        MNCloud.Camera camera = openSettings();
        long now = System.currentTimeMillis();
        camera.addLocalRecord(now - 3_600_000, now - 3_000_000, 2);
        host.tap("tfSet");
        until("the card's space", () -> text("tv_sd_size").endsWith("/32.00 GB"));
        host.tap("rl_event_alarm_lay");
        until("recording on events only", () -> !camera.flag("AlarmRecord", "AllDayRecord"));
        host.tap("btn_format");
        host.tap("ok");
        until("the reboot notice", () -> host.describeTop().contains(text(R.string.device_add_tip492)) || camera.reboots == 1);
        until("rebooted", () -> camera.reboots == 1);
        assertTrue("records erased", camera.localRecords.isEmpty());
        assertFalse("the record mode kept", camera.flag("AlarmRecord", "AllDayRecord"));
        host.tap("android:button1");
        until("back on the settings", () -> host.activity() instanceof CameraSetActivity);
    }

    /** Moved to another room: the cloud, the local row and the settings screen agree. */
    @Test
    public void moveTheCameraToAnotherRoom() throws Exception {
        openSettings();
        host.tap("roomLay");
        host.settle(800);
        host.tap("recycler", position("recycler", "卧室"));
        until("back on the settings", () -> host.activity() instanceof CameraSetActivity);
        until("the new room shown", () -> "卧室".equals(text("roomName")));
        assertEquals("卧室", new CameraDao(MyApplication.getAppContext()).selCamera(SN).getRoomName());
    }

    /** Unbinding checks the password: an empty or a wrong one leaves the camera bound. */
    @Test
    public void unbindRefusesAnEmptyOrWrongPassword() throws Exception {
        openSettings();
        host.tap("removeDevice");
        host.settle(800);
        host.tap("done");
        host.settle(100);
        assertEquals(text(R.string.login_pass_enpty), host.toast());
        host.type("password", "wrong123");
        host.tap("done");
        until("refused", () -> "密码错误".equals(host.toast()));
        assertTrue(host.activity() instanceof PwdCheckActivity);
        host.back();
        host.settle(500);
        assertNotNull(new CameraDao(MyApplication.getAppContext()).selCamera(SN));
        assertTrue(call("retrieveData", "syncTag", "CMLST", "stamp", "0", "dataline", 20).toString().contains(SN));
    }

    /** A camera that doesn't answer: settings fail, the memory card screen says it is offline. */
    @Test
    public void anOfflineCameraRefusesItsSettings() throws Exception {
        MNCloud.Camera camera = openSettings();
        host.tap("set");
        host.settle(500);
        host.tap("time");
        host.settle(800);
        camera.online = false;
        host.tap("recycler", 3);
        until("failed", () -> text(R.string.device_add_tip470).equals(host.toast()));
        host.back();
        host.settle(300);
        host.back();
        until("back on the settings", () -> host.activity() instanceof CameraSetActivity);
        host.tap("tfSet");
        untilShown(text(R.string.device_add_tip482));
        camera.online = true;
        camera.tfPresent = false;
        host.tap("btn_try_query");
        untilShown(text(R.string.device_add_tip484));
    }

    // --- the way there ---

    /** Registers with a camera bound to the family and a second room, opens the app again, and goes to the camera's settings. */
    private MNCloud.Camera openSettings() throws Exception {
        openApp();
        register("13800001503", "abc12345");
        MNCloud.Camera camera = MNCloud.add(SN, SPUtils.getInstance().getString("userId"));
        call("bindCamera", "sn", SN, "vn", "123456", "deviceType", "wa0101", "modelId", "MNC01");
        call("addRoom", "name", "卧室");
        reopenApp();
        host.tap("tab_two");
        host.settle(800);
        host.tap("recycler", position("recycler", "智能摄像机"), "layout");
        host.settle(1500);
        host.tap("right");
        until("the settings", () -> host.activity() instanceof CameraSetActivity);
        host.settle(300);
        return camera;
    }

    /** The camera's push settings as the camera cloud keeps them, read with the app's camera session. */
    private JsonObject pushConfig() throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:" + cloud.port() + "/api/v3/push_config?sn=" + SN).openConnection();
        http.setRequestProperty("app_key", SPUtils.getInstance().getString("APP_KEY"));
        http.setRequestProperty("access_token", SPUtils.getInstance().getString("cameraAccessToken"));
        JsonObject answer = JsonParser.parseString(new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        return answer.getAsJsonObject("pushconfig");
    }

    private static String text(int id) {
        return MyApplication.getAppContext().getString(id);
    }

    private String text(String idName) {
        return ((TextView) host.find(idName)).getText().toString();
    }

    /** Lets time pass until the check holds (at most 5 s); a frame at least, so that the next tap counts. */
    @Override
    protected void until(String what, Check check) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        do {
            if (System.currentTimeMillis() > end) throw new AssertionError("no " + what + ": " + host.describeTop());
            host.settle(50);
        } while (!holds(check));
    }

    /** False while the screen that the check looks at is still to come. */
    private static boolean holds(Check check) throws Exception {
        try {
            return check.holds();
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
