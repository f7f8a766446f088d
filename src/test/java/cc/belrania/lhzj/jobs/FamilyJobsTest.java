/*
 * Drives family, room and member jobs through the app's screens under Robolectric and checks each
 * outcome in up to three places: the screen text or toast, the app's local DAO tables, and the
 * cloud as read over its HTTP API. Each test opens the app, registers an account, acts through
 * host taps, typing and settles, and often reopens the app to show the change was persisted. The
 * private helpers at the end wrap the common screen paths (drawer, family settings, password
 * check) and read local rows for the signed-in user id. fromAnotherPhone posts API calls directly,
 * as a second device would, and fails the test on any nonzero errorCode.
 */
package cc.belrania.lhzj.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.R;
import cc.belrania.lhzj.bean.DeviceItem;
import cc.belrania.lhzj.bean.FamilyInfo;
import cc.belrania.lhzj.bean.MemberInfo;
import cc.belrania.lhzj.bean.RoomInfo;
import cc.belrania.lhzj.dao.FamilyInfoDao;
import cc.belrania.lhzj.dao.MemberInfoDao;
import cc.belrania.lhzj.dao.RoomInfoDao;
import cc.belrania.lhzj.start.AppTestBase;
import cc.belrania.lhzj.ui.activity.MainActivity;
import cc.belrania.lhzj.ui.fragment.person.familyManager.familyAdd.FamilyAddActivity;
import cc.belrania.lhzj.ui.fragment.person.familyManager.familySet.FamilySetActivity;
import cc.belrania.lhzj.ui.fragment.person.familyManager.memberAdd.MemberAddActivity;
import cc.belrania.lhzj.ui.fragment.person.familyManager.memberSet.MemberSetctivity;
import cc.belrania.lhzj.ui.fragment.person.familyManager.roomAdd.RoomAddActivity;
import cc.belrania.lhzj.ui.fragment.person.familyManager.roomManager.RoomManagerActivity;
import cc.belrania.lhzj.ui.fragment.person.familyManager.roomSet.RoomSetActivity;
import cc.belrania.lhzj.ui.fragment.person.persondetails.pwdCheck.PwdCheckActivity;
import cc.belrania.lhzj.utils.Md5Utils;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Families, rooms and members: each job from the app's start, through its screens, against
 * the cloud stand-in; a second account (another phone) works through the stand-in's API.
 */
@RunWith(RobolectricTestRunner.class)
public class FamilyJobsTest extends AppTestBase {

    /**
     * The one password every account here uses; otherAccount also hashes it for the accounts it
     * creates over the API.
     */
    private static final String PASSWORD = "abc12345";
    /**
     * MAC of the gateway bound in renameARoomAndMoveDevicesInAndOut; the loop there uses it to
     * tell the gateway from the sub-device in the room lists.
     */
    private static final String GATEWAY = "A4C138009001";

    // ---- families

    @Test
    public void createAFamilyWithTheRoomsPicked() throws Exception {
        openApp();
        register("13800000001", PASSWORD);
        openTheDrawer();
        host.tap("addFamily");
        host.settle(300);
        // Saving before a name is typed must be refused: FamilyAddActivity stays open and the
        // name-error toast shows.
        host.tap("rightText");
        host.settle(300);
        assertOn(FamilyAddActivity.class);
        assertEquals(string(R.string.family_nameerror), host.toast());

        host.type("name", "新家");
        // Rows 1 and 2 of the room picker; the new family's rooms must come out as exactly these
        // two, in this order.
        host.tap("recycler", 1);
        host.tap("recycler", 2);
        host.tap("rightText");
        host.settle(1500);
        assertOn(MainActivity.class);
        // family() throws when no family has this name, so this line also proves the family
        // reached the local table.
        FamilyInfo family = family("新家");
        assertEquals(List.of("主卧", "次卧"), roomNames(family.getId()));
        assertTrue(drawerFamilies().contains("新家"));

        // After a restart the local table still holds two families: the one registration creates
        // plus the new one.
        reopenApp();
        assertEquals(2, families().size());
        assertEquals(List.of("主卧", "次卧"), roomNames(family("新家").getId()));
    }

