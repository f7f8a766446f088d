package cc.belrania.lhzj.jobs;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.R;
import cc.belrania.lhzj.start.AppTestBase;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraPlayback.CameraPlaybackActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraPreview.CameraPreviewActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraPreview.cameraPreviewPlay.CameraPreviewPlayActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.qRcode.QRcodeActivity;
import cc.belrania.lhzj.ui.fragment.device.deviceAddSucc.DeviceAddSuccActivity;
import cc.belrania.lhzj.utils.MessageUtil;

import MNSDK.MNCloud;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs of the cameras: alarms, snapshots and clips; motion tracking; adding by serial. */
@RunWith(RobolectricTestRunner.class)
public class CameraMediaJobsTest extends AppTestBase {

    /** The camera sees motion; the preview lists the alarm, and its clip plays from the cloud. */
    @Test
    public void seeTheAlarmsAndPlayAnAlarmClip() throws Exception {
        withCamera("MNCAM0000001501", "13800001511");
        cloud.motion("MNCAM0000001501");
        openPreview();
        until("the alarm", () -> count("newsRecycler") == 1);
        assertTrue(itemTexts("newsRecycler", 0).containsAll(List.of("移动侦测", "视频")));
        host.tap("newsRecycler", 0);
        until("the clip", () -> host.activity() instanceof CameraPlaybackActivity && host.describeTop().contains("Cloud video: running"));
        assertTrue(host.describeTop().contains("云录像"));
        host.tap("btn_startRecord");
        host.settle(300);
        host.tap("btn_startRecord");
        host.settle(100);
        assertTrue(host.toast(), host.toast().startsWith("录像成功：") && host.toast().contains("/lohe/records/MNCAM0000001501/"));
    }

    /** A snapshot and a recording of live are listed on the preview: the picture opens in the viewer, the recording plays. */
    @Test
    public void seeTheSnapshotsAndPlayARecording() throws Exception {
        withCamera("MNCAM0000001502", "13800001512");
        openPreview();
        toLive();
        host.drag("btn_screenshot", 5, 5);
        host.tap("btn_startRecord");
        host.settle(300);
        host.tap("btn_startRecord");
        host.settle(100);
        host.back();
        until("the preview", () -> host.activity() instanceof CameraPreviewActivity);
        // the second tab: Robolectric's TabHost takes no tap on a tab, and shows each tab's content at once
        until("the recording", () -> count("voiceRecycle") == 1);
        host.tap("voiceRecycle", 0);
        until("the player", () -> host.activity() instanceof CameraPreviewPlayActivity);
        assertTrue(host.describeTop(), host.describeTop().contains("视频播放"));
        host.back();
        until("the preview", () -> host.activity() instanceof CameraPreviewActivity);
        host.tap("photo");
        until("the snapshot", () -> count("voiceRecycle") == 1);
        host.tap("voiceRecycle", 0);
        host.settle(300);
        assertTrue(host.describeTop(), host.describeTop().contains("1 / 1"));
    }

    /** Motion tracking turned on from live's cruise tab reaches the camera, and the tab shows it the next time. */
    @Test
    public void turnMotionTrackingOn() throws Exception {
        MNCloud.Camera camera = withCamera("MNCAM0000001503", "13800001513");
        openPreview();
        toLive();
        host.tap("camera_three");
        host.settle(300);
        assertEquals(R.drawable.unchoose_one, icon("chooseButton"));
        host.tap("chooseButton");
        until("tracking on", () -> camera.flag("MotionTrack", "MotionTrack") && icon("chooseButton") == R.drawable.choose_one);
        host.back();
        until("the preview", () -> host.activity() instanceof CameraPreviewActivity);
        toLive();
        host.tap("camera_three");
        until("tracking shown", () -> icon("chooseButton") == R.drawable.choose_one);
    }

    /** A camera added by typing its serial on the QR code screen: an empty serial is refused, a typed one is bound. */
    @Test
    public void addACameraByTypingItsSerial() throws Exception {
        openApp();
        register("13800001514", "abc12345");
        MNCloud.Camera camera = MNCloud.add("MNCAM0000001504", null);
        toQRcode();
        host.tap("jump");
        host.settle(100);
        assertEquals("请先输入序列号", host.toast());
        host.type("snEdit", " MNCAM0000001504 ");
        host.tap("jump");
        until("the add-success screen", () -> host.activity() instanceof DeviceAddSuccActivity);
        assertEquals("bound to the family's camera account", SPUtils.getInstance().getString("userId"), camera.owner);
    }

    /** A camera added by its QR code: the scanner app reads the serial, and the screen binds it. */
    @Test
    public void addACameraByScanningItsQrCode() throws Exception {
        openApp();
        register("13800001519", "abc12345");
        MNCloud.Camera camera = MNCloud.add("MNCAM0000001509", null);
        toQRcode();
        host.scan("https://example.com/camera");
        host.tap("scan");
        host.settle(1500);
        assertEquals("no camera has that serial", MessageUtil.geterrormessage(1107), host.toast());
        host.scan("MNCAM0000001509");
        host.tap("scan");
        until("the add-success screen", () -> host.activity() instanceof DeviceAddSuccActivity);
        assertEquals(SPUtils.getInstance().getString("userId"), camera.owner);
    }

    /** The alarms come 20 a page: the list's end asks for the next page, which brings the rest. */
    @Test
    public void theAlarmsComeAPageAtATime() throws Exception {
        withCamera("MNCAM0000001508", "13800001518");
        for (int i = 0; i < 21; i++) cloud.motion("MNCAM0000001508");
        openPreview();
        until("the first page", () -> count("newsRecycler") == 20);
        host.item("newsRecycler", 20, null);
        until("the next page", () -> count("newsRecycler") == 21);
    }

