/*
 * Drives scene, automation and security-group tasks from the home tab's pages under Robolectric,
 * checking each result on screen and on the server through call. homeWith() starts every test: a
 * fresh account numbered from a shared counter, optionally a gateway joined by the listed device
 * types and synced into the local database, then the chosen home page. The tap helpers run the
 * main looper after each tap, and the waits poll the screen, local DAOs or server lists rather
 * than sleeping a fixed time. Builders such as createScene, newAutomation and createGroup chain
 * these steps into whole flows that later tests start from.
 */
package cc.belrania.lhzj.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.bean.DeviceItem;
import cc.belrania.lhzj.bean.MultiScene;
import cc.belrania.lhzj.dao.MultiSceneDao;
import cc.belrania.lhzj.dao.SubDeviceInfoDao;
import cc.belrania.lhzj.dao.SubDeviceInfoStateDao;
import cc.belrania.lhzj.start.AppTestBase;
import cc.belrania.lhzj.ui.activity.MainActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.scenePanel.ScenePanelActivity;
import cc.belrania.lhzj.ui.fragment.home.autoSet.AutoSetActivity;
import cc.belrania.lhzj.ui.fragment.home.conditionList.chooseTrigger.ChooseTriggerActivity;
import cc.belrania.lhzj.ui.fragment.home.conditionList.setCondition.SetConditionActivity;
import cc.belrania.lhzj.ui.fragment.home.deploySet.DeploySetActivity;
import cc.belrania.lhzj.ui.fragment.home.sceneSet.SceneSettingActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.weigan.loopview.LoopView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Jobs of scenes, automations and security groups, from the home tab's pages, on
 * devices that joined a gateway through the cloud stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SmartJobsTest extends AppTestBase {

    /**
     * Gateway MAC that homeWith binds when devices are wanted.
     */
    private static final String GATEWAY = "00124B0000GW0001";
    /**
     * Static, so it keeps counting across the tests of this class and each homeWith registers a
     * number not yet used.
     */
    private static int accounts;

    // ---- the device around the app

    /**
     * A new account on the home tab's page (0 recommended, 1 scenes and automations, 2 security);
     * with devices (device types, lhzj.cloud.pairing), its family's gateway is bound and joined by
     * them through the cloud, and the device list is pulled to sync them.
     */
    private void homeWith(String pairing, int page) throws Exception {
        openApp();
        // ++accounts is padded to two digits, e.g. the third account is 13800001403; past 99 the
        // number gains a digit.
        register("138000014" + String.format("%02d", ++accounts), "abc12345");
        if (pairing != null) {
            // The pairing property is set before the gateway is bound and opened for joining, one
            // comma-separated entry per device.
            System.setProperty("lhzj.cloud.pairing", pairing);
            call("bindGateway", "mac", GATEWAY, "action", 1);
            call("subDevice", "bizCode", "A005", "targetMac", GATEWAY, "command", "{\"duration\":30}");
            // One more than the entries, as FMDEVLST is expected to list the gateway beside its
            // sub-devices, e.g. "1102,1313" waits for 3.
            int devices = pairing.split(",").length + 1;
            until("devices joined", () -> call("retrieveData", "syncTag", "FMDEVLST", "stamp", "0", "dataline", 20)
                    .getAsJsonObject("data").getAsJsonArray("mergedList").size() == devices);
            // The device tab's pull is what stores the devices locally, where the DAO reads them;
            // only after that does tab_one return home.
            tap("tab_two");
            host.pull("refresh");
            until("devices synced", () -> new SubDeviceInfoDao(RuntimeEnvironment.getApplication()).getMainFrameDeviceItems().size() == devices);
            tap("tab_one");
        }
        // The swipe selects the home page by its number.
        host.swipe("home_viewPager", page);
        host.settle(100);
    }

    /** Lets time pass until that screen is on top with nothing over it. */
    private void untilOn(Class<?> screen) throws Exception {
        // Also requires the top window to be the activity's own decor view, so a dialog or popup
        // still open keeps the wait going.
        until(screen.getSimpleName(), () -> host.activity() != null && host.activity().getClass() == screen
                && host.window() == host.activity().getWindow().getDecorView());
    }

    private boolean shows(String text) {
        return host.describeTop().contains(text);
    }

    /**
     * A tap, then the frame ends (the main thread runs what the tap posted): ButterKnife's click
     * listeners take one click a frame, as a finger can't tap twice within one.
     */
    private void tap(String id) {
        host.tap(id);
        // Idling runs everything the tap queued on the main looper, so the next tap lands in a
        // later frame.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tap(String id, int position) {
        host.tap(id, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tap(String id, int position, String child) {
        host.tap(id, position, child);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The position of the first item of a list that shows this text (waiting for the list to show it). */
    private int itemWith(String listId, String text) throws Exception {
        // A one-element array lets the lambda keep the found position across polls; once set, it
        // is not reset.
        int[] found = {-1};
        until("item '" + text + "' in " + listId, () -> {
            // Scans at most 20 rows; host.item throws IllegalArgumentException past the last row,
            // which ends the scan.
            for (int i = 0; i < 20 && found[0] < 0; i++) {
                try {
                    // Matching on the joined texts finds text inside a longer label; an empty text
                    // matches any row, so itemWith(list, "") just waits for the list to fill.
                    if (texts(host.item(listId, i, null)).contains(text)) found[0] = i;
                } catch (IllegalArgumentException noItem) {
                    break;
                }
            }
            return found[0] >= 0;
        });
        return found[0];
    }

    private static String texts(View view) {
        // Each TextView adds its text followed by "|", with children appended depth-first, so
        // texts of separate views don't run together.
        StringBuilder all = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "|" : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    /** Turns a wheel to a position, as a finger does. */
    private void wheel(String id, int position) {
        ((LoopView) host.find(id)).setCurrentPosition(position);
    }

    /** Turns the hour and the minute wheel of an HourAndMinutePicker, each as a fling ends on a value. */
    private void turn(String id, int hour, int minute) throws ReflectiveOperationException {
        // Only children 0 and 2 of the picker are turned, as the hour and minute wheels.
        ViewGroup picker = (ViewGroup) host.find(id);
        // setValueInternal is private in NumberPicker, hence reflection; passing true notifies the
        // value-change listener as a finished fling does.
        Method set = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        set.setAccessible(true);
        set.invoke(picker.getChildAt(0), hour, true);
        set.invoke(picker.getChildAt(2), minute, true);
    }

    private DeviceItem device(String deviceType) {
        // First device of the type in the local main-frame list; AssertionError names a type that
        // wasn't synced.
        for (DeviceItem d : new SubDeviceInfoDao(RuntimeEnvironment.getApplication()).getMainFrameDeviceItems()) {
            if (deviceType.equals(d.getDeviceType())) return d;
        }
        throw new AssertionError("no device " + deviceType);
    }

    private List<MultiScene> scenes() {
        // Read from the local database for the signed-in family and user; the sync waits below
        // poll this list.
        return new MultiSceneDao(RuntimeEnvironment.getApplication()).selMultiScenes(
                MyApplication.getInstance().getFamilyId(), MyApplication.getInstance().getU_id(), 0);
    }

    private List<String> sceneNames() {
        List<String> names = new ArrayList<>();
        for (MultiScene s : scenes()) names.add(s.getName());
        return names;
    }

    // ---- scenes

    /** On the scene screen: endpoint 1 of the two-way switch on, from the device picker. */
    private void addSwitchOn() throws Exception {
        tap("add_action");
        host.settle(100);
        tap("actionDevice");
        tap("recycler", itemWith("recycler", "二路开关"), "layout");
        // The switch's two endpoint rows must show before oneText picks endpoint 1 on.
        untilShown("开关1, 开, 关, 开关2, 开, 关");
        tap("oneText");
        tap("rightText");
        host.settle(100);
    }

    /** From the scenes page: a new scene with a name, the third preset cover and endpoint 1 of the two-way switch on. */
    private void createScene(String name) throws Exception {
        tap("add");
        host.settle(100);
        tap("addScene");
        host.settle(100);
        tap("manual_scene_name");
        host.type("name", name);
        tap("btn_ok");
        untilShown(name);
        tap("set_cover");
        // btn_service opens the preset covers; the third, at position 2, is stored as
        // images/scene/3.jpg.
        tap("btn_service");
        // An empty text matches the first row, so this only waits for the cover list to fill
        // before a position is tapped.
        itemWith("recycler", "");
        tap("recycler", 2);
        host.settle(100);
        addSwitchOn();
        untilShown("开关1 开");
        saveScene(name);
    }

    /** Saves the scene on the scene screen and goes back to the scenes page, where it is listed. */
    private void saveScene(String name) throws Exception {
        tap("rightText");
        // Leaving SceneSettingActivity marks the save as done; back then returns to the main
        // screen.
        until("the scene saved", () -> !(host.activity() instanceof SceneSettingActivity));
        host.back();
        untilOn(MainActivity.class);
        // The local scene list is polled until the name arrives, then the scenes page must show
        // it.
        until("the scene synced", () -> sceneNames().contains(name));
        itemWith("recyclerView", name);
    }

    /** Whether a text shows whole: its view holds all its lines and nothing around it clips them. */
    private static boolean whole(TextView text) {
        Rect shown = new Rect();
        // Needs a layout; a visible rect as tall as the view means no ancestor clips it, and the
        // height must cover every line plus the compound paddings.
        return text.getLayout() != null && text.getGlobalVisibleRect(shown) && shown.height() == text.getHeight()
                && text.getHeight() >= text.getLayout().getHeight() + text.getCompoundPaddingTop() + text.getCompoundPaddingBottom();
    }

    private MultiScene onlyScene() {
        // Fails unless exactly one scene exists.
        assertEquals(1, scenes().size());
        return scenes().get(0);
    }

    @Test
    public void createASceneWithNameCoverAndActionListsIt() throws Exception {
        homeWith("1102", 1);
        createScene("回家");
        assertOn(MainActivity.class);
        assertEquals(List.of("回家"), sceneNames());
        assertEquals("images/scene/3.jpg", onlyScene().getIcon());
        // The cover's drawable must come from a resource other than default_icon, so the preset
        // picture has loaded.
        until("the cover's picture", () -> shadowOf(((ImageView) host.item("recyclerView", 0, "cover")).getDrawable())
                .getCreatedFromResId() != cc.belrania.lhzj.R.drawable.default_icon);
        JsonArray details = call("multiSceneDetails", "id", onlyScene().getId()).getAsJsonArray("data");
        assertEquals(1, details.size());
        assertEquals(device("1102").getId(), details.get(0).getAsJsonObject().get("devId").getAsLong());
        // Endpoint on is sent as State "1".
        assertEquals("{\"State\":\"1\"}", details.get(0).getAsJsonObject().get("action").getAsString());
    }

    @Test
    public void runASceneAndSeeItsDeviceChange() throws Exception {
        homeWith("1102", 1);
        createScene("回家");
        // Tapping the card asks to run the scene; once it reports done, endpoint 1's local state
        // must be 1.
        tap("recyclerView", 0, "cardview");
        untilShown("开始检测");
        tap("btn_ok");
        untilShown("完成");
        assertEquals(1, new SubDeviceInfoStateDao(RuntimeEnvironment.getApplication())
                .getSubDeviceInfoState(device("1102").getMac(), 1).getState());
    }

    @Test
    public void startASceneFromARecommendedTemplate() throws Exception {
        homeWith("1101,1304", 0);
        // The sleep-mode template lists a curtain motor and a one-way switch; saving it turns the
        // home pager to page 1 and stores two action rows.
        tap("recycler", itemWith("recycler", "睡眠模式"));
        untilShown("窗帘电机");
        assertTrue(host.describeTop(), shows("睡眠模式") && shows("一路开关"));
        tap("rightText");
        untilOn(MainActivity.class);
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) host.find("home_viewPager")).getCurrentItem());
        until("the scene synced", () -> sceneNames().equals(List.of("睡眠模式")));
        assertEquals("images/scene/3.jpg", onlyScene().getIcon());
        assertEquals(2, call("multiSceneDetails", "id", onlyScene().getId()).getAsJsonArray("data").size());
    }

    @Test
    public void editASceneRenamesRecoversWithAPhotoAndChangesItsAction() throws Exception {
        homeWith("1102", 1);
        createScene("回家");
        tap("recyclerView", 0, "detail");
        untilShown("开关1 开");
        tap("manual_scene_name");
        host.type("name", "离家");
        tap("btn_ok");
        untilShown("离家");
        // A 200×200 PNG filled with one colour is written to the temp folder and queued as the
        // picture the picker returns.
        File photo = new File(folder.getRoot(), "cover.png");
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff33aa66);
        try (OutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        host.pickPicture(photo);
        tap("set_cover");
        tap("btn_photo");
        host.settle(300);
        // The first time the permission is refused and the scene screen stays; the second time it
        // is granted and HeadSettingActivity opens, where tv_ok accepts the picture.
        host.answerPermissions(false);
        host.settle(800);
        assertOn(SceneSettingActivity.class);
        tap("set_cover");
        tap("btn_photo");
        host.settle(300);
        host.answerPermissions(true);
        untilOn(cc.belrania.lhzj.ui.fragment.person.persondetails.headset.HeadSettingActivity.class);
        tap("tv_ok");
        untilOn(SceneSettingActivity.class);
        // Tapping the action row reopens the switch chooser; twoText makes endpoint 1 off, stored
        // as State "0".
        tap("recycler", 0, "add_action_lay");
        host.settle(100);
        tap("twoText");
        tap("rightText");
        untilShown("开关1 关");
        // The changed action text must fit its row whole.
        assertTrue(whole((TextView) host.item("recycler", 0, "action")));
        tap("rightText");
        untilOn(MainActivity.class);
        until("the scene renamed", () -> sceneNames().equals(List.of("离家")));
        itemWith("recyclerView", "离家");
        // A photo cover is stored under files/ instead of a preset path.
        assertTrue(onlyScene().getIcon(), onlyScene().getIcon().startsWith("files/"));
        JsonArray details = call("multiSceneDetails", "id", onlyScene().getId()).getAsJsonArray("data");
        assertEquals(1, details.size());
        assertEquals("{\"State\":\"0\"}", details.get(0).getAsJsonObject().get("action").getAsString());
    }

    @Test
    public void deleteAScene() throws Exception {
        homeWith("1102", 1);
        createScene("回家");
        tap("recyclerView", 0, "detail");
        untilShown("开关1 开");
        tap("scene_delete");
        tap("ok");
        untilOn(MainActivity.class);
        // With its only scene deleted, the page shows its empty-state text.
        untilShown("暂无智能");
        until("the scene gone", () -> sceneNames().isEmpty());
    }

    @Test
    public void bindASceneToAKeyOfTheScenePanel() throws Exception {
        homeWith("1102,1313", 1);
        createScene("回家");
        tap("tab_two");
        tap("recycler", itemWith("recycler", "场景面板"), "layout");
        untilOn(ScenePanelActivity.class);
        assertTrue(host.describeTop(), shows("未绑定场景"));
        // Reads the activity's private sceneInfosTrue list by reflection; a key is tapped only
        // once this list is filled.
        until("the panel's scenes loaded", () -> !((List<?>) ReflectionHelpers.getField(host.activity(), "sceneInfosTrue")).isEmpty());
        // Position 1 is the panel's second key, so the binding is expected as the panel's MAC plus
        // "_2".
        tap("recycler", 1);
        tap("recycler", itemWith("recycler", "回家"));
        tap("rightText");
        untilOn(ScenePanelActivity.class);
        untilShown("回家");
        assertEquals(device("1313").getMac() + "_2", call("getSceneDetail", "sceneId", onlyScene().getId())
                .getAsJsonObject("data").get("associatedDn").getAsString());
    }

    @Test
    public void createASceneForAKeyOfTheScenePanel() throws Exception {
        homeWith("1102,1313", 1);
        tap("tab_two");
        tap("recycler", itemWith("recycler", "场景面板"), "layout");
        untilOn(ScenePanelActivity.class);
        // Position 0 is the first key, so the scene created from here is associated as the panel's
        // MAC plus "_1".
        tap("recycler", 0);
        host.settle(100);
        tap("addScene");
        untilOn(SceneSettingActivity.class);
        tap("manual_scene_name");
        host.type("name", "影院");
        tap("btn_ok");
        untilShown("影院");
        addSwitchOn();
        untilShown("开关1 开");
        tap("rightText");
        untilOn(ScenePanelActivity.class);
        untilShown("影院");
        JsonArray scenes = call("multiSceneAssociated", "id", device("1313").getId()).getAsJsonArray("data");
        assertEquals(1, scenes.size());
        assertEquals(device("1313").getMac() + "_1", scenes.get(0).getAsJsonObject().get("associatedDn").getAsString());
        host.back();
        host.settle(100);
        assertOn(MainActivity.class);
    }

    @Test
    public void aSceneArmsASecurityGroupChosenFromTheList() throws Exception {
        homeWith("1204", 2);
        createGroup("离家布防", "门窗传感器");
        tap("recyclerView", 0, "flag");
        // A new group starts armed; tapping its flag disarms it (pcFlag 1), so the scene's arming
        // shows as pcFlag returning to 0.
        until("disarmed", () -> onlyGroup().get("pcFlag").getAsInt() == 1);
        host.swipe("home_viewPager", 1);
        tap("add");
        host.settle(100);
        tap("addScene");
        host.settle(100);
        tap("manual_scene_name");
        host.type("name", "出门");
        tap("btn_ok");
        untilShown("出门");
        tap("add_action");
        host.settle(100);
        tap("actionDeploy");
        tap("recycler", itemWith("recycler", "离家布防"));
        untilShown("启用");
        // checkImgOne picks the enable option for the chosen group.
        tap("checkImgOne");
        tap("rightText");
        untilOn(SceneSettingActivity.class);
        untilShown("离家布防");
        saveScene("出门");
        tap("recyclerView", itemWith("recyclerView", "出门"), "cardview");
        untilShown("开始检测");
        tap("btn_ok");
        until("armed", () -> onlyGroup().get("pcFlag").getAsInt() == 0);
        untilShown("完成");
        host.back();
        // Switching tabs away and back reloads the security page, whose flag must then show
        // deploy_on.
        tap("tab_two");
        tap("tab_one");
        host.swipe("home_viewPager", 2);
        until("shown armed", () -> shadowOf(((ImageView) host.item("recyclerView", 0, "flag")).getDrawable())
                .getCreatedFromResId() == cc.belrania.lhzj.R.drawable.deploy_on);
    }

    @Test
    public void aSceneNeedsAnActionAndANameNotTakenInTheFamily() throws Exception {
        homeWith("1102", 1);
        // A scene named 回家 is made on the server first, with no actions, so the app's attempt at
        // that name collides.
        call("multiScene", "name", "回家", "multiSceneDetails", List.of());
        tap("add");
        host.settle(100);
        tap("addScene");
        host.settle(100);
        // Saving an unnamed scene opens the rename dialog, where an empty name is refused.
        tap("rightText");
        assertTrue(host.describeTop(), shows("修改名称"));
        tap("btn_ok");
        assertEquals("名称不能为空", host.toast());
        host.type("name", "回家");
        tap("btn_ok");
        // The taken name is refused and the title stays the default one.
        until("the name refused", () -> "名称已存在".equals(host.toast()));
        assertTrue(host.describeTop(), shows("手动场景") && !shows("回家"));
        tap("manual_scene_name");
        host.type("name", "离家");
        tap("btn_ok");
        untilShown("离家");
        tap("rightText");
        // With a name but no action, saving prompts for an action first; back closes that prompt.
        assertTrue(host.describeTop(), shows("请先设置动作"));
        host.back();
        tap("add_action");
        host.settle(100);
        tap("actionDevice");
        tap("recycler", itemWith("recycler", "二路开关"), "layout");
        host.settle(100);
        tap("rightText");
        // Confirming the switch with no endpoint chosen is refused; the server still holds only
        // the one scene.
        assertEquals("请至少选择一项", host.toast());
        assertEquals(1, call("retrieveData", "syncTag", "MSNLST", "stamp", "0", "dataline", 20)
                .getAsJsonObject("data").getAsJsonArray("mergedList").size());
    }

    @Test
    public void runningASceneDeletedElsewhereSaysItIsGone() throws Exception {
        homeWith("1102", 1);
        createScene("回家");
        // multiSceneD removes the scene on the server only; the scene is still on the list, and
        // running it must answer that the data no longer exists.
        call("multiSceneD", "id", onlyScene().getId());
        tap("recyclerView", 0, "cardview");
        until("the error shown", () -> "数据不存在".equals(host.toast()));
        assertTrue(host.describeTop(), !shows("开始检测"));
    }

    // ---- automations

    /** From the scenes page: a new automation, named. */
    private void newAutomation(String name) throws Exception {
        tap("add");
        host.settle(100);
        tap("addAuto");
        host.settle(100);
        tap("manual_auto_name");
        host.type("name", name);
        tap("btn_ok");
        untilShown(name);
    }

    /** On the automation screen: endpoint 1 of the two-way switch on. */
    private void addSwitchAction() throws Exception {
        tap("setAction");
        host.settle(100);
        tap("actionDevice");
        tap("recycler", itemWith("recycler", "二路开关"), "layout");
        host.settle(100);
        tap("oneText");
        tap("rightText");
        untilShown("二路开关 开关1 开");
    }

    /** On the automation screen: a trigger by a device of the list. */
    private void addDeviceTrigger(String deviceName) throws Exception {
        tap("add_condition");
        host.settle(100);
        tap("conditionDevice");
        tap("recycler", itemWith("recycler", deviceName), "layout");
        host.settle(100);
    }

    private void saveAutomation() throws Exception {
        tap("rightText");
        until("the automation saved", () -> !(host.activity() instanceof AutoSetActivity));
        host.back();
        untilOn(MainActivity.class);
    }

    /** The family's automation on the cloud, or null. */
    private JsonObject onlyLinkage() throws Exception {
        // Only entries with dataFlag 0 count as live; a second live one fails assertNull, so this
        // also asserts there is at most one.
        JsonArray linkages = call("retrieveData", "syncTag", "MLKLST", "stamp", "0", "dataline", 20)
                .getAsJsonObject("data").getAsJsonArray("mergedList");
        JsonObject live = null;
        for (int i = 0; i < linkages.size(); i++) {
            if (linkages.get(i).getAsJsonObject().get("dataFlag").getAsInt() == 0) {
                assertNull(live);
                live = linkages.get(i).getAsJsonObject();
            }
        }
        return live;
    }

    @Test
    public void createAnAutomationWithATimeConditionRepeatDaysAndADeviceAction() throws Exception {
        homeWith("1102", 1);
        newAutomation("早上开灯");
        tap("add_condition");
        host.settle(100);
        tap("conditionTime");
        host.settle(100);
        wheel("hourView", 7);
        // Wheels at 7 and 30; repeat rows 0 and 2 show as Monday and Wednesday.
        wheel("minView", 30);
        tap("repet");
        host.settle(100);
        tap("recycler", 0);
        tap("recycler", 2);
        tap("rightText");
        host.settle(100);
        // The second rightText closes the condition screen after the first closed the repeat list.
        tap("rightText");
        untilShown("周一 周三  07:30");
        addSwitchAction();
        tap("timeLayout");
        host.settle(100);
        tap("custom");
        // The effective period 06:00 to 09:00 is turned on both pickers as flings.
        turn("timePickStart", 6, 0);
        turn("timePickEnd", 9, 0);
        tap("btn_ok");
        tap("rightText");
        untilOn(AutoSetActivity.class);
        untilShown("06:00——09:00");
        saveAutomation();
        untilShown("早上开灯");
        JsonObject linkage = onlyLinkage();
        assertEquals("早上开灯", linkage.get("name").getAsString());
        JsonArray conditions = call("conditions", "id", linkage.get("id").getAsLong()).getAsJsonArray("data");
        assertEquals(2, conditions.size());
        JsonObject time = conditions.get(0).getAsJsonObject();
        assertEquals(1, time.get("propertyType").getAsInt());
        // The time is stored as a date then HHmmss, so 07:30 ends with " 073000".
        assertTrue(time.get("propertyOne").getAsString(), time.get("propertyOne").getAsString().endsWith(" 073000"));
        // Each repeat row sets one bit, row n adding 2^n, so rows 0 and 2 give 1 + 4 = 5.
        assertEquals(1 + 4, time.get("week").getAsInt());
        // The period is stored as a second condition holding start and end times.
        JsonObject period = conditions.get(1).getAsJsonObject();
        assertEquals("060000", period.get("propertyOne").getAsString());
        assertEquals("090000", period.get("propertyTwo").getAsString());
        JsonArray actions = call("actions", "id", linkage.get("id").getAsLong()).getAsJsonArray("data");
        assertEquals(1, actions.size());
        assertEquals(device("1102").getId(), actions.get(0).getAsJsonObject().get("devId").getAsLong());
        assertEquals("{\"State\":\"1\"}", actions.get(0).getAsJsonObject().get("action").getAsString());
    }

    /** The time conditions of the family's automation on the cloud (its period left out). */
    private JsonArray timeConditions() throws Exception {
        JsonArray times = new JsonArray();
        for (JsonElement c : call("conditions", "id", onlyLinkage().get("id").getAsLong()).getAsJsonArray("data")) {
            // propertyType 1 marks a time condition; entries of any other type, the period among
            // them, are skipped.
            if (c.getAsJsonObject().get("propertyType").getAsInt() == 1) times.add(c);
        }
        return times;
    }

    /** On the automation screen: a time condition at that time, repeated on the days of those rows. */
    private void addTimeCondition(int hour, int minute, int... days) throws Exception {
        tap("add_condition");
        host.settle(100);
        tap("conditionTime");
        host.settle(100);
        wheel("hourView", hour);
        wheel("minView", minute);
        tap("repet");
        host.settle(100);
        // Each day row is tapped once, in the order given.
        for (int day : days) tap("recycler", day);
        tap("rightText");
        host.settle(100);
        tap("rightText");
        untilOn(AutoSetActivity.class);
    }

    @Test
    public void editASavedAutomationsTimeConditionThenReplaceIt() throws Exception {
        homeWith("1102", 1);
        newAutomation("早上提醒");
        addTimeCondition(7, 30, 0);
        addSwitchAction();
        saveAutomation();
        tap("recyclerView", itemWith("recyclerView", "早上提醒"), "detail");
        untilShown("周一  07:30");
        // The row reopens its condition with the wheels at the saved 7 and 30.
        tap("triggerRecycler", 0, "add_action_lay");
        untilOn(SetConditionActivity.class);
        assertEquals(7, ((LoopView) host.find("hourView")).getSelectedItem());
        assertEquals(30, ((LoopView) host.find("minView")).getSelectedItem());
        wheel("minView", 45);
        tap("repet");
        host.settle(100);
        tap("recycler", 2);
        tap("rightText");
        untilShown("周一 周三");
        tap("rightText");
        untilOn(AutoSetActivity.class);
        untilShown("周一 周三  07:45");
        tap("rightText");
        untilOn(MainActivity.class);
        // The edit updates the same condition: minute 45, days Monday and Wednesday, 1 + 4.
        until("the time changed", () -> timeConditions().get(0).getAsJsonObject().get("propertyOne").getAsString().endsWith(" 074500"));
        assertEquals(1 + 4, timeConditions().get(0).getAsJsonObject().get("week").getAsInt());

        // The old condition's id, kept to prove the replacement is a new record.
        long old = timeConditions().get(0).getAsJsonObject().get("id").getAsLong();
        tap("recyclerView", itemWith("recyclerView", "早上提醒"), "detail");
        untilShown("周一 周三  07:45");
        tap("triggerRecycler", 0, "delete");
        // delete folds the row to zero height; the new condition is added only once the fold is
        // done.
        until("the row folded away", () -> host.item("triggerRecycler", 0, "layout").getHeight() == 0);
        // Rows 5 and 6 make the weekend, shown as 周末 and stored as 32 + 64 = 96.
        addTimeCondition(8, 0, 5, 6);
        untilShown("周末 08:00");
        tap("rightText");
        untilOn(MainActivity.class);
        until("the condition replaced", () -> timeConditions().size() == 1
                && timeConditions().get(0).getAsJsonObject().get("id").getAsLong() != old);
        assertTrue(timeConditions().toString(), timeConditions().get(0).getAsJsonObject().get("propertyOne").getAsString().endsWith(" 080000"));
        assertEquals(32 + 64, timeConditions().get(0).getAsJsonObject().get("week").getAsInt());
    }

    @Test
    public void aTimeConditionEditedBeforeTheFirstSaveIsSavedOnce() throws Exception {
        homeWith("1102", 1);
        newAutomation("午间提醒");
        addTimeCondition(12, 0, 0);
        untilShown("周一  12:00");
        tap("triggerRecycler", 0, "add_action_lay");
        untilOn(SetConditionActivity.class);
        wheel("minView", 15);
        tap("rightText");
        untilOn(AutoSetActivity.class);
        untilShown("周一  12:15");
        addSwitchAction();
        saveAutomation();
        // Edited before the first save, the condition is still sent only once, with its latest
        // minute 15.
        assertEquals(1, timeConditions().size());
        assertTrue(timeConditions().toString(), timeConditions().get(0).getAsJsonObject().get("propertyOne").getAsString().endsWith(" 121500"));
    }

    @Test
    public void addADeviceTriggerWithItsValue() throws Exception {
        homeWith("1102,1302", 1);
        newAutomation("太热开风扇");
        addDeviceTrigger("温湿度传感器");
        tap("layoutOne");
        host.settle(100);
        wheel("loopView", 0);
        // The test expects position 55 + 28 = 83 of loopView2 to be saved as "28" and position 0
        // of loopView as compareType 2.
        wheel("loopView2", 55 + 28);
        tap("rightText");
        untilOn(AutoSetActivity.class);
        untilShown("温湿度传感器");
        addSwitchAction();
        saveAutomation();
        JsonArray conditions = call("conditions", "id", onlyLinkage().get("id").getAsLong()).getAsJsonArray("data");
        JsonObject trigger = conditions.get(0).getAsJsonObject();
        assertEquals(device("1302").getId(), trigger.get("devId").getAsLong());
        assertEquals(11, trigger.get("propertyType").getAsInt());
        assertEquals("28", trigger.get("propertyOne").getAsString());
        assertEquals(2, trigger.get("compareType").getAsInt());
    }

    @Test
    public void aDoorOpeningRunsTheAutomationItTriggers() throws Exception {
        homeWith("1102,1204", 1);
        newAutomation("开门亮灯");
        addDeviceTrigger("门窗传感器");
        // Confirming a device trigger with no state picked is refused with a toast and the chooser
        // stays open.
        tap("rightText");
        assertEquals("请至少选择一项", host.toast());
        host.settle(100);
        assertOn(ChooseTriggerActivity.class);
        assertEquals("门窗打开", ((TextView) host.find("nameTwo")).getText().toString());
        // checkImgTwo is the door-open state named by nameTwo.
        tap("checkImgTwo");
        tap("rightText");
        untilOn(AutoSetActivity.class);
        untilShown("门窗传感器 开");
        assertEquals(List.of("设备", "门窗传感器 开"), itemTexts("triggerRecycler", 0).subList(0, 2));
        addSwitchAction();
        saveAutomation();
        JsonObject trigger = call("conditions", "id", onlyLinkage().get("id").getAsLong()).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("1", trigger.get("propertyOne").getAsString());
        // A door alarm report runs the automation, which must turn endpoint 1 of the switch on.
        cloud.sense(device("1204").getMac(), "Alarm", "1");
        until("the light on", () -> new SubDeviceInfoStateDao(RuntimeEnvironment.getApplication())
                .getSubDeviceInfoState(device("1102").getMac(), 1).getState() == 1);
    }

    @Test
    public void switchAnAutomationOffAndOnRenameAndDeleteIt() throws Exception {
        homeWith("1102,1204", 1);
        newAutomation("开门亮灯");
        addDeviceTrigger("门窗传感器");
        tap("checkImgOne");
        tap("rightText");
        untilShown("门窗传感器");
        addSwitchAction();
        saveAutomation();
        int item = itemWith("recyclerView", "开门亮灯");
        // The row's onOff toggle switches the automation off, then on, the server's onOff going 0
        // then 1.
        tap("recyclerView", item, "onOff");
        until("switched off", () -> onlyLinkage().get("onOff").getAsInt() == 0);
        host.settle(100);
        tap("recyclerView", item, "onOff");
        until("switched on", () -> onlyLinkage().get("onOff").getAsInt() == 1);

        tap("recyclerView", item, "detail");
        untilShown("二路开关 开关1 开");
        untilShown("门窗传感器");
        tap("manual_auto_name");
        host.type("name", "开门开灯");
        tap("btn_ok");
        untilShown("开门开灯");
        // Saving the rename must reach the server's name.
        tap("rightText");
        untilOn(MainActivity.class);
        untilShown("开门开灯");
        assertEquals("开门开灯", onlyLinkage().get("name").getAsString());

        tap("recyclerView", itemWith("recyclerView", "开门开灯"), "detail");
        untilShown("二路开关 开关1 开");
        tap("auto_delete");
        tap("ok");
        untilOn(MainActivity.class);
        untilShown("暂无智能");
        // After the delete no live automation remains.
        assertNull(onlyLinkage());
    }

    @Test
    public void anAutomationNeedsANameATriggerAndAnAction() throws Exception {
        homeWith(null, 1);
        tap("add");
        host.settle(100);
        tap("addAuto");
        host.settle(100);
        tap("rightText");
        assertTrue(host.describeTop(), shows("修改名称"));
        // A one-character name is refused as shorter than two.
        host.type("name", "灯");
        tap("btn_ok");
        assertEquals("名称至少2个字符", host.toast());
        host.type("name", "晚上");
        tap("btn_ok");
        untilShown("晚上");
        tap("rightText");
        assertEquals("请添加触发条件", host.toast());
        tap("add_condition");
        host.settle(100);
        tap("conditionTime");
        host.settle(100);
        // An untouched time condition is accepted; what stops the save next is the missing action.
        tap("rightText");
        untilOn(AutoSetActivity.class);
        tap("rightText");
        assertEquals("请添加执行动作", host.toast());
        // None of the refused saves reached the server.
        assertNull(onlyLinkage());
    }

    // ---- security groups

    /** From the security page: a new group named so, with a device of the list in it. */
    private void createGroup(String name, String deviceName) throws Exception {
        tap("add");
        host.settle(100);
        tap("groupName");
        host.type("name", name);
        tap("btn_ok");
        tap("addRelate");
        // Tapping a device row leads to DeploySetActivity, whose rightText saves the group.
        tap("recycler", itemWith("recycler", deviceName), "layout");
        untilOn(DeploySetActivity.class);
        tap("rightText");
        untilOn(MainActivity.class);
        untilShown(name);
    }

    /** The family's security group on the cloud, or null. */
    private JsonObject onlyGroup() throws Exception {
        JsonArray groups = call("pcGroupGroups").getAsJsonArray("data");
        // More than one group fails the test.
        assertTrue(groups.toString(), groups.size() <= 1);
        return groups.size() == 0 ? null : groups.get(0).getAsJsonObject();
    }

    private JsonArray groupDevices() throws Exception {
        return call("pcGroupDetails", "id", onlyGroup().get("id").getAsLong()).getAsJsonArray("data");
    }

    @Test
    public void createASecurityGroupWithADeviceThenArmAndDisarmIt() throws Exception {
        homeWith("1204,1205", 2);
        createGroup("离家布防", "门窗传感器");
        assertEquals(1, groupDevices().size());
        assertEquals(device("1204").getId(), groupDevices().get(0).getAsJsonObject().get("devId").getAsLong());
        // Each tap of the flag toggles pcFlag, 1 after the first (disarmed) and 0 after the second
        // (armed).
        tap("recyclerView", 0, "flag");
        until("disarmed", () -> onlyGroup().get("pcFlag").getAsInt() == 1);
        host.settle(100);
        tap("recyclerView", 0, "flag");
        until("armed", () -> onlyGroup().get("pcFlag").getAsInt() == 0);
    }

    @Test
    public void viewAndEditASecurityGroupThenDeleteIt() throws Exception {
        homeWith("1204,1205", 2);
        createGroup("离家布防", "门窗传感器");
        tap("recyclerView", 0, "detail");
        untilShown("门窗传感器");
        tap("groupName");
        host.type("name", "夜间布防");
        tap("btn_ok");
        tap("addRelate");
        tap("recycler", itemWith("recycler", "人体传感器"), "layout");
        untilOn(DeploySetActivity.class);
        // The delete child of the door sensor's row removes it, so only the type-1205 sensor
        // remains after the save.
        tap("recycler", itemWith("recycler", "门窗传感器"), "delete");
        tap("rightText");
        untilOn(MainActivity.class);
        untilShown("夜间布防");
        assertEquals(1, groupDevices().size());
        assertEquals(device("1205").getId(), groupDevices().get(0).getAsJsonObject().get("devId").getAsLong());

        tap("recyclerView", 0, "detail");
        untilShown("人体传感器");
        tap("group_delete");
        tap("ok");
        untilOn(MainActivity.class);
        // With its only group deleted, the page shows its empty-state text.
        untilShown("暂无布防");
        assertNull(onlyGroup());
    }

    @Test
    public void aSecurityGroupNeedsANameAndADevice() throws Exception {
        homeWith(null, 2);
        tap("add");
        host.settle(100);
        tap("rightText");
        // Saving without a name is refused first, then saving with a name but no device; the
        // server ends with no group.
        assertEquals("请输入名称", host.toast());
        tap("groupName");
        host.type("name", "离家布防");
        tap("btn_ok");
        tap("rightText");
        assertEquals("请先添加执行动作", host.toast());
        assertNull(onlyGroup());
    }
}
