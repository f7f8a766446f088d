package cc.belrania.lhzj.jobs;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.db.DBHelper;
import cc.belrania.lhzj.start.AppTestBase;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.threeSwitchSet.ThreeSwitchSetActivity;
import cc.belrania.lhzj.ui.fragment.person.persondetails.headset.HeadSettingActivity;

import com.blankj.utilcode.util.SPUtils;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/** A device's icon from its settings and the gateways' background sync. */
@RunWith(RobolectricTestRunner.class)
public class DeviceSettingsJobsTest extends AppTestBase {

    private void tap(String id) {
        host.tap(id);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The cloud's id of the gateway: what the cloud keeps later has higher ids. */
    private long gatewayId;

    /** How many pictures the cloud keeps since the gateway was bound (it serves them as files/<id>.jpg). */
    private int uploads() throws Exception {
        int count = 0;
        for (long id = gatewayId + 1; id <= gatewayId + 20; id++) {
            HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:" + cloud.port() + "/files/" + id + ".jpg").openConnection();
            if (http.getInputStream().readAllBytes().length > 0) count++;
        }
        return count;
    }

    /** A picture on the phone (a plain square). */
    private File picture() throws Exception {
        File photo = new File(folder.getRoot(), "icon.png");
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366aa);
        try (OutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return photo;
    }

    /** Registers and binds a gateway to the family; devices of these types join it. */
    private void withGateway(String pairing) throws Exception {
        openApp();
        register("13800001105", "abc12345");
        System.setProperty("lhzj.cloud.pairing", pairing);
        gatewayId = call("bindGateway", "mac", "00124B0000GW0051", "action", 1).getAsJsonObject("data").get("id").getAsLong();
        if (!pairing.isEmpty()) {
            call("subDevice", "bizCode", "A005", "targetMac", "00124B0000GW0051", "command", "{\"duration\":60}");
            host.settle(1600);
        }
    }

    /** The gateways the app keeps from the ZBDEV sync (table deviceInfo). */
    private static List<String> storedGateways() {
        List<String> macs = new ArrayList<>();
        try (Cursor c = DBHelper.getInstance(RuntimeEnvironment.getApplication()).getReadableDatabase()
                .rawQuery("select mac from deviceInfo", null)) {
            while (c.moveToNext()) macs.add(c.getString(0));
        }
        return macs;
    }

    /** Pulls the device list: the app syncs families, gateways and family devices. */
    private void pullDevices() throws Exception {
        host.tap("tab_two");
        host.settle(300);
        host.pull("refresh");
        host.settle(1500);
    }

    /** The position of the two-gang switch in the device list, -1 while it isn't there. */
    private int switchAt() {
        RecyclerView list = (RecyclerView) host.find("recycler");
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            TextView label = host.item("recycler", i, null).findViewById(R.id.name);
            if (label != null && "二路开关".contentEquals(label.getText())) return i;
        }
        return -1;
    }

    /** A two-gang switch joins the gateway; its settings are opened from its screen. */
    private void openSwitchSettings() throws Exception {
        withGateway("1102");
        pullDevices();
        until("the switch listed", () -> switchAt() >= 0);
        host.tap("recycler", switchAt(), "layout");
        host.settle(1000);
        tap("right");
        until("the device's settings", () -> host.activity() instanceof ThreeSwitchSetActivity);
    }

    @Test
    public void aDeviceIconIsPickedFromItsSettingsClippedAndUploaded() throws Exception {
        openSwitchSettings();
        host.pickPicture(picture());
        tap("touxiang");
        tap("btn_photo");
        until("the clip screen", () -> host.activity() instanceof HeadSettingActivity);
        assertEquals(1, host.activity().getIntent().getIntExtra("type", 0));
        int toasts = ShadowToast.shownToastCount();
        tap("tv_ok");
        until("the icon uploaded", () -> uploads() == 1);
        until("the upload answered", () -> host.window() == host.activity().getWindow().getDecorView());
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void aPhotoTakenWithTheCameraIsClippedAndUploadedWithARenewedToken() throws Exception {
        openSwitchSettings();
        host.takePhoto(picture());
        tap("touxiang");
        tap("btn_camera");
        until("the clip screen", () -> host.activity() instanceof HeadSettingActivity);
        assertEquals(1, host.activity().getIntent().getIntExtra("type", 0));
        assertEquals("lohe_head_image.jpg", host.activity().getIntent().getData().getLastPathSegment());
        assertEquals(picture().length(), new File(host.activity().getIntent().getData().getPath()).length());
        // an upload refused for an expired token is sent again with a new one
        SPUtils.getInstance().put("accessToken", "expired");
        tap("tv_ok");
        until("a new token", () -> !"expired".equals(SPUtils.getInstance().getString("accessToken")));
        until("the icon uploaded", () -> uploads() == 1);
    }

    @Test
    public void theGatewaysOfTheFamilyAreKeptBySyncAndDroppedWhenUnbound() throws Exception {
        withGateway("");
        pullDevices();
        until("the gateway kept", () -> storedGateways().equals(List.of("00124B0000GW0051")));
        call("bindGateway", "mac", "00124B0000GW0051", "action", 0);
        host.pull("refresh");
        until("the gateway dropped", () -> storedGateways().isEmpty());
    }

    @Test
    public void aFullPageOfGatewaysAsksForTheNext() throws Exception {
        withGateway("");
        for (int i = 0; i < 20; i++) call("bindGateway", "mac", String.format("00124B0000GW06%02d", i), "action", 1);
        pullDevices();
        until("21 gateways kept", () -> storedGateways().size() == 21);
    }
}