    @Test
    public void renameTheFamily() throws Exception {
        openApp();
        register("13800000001", PASSWORD);
        openFamilySet();
        // Opens the name editor from the family settings; the new name goes into its field and
        // rightText saves it.
        host.tap("familyName");
        host.settle(300);
        host.type("nicheng", "老家");
        host.tap("rightText");
        host.settle(1000);
        assertOn(FamilySetActivity.class);
        assertTrue(host.describeTop().contains("老家"));
        assertEquals("老家", families().get(0).getName());

        reopenApp();
        assertEquals("老家", families().get(0).getName());
        // After the restart the main screen's title shows the current family's new name.
        assertEquals("老家", ((TextView) host.find("title")).getText().toString());
    }

    @Test
    public void deleteTheFamilyAfterThePasswordCheck() throws Exception {
        openApp();
        register("13800000001", PASSWORD);
        // the last family stays (1712)
        removeFromFamilySet(PASSWORD);
        assertOn(FamilySetActivity.class);
        // The account has only its registration family, so removing it is refused with this toast
        // and the family stays.
        assertEquals("不支持该操作", host.toast());
        assertEquals(1, families().size());

        host.back();
        host.settle(300);
        openTheDrawer();
        host.tap("addFamily");
        host.settle(300);
        host.type("name", "新家");
        host.tap("rightText");
        host.settle(1500);
        // Adding a family leaves the current family unchanged, so first is the registration
        // family; it is the one removed below, while the new family remains.
        long first = MyApplication.getInstance().getFamilyId();
        // A wrong password keeps PwdCheckActivity open with the wrong-password toast; the right
        // password is then typed on the same screen.
        removeFromFamilySet("wrong123");
        assertOn(PwdCheckActivity.class);
        assertEquals("密码错误", host.toast());
        host.type("password", PASSWORD);
        host.tap("done");
        host.settle(1500);

        assertOn(MainActivity.class);
        // The last toast is still the wrong-password one, which shows that the successful delete
        // raised no toast of its own.
        assertEquals("no answer about the family that is gone", "密码错误", host.toast());
        assertEquals(1, families().size());
        assertEquals("新家", families().get(0).getName());
        // With its family gone, the app moves to the only remaining family.
        assertEquals(families().get(0).getId(), MyApplication.getInstance().getFamilyId());
        // The removed family's rooms are gone from the local table too.
        assertTrue(roomNames(first).isEmpty());
        reopenApp();
        assertEquals(1, families().size());
    }

    @Test
    public void leaveAFamilyOfAnotherAccountAsItsAdministrator() throws Exception {
        openApp();
        register("13800000001", PASSWORD);
        // A second account, registered over the API, owns a family; this account is added to it
        // with role 1, which the checks below treat as administrator.
        String owner = otherAccount("13800000009");
        long hisFamily = fromAnotherPhone("getFamilys", "accessToken", owner).getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsLong();
        fromAnotherPhone("uFamily", "accessToken", owner, "familyId", hisFamily, "name", "他的家");
        fromAnotherPhone("addMember", "accessToken", owner, "familyId", hisFamily, "account", "13800000001", "userRole", 1);
        // The restart syncs the new membership, so both families are local.
        reopenApp();
        assertEquals(2, families().size());

        switchFamily("他的家");
        openFamilySet();
        // For a family this account doesn't own, the settings offer leaving instead of deleting.
        assertTrue(host.describeTop().contains(string(R.string.family_room_leave)));
        assertEquals("an administrator adds members", View.VISIBLE, host.find("addMember").getVisibility());
        // The same remove-and-password path leaves the family here.
        removeFromFamilySet(PASSWORD);

        assertOn(MainActivity.class);
        // An administrator may leave, so no no-permission toast appears.
        assertNotEquals("没有权限进行该操作", host.toast());
        assertEquals(1, families().size());
        // selFamilyInfo returns null once the family's local row is gone.
        assertNull(new FamilyInfoDao(RuntimeEnvironment.getApplication()).selFamilyInfo(hisFamily));
        // Only the owner is left in the cloud's member list of that family.
        assertEquals(1, fromAnotherPhone("getMemberList", "accessToken", owner, "familyId", hisFamily).getAsJsonArray("data").size());
        reopenApp();
        assertEquals(1, families().size());
    }

    // ---- members

