/*
 * Drives the smart-lock screens under Robolectric and checks both what the screens show and what
 * the server side holds. Most tests start in openLock, which registers a new account and binds the
 * lock with the fixed MAC to that account's family. It then runs an optional Setup against the
 * server and waits on the devices tab until the lock row can be opened. The lockId field carries
 * the bound lock's id from openLock into the test body. Server checks go through live, which reads
 * one sync table and drops rows flagged 1. Lists are read by binding every adapter position
 * directly, so rows that are off screen count too.
 */
package cc.belrania.lhzj.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.R;
import cc.belrania.lhzj.start.AppTestBase;
import cc.belrania.lhzj.ui.activity.MainActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.LockActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.cardManager.CardAddActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.pwManager.pwAdd.PwAddActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.pwManager.pwInfo.PwInfoActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.pwManager.pwInfo.pwRename.PwRenameActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.remote.RemoteActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.set.LockSetActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.set.stressSet.LockStressSetActivity;
import cc.belrania.lhzj.ui.fragment.device.deviceAddSucc.DeviceAddSuccActivity;
import cc.belrania.lhzj.utils.AESUtil;
import cc.belrania.lhzj.utils.Constant;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue 13: the smart lock, a Wi-Fi device of the cloud stand-in whose reports come on the broker. */
@RunWith(RobolectricTestRunner.class)
public class LockJobsTest extends AppTestBase {

    /**
     * The lock's MAC, used by openLock's relation call, by the alarm raised in the message-centre
     * test and by the info screen check.
     */
    private static final String MAC = "02AB34CD56EF";
    /**
     * The administrator password the offline-password screen accepts; that test first enters a
     * different value and expects the error toast.
     */
    private static final String ADMIN_PASSWORD = "12345678";

    @Test
    public void putALockOnWiFiAndOpenItFromTheDevices() throws Exception {
        openApp();
        register("13800000131", "abc12345");
        host.tap("tab_two");
        host.settle(500);
        host.tap("addDevice");
        host.settle(1500);
        // The lock type is picked by finding its label among the catalogue's tvCity texts, so the
        // test does not depend on where it sits in the list; if the label is missing, indexOf
        // gives -1 and that index is tapped.
        host.tap("rv", texts("rv", R.id.tvCity).indexOf("智能门锁"));
        host.settle(500);
        host.type("editText_three", "wifipass1");
        host.tap("jump");
        host.settle(500);
        host.tap("lockNext");
        // EasyLink finds the lock, bindingInfo, the lock's "online" report on its own topic, relation
        host.settle(5000);
        assertOn(DeviceAddSuccActivity.class);
        host.tap("finish");
        host.settle(1000);
        // The flow above binds the lock through the UI, so this wait on the devices list is the
        // first place the new lock must show up.
        openFromTheDevices();
        String top = host.describeTop();
        // The lock screen must show the lock's name, its online text and a 100% figure together;
        // the whole screen text is the failure message.
        assertTrue(top, top.contains("智能门锁") && top.contains("在线") && top.contains("100%"));
    }

    @Test
    public void seeTheLogAndTheUsersByPasswordCardAndFinger() throws Exception {
        // Setup runs after the lock is bound but before the UI opens it, so the first load of the
        // lock screen already has the password user, the card user and the unlock.
        openLock(() -> {
            api("commonPasswordUser", "id", lockId, "password", encrypted("135790"), "nickname", "爸爸");
            api("cardUser", "id", lockId);
            api("remoteUnlock", "id", lockId);
            host.settle(2000);
        });
        // The unlock entry is named after the number registered in openLock, since remoteUnlock is
        // called with that account.
        assertEquals(List.of("门卡添加用户", "13800000132开门", "爸爸添加用户"), rows("newsRecycler", R.id.tv_alarm_type));
        // The administrator row exists before anything is added; the Setup's password user follows
        // it under the nickname it was given.
        assertEquals(List.of("管理员（有效）", "爸爸（有效）"), rows("passRecycler", R.id.name));
        assertEquals(1, rows("cardRecycler", R.id.name).size());
        assertEquals(0, rows("fingerRecycler", R.id.name).size());

        // The card filter leaves only the card entry out of the three log rows.
        host.tap("news");
        host.tap("cardNews");
        host.settle(800);
        assertEquals(List.of("门卡添加用户"), rows("newsRecycler", R.id.tv_alarm_type));
    }

