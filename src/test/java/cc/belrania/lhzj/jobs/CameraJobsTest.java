/*
 * Robolectric tests that walk the app's camera screens by view id and then check the fake camera
 * cloud (MNCloud) and the local database for the effect. Every test starts the app and registers a
 * fresh account through AppTestBase helpers, and host.settle follows each step that opens a screen
 * or calls the cloud. withCamera registers, adds an already-owned camera to MNCloud, binds it on
 * the app's backend and reopens the app. openPreview builds on withCamera, so each test that calls
 * it gets the camera SN and its MNCloud record, whose flags, pan/tilt and favorites are asserted
 * after the UI steps. Only the sound-wave test adds an unowned camera under its own serial.
 */
package cc.belrania.lhzj.jobs;

import cc.belrania.lhzj.start.AppTestBase;

import MNSDK.MNCloud;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.dao.CameraDao;
import cc.belrania.lhzj.ui.activity.MainActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraPreview.CameraPreviewActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraSet.CameraSetActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.configCameraSet.ConfigCameraSetActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.connectNet.ConnectNetActivity;
import cc.belrania.lhzj.ui.fragment.device.deviceAddSucc.DeviceAddSuccActivity;
import cc.belrania.lhzj.ui.fragment.home.cameraAdd.CameraListActivity;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs of the cameras. */
@RunWith(RobolectricTestRunner.class)
public class CameraJobsTest extends AppTestBase {

    /**
     * The camera is added to the cloud with no owner, so only the sound-wave pairing can give it
     * one; the owner check after the success screen proves the binding.
     */
    @Test
    public void addACameraBySoundWave() throws Exception {
        openApp();
        register("13800001501", "abc12345");
        MNCloud.add("MNCAM0000000001", null);
        host.tap("tab_two");
        host.settle(800);
        host.tap("addDevice");
        host.settle(1500);
        // position finds the catalogue row by its text, so the test does not depend on the
        // catalogue's order.
        host.tap("rv", position("rv", "智能摄像机"));
        host.settle(800);
        // the no-sound help shows each tip in its own line
        TextView tip = (TextView) host.find("tipThree");
        ((Spanned) tip.getText()).getSpans(0, tip.length(), ClickableSpan.class)[0].onClick(tip);
        // Both tips are read after the span's click; equal texts would mean the two lines show the
        // same tip.
        assertNotEquals(((TextView) host.find("tipSec")).getText().toString(), ((TextView) host.find("tipThree")).getText().toString());
        host.tap("close");
        host.tap("jump");
        host.settle(500);
        host.type("editText", "wifi-pass");
        host.tap("jump");
        host.settle(800);
        // The connect screen comes only after the Wi-Fi password is typed and jump is tapped
        // again.
        assertOn(ConnectNetActivity.class);
        host.tap("voiceImage");
        host.settle(3000);
        assertOn(DeviceAddSuccActivity.class);
        // The owner must equal the userId the app stored at registration.
        assertEquals("bound to the app's camera account", SPUtils.getInstance().getString("userId"), MNCloud.camera("MNCAM0000000001").owner);
        host.tap("finish");
        host.settle(1500);
        assertOn(ConfigCameraSetActivity.class);
        // The mounting and motion choices made here reach the camera only after finishing returns
        // to the main screen, where the Flip and MotionDetect flags are then checked.
        host.tap("downInstall");
        host.settle(800);
        host.tap("jumpToMove");
        host.settle(1500);
        host.tap("finish");
        host.settle(2500);
        assertOn(MainActivity.class);
        assertTrue("mounted upside down", MNCloud.camera("MNCAM0000000001").flag("VideoInOptions", "Flip"));
        assertTrue(MNCloud.camera("MNCAM0000000001").flag("MotionDetect", "MotionDetect"));
    }

    /**
     * Shared by withCamera and every test below; the sound-wave test uses a different serial and
     * account.
     */
    private static final String SN = "MNCAM0000000002";