    @Test
    public void inviteAMemberByPhoneWithADialCodeAsAdministrator() throws Exception {
        // The invitee must already exist in the cloud, so the account is registered before the app
        // opens.
        otherAccount("13800000002");
        openApp();
        register("13800000001", PASSWORD);
        openFamilySet();
        // The registering account is shown as the family's owner.
        assertTrue(host.describeTop().contains("所有者"));
        host.tap("addMember");
        host.settle(300);
        // The dial code comes from the area picker: row 1 of its hot list, after which the screen
        // shows the chosen region and code.
        host.tap("area");
        host.settle(500);
        host.tap("hotList", 1);
        host.settle(500);
        assertOn(MemberAddActivity.class);
        assertTrue(host.describeTop().contains("中国香港+852"));

        // Three refusals come before the real invite: an empty account, a too-short number, and a
        // well-formed number no account has, which answers with a dialog closed by btn_ok.
        host.tap("rightText");
        host.settle(300);
        assertEquals(string(R.string.login_user_enpty), host.toast());
        host.type("account", "1380000");
        host.tap("rightText");
        host.settle(300);
        assertEquals(string(R.string.re_PHONE_OR_EMAIL_FORMAT_ERROR), host.toast());
        host.type("account", "13800000077");
        host.tap("rightText");
        host.settle(800);
        assertTrue(host.describeTop().contains("该用户尚未注册")); // 1108
        host.tap("btn_ok");
        host.settle(300);

        host.type("account", "13800000002");
        // Tapping button before sending sets the invitee's role, read back below as 1, the role
        // the screen shows as administrator.
        host.tap("button");
        host.settle(100);
        host.tap("rightText");
        host.settle(1500);
        assertOn(FamilySetActivity.class);
        String screen = host.describeTop();
        assertTrue(screen, screen.contains("13800000002") && screen.contains("管理员"));
        // member() reads the current family's local member table, so the invite must have been
        // synced there.
        MemberInfo invited = member("13800000002");
        assertEquals(1, invited.getUserRole());
    }

    @Test
    public void makeAMemberAdministratorThenRemoveHim() throws Exception {
        otherAccount("13800000002");
        openApp();
        register("13800000001", PASSWORD);
        // The member is added with role 0 directly through the API, using this account's own
        // token; openFamilySet then lists him.
        fromAnotherPhone("addMember", "accessToken", token(), "familyId", MyApplication.getInstance().getFamilyId(),
                "account", "13800000002", "userRole", 0);
        openFamilySet();
        host.tap("memberRecycler", 0); // himself: nothing to manage
        host.settle(300);
        assertOn(FamilySetActivity.class);
        // Row 1 is the added member, and tapping it opens his settings.
        host.tap("memberRecycler", 1);
        host.settle(500);
        assertOn(MemberSetctivity.class);

        // The toggle's drawable shows the role: unchoose_one for 0, choose_one for 1; each tap
        // changes the local role and the image together.
        assertEquals(R.drawable.unchoose_one, shownImage("button"));
        host.tap("button");
        host.settle(800);
        assertEquals(1, member("13800000002").getUserRole());
        assertEquals(R.drawable.choose_one, shownImage("button"));
        host.tap("button");
        host.settle(800);
        assertEquals(0, member("13800000002").getUserRole());
        assertEquals(R.drawable.unchoose_one, shownImage("button"));

        // Removal asks for confirmation; afterwards the member is gone from the screen and the
        // local table, and still gone after a restart.
        host.tap("remove");
        host.settle(300);
        host.tap("btn_ok");
        host.settle(1000);
        assertOn(FamilySetActivity.class);
        assertFalse(host.describeTop().contains("13800000002"));
        assertNull(member("13800000002"));
        reopenApp();
        assertNull(member("13800000002"));
    }

    // ---- rooms