    @Test
    public void addAPermanentPassword() throws Exception {
        openLock(null);
        host.tap("addPass");
        host.tap("forever");
        host.settle(500);
        assertOn(PwAddActivity.class);
        host.type("editPass", "135790");
        host.type("editName", "妈妈");
        host.tap("check");
        host.settle(1500);

        assertOn(LockActivity.class);
        assertEquals(List.of("管理员（有效）", "妈妈（有效）"), rows("passRecycler", R.id.name));
        // Index 1 is the row after the administrator, matching the on-screen order checked just
        // above.
        JsonObject user = lockUsers().get(1);
        // The password is sent AES-encrypted with Constant.AES_KEY, so decrypting with the same
        // key must give back the typed digits.
        assertEquals("the lock has the password, AES-encrypted", "135790", AESUtil.decrypt(user.get("password").getAsString(), Constant.AES_KEY));
    }

    @Test
    public void aNewPasswordIsDigitsAndHasAName() throws Exception {
        openLock(null);
        host.tap("addPass");
        host.tap("forever");
        host.settle(500);
        // The checks come in a fixed order: empty password first, then empty name, then digits
        // only. Each tap fixes one field so that the next rule is reached.
        host.tap("check");
        assertEquals("请输入密码", toast());
        host.type("editPass", "12ab56");
        host.tap("check");
        assertEquals("名称不能为空", toast());
        host.type("editName", "妈妈");
        host.tap("check");
        assertEquals("密码只能包含数字", toast());
        host.settle(500);
        assertOn(PwAddActivity.class);
        // A rejected password never reaches the server; only the administrator user is there.
        assertEquals(1, lockUsers().size());
    }

    @Test
    public void addAOneTimeAndATimeLimitedPasswordAndViewOne() throws Exception {
        openLock(null);
        host.tap("addPass");
        host.tap("once");
        host.settle(500);
        // No name is typed for these two types; the list shows a default name for each type
        // instead.
        host.type("editPass", "246801");
        host.tap("check");
        host.settle(1500);
        host.tap("addPass");
        host.tap("aging");
        host.settle(500);
        host.type("editPass", "975310");
        host.tap("check");
        host.settle(1500);
        assertEquals(List.of("管理员（有效）", "临时密码（有效）", "时效密码（有效）"), rows("passRecycler", R.id.name));

        // Position 2 is the time-limited password added last; its info screen shows the password
        // in clear and a validity label.
        host.tap("passRecycler", 2);
        host.settle(800);
        assertOn(PwInfoActivity.class);
        assertEquals("975310", ((TextView) host.find("password")).getText().toString());
        assertTrue(host.describeTop().contains("有效期:"));
    }

    @Test
    public void getAnOfflinePasswordWithTheAdministratorPassword() throws Exception {
        openLock(null);
        host.tap("addPass");
        host.tap("offline");
        host.settle(500);
        // The offline screen takes the administrator password in its editName field.
        host.type("editName", "00000000");
        host.tap("rightText");
        host.settle(1000);
        assertEquals("密码错误", toast());

        host.type("editName", ADMIN_PASSWORD);
        host.tap("rightText");
        host.settle(1000);
        String offline = ((TextView) host.find("offlinePw")).getText().toString();
        // The generated password is exactly ten digits and is stored on the server as the user
        // after the administrator.
        assertTrue(offline, offline.matches("[0-9]{10}"));
        assertEquals(offline, AESUtil.decrypt(lockUsers().get(1).get("password").getAsString(), Constant.AES_KEY));
    }

    @Test
    public void editAPassword() throws Exception {
        openLock(() -> api("commonPasswordUser", "id", lockId, "password", encrypted("135790"), "nickname", "爸爸"));
        host.tap("passRecycler", 1);
        host.settle(800);
        host.tap("editPw");
        host.settle(500);
        // The letter makes the digits-only rule fail before any request is sent.
        host.type("editPass", "24680a");
        host.tap("rightText");
        assertEquals("密码只能包含数字", toast());
        host.type("editPass", "246802");
        host.tap("rightText");
        host.settle(1000);
        assertOn(PwInfoActivity.class);
        // The edit replaces the stored password of the same user, still at index 1.
        assertEquals("246802", AESUtil.decrypt(lockUsers().get(1).get("password").getAsString(), Constant.AES_KEY));
    }