    /** Push turned off on the preview turns the camera's motion detection off: motion raises no more alarms, the list asked again keeps one; on again, the next is listed. */
    @Test
    public void noAlarmsWhilePushIsOff() throws Exception {
        MNCloud.Camera camera = withCamera("MNCAM0000001506", "13800001516");
        cloud.motion("MNCAM0000001506");
        openPreview();
        until("the alarm", () -> count("newsRecycler") == 1);
        host.tap("push");
        host.settle(100);
        host.tap("unpushLayout");
        until("detection off", () -> !camera.flag("MotionDetect", "MotionDetect") && !host.describeTop().contains("不推送"));
        cloud.motion("MNCAM0000001506");
        host.tap("time");
        host.settle(500);
        host.tap("allNew");
        host.settle(1500);
        assertEquals(1, count("newsRecycler"));
        // on again: the next motion is listed
        host.tap("push");
        host.settle(100);
        host.tap("pushLayout");
        until("detection on", () -> camera.flag("MotionDetect", "MotionDetect") && !host.describeTop().contains("不推送"));
        cloud.motion("MNCAM0000001506");
        host.tap("time");
        host.settle(500);
        host.tap("allNew");
        until("the new alarm", () -> count("newsRecycler") == 2);
    }

    /** A camera of another account: typed, the cloud refuses it; by sound wave, the camera answers 3001 and the screen names its owner. */
    @Test
    public void aCameraOfAnotherAccountIsNotBound() throws Exception {
        MNCloud.Camera camera = withCamera("MNCAM0000001505", "13800001515");
        String owner = camera.owner;
        SPUtils.getInstance().remove("accessToken");
        reopenApp();
        register("13800001516", "abc12345");
        toQRcode();
        host.type("snEdit", "MNCAM0000001505");
        host.tap("jump");
        host.settle(1000);
        assertEquals("设备已被其他账号绑定", host.toast());
        assertOn(QRcodeActivity.class);
        // by sound wave, the camera (reset, still bound) answers 3001, and the screen names the owner;
        // after a restart (a new process sets the camera SDK up again, with this account's family)
        MyApplication.initManniu = true;
        reopenApp();
        camera.pairing = true;
        host.tap("tab_two");
        host.settle(800);
        host.tap("addDevice");
        host.settle(1500);
        host.tap("rv", position("rv", "智能摄像机"));
        host.settle(800);
        host.tap("jump");
        host.settle(500);
        host.type("editText", "wifi-pass");
        host.tap("jump");
        host.settle(800);
        host.tap("voiceImage");
        until("the owner", () -> host.describeTop().contains("该设备已被账号138****1515绑定"));
        assertEquals("still the first account's", owner, camera.owner);
    }

    /** The date list's arrows turn a month back and forth; the day picked there is the one shown. */
    @Test
    public void theDateListTurnsBackAndForth() throws Exception {
        withCamera("MNCAM0000001510", "13800001520");
        openPreview();
        host.tap("time");
        host.settle(500);
        host.tap("last");
        host.tap("next");
        host.tap("last");
        View calendar = host.find("monthCalendar");
        host.drag("monthCalendar", calendar.getWidth() / 2f, calendar.getHeight() / 2f);
        host.settle(500);
        String shown = ((TextView) host.find("time")).getText().toString();
        assertTrue(shown, shown.startsWith(java.time.YearMonth.now().minusMonths(1) + "-"));
    }

    // ---- helpers

    /** Lets time pass until the check holds (at most 8 s). */
    @Override
    protected void until(String what, Check check) throws Exception {
        if (!settleUntil(8000, check)) throw new AssertionError("no " + what + ": " + host.describeTop());
    }

    /** The items a list holds (its adapter's data, without a load-more row). */
    private int count(String list) {
        View view = host.find(list);
        return view instanceof RecyclerView ? ((BaseQuickAdapter<?, ?>) ((RecyclerView) view).getAdapter()).getData().size() : -1;
    }

    /** Registers with a camera bound to the family (in the camera cloud too) and opens the app again to sync it. */
    private MNCloud.Camera withCamera(String sn, String account) throws Exception {
        openApp();
        register(account, "abc12345");
        MNCloud.Camera camera = MNCloud.add(sn, SPUtils.getInstance().getString("userId"));
        call("bindCamera", "sn", sn, "vn", "123456", "deviceType", "wa0101", "modelId", "MNC01");
        reopenApp();
        return camera;
    }

    /** From the preview to live, playing. */
    private void toLive() throws Exception {
        host.tap("image");
        until("live", () -> host.describeTop().contains("Live: running"));
    }

    /** From the device catalogue to the QR code screen of a camera. */
    private void toQRcode() throws Exception {
        host.tap("tab_two");
        host.settle(800);
        host.tap("addDevice");
        host.settle(1500);
        host.tap("rv", position("rv", "智能摄像机"));
        host.settle(800);
        host.tap("radioButtonScan");
        host.settle(100);
        host.tap("jump");
        host.settle(300);
        host.tap("jump");
        until("the QR code screen", () -> host.activity() instanceof QRcodeActivity);
    }

    private int icon(String id) {
        android.graphics.drawable.Drawable d = ((android.widget.ImageView) host.find(id)).getDrawable();
        return d == null ? 0 : org.robolectric.Shadows.shadowOf(d).getCreatedFromResId();
    }

    /** From the device list to the camera's preview screen. */
    private void openPreview() throws Exception {
        host.tap("tab_two");
        host.settle(800);
        host.tap("recycler", position("recycler", "智能摄像机"), "layout");
        until("the preview", () -> host.activity() instanceof CameraPreviewActivity);
    }
}