    @Test
    public void addReorderAndDeleteRooms() throws Exception {
        openApp();
        register("13800000001", PASSWORD);
        openFamilySet();
        host.tap("roomManager");
        host.settle(500);
        assertOn(RoomManagerActivity.class);
        host.tap("addView");
        host.settle(300);
        // Saving with an empty name is refused with the room-name error.
        host.tap("rightText");
        host.settle(200);
        assertEquals(string(R.string.family_room_nameerror), host.toast());
        host.type("name", "客厅");
        // The registration family already has this room, so the name is refused and
        // RoomAddActivity stays open.
        host.tap("rightText");
        host.settle(200);
        assertOn(RoomAddActivity.class);
        assertEquals(string(R.string.fam_room_exists), host.toast());
        host.type("name", "书房");
        host.tap("rightText");
        host.settle(1000);
        assertOn(RoomManagerActivity.class);
        // The new room is listed after the existing one.
        long familyId = MyApplication.getInstance().getFamilyId();
        assertEquals(List.of("客厅", "书房"), roomNames(familyId));

        // rightText toggles the list's edit mode; the drag below happens inside it, and the second
        // tap ends it and keeps the new order.
        host.tap("rightText");
        host.settle(300);
        View second = host.item("recycler", 1, null);
        // The drag starts at the centre of row 1: a 100-pixel row whose top is at 100 gives y =
        // 150.
        float x = second.getWidth() / 2f, y = second.getTop() + second.getHeight() / 2f;
        // A long press on the row's handle is what starts the drag.
        host.longPress("recycler", 1, "rightPointSec");
        // The drag moves 5 px first, then up by one row height plus 5, so row 1's centre ends
        // above row 0 and the two rooms swap: with the numbers above, y goes 150, 145, 45.
        host.drag("recycler", x, y, x, y - 5, x, y - second.getHeight() - 5);
        host.settle(300);
        host.tap("rightText");
        host.settle(300);
        assertEquals(List.of("书房", "客厅"), roomNames(familyId));

        // In edit mode again, row 1's delete icon removes that room after the confirmation; after
        // the swap that row is the first room, so only the added one remains.
        host.tap("rightText");
        host.settle(300);
        host.tap("recycler", 1, "delImg");
        host.settle(300);
        host.tap("btn_ok");
        host.settle(1000);
        assertEquals(List.of("书房"), roomNames(familyId));
        reopenApp();
        assertEquals(List.of("书房"), roomNames(familyId));
    }

    @Test
    public void renameARoomAndMoveDevicesInAndOut() throws Exception {
        openApp();
        register("13800000001", PASSWORD);
        long familyId = MyApplication.getInstance().getFamilyId();
        // The gateway is bound and a device paired to it over the API; the pause lets the cloud
        // add the device.
        fromAnotherPhone("bindGateway", "accessToken", token(), "familyId", familyId, "mac", GATEWAY, "action", 1);
        fromAnotherPhone("subDevice", "accessToken", token(), "bizCode", "A005", "targetMac", GATEWAY, "command", "{\"duration\":2}");
        host.settle(1300); // a device joins the gateway
        // A second room, needed for the duplicate-name check further down.
        fromAnotherPhone("addRoom", "accessToken", token(), "familyId", familyId, "name", "卧室");
        // The restart syncs the gateway, the device and the new room into the app.
        reopenApp();
        openFamilySet();
        host.tap("roomManager");
        host.settle(500);
        // Row 0 is the room the registration created, the same one roomId looks up below.
        host.tap("recycler", 0);
        host.settle(500);
        assertOn(RoomSetActivity.class);
        assertEquals(View.VISIBLE, host.find("inRoom").getVisibility());
        String device = null;
        // Keeps the last MAC in the not-in-room list that isn't the gateway; device stays null if
        // the gateway is the only one listed.
        for (String mac : macs("recyclerNot")) {
            device = mac.equals(GATEWAY) ? device : mac;
        }

        long room = roomId(familyId, "客厅");
        // delImg on a row of recyclerNot moves that device into the room, and the cloud records
        // the room for the sub-device under ZBSDEV.
        host.tap("recyclerNot", macs("recyclerNot").indexOf(device), "delImg");
        host.settle(800);
        assertEquals(List.of(device), macs("recycler"));
        assertEquals(room, cloudRoom("ZBSDEV", device));
        // The gateway moves in the same way, and the cloud records its room under ZBDEV.
        host.tap("recyclerNot", macs("recyclerNot").indexOf(GATEWAY), "delImg");
        host.settle(800);
        assertEquals(room, cloudRoom("ZBDEV", GATEWAY));
        // From the room's own list, delImg takes the gateway out again; the cloud then gives it
        // room id 0, and the device stays in the room.
        host.tap("recycler", macs("recycler").indexOf(GATEWAY), "delImg");
        host.settle(800);
        assertEquals(List.of(device), macs("recycler"));
        assertEquals(0, cloudRoom("ZBDEV", GATEWAY));

        // The rename dialog refuses an unchanged name and a name another room already has, then
        // accepts a new name and returns to the room manager.
        host.tap("name");
        host.settle(300);
        host.tap("btn_ok");
        host.settle(200);
        assertEquals("名称未修改", host.toast());
        host.type("name", "卧室");
        host.tap("btn_ok");
        host.settle(800);
        assertEquals("名称已存在", host.toast());
        host.type("name", "大客厅");
        host.tap("btn_ok");
        host.settle(1000);
        assertOn(RoomManagerActivity.class);
        // The renamed room keeps its place, first and before the added room.
        assertEquals(List.of("大客厅", "卧室"), roomNames(familyId));
        reopenApp();
        assertEquals(List.of("大客厅", "卧室"), roomNames(familyId));
    }