    @Test
    public void renameAndDeleteALockUser() throws Exception {
        openLock(() -> api("commonPasswordUser", "id", lockId, "password", encrypted("135790"), "nickname", "爸爸"));
        host.tap("passRecycler", 1);
        host.settle(800);
        host.tap("rename");
        host.settle(500);
        assertOn(PwRenameActivity.class);
        // The info screen's title follows the new name once the rename screen closes.
        host.type("editName", "老爸");
        host.tap("rightText");
        host.settle(1000);
        assertOn(PwInfoActivity.class);
        assertEquals("老爸", ((TextView) host.find("title")).getText().toString());

        assertTrue("a user above the administrators can be deleted", host.find("delete").isShown());
        // After deleting, the screen and the server both hold only the administrator user.
        host.tap("delete");
        host.settle(1500);
        assertOn(LockActivity.class);
        assertEquals(List.of("管理员（有效）"), rows("passRecycler", R.id.name));
        assertEquals(1, lockUsers().size());
    }

    @Test
    public void enrolACardAndNameIt() throws Exception {
        openLock(null);
        host.tap("addCard");
        host.settle(300);
        assertOn(CardAddActivity.class);
        // the lock reads the card and reports it on its topic
        host.settle(2000);
        // No tap is needed here: the lock's card report alone moves the app from the card screen
        // on to the rename screen.
        assertOn(PwRenameActivity.class);
        host.type("editName", "保姆的卡");
        host.tap("rightText");
        host.settle(1500);
        assertOn(LockActivity.class);
        assertEquals(List.of("保姆的卡"), rows("cardRecycler", R.id.name));
    }

    @Test
    public void enrolAFingerprintAndNameIt() throws Exception {
        openLock(null);
        host.tap("addFinger");
        host.settle(300);
        // Starting enrolment is all the test does; the long wait below covers every touch report
        // until the rename screen opens.
        host.tap("next");
        // four touches, each reported by the lock
        host.settle(6500);
        assertOn(PwRenameActivity.class);
        host.type("editName", "右手食指");
        host.tap("rightText");
        host.settle(1500);
        assertOn(LockActivity.class);
        assertEquals(List.of("右手食指"), rows("fingerRecycler", R.id.name));
    }

    @Test
    public void unlockRemotelyWithTheSlider() throws Exception {
        openLock(null);
        host.tap("play");
        host.settle(500);
        assertOn(RemoteActivity.class);
        int width = host.find("slideView").getWidth();
        // The drag runs along the top edge from x=1 through the middle to one pixel short of the
        // right edge, e.g. 1, 150 and 299 for a width of 300.
        host.drag("slideView", 1, 1, width / 2f, 1, width - 1, 1);
        host.settle(1500);
        assertOn(LockActivity.class);
        assertEquals("远程开锁成功", toast());
        // Querying the open/close records with type 4 and a page of 10 must find exactly the one
        // unlock just made.
        assertEquals(1, api("oneLockOnOffState", "id", lockId, "start", 0, "limit", 10, "type", 4)
                .getAsJsonObject("data").getAsJsonArray("results").size());
    }

    @Test
    public void anUnlockShowsInTheOpenLogAtOnce() throws Exception {
        openLock(null);
        api("remoteUnlock", "id", lockId);
        // Nothing refreshes the list here, so the entry has to reach the open lock screen from the
        // report alone.
        until("the unlock in the log", () -> rows("newsRecycler", R.id.tv_alarm_type).contains("13800000132开门"));
    }

    /** A lock's alarm is no unlock; it is kept and listed in the message centre. */
    @Test
    public void aLockAlarmIsListedInTheMessageCentre() throws Exception {
        openLock(null);
        // An alarm is reported for the bound lock; it must not be taken for an unlock, so the
        // unlock toast must not follow.
        cloud.lockAlarm(MAC, 1);
        host.settle(1500);
        assertNotEquals("远程开锁成功", toast());
        // The alarm is then looked up through the account tab's message centre, where its text
        // joins the family name and the alarm kind.
        host.back();
        host.settle(800);
        host.tap("tab_four");
        host.settle(500);
        host.tap("message");
        untilShown("我的家:智能门锁防撬报警");
    }