    /** Registers with a camera bound to the family (in the camera cloud too) and opens the app again to sync it. */
    private MNCloud.Camera withCamera() throws Exception {
        openApp();
        register("13800001502", "abc12345");
        // The owner is the stored userId, so this must follow register; bindCamera then records
        // the same serial on the app's backend.
        MNCloud.Camera camera = MNCloud.add(SN, SPUtils.getInstance().getString("userId"));
        call("bindCamera", "sn", SN, "vn", "123456", "deviceType", "wa0101", "modelId", "MNC01");
        reopenApp();
        return camera;
    }

    /** The dashboard's add page chooses the camera it shows; its page opens the camera's preview. */
    @Test
    public void chooseTheDashboardCameraAndOpenItsPreview() throws Exception {
        withCamera();
        host.swipe("viewpager", 1);
        host.settle(300);
        host.tap("img");
        host.settle(800);
        assertOn(CameraListActivity.class);
        // The first listed camera is chosen, then confirmed with rightText before the dashboard
        // shows it.
        host.tap("recycler", 0);
        host.tap("rightText");
        host.settle(1500);
        host.swipe("viewpager", 1);
        host.settle(500);
        // describeTop gives the top screen's text, which must show the live player's state.
        assertTrue(host.describeTop().contains("Live:"));
        host.tap("detail");
        host.settle(1500);
        assertOn(CameraPreviewActivity.class);
        // The preview names the chosen camera by its serial.
        assertTrue(host.describeTop().contains(SN));
    }

    /** Live: the picture plays; quality, sound, talk, snapshot, recording and pan/tilt act on the camera. */
    @Test
    public void watchLiveAndUseItsControls() throws Exception {
        // Returns the MNCloud record of SN, whose pan/tilt values are read at the end.
        MNCloud.Camera camera = openPreview();
        host.tap("image");
        host.settle(2000);
        assertTrue(host.describeTop().contains("Live: running"));
        host.tap("btn_CodeStream");
        host.settle(100);
        host.tap("btnVoice");
        host.settle(100);
        // Talk and snapshot are driven by a short drag, a press and release, rather than a tap.
        host.drag("btn_SingleTalk", 5, 5);
        host.drag("btn_screenshot", 5, 5);
        host.settle(100);
        assertEquals("截图已保存", host.toast());
        // One tap on the stream button leaves its tag at "1"; the sound button's tag becomes "on".
        assertEquals("the fluent stream", "1", host.find("btn_CodeStream").getTag());
        assertEquals("on", host.find("btnVoice").getTag());
        host.tap("btn_startRecord");
        host.settle(500);
        // The second tap stops recording; the toast then holds a path under the camera's serial.
        host.tap("btn_startRecord");
        host.settle(100);
        assertTrue(host.toast(), host.toast().startsWith("录像成功：/lohe/records/" + SN + "/"));
        host.drag("rv_rockerView_screen", 100, 100, 100, 10, 100, 10);
        host.settle(500);
        // Either axis moving counts, since the direction of the rocker's mapping is not asserted.
        assertTrue("panned", camera.ptzX != 0 || camera.ptzY != 0);
    }

    /** From the device list to the camera's preview screen. */
    private MNCloud.Camera openPreview() throws Exception {
        MNCloud.Camera camera = withCamera();
        host.tap("tab_two");
        host.settle(800);
        // The row's "layout" child is tapped, not the row itself.
        host.tap("recycler", position("recycler", "智能摄像机"), "layout");
        host.settle(1500);
        return camera;
    }