    // ---- the screens and the stand-in's API

    private void openFamilySet() {
        // Opens the drawer, taps its edit entry and checks that the family settings opened.
        openTheDrawer();
        host.tap("editFamily");
        host.settle(800);
        assertOn(FamilySetActivity.class);
    }

    /** Delete or leave from the family settings: the prompt, then the password check. */
    private void removeFromFamilySet(String password) {
        // Callers may already be on the settings, as in the leave test, or on the main screen, as
        // in the delete test; only the second case opens them here.
        if (!(host.activity() instanceof FamilySetActivity)) {
            openFamilySet();
        }
        // remove asks for confirmation, then the password screen takes the password; checking the
        // resulting screen is left to the caller.
        host.tap("remove");
        host.settle(300);
        host.tap("btn_ok");
        host.settle(500);
        assertOn(PwdCheckActivity.class);
        host.type("password", password);
        host.tap("done");
        host.settle(1500);
    }

    private List<String> drawerFamilies() {
        List<String> names = new ArrayList<>();
        // Reads the adapter's data instead of the visible rows, so families scrolled out of view
        // count too; the list order is the row order that switchFamily taps by.
        for (Object f : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ((RecyclerView) host.find("navigationview/recycler")).getAdapter()).getData()) {
            names.add(((FamilyInfo) f).getName());
        }
        return names;
    }

    /** Taps the button that opens the family drawer (the toolbar's navigation icon); the drawer slides in. */
    private void openTheDrawer() {
        // Clicks each ImageButton in the toolbar, the navigation icon among them; openDrawer then
        // opens the drawer without animation, so it is open before the settle either way.
        ViewGroup toolbar = (ViewGroup) host.find("toolbar");
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        ((DrawerLayout) host.find("drawerlayout")).openDrawer(GravityCompat.START, false);
        host.settle(300);
    }

    /** Taps the family in the home screen's drawer. */
    private void switchFamily(String name) {
        openTheDrawer();
        // The row position must follow drawerFamilies' order; an unknown name gives -1.
        host.tap("navigationview/recycler", drawerFamilies().indexOf(name));
        host.settle(1000);
    }

    private List<FamilyInfo> families() {
        // Families that the local table holds for the signed-in user id.
        return new FamilyInfoDao(RuntimeEnvironment.getApplication()).selFamilyInfos(MyApplication.getInstance().getU_id());
    }

    private FamilyInfo family(String name) {
        for (FamilyInfo f : families()) {
            if (f.getName().equals(name)) {
                return f;
            }
        }
        // Fails the test when no family has the name.
        throw new AssertionError("no family " + name);
    }

    private List<String> roomNames(long familyId) {
        List<String> names = new ArrayList<>();
        for (RoomInfo r : new RoomInfoDao(RuntimeEnvironment.getApplication()).selRoomInfos(familyId, MyApplication.getInstance().getU_id())) {
            names.add(r.getName());
        }
        return names;
    }

    private long roomId(long familyId, String name) {
        for (RoomInfo r : new RoomInfoDao(RuntimeEnvironment.getApplication()).selRoomInfos(familyId, MyApplication.getInstance().getU_id())) {
            if (r.getName().equals(name)) {
                return r.getId();
            }
        }
        // Returns -1 when the family has no room of that name.
        return -1;
    }

    /** The MACs of the devices a list of RoomSetActivity shows. */
    private List<String> macs(String list) {
        List<String> macs = new ArrayList<>();
        // A list that isn't VISIBLE reads as empty.
        if (host.find(list).getVisibility() == View.VISIBLE) {
            // Each row's data is a DeviceItem, and its MAC is collected in row order, which the
            // row taps then use as positions.
            for (Object item : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ((RecyclerView) host.find(list)).getAdapter()).getData()) {
                macs.add(((DeviceItem) item).getMac());
            }
        }
        return macs;
    }

    /** The room of a gateway (ZBDEV) or sub-device (ZBSDEV) as the cloud keeps it. */
    private long cloudRoom(String table, String mac) throws IOException {
        // Asks the cloud for the table's rows with stamp 0 and dataline 50 and scans mergedList
        // for the MAC; the test expects a room id of 0 once a device is taken out of its room.
        for (com.google.gson.JsonElement row : fromAnotherPhone("retrieveData", "accessToken", token(), "syncTag", table, "familyId",
                MyApplication.getInstance().getFamilyId(), "stamp", "0", "dataline", 50).getAsJsonObject("data").getAsJsonArray("mergedList")) {
            if (mac.equals(row.getAsJsonObject().get("mac").getAsString())) {
                return row.getAsJsonObject().get("roomId").getAsLong();
            }
        }
        throw new AssertionError("no " + mac + " in the cloud");
    }

    private MemberInfo member(String account) {
        for (MemberInfo m : new MemberInfoDao(RuntimeEnvironment.getApplication())
                .selMemberInfos(MyApplication.getInstance().getFamilyId() + "", MyApplication.getInstance().getU_id())) {
            if (account.equals(m.getAccount())) {
                return m;
            }
        }
        // Returns null when the account isn't a member; the tests assert on that.
        return null;
    }

    private int shownImage(String idName) {
        // Robolectric's drawable shadow records the resource id the drawable was loaded from, so
        // the shown image can be compared with R.drawable ids.
        return shadowOf(((ImageView) host.find(idName)).getDrawable()).getCreatedFromResId();
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static String token() {
        // The access token the app keeps in SPUtils after sign-in.
        return SPUtils.getInstance().getString("accessToken");
    }

    /** An account registered from another phone; its access token. */
    private String otherAccount(String account) throws IOException {
        // Registration over the API: a captcha is requested, the cloud object hands it over, and
        // setPwd with the MD5 of the password, given twice, creates the account and returns its
        // access token.
        fromAnotherPhone("getCaptcha", "account", account, "serviceType", 0);
        String md5 = Md5Utils.stringMD5(PASSWORD);
        return fromAnotherPhone("setPwd", "account", account, "password", md5, "repeatPassword", md5, "captcha", cloud.captcha(account))
                .getAsJsonObject("data").get("accessToken").getAsString();
    }

    /** A call of the cloud's API from another phone: name=value pairs; the answer. */
    private JsonObject fromAnotherPhone(String name, Object... params) throws IOException {
        StringBuilder query = new StringBuilder();
        // params are name and value pairs and must be even in number: getFamilys with accessToken
        // and t becomes /api/getFamilys?accessToken=t, with each value URL-encoded as UTF-8.
        for (int i = 0; i < params.length; i += 2) {
            query.append(i == 0 ? '?' : '&').append(params[i]).append('=')
                    .append(URLEncoder.encode(String.valueOf(params[i + 1]), StandardCharsets.UTF_8));
        }
        HttpURLConnection call = (HttpURLConnection) new URL("http://127.0.0.1:" + cloud.port() + "/api/" + name + query).openConnection();
        // Sent as a POST with an empty body; closing the output stream ends the request before the
        // answer is read.
        call.setRequestMethod("POST");
        call.setDoOutput(true);
        call.getOutputStream().close();
        try (InputStream in = call.getInputStream()) {
            JsonObject answer = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            // Any nonzero errorCode fails the test, with the call name and the full answer in the
            // message.
            assertEquals(name + ": " + answer, 0, answer.get("errorCode").getAsInt());
            return answer;
        }
    }
}