    @Test
    public void anotherLocksReportIsNotShown() throws Exception {
        openLock(null);
        // A second lock with a different MAC is bound to the same family; its unlock must raise no
        // toast while this lock's unlock does.
        long other = api("relation", "mac", "02AB34CD5700", "deviceType", "wb0101", "modelId", "LHL01",
                "familyId", MyApplication.getInstance().getFamilyId()).getAsJsonObject("data").get("id").getAsLong();
        api("remoteUnlock", "id", other);
        host.settle(1500);
        assertNotEquals("远程开锁成功", toast());
        api("remoteUnlock", "id", lockId);
        host.settle(1500);
        assertEquals("远程开锁成功", toast());
    }

    @Test
    public void turnTheLockVoiceUpAndOff() throws Exception {
        openLockSettings();
        host.tap("volume");
        // Dragging up from y=200 to y=20 sets the highest level, stored as 3; dragging down past
        // the start below gives 0.
        host.drag("volumeView", 50, 200, 50, 120, 50, 20);
        host.settle(500);
        host.tap("ok");
        host.settle(800);
        assertEquals("设置成功", toast());
        assertEquals("高", 3, lock().get("volume").getAsInt());

        host.tap("volume");
        host.drag("volumeView", 50, 20, 50, 120, 50, 230);
        host.settle(500);
        host.tap("ok");
        host.settle(800);
        assertEquals("静音", 0, lock().get("volume").getAsInt());
    }

    @Test
    public void renameTheLockAndMoveItToARoom() throws Exception {
        openLockSettings();
        host.tap("editName");
        host.settle(500);
        host.type("nicheng", "大门");
        host.tap("save");
        host.settle(1000);
        assertOn(LockSetActivity.class);
        assertEquals("大门", ((TextView) host.find("deviceName")).getText().toString());

        host.tap("roomLay");
        host.settle(500);
        // The first room in the list is chosen; both the new name and the room must then be on the
        // server row for the lock.
        host.tap("recycler", 0);
        host.settle(1000);
        assertOn(LockSetActivity.class);
        assertEquals("客厅", ((TextView) host.find("roomName")).getText().toString());
        JsonObject lock = lock();
        assertEquals("大门", lock.get("deviceName").getAsString());
        assertEquals("客厅", lock.get("roomName").getAsString());
    }

    @Test
    public void seeTheLockInfo() throws Exception {
        openLockSettings();
        host.tap("info");
        host.settle(500);
        String top = host.describeTop();
        // The info screen must show the version, the 100% figure and the MAC.
        assertTrue(top, top.contains("1.0.0") && top.contains("100%") && top.contains(MAC));
    }

    @Test
    public void setADuressUserAndWhoIsTold() throws Exception {
        openLockSettings();
        host.tap("stress");
        host.settle(500);
        host.tap("right");
        host.settle(500);
        // A sender alone is not enough: confirming without a receiver gives the toast, and picking
        // the first receiver lets the save go through.
        host.tap("sendRecycler", 0);
        host.tap("rightText");
        assertEquals("请选择接收通知的成员", toast());
        host.tap("receiveRecycler", 0);
        host.tap("rightText");
        host.settle(1500);
        assertOn(LockStressSetActivity.class);
        assertEquals(List.of("管理员"), rows("recycler", R.id.name));
        // The duress setting binds the first lock user to the current account's u_id.
        assertEquals(String.valueOf(MyApplication.getInstance().getU_id()), lockUsers().get(0).get("userId").getAsString());
    }

    @Test
    public void unbindTheLockAfterThePasswordCheck() throws Exception {
        openLockSettings();
        host.tap("delete");
        host.settle(500);
        // Unbinding asks for the account password registered in openLock, not the lock's
        // administrator password.
        host.type("password", "abc12345");
        host.tap("done");
        host.settle(1000);
        host.tap("ok");
        host.settle(1500);
        assertOn(MainActivity.class);
        // The unbound lock's row is kept but flagged 1, which live treats as gone.
        assertTrue(api("retrieveData", "familyId", MyApplication.getInstance().getFamilyId(), "stamp", "0", "dataline", 20,
                "syncTag", "LCLST").getAsJsonObject("data").getAsJsonArray("mergedList").get(0).getAsJsonObject().get("dataFlag").getAsInt() == 1);
    }