    /** A position saved from live, listed, gone to and deleted. */
    @Test
    public void saveGoToAndDeleteAPresetPosition() throws Exception {
        MNCloud.Camera camera = openPreview();
        host.tap("image");
        host.settle(2000);
        host.tap("collect");
        host.settle(800);
        host.type("nicheng", "门口");
        host.tap("rightText");
        host.settle(2500);
        assertEquals("收藏成功", host.toast());
        // Saving the named position adds exactly one favorite on the camera record.
        assertEquals(1, camera.favorites.size());
        // The camera is panned away so that going to the preset can be seen.
        host.drag("rv_rockerView_screen", 100, 100, 100, 10, 100, 10);
        host.settle(300);
        assertTrue(camera.ptzX != 0 || camera.ptzY != 0);
        host.tap("camera_two");
        host.settle(1000);
        assertTrue(host.describeTop().contains("门口"));
        host.tap("recycler", 0);
        host.settle(500);
        // The preset was saved before any pan, at (0, 0), so going to it brings both axes back to
        // 0 and the sum to 0.
        assertEquals("back at the saved position", 0, camera.ptzX + camera.ptzY);
        host.tap("edit");
        host.settle(300);
        host.tap("recycler", 0);
        // In edit mode the first row is selected, then deleted, leaving no favorites on the
        // camera.
        host.tap("delete");
        host.settle(1500);
        assertEquals(0, camera.favorites.size());
    }

    /** Settings: rename the camera, then unbind it after the password check. */
    @Test
    public void renameThenUnbindTheCamera() throws Exception {
        MNCloud.Camera camera = openPreview();
        host.tap("right");
        host.settle(1500);
        host.tap("editName");
        host.settle(800);
        // a blank name is refused on the screen, and nothing is sent
        host.type("nicheng", "  ");
        host.tap("save");
        host.settle(300);
        // The expected toast is read from the string resource rather than written as a literal.
        assertEquals(MyApplication.getAppContext().getString(cc.belrania.lhzj.R.string.device_add_tip55), host.toast());
        host.type("nicheng", "客厅摄像头");
        host.tap("save");
        host.settle(1500);
        assertOn(CameraSetActivity.class);
        assertTrue(host.describeTop().contains("客厅摄像头"));
        // The rename must also reach the local camera table, not only the screen.
        assertEquals("客厅摄像头", new CameraDao(MyApplication.getAppContext()).selCamera(SN).getName());
        host.tap("removeDevice");
        host.settle(800);
        // The same password given at registration is required to unbind.
        host.type("password", "abc12345");
        host.tap("done");
        host.settle(2500);
        assertEquals("删除成功", host.toast());
        assertOn(MainActivity.class);
        // selCamera returns null once the local row is removed.
        assertNull(new CameraDao(MyApplication.getAppContext()).selCamera(SN));
    }

    /** A camera renamed in its settings has that name as the preview's title (the camera's own name). */
    @Test
    public void aRenamedCameraHasItsNameAsThePreviewsTitle() throws Exception {
        openPreview();
        host.tap("right");
        host.settle(1500);
        host.tap("editName");
        host.settle(800);
        host.type("nicheng", "客厅摄像头");
        host.tap("save");
        host.settle(1500);
        // back on the device list, which has asked the camera cloud for its cameras again
        host.back();
        host.settle(800);
        host.back();
        host.settle(1500);
        // The row is found by its new name, which shows the list was refreshed.
        host.tap("recycler", position("recycler", "客厅摄像头"), "layout");
        // Opening the preview is asynchronous, so the test polls until it is on top.
        until("the preview", () -> host.activity() instanceof CameraPreviewActivity);
        assertEquals("客厅摄像头", ((android.widget.TextView) host.find("title")).getText().toString());
    }

    /** Playback from the card and from the cloud (the clip of a motion alarm), from the live screen's playback tab. */
    @Test
    public void playBackFromTheCardAndTheCloud() throws Exception {
        MNCloud.Camera camera = openPreview();
        long now = System.currentTimeMillis();
        // A card record from 60 minutes ago (now minus 3,600,000 ms) to 50 minutes ago (now minus
        // 3,000,000 ms), so the card playback has a clip to play.
        camera.addLocalRecord(now - 3_600_000, now - 3_000_000, 2);
        // A motion event gives the camera a cloud clip for the cloud playback.
        cloud.motion(SN);
        host.tap("image");
        host.settle(2000);
        // camera_four is the live screen's playback tab, which starts card playback; yunPlay
        // switches it to cloud video.
        host.tap("camera_four");
        host.settle(2000);
        assertTrue(host.describeTop().contains("TF card playback: running"));
        host.tap("yunPlay");
        host.settle(2000);
        assertTrue(host.describeTop().contains("Cloud video: running"));
    }
}