    // ---- helpers

    private long lockId;

    /**
     * Lets Setup lambdas call api, which throws checked exceptions that Runnable could not.
     */
    private interface Setup {
        void run() throws Exception;
    }

    /**
     * A new account with a lock bound to its family (ConnectNetActivity's relation call), what setup does
     * to it, then the lock opened from the devices tab.
     */
    private void openLock(Setup setup) throws Exception {
        openApp();
        register("13800000132", "abc12345");
        // The relation call returns the new binding in data.id; tests pass it on as lockId in
        // their own api calls.
        lockId = api("relation", "mac", MAC, "deviceType", "wb0101", "modelId", "LHL01",
                "familyId", MyApplication.getInstance().getFamilyId()).getAsJsonObject("data").get("id").getAsLong();
        if (setup != null) setup.run();
        openFromTheDevices();
    }

    /** The devices tab, refreshed, and the lock on it. */
    private void openFromTheDevices() throws Exception {
        host.tap("tab_two");
        host.settle(500);
        // Each pass waits 250 ms and pulls to refresh at 0, 2000, 4000 and 6000 ms. A tap that
        // throws means the row is not listed yet, and the loop gives up after the pass at 6250 ms,
        // its 26th try.
        for (int wait = 0; ; wait += 250) {
            // pulls again, as a user would, when the list is still empty
            if (wait % 2000 == 0) host.pull("refresh");
            host.settle(250);
            try {
                host.tap("recycler", 0, "layout");
                break;
            } catch (IllegalArgumentException notListedYet) {
                if (wait > 6000) throw new AssertionError(host.describeTop(), notListedYet);
            }
        }
        host.settle(1500);
        // Opening the lock screen can take longer than the fixed wait, so this polls for it for up
        // to ten seconds.
        settleUntil(10000, () -> host.activity() instanceof LockActivity);
        assertOn(LockActivity.class);
    }

    private void openLockSettings() throws Exception {
        openLock(null);
        // The right-hand button of the lock screen opens its settings.
        host.tap("right");
        host.settle(500);
        settleUntil(10000, () -> host.activity() instanceof LockSetActivity);
        assertOn(LockSetActivity.class);
    }

    /** The last toast shown, once the main thread has shown it. */
    private String toast() {
        host.settle(200);
        return host.toast();
    }

    /** The text of each row of a list that shows one, as its adapter shows it. */
    private List<String> rows(String listId, int textId) {
        // Rows without the given view give null in texts; those are dropped, so the list and its
        // count hold only rows that show the text.
        List<String> rows = texts(listId, textId);
        rows.removeIf(java.util.Objects::isNull);
        return rows;
    }

    /** The text of each row of a list (null where a row shows none). */
    private List<String> texts(String listId, int textId) {
        RecyclerView list = (RecyclerView) host.find(listId);
        // getAdapter returns a wildcard type, so the cast is needed to call createViewHolder and
        // bindViewHolder.
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A new holder is made for each position with that position's view type and bound
            // directly. Rows that are scrolled off or not laid out yet are read as well.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            TextView text = holder.itemView.findViewById(textId);
            rows.add(text == null ? null : text.getText().toString());
        }
        return rows;
    }

    private static String encrypted(String password) {
        // The same key the tests decrypt with, so what Setup stores can be checked in the same
        // way.
        return AESUtil.encryptString2String(password, Constant.AES_KEY);
    }

    /** The lock's users as the cloud has them, in order. */
    private List<JsonObject> lockUsers() throws Exception {
        return live("LULST");
    }

    private JsonObject lock() throws Exception {
        // Tests that call this bind only one lock, so row 0 is that lock.
        return live("LCLST").get(0);
    }

    private List<JsonObject> live(String table) throws Exception {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : api("retrieveData", "familyId", MyApplication.getInstance().getFamilyId(), "stamp", "0", "dataline", 20,
                "syncTag", table).getAsJsonObject("data").getAsJsonArray("mergedList")) {
            // Rows flagged 1 are skipped, so deleted users and unbound locks drop out while the
            // server order of the rest is kept.
            if (e.getAsJsonObject().get("dataFlag").getAsInt() != 1) rows.add(e.getAsJsonObject());
        }
        return rows;
    }
}
