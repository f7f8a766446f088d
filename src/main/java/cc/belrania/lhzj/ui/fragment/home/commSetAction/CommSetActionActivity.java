/*
 * Lets the user pick what one device should do, then hands that choice back to an earlier screen
 * over EventBus. initView reads the device, an optional saved scene entry, timing or linkage
 * action, a list of endpoints to leave out and a flag from the intent. getGroupAndChild turns the
 * device type into group titles and child option lists for a TActionSetAdapter, and chooseAction
 * preselects a saved switch state. On save, onClick reads the adapter's selection and checks it,
 * and getActionJson encodes it as a device JSON command. The flag then decides the output: 1 posts
 * an action/endpoint map, 2 builds or updates a MultiLinkageAction and opens AutoSetActivity, and
 * 0 builds scene entries, posts them and opens SceneSettingActivity.
 */
package cc.belrania.lhzj.ui.fragment.home.commSetAction;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.adapter.TActionSetAdapter;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.DeviceItem;
import cc.belrania.lhzj.bean.MultiLinkageAction;
import cc.belrania.lhzj.bean.MultiSceneDetail;
import cc.belrania.lhzj.bean.SubDeviceInfo;
import cc.belrania.lhzj.bean.Timing;
import cc.belrania.lhzj.common.CommonDateUtil;
import cc.belrania.lhzj.di.scope.BindEventBus;
import cc.belrania.lhzj.eventbus.EventMessage;
import cc.belrania.lhzj.ui.fragment.home.autoSet.AutoSetActivity;
import cc.belrania.lhzj.ui.fragment.home.sceneSet.SceneSettingActivity;
import cc.belrania.lhzj.utils.CommonUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the selection in plain fields rather than passing it between methods. The list listeners
 * write groupValue, the save handler overwrites groupValue and childValue from the adapter, and
 * getActionJson reads both. The order of those calls therefore decides which choice gets encoded,
 * and one instance handles exactly one device.
 */
@BindEventBus
public class CommSetActionActivity extends BaseActivity<CommSetActionPresenter> implements CommSetActionContract.View {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.rightText)
    TextView rightText;
    @BindView(R.id.expend_list)
    ExpandableListView expend_list;
    /**
     * Group titles handed to the adapter. For switch types it is first loaded from the oneSwitch
     * resource only to copy the option texts, then replaced by device or endpoint names. It stays
     * null for device types the switch does not know.
     */
    private String[] groups = null;
    /**
     * One child option list per group. Switch types add the same listChild instance once per
     * group, so all their groups share a single option list.
     */
    private List<List<String>> childs = new ArrayList<>();
    /**
     * Left empty; it is added as the child list for curtain groups, so those groups carry no child
     * options.
     */
    private List<String> list = new ArrayList<>();
    /**
     * The on/off option texts copied from the oneSwitch resource; these are the child rows of
     * every switch group.
     */
    private List<String> listChild = new ArrayList<>();
    private String[] array = null;
    private DeviceItem deviceItem;
    private SubDeviceInfo subDeviceInfo;
    private int groupId = 0;
    private int sceneId = 0;
    /**
     * Index of the chosen group, with -1 meaning none. The curtain, fresh-air, floor-heating and
     * air-conditioner checks in onClick reject -1.
     */
    private int groupValue = -1;
    /**
     * Chosen child index, starting at -1. For switch types it is filled per entry from
     * getChildAction; for 1304 and wc0101 it is copied from groupValue.
     */
    private int childValue = -1;
    private HashMap<String, Object> hashMap = new HashMap<>();
    private int mark = -1;
    private int endPoints = 0;
    /**
     * Scene entries posted with code 1031. It receives only new entries or edited entries whose
     * action changed, so it can be posted empty.
     */
    private List<MultiSceneDetail> sceneDetailList = new ArrayList<>();
    private MultiSceneDetail sceneDetail;
    private boolean isChooseAction = false;
    /**
     * Saved State of the edited scene entry, parsed in getGroupAndChild. -1 means no State was
     * found; chooseAction maps 0 and 1 to a preselected row.
     */
    private int state = -1;
    private TActionSetAdapter actionSetAdapter;
    /**
     * 1-based endpoints passed in as the endPoints extra. They are removed from the endpoints
     * offered when adding to a scene, and the value may be null.
     */
    private List<Integer> points = new ArrayList<>();
    /**
     * 1-based endpoints offered in the current layout. Its size sets how many child lists are
     * added for switch groups.
     */
    private List<Integer> totalPoints = new ArrayList<>();
    /**
     * Chooses the output of a save. Per the code's own comments, 1 is timing and 2 is linkage; 0
     * takes the scene path.
     */
    private int flag = 0;
    private String action = "";
    /**
     * Filled only for flag 1, with key "action" (a JSON array string) and key "endPoint" (a
     * 1-based endpoint as a string).
     */
    private Map<String, Object> actionMap = new HashMap<>();
    private MultiLinkageAction linkageAction = null;
    private Timing timing = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comm_set_action;
    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // All extras are read as optional, but deviceItem is not. getGroupAndChild and the adapter
        // construction call its getters with no null check, so starting this screen without a
        // deviceItem extra fails here in initView.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            deviceItem = bundle.getParcelable("deviceItem");
            sceneDetail = bundle.getParcelable("sceneDetail");
            // Endpoints to leave out when adding to a scene. This can be null, and
            // getGroupAndChild checks for that before removing them.
            points = bundle.getIntegerArrayList("endPoints");
            // Bundle.getInt returns 0 for a missing key, so a caller that sets no flag gets the
            // scene path on save.
            flag = bundle.getInt("flag");
            timing = bundle.getParcelable("timing");
            linkageAction = bundle.getParcelable("linkageAction");
        }

        if (sceneDetail != null) {

            if (sceneDetail.getSceneSequence() != 0) {
                sceneId = sceneDetail.getSceneSequence();
            }
            if (sceneDetail.getGroupSequence() != 0) {
                groupId = sceneDetail.getGroupSequence();
            }
        }

        // Must run before the adapter is built. It fills groups and childs, which the adapter
        // receives, and it sets state, which chooseAction reads once the adapter exists.
        getGroupAndChild();
        actionSetAdapter = new TActionSetAdapter(childs, groups, deviceItem.getDeviceType(), deviceItem.getModelId(), flag);
        expend_list.setAdapter(actionSetAdapter);
        // Every group starts expanded. The expand listener is attached only after this loop, so
        // the initial expansion changes neither groupValue nor the adapter's selection.
        int groupCount = expend_list.getExpandableListAdapter().getGroupCount();
        for (int i = 0; i < groupCount; i++) {
            expend_list.expandGroup(i);

        }
        // Expanding a group makes it the selected group with child -1 and stores its index. For
        // types without child options, that group index is the whole choice the save handler
        // checks.
        expend_list.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int i) {
                //实现单一选中
                actionSetAdapter.setPosition(i, -1);
                groupValue = i;
            }
        });
        // Returning true tells ExpandableListView the click is handled, so tapping a group never
        // collapses it. The tap only selects the group, just as the expand listener does.
        expend_list.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                //实现单一选中
                actionSetAdapter.setPosition(i, -1);
                groupValue = i;
                return true;
            }
        });
        // A child tap selects that group and child in the adapter and records the group.
        // childValue is not set here, because for switch types the save handler reads each chosen
        // child back through getChildAction.
        actionSetAdapter.setOnClick(new TActionSetAdapter.RecycleOnItemClick() {
            @Override
            public void onItemClick(int currentGroup, int currentChild) {
                actionSetAdapter.setPosition(currentGroup, currentChild);
                groupValue = currentGroup;
            }
        });
        // Runs after the adapter exists, because it marks saved choices through
        // actionSetAdapter.setPosition.
        chooseAction();
        title.setText(R.string.home_tip68);
        right.setVisibility(View.GONE);
        // The right icon is replaced by a text button, and onClick handles that button as save.
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(R.string.persondetail_save);

    }

    /**
     * 选择执行动作
     */
    private void chooseAction() {
        //场景编辑或添加进入
        if (sceneDetail != null) {
            // Only the switch types listed below get a preselected row when a scene entry is being
            // edited. If state stayed -1 because the saved action had no State, neither branch
            // matches and nothing is preselected.
            switch (deviceItem.getDeviceType()) {
                case "1001":
                case "1101":
                case "1102":
                case "1103":
                case "1104":
                case "1341":
                    // Child 0 stands for State "1" and child 1 for State "0", which mirrors
                    // getActionJson. A saved State of 0 selects row 1, and saving row 1 again
                    // writes State "0". Group 0 is used because an edited scene entry is shown as
                    // one group.
                    if (state == 0) {
                        actionSetAdapter.setPosition(0, 1);
                    } else if (state == 1) {
                        actionSetAdapter.setPosition(0, 0);
                    }
                    break;
                default:
                    break;
            }
        } else if (timing != null) {
            //定时进入
            switch (deviceItem.getDeviceType()) {
                case "1001":
                case "1101":
                case "1102":
                case "1103":
                case "1104":
                    // Preselects one row for each entry of the timing's saved actionInfo JSON
                    // array, where each entry holds EndPoint and State as strings. A parse or
                    // number-format error is caught, which leaves the entries handled so far
                    // selected.
                    try {
                        // ep and saveState are declared outside the loop. An entry missing
                        // EndPoint or State therefore reuses the value from the entry before it,
                        // or 0 for the first entry.
                        int ep = 0, saveState = 0;
                        if (!TextUtils.isEmpty(timing.getActionInfo())) {
                            JSONArray actionArray = new JSONArray(timing.getActionInfo());

                            for (int i = 0; i < actionArray.length(); i++) {
                                JSONObject actionObject = actionArray.getJSONObject(i);
                                if (actionObject.has("EndPoint")) {
                                    ep = Integer.parseInt(actionObject.getString("EndPoint"));
                                }
                                if (actionObject.has("State")) {
                                    saveState = Integer.parseInt(actionObject.getString("State"));
                                }
                                if (saveState == 0) {
                                    // EndPoint is 1-based and group indexes are 0-based. For
                                    // example, EndPoint 2 with State 0 selects group 1, child 1.
                                    actionSetAdapter.setPosition(ep - 1, 1);
                                } else if (saveState == 1) {
                                    actionSetAdapter.setPosition(ep - 1, 0);
                                }

                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 获取组别和子别
     */
    private void getGroupAndChild() {
        // Builds group titles and child option lists by device type. Switch types get one group
        // per offered endpoint, each with the shared on/off list. Other known types get fixed
        // titles from resources and either no child lists or empty ones. Unknown types leave
        // groups null and childs empty.
        switch (deviceItem.getDeviceType()) {
            case "1001"://开关
            case "1101":
                // The oneSwitch array goes into groups only so its entries can be copied into
                // listChild as child options; groups is then replaced by the real title.
                groups = getResources().getStringArray(R.array.oneSwitch);
                for (int i = 0; i < groups.length; i++) {
                    listChild.add(groups[i]);
                }
                childs.add(listChild);
                // A single-endpoint switch shows exactly one group, titled with the whole device
                // name.
                groups = new String[1];
                groups[0] = deviceItem.getName();
                if (sceneDetail != null) {
                    // When editing, the saved action is parsed with fastjson, and its State
                    // becomes state. The value must be an integer string or Integer.valueOf
                    // throws; an action with no State key leaves state at -1.
                    com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(sceneDetail.getAction());
                    if (jsonObject.containsKey("State")) {
                        state = Integer.valueOf(jsonObject.getString("State"));
                    }
                }
                break;
            case "1002"://双开关
            case "1102":
            case "1341":
                groups = getResources().getStringArray(R.array.oneSwitch);
                for (int i = 0; i < groups.length; i++) {
                    listChild.add(groups[i]);
                }
                // Flags 1 and 2 take the layout from the timing or linkage being edited, or show
                // every endpoint when neither was passed. Other flags use the scene layout further
                // down.
                if (flag == 1 || flag == 2) {
                    //定时或联动
                    if (timing != null || linkageAction != null) {
                        // names stays null when the device name is empty. In that case the linkage
                        // branch keeps groups as loaded from oneSwitch.
                        String[] names = null;
                        if (!TextUtils.isEmpty(deviceItem.getName())) {
                            names = deviceItem.getName().split(",");
                        }
                        if (timing != null) {
                            // For a timing on these types, exactly endpoints 1 and 2 are offered,
                            // whatever getEndPoints returns. groups is first sized from
                            // getEndPoints, then replaced by the comma-split name when the name is
                            // non-empty.
                            for (int i = 1; i < 3; i++) {
                                totalPoints.add(i);
                            }
                            groups = new String[deviceItem.getEndPoints()];
                            if (deviceItem.getName() != null) {
                                if (!TextUtils.isEmpty(deviceItem.getName())) {
                                    groups = deviceItem.getName().split(",");
                                }
                            }
                            // Adds one child list per offered endpoint, so two groups get children
                            // here.
                            for (int i = 0; i < totalPoints.size(); i++) {
                                childs.add(listChild);
                            }

                        } else if (linkageAction != null) {
                            // An existing linkage action covers one endpoint, so a single group
                            // with the option list is shown.
                            childs.add(listChild);
                            if (names != null) {
                                // getEndpointId is 1-based: a name "A,B" with endpoint 2 gives the
                                // title "B", and a name with no comma is used as it stands.
                                groups = new String[]{deviceItem.getName().contains(",") ? names[linkageAction.getEndpointId() - 1] : deviceItem.getName()};
                            }

                        }
                    } else {
                        // Neither a timing nor a linkage was passed, so endpoints 1 to
                        // getEndPoints are offered and titled from the comma-split name. With an
                        // empty name, groups is an array of that many nulls.
                        for (int i = 1; i < deviceItem.getEndPoints() + 1; i++) {
                            totalPoints.add(i);
                        }
                        groups = new String[deviceItem.getEndPoints()];
                        if (deviceItem.getName() != null) {
                            if (!TextUtils.isEmpty(deviceItem.getName())) {
                                groups = deviceItem.getName().split(",");
                            }
                        }
                        for (int i = 0; i < totalPoints.size(); i++) {
                            childs.add(listChild);
                        }

                    }
                } else {
                    // Editing one scene entry shows a single group for that entry's endpoint, with
                    // the shared option list.
                    if (sceneDetail != null) {
                        childs.add(listChild);
                        String[] names = new String[2];
                        if (!TextUtils.isEmpty(deviceItem.getName())) {
                            names = deviceItem.getName().split(",");
                        }
                        if (names != null) {
                            // getEndpointId is 1-based. For example, endpoint 2 picks names[1]; a
                            // single name with no comma is used whatever the endpoint. With an
                            // empty name, names keeps its two null slots and the group title is
                            // null.
                            groups = new String[]{names.length == 1 ? names[0] : names[sceneDetail.getEndpointId() - 1]};
                        }
                        com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(sceneDetail.getAction());
                        if (jsonObject.containsKey("State")) {
                            state = Integer.valueOf(jsonObject.getString("State"));
                        }
                    } else {
                        // Adding to a scene offers endpoints 1 and 2, minus any passed in
                        // endPoints. For example, endPoints [1] leaves [2], so one child list is
                        // added, while groups still holds every comma-split name.
                        for (int i = 1; i < 3; i++) {
                            totalPoints.add(i);
                        }
                        if (points != null) {
                            totalPoints.removeAll(points);
                        }
                        // With an empty name, groups keeps the oneSwitch entries loaded above.
                        if (!TextUtils.isEmpty(deviceItem.getName())) {
                            groups = deviceItem.getName().split(",");
                        }
                        for (int i = 0; i < totalPoints.size(); i++) {
                            childs.add(listChild);
                        }
                    }
                }

                break;
            // Same layouts as the two-endpoint types, with one difference: the timing and
            // scene-add branches offer endpoints 1 to getEndPoints instead of a fixed 1 and 2, and
            // the timing group array is sized from that count.
            case "1103":
            case "1104":
                groups = getResources().getStringArray(R.array.oneSwitch);
                for (int i = 0; i < groups.length; i++) {
                    listChild.add(groups[i]);
                }
                if (flag == 1 || flag == 2) {
                    if (timing != null || linkageAction != null) {
                        String[] names = null;
                        if (!TextUtils.isEmpty(deviceItem.getName())) {
                            names = deviceItem.getName().split(",");
                        }
                        if (timing != null) {
                            for (int i = 1; i < deviceItem.getEndPoints() + 1; i++) {
                                totalPoints.add(i);
                            }
                            groups = new String[totalPoints.size()];
                            if (deviceItem.getName() != null) {
                                if (!TextUtils.isEmpty(deviceItem.getName())) {
                                    groups = deviceItem.getName().split(",");
                                }
                            }
                            for (int i = 0; i < totalPoints.size(); i++) {
                                childs.add(listChild);
                            }

                        } else if (linkageAction != null) {
                            childs.add(listChild);
                            if (names != null) {
                                groups = new String[]{deviceItem.getName().contains(",") ? names[linkageAction.getEndpointId() - 1] : deviceItem.getName()};
                            }

                        }
                    } else {
                        for (int i = 1; i < deviceItem.getEndPoints() + 1; i++) {
                            totalPoints.add(i);
                        }
                        groups = new String[totalPoints.size()];
                        if (deviceItem.getName() != null) {
                            if (!TextUtils.isEmpty(deviceItem.getName())) {
                                groups = deviceItem.getName().split(",");
                            }
                        }
                        for (int i = 0; i < totalPoints.size(); i++) {
                            childs.add(listChild);
                        }
                    }
                } else {
                    if (sceneDetail != null) {
                        childs.add(listChild);
                        if (!TextUtils.isEmpty(deviceItem.getName())) {
                            // A comma list is split and indexed by the 1-based endpoint id; a
                            // single name with no comma is used whatever the endpoint.
                            groups = new String[]{deviceItem.getName().contains(",") ? deviceItem.getName().split(",")[sceneDetail.getEndpointId() - 1] : deviceItem.getName()};
                        }
                        com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(sceneDetail.getAction());
                        if (jsonObject.containsKey("State")) {
                            state = Integer.valueOf(jsonObject.getString("State"));
                        }

                    } else {
                        // For example, getEndPoints 3 with endPoints [2] leaves [1, 3], which
                        // gives two child lists.
                        for (int i = 1; i < deviceItem.getEndPoints() + 1; i++) {
                            totalPoints.add(i);
                        }
                        if (points != null) {
                            totalPoints.removeAll(points);
                        }
                        if (!TextUtils.isEmpty(deviceItem.getName())) {
                            groups = deviceItem.getName().split(",");
                        }
                        for (int i = 0; i < totalPoints.size(); i++) {
                            childs.add(listChild);
                        }
                    }
                }

                break;
            case "1304":
                // Model TY0011 gets the curtain titles and no child lists. Other 1304 models get
                // curtainSwitch titles with two empty child lists. Either way the choice is the
                // group index, which getActionJson turns into Operate or Level.
                if (deviceItem.getModelId().equals("TY0011")) {
                    groups = getResources().getStringArray(R.array.curtain);
                } else {
                    childs.add(list);
                    childs.add(list);
                    groups = getResources().getStringArray(R.array.curtainSwitch);
                }
                break;
            // These types only get group titles. Any sub-setting the user picks stays in the
            // adapter and is read back through getChildMap or getAirChildMap on save.
            case "1305"://新风
                groups = getResources().getStringArray(R.array.newWind);
                break;
            case "1306"://地暖
                groups = getResources().getStringArray(R.array.underHeat);
                break;
            case "1307": //空调面板
                groups = getResources().getStringArray(R.array.airCondition);
                break;
            // Two empty child lists under the curtainSwitch titles; the chosen group index later
            // becomes kClose in getActionJson.
            case "wc0101":
                childs.add(list);
                childs.add(list);
                groups = getResources().getStringArray(R.array.curtainSwitch);
                break;
            default:
                break;
        }
    }

    /**
     * Back closes the screen without posting anything. Save checks the selection for the device
     * type, encodes it with getActionJson, and then, depending on flag, posts the result and opens
     * the next screen.
     */
    @OnClick({R.id.back, R.id.rightText})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rightText:
                //确定按钮
                switch (deviceItem.getDeviceType()) {
                    case "1001":
                    case "1101":
                    case "1102":
                    case "1103":
                    case "1104":
                    case "1341":
                    case "1002":
                        // Switch types save every choice the adapter reports. When getSelected
                        // returns false, a toast is shown and nothing is posted or closed.
                        isChooseAction = actionSetAdapter.getSelected();
                        if (isChooseAction) {
                            try {
                                // For flag 1, this collects one action object per chosen entry.
                                JSONArray array = new JSONArray();
                                JSONArray childAction = actionSetAdapter.getChildAction();
                                // Each entry of getChildAction is an object keyed by a group index
                                // from "0" to "3", whose value is the chosen child index. Reading
                                // it overwrites groupValue and childValue before getActionJson
                                // runs, so each action encodes that entry's choice. An entry with
                                // no such key keeps the previous entry's values.
                                for (int i = 0; i < childAction.length(); i++) {
                                    JSONObject object = childAction.getJSONObject(i);
                                    if (object.has(0 + "")) {
                                        groupValue = 0;
                                        childValue = object.getInt(0 + "");
                                    } else if (object.has(1 + "")) {
                                        groupValue = 1;
                                        childValue = object.getInt(1 + "");
                                    } else if (object.has(2 + "")) {
                                        groupValue = 2;
                                        childValue = object.getInt(2 + "");
                                    } else if (object.has(3 + "")) {
                                        groupValue = 3;
                                        childValue = object.getInt(3 + "");
                                    }
                                    // For flag 1, each pass rewrites actionMap with the whole
                                    // array so far, so endPoint ends up as the last entry's
                                    // 1-based endpoint. For example, {"1":0} gives the action
                                    // {"State":"1","EndPoint":2} and endPoint "2".
                                    if (flag == 1) {
                                        array.put(getActionJson(sceneDetail));
                                        actionMap.put("action", array.toString());
                                        // getActionJson runs first and still sees the 0-based
                                        // index; the pre-increment then gives the 1-based endpoint
                                        // string.
                                        actionMap.put("endPoint", String.valueOf(++groupValue));
                                    } else if (flag == 2) {
                                        //联动
                                        action = getActionJson(sceneDetail).toString();
                                        // With several entries, the first pass creates
                                        // linkageAction from that entry's group. Later passes only
                                        // replace its action text when it differs.
                                        if (linkageAction == null) {
                                            linkageAction = new MultiLinkageAction();
                                            linkageAction.setType(2);
                                            linkageAction.setDevId(deviceItem.getId());
                                            linkageAction.setGatewayMac(deviceItem.getGateWayMac());
                                            linkageAction.setModelId(deviceItem.getModelId());
                                            linkageAction.setDeviceType(deviceItem.getDeviceType());
                                            linkageAction.setDeviceName(deviceItem.getDeviceName());
                                            linkageAction.setAction(action);
                                            linkageAction.setEndpointId(Integer.valueOf(CommonUtil.getEndPint(deviceItem.getDeviceType(), groupValue)));
                                            linkageAction.setLabel(deviceItem.getName());
                                        } else {
                                            // For a linkage action passed in, modifyType changes
                                            // to 2 only when the action text changed and
                                            // modifyType was still -1; any other modifyType is
                                            // kept.
                                            if (!linkageAction.getAction().equals(action)) {
                                                linkageAction.setAction(action);
                                                if (linkageAction.getModifyType() == -1) {
                                                    linkageAction.setModifyType(2);
                                                }
                                            }
                                        }
                                    } else {
                                        // Adding to a scene makes one new entry per chosen
                                        // endpoint. Its action is built by getActionJson, and its
                                        // endpoint comes from the device type and group index. The
                                        // stored child value is 0; the chosen state is carried by
                                        // the action JSON.
                                        if (sceneDetail == null) {
                                            MultiSceneDetail multiSceneDetail = new MultiSceneDetail();
                                            //设备类型
                                            multiSceneDetail.setType(CommonDateUtil.getTypeByDevice(deviceItem.getDeviceType()));
                                            multiSceneDetail.setDevId(deviceItem.getId());
                                            multiSceneDetail.setDeviceType(deviceItem.getDeviceType());
                                            multiSceneDetail.setDeviceName(deviceItem.getDeviceName());
                                            multiSceneDetail.setModelId(deviceItem.getModelId());
                                            multiSceneDetail.setAction(getActionJson(multiSceneDetail).toString());
                                            multiSceneDetail.setGroupValue(groupValue);
                                            multiSceneDetail.setChildValue(0);
                                            multiSceneDetail.setFlag(1);
                                            multiSceneDetail.setLabel(deviceItem.getName());
                                            multiSceneDetail.setEndpointId(Integer.valueOf(CommonUtil.getEndPint(deviceItem.getDeviceType(), groupValue)));
                                            multiSceneDetail.setProdIconSml(deviceItem.getDeviceIconSml());
                                            sceneDetailList.add(multiSceneDetail);
                                        } else {
                                            // The edited entry is changed and listed only if the
                                            // rebuilt action differs from the saved one, so
                                            // re-saving the same choice posts an empty list. An
                                            // entry already flagged 1 keeps that flag and gets
                                            // addFlag 1; any other entry is flagged 2.
                                            if (!getActionJson(sceneDetail).toString().equals(sceneDetail.getAction())) {
                                                sceneDetail.setAction(getActionJson(sceneDetail).toString());
                                                if (sceneDetail.getFlag() != 1) {
                                                    sceneDetail.setFlag(2);
                                                } else {
                                                    sceneDetail.setAddFlag(1);
                                                }
                                                sceneDetail.setGroupValue(groupValue);
                                                sceneDetail.setChildValue(childValue);
                                                sceneDetailList.add(sceneDetail);
                                            }
                                        }
                                    }


                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Posting follows the loop even if a JSON error ended it early, so
                            // whatever was built so far is posted. Flags other than 0, 1 and 2
                            // post nothing but still close the screen.
                            if (flag == 1) {
                                EventBus.getDefault().post(new EventMessage<>(1040, actionMap));
                            } else if (flag == 0) {
                                EventBus.getDefault().post(new EventMessage<>(1031, sceneDetailList));
                                ActivityUtils.startActivity(SceneSettingActivity.class);
                            } else if (flag == 2) {
                                EventBus.getDefault().post(new EventMessage<>(1054, linkageAction));
                                ActivityUtils.startActivity(AutoSetActivity.class);
                            }
                            finish();
                        } else {
                            // Nothing was chosen, so the screen stays open.
                            ToastUtils.showShort(R.string.device_add_tip133);
                        }
                        break;
                    case "1305"://新风
                        // For the fresh-air type, groups 0 and 1 are complete choices, while group
                        // 2 also needs child map entry "0" to be something other than -1. That
                        // entry is read only when groupValue is 2. No group chosen (-1), or group
                        // 2 with "0" = -1, shows the toast.
                        Map<String, Integer> map = actionSetAdapter.getChildMap();
                        if ((groupValue != 2 || map.get("0") == -1) && groupValue != 0 && groupValue != 1) {
                            ToastUtils.showShort(R.string.device_add_tip133);
                            break;
                        }
                        // Flag 1 posts a one-element action array and closes. For example, group 1
                        // gives endPoint "2" and the action {"FanMode":"0","EndPoint":1}.
                        if (flag == 1) {
                            JSONArray array = new JSONArray();
                            array.put(getActionJson(sceneDetail));
                            actionMap.put("action", array.toString());
                            actionMap.put("endPoint", String.valueOf(++groupValue));
                            EventBus.getDefault().post(new EventMessage<>(1040, actionMap));
                            finish();
                        } else if (flag == 2) {
                            //联动
                            action = getActionJson(sceneDetail).toString();
                            if (linkageAction == null) {
                                linkageAction = new MultiLinkageAction();
                                linkageAction.setType(2);
                                linkageAction.setDevId(deviceItem.getId());
                                linkageAction.setGatewayMac(deviceItem.getGateWayMac());
                                linkageAction.setModelId(deviceItem.getModelId());
                                linkageAction.setDeviceType(deviceItem.getDeviceType());
                                linkageAction.setDeviceName(deviceItem.getDeviceName());
                                linkageAction.setAction(action);
                                linkageAction.setEndpointId(Integer.valueOf(CommonUtil.getEndPint(deviceItem.getDeviceType(), groupValue)));
                                linkageAction.setLabel(deviceItem.getName());
                            } else {
                                if (!linkageAction.getAction().equals(action)) {
                                    linkageAction.setAction(action);
                                    if (linkageAction.getModifyType() == -1) {
                                        linkageAction.setModifyType(2);
                                    }
                                }
                            }
                        } else {

                            if (sceneDetail == null) {
                                MultiSceneDetail multiSceneDetail = new MultiSceneDetail();
                                //设备类型
                                multiSceneDetail.setType(CommonDateUtil.getTypeByDevice(deviceItem.getDeviceType()));
                                multiSceneDetail.setDevId(deviceItem.getId());
                                multiSceneDetail.setDeviceType(deviceItem.getDeviceType());
                                multiSceneDetail.setDeviceName(deviceItem.getDeviceName());
                                multiSceneDetail.setModelId(deviceItem.getModelId());
                                multiSceneDetail.setAction(getActionJson(multiSceneDetail).toString());
                                // This type is stored as endpoint 1, with child map entry "0" as
                                // the child value.
                                multiSceneDetail.setEndpointId(1);
                                multiSceneDetail.setGroupValue(groupValue);
                                multiSceneDetail.setChildValue(map.get("0"));
                                multiSceneDetail.setFlag(1);
                                multiSceneDetail.setLabel(deviceItem.getName());
                                multiSceneDetail.setProdIconSml(deviceItem.getDeviceIconSml());
                                sceneDetailList.add(multiSceneDetail);
                            } else {

                                if (!getActionJson(sceneDetail).toString().equals(sceneDetail.getAction())) {
                                    sceneDetail.setAction(getActionJson(sceneDetail).toString());
                                    if (sceneDetail.getFlag() != 1) {
                                        sceneDetail.setFlag(2);
                                    } else {
                                        sceneDetail.setAddFlag(1);
                                    }
                                    sceneDetail.setGroupValue(groupValue);
                                    sceneDetail.setChildValue(map.get("0"));
                                    sceneDetailList.add(sceneDetail);
                                }
                            }
                            // Posted even when the edited entry was unchanged and the list is
                            // empty.
                            EventBus.getDefault().post(new EventMessage<>(1031, sceneDetailList));
                            ActivityUtils.startActivity(SceneSettingActivity.class);
                            finish();
                        }
                        // For flag 2, the linkage action built above is posted and AutoSetActivity
                        // is opened.
                        if (flag == 2) {
                            EventBus.getDefault().post(new EventMessage<>(1054, linkageAction));
                            ActivityUtils.startActivity(AutoSetActivity.class);
                        }

                        break;
                    case "1306"://地暖
                        // For floor heating, groups 0 and 1 are complete choices, while group 2
                        // needs a non-zero value at key 2 of getAirChildMap. That is the setting
                        // getActionJson adds 15 to for the temperature.
                        Map<Integer, Integer> heatMap = actionSetAdapter.getAirChildMap();
                        if ((groupValue != 2 || heatMap.get(2) == 0) && groupValue != 0 && groupValue != 1) {
                            ToastUtils.showShort(R.string.device_add_tip133);
                            break;
                        }
                        if (flag == 1) {
                            JSONArray array = new JSONArray();
                            array.put(getActionJson(sceneDetail));
                            actionMap.put("action", array.toString());
                            actionMap.put("endPoint", String.valueOf(++groupValue));
                            EventBus.getDefault().post(new EventMessage<>(1040, actionMap));
                            finish();
                        } else if (flag == 2) {
                            //联动
                            action = getActionJson(sceneDetail).toString();
                            if (linkageAction == null) {
                                linkageAction = new MultiLinkageAction();
                                linkageAction.setType(2);
                                linkageAction.setDevId(deviceItem.getId());
                                linkageAction.setGatewayMac(deviceItem.getGateWayMac());
                                linkageAction.setModelId(deviceItem.getModelId());
                                linkageAction.setDeviceType(deviceItem.getDeviceType());
                                linkageAction.setDeviceName(deviceItem.getDeviceName());
                                linkageAction.setAction(action);
                                linkageAction.setEndpointId(Integer.valueOf(CommonUtil.getEndPint(deviceItem.getDeviceType(), groupValue)));
                                linkageAction.setLabel(deviceItem.getName());
                            } else {
                                if (!linkageAction.getAction().equals(action)) {
                                    linkageAction.setAction(action);
                                    if (linkageAction.getModifyType() == -1) {
                                        linkageAction.setModifyType(2);
                                    }
                                }
                            }
                        } else {
                            // childValue is not assigned on this path, so dealAction stores its
                            // current value; the action JSON and the expand field carry the
                            // choice.
                            dealAction();
                        }
                        if (flag == 2) {
                            EventBus.getDefault().post(new EventMessage<>(1054, linkageAction));
                            ActivityUtils.startActivity(AutoSetActivity.class);
                        }

                        break;
                    case "1304":
                        // For curtains, any of groups 0 to 2 is accepted; the empty branch lets
                        // valid input fall through to the code below.
                        if (groupValue == 2 || groupValue == 0 || groupValue == 1) {
                        } else {
                            ToastUtils.showShort(R.string.device_add_tip133);
                            break;
                        }
                        if (flag == 1) {
                            JSONArray array = new JSONArray();
                            array.put(getActionJson(sceneDetail));
                            actionMap.put("action", array.toString());
                            actionMap.put("endPoint", String.valueOf(++groupValue));
                            EventBus.getDefault().post(new EventMessage<>(1040, actionMap));
                            finish();
                        } else if (flag == 2) {
                            //联动
                            action = getActionJson(sceneDetail).toString();
                            if (linkageAction == null) {
                                linkageAction = new MultiLinkageAction();
                                linkageAction.setType(2);
                                linkageAction.setDevId(deviceItem.getId());
                                linkageAction.setGatewayMac(deviceItem.getGateWayMac());
                                linkageAction.setModelId(deviceItem.getModelId());
                                linkageAction.setDeviceType(deviceItem.getDeviceType());
                                linkageAction.setDeviceName(deviceItem.getDeviceName());
                                linkageAction.setAction(action);
                                linkageAction.setEndpointId(Integer.valueOf(CommonUtil.getEndPint(deviceItem.getDeviceType(), groupValue)));
                                linkageAction.setLabel(deviceItem.getName());
                            } else {
                                if (!linkageAction.getAction().equals(action)) {
                                    linkageAction.setAction(action);
                                    if (linkageAction.getModifyType() == -1) {
                                        linkageAction.setModifyType(2);
                                    }
                                }
                            }
                        } else {
                            // The group index doubles as the child value stored in the scene
                            // entry.
                            childValue = groupValue;
                            dealAction();
                        }
                        if (flag == 2) {
                            EventBus.getDefault().post(new EventMessage<>(1054, linkageAction));
                            ActivityUtils.startActivity(AutoSetActivity.class);
                        }
                        break;
                    case "1307"://空调面板
                        // For the air-conditioner panel, group 2 needs a non-zero mode at key 0 of
                        // getAirChildMap, so getActionJson's group 2 branch never sees mode 0.
                        Map<Integer, Integer> airMap = actionSetAdapter.getAirChildMap();
                        if ((groupValue != 2 || airMap.get(0) == 0) && groupValue != 0 && groupValue != 1) {
                            ToastUtils.showShort(R.string.device_add_tip133);
                            break;
                        }
                        if (flag == 1) {
                            JSONArray array = new JSONArray();
                            array.put(getActionJson(sceneDetail));
                            actionMap.put("action", array.toString());
                            actionMap.put("endPoint", String.valueOf(++groupValue));
                            EventBus.getDefault().post(new EventMessage<>(1040, actionMap));
                            finish();
                        } else if (flag == 2) {
                            //联动
                            action = getActionJson(sceneDetail).toString();
                            if (linkageAction == null) {
                                linkageAction = new MultiLinkageAction();
                                linkageAction.setType(2);
                                linkageAction.setDevId(deviceItem.getId());
                                linkageAction.setGatewayMac(deviceItem.getGateWayMac());
                                linkageAction.setModelId(deviceItem.getModelId());
                                linkageAction.setDeviceType(deviceItem.getDeviceType());
                                linkageAction.setDeviceName(deviceItem.getDeviceName());
                                linkageAction.setAction(action);
                                linkageAction.setEndpointId(Integer.valueOf(CommonUtil.getEndPint(deviceItem.getDeviceType(), groupValue)));
                                linkageAction.setLabel(deviceItem.getName());
                            } else {
                                if (!linkageAction.getAction().equals(action)) {
                                    linkageAction.setAction(action);
                                    if (linkageAction.getModifyType() == -1) {
                                        linkageAction.setModifyType(2);
                                    }
                                }
                            }
                        } else {
                            dealAction();
                        }
                        if (flag == 2) {
                            EventBus.getDefault().post(new EventMessage<>(1054, linkageAction));
                            ActivityUtils.startActivity(AutoSetActivity.class);
                        }
                        break;
                    // This type ignores flag. Any of groups 0 to 2 is accepted and always goes to
                    // dealAction as a scene entry, with the group index as the child value.
                    case "wc0101":
                        if (groupValue == 2 || groupValue == 0 || groupValue == 1) {
                        } else {
                            ToastUtils.showShort(R.string.device_add_tip133);
                            break;
                        }
                        childValue = groupValue;
                        dealAction();
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    /**
     * 检测完之后跳转到场景编辑界面
     */
    private void dealAction() {
        // Adds a new scene entry or updates the edited one under the same rules as the switch
        // path, but always with endpoint 1 and the current childValue. It then posts the list,
        // opens SceneSettingActivity and closes this screen.
        if (sceneDetail == null) {
            MultiSceneDetail multiSceneDetail = new MultiSceneDetail();
            //设备类型
            multiSceneDetail.setType(CommonDateUtil.getTypeByDevice(deviceItem.getDeviceType()));
            multiSceneDetail.setDevId(deviceItem.getId());
            multiSceneDetail.setDeviceType(deviceItem.getDeviceType());
            multiSceneDetail.setDeviceName(deviceItem.getDeviceName());
            multiSceneDetail.setModelId(deviceItem.getModelId());
            // getActionJson receives the new entry, so the floor-heating and air-conditioner cases
            // can write its expand field before the action is stored.
            multiSceneDetail.setAction(getActionJson(multiSceneDetail).toString());
            multiSceneDetail.setEndpointId(1);
            multiSceneDetail.setGroupValue(groupValue);
            multiSceneDetail.setChildValue(childValue);
            multiSceneDetail.setFlag(1);
            multiSceneDetail.setLabel(deviceItem.getName());
            multiSceneDetail.setProdIconSml(deviceItem.getDeviceIconSml());
            sceneDetailList.add(multiSceneDetail);
        } else {
            // An unchanged action leaves this entry out, so the list posted below can be empty.
            if (!getActionJson(sceneDetail).toString().equals(sceneDetail.getAction())) {
                sceneDetail.setAction(getActionJson(sceneDetail).toString());
                if (sceneDetail.getFlag() != 1) {
                    sceneDetail.setFlag(2);
                } else {
                    sceneDetail.setAddFlag(1);
                }
                sceneDetail.setGroupValue(groupValue);
                sceneDetail.setChildValue(childValue);
                sceneDetailList.add(sceneDetail);
            }
        }
        EventBus.getDefault().post(new EventMessage<>(1031, sceneDetailList));
        ActivityUtils.startActivity(SceneSettingActivity.class);
        finish();
    }

    /**
     * 动作信息
     */
    private JSONObject getActionJson(MultiSceneDetail multiSceneDetail) {
        // Encodes the current groupValue, childValue and, for some types, adapter sub-settings as
        // one device action object. For floor heating and air conditioning it also stores the full
        // list of settings as the given entry's expand field. A JSON error is caught and returns
        // what was built so far; unknown types return an empty object.
        JSONObject actionObject = new JSONObject();
        JSONObject childObject = new JSONObject();
        JSONArray childArray = new JSONArray();
        try {
            switch (deviceItem.getDeviceType()) {
                case "1001"://开关
                case "1101":
                case "1102":
                case "1103":
                case "1104":
                case "1002"://双开关
                    // childValue 0 gives State "1", and any other value gives "0"; for example,
                    // childValue 1 gives {"State":"0"}. Only flag 1 adds the 1-based EndPoint,
                    // such as 2 for groupValue 1.
                    actionObject.put("State", childValue == 0 ? "1" : "0");
                    if (flag == 1) {
                        actionObject.put("EndPoint", groupValue + 1);
                    }
                    break;
                case "1304":
                    // For model ids containing TY0011, groups 0 and 1 send Operate with the index,
                    // and group 2 sends Level from key 3 of getAirChildMap. Other models always
                    // send Operate, so group 2 sends Operate "2".
                    if (deviceItem.getModelId().contains("TY0011")) {
                        if (groupValue == 0 || groupValue == 1) {
                            actionObject.put("Operate", groupValue + "");
                        } else {
                            actionObject.put("Level", "" + actionSetAdapter.getAirChildMap().get(3));
                        }
                    } else {
                        actionObject.put("Operate", groupValue + "");
                    }
                    if (flag == 1) {
                        actionObject.put("EndPoint", 1);
                    }
                    break;
                case "1305"://新风
                    // Group 0 gives FanMode "4" and group 1 gives "0". Group 2 gives "1" when
                    // child map entry "0" is 0, and "3" otherwise; for example, entry 1 gives
                    // {"FanMode":"3"}.
                    actionObject.put("FanMode", groupValue == 0 ? "4"
                            : groupValue == 1 ? "0"
                            : (actionSetAdapter.getChildMap().get("0") == 0 ? "1" : "3"));
                    if (flag == 1) {
                        actionObject.put("EndPoint", 1);
                    }
                    break;
                case "1306"://地暖
                    // heatKey and heatValue start as Temperature and "10", are rewritten per
                    // group, and are put last. Group 0 gives {"WorkMode":"10"} and group 1 gives
                    // {"WorkMode":"0"}.
                    String heatKey = "Temperature";
                    String heatValue = "10";
                    if (groupValue == 0) {
                        childObject.put("WorkMode", "10");
                        childArray.put(childObject);
                        heatKey = "WorkMode";
                    } else if (groupValue == 1) {
                        childObject.put("WorkMode", "0");
                        childArray.put(childObject);
                        heatValue = "0";
                        heatKey = "WorkMode";
                    } else {
                        actionObject.put("WorkMode", "10");
                        childObject.put("WorkMode", "10");
                        childArray.put(childObject);
                        // Group 2 keeps Temperature, using key 2 of the air map plus 15. A value
                        // of 10 gives {"WorkMode":"10","Temperature":"25"}, with expand
                        // [{"WorkMode":"10"},{"Temperature":"25"}].
                        heatValue = "" + (actionSetAdapter.getAirChildMap().get(2) + 15);
                        JSONObject temperatureObject = new JSONObject();
                        temperatureObject.put("Temperature", heatValue);
                        childArray.put(temperatureObject);
                    }
                    // On the flag 1 and 2 paths with no edited entry, this method is called with
                    // null, and no expand is written.
                    if (multiSceneDetail != null) {
                        multiSceneDetail.setExpand(childArray.toString());
                    }
                    actionObject.put(heatKey, heatValue);
                    if (flag == 1) {
                        actionObject.put("EndPoint", 1);
                    }
                    break;
                case "1307"://空调面板
                    // As with floor heating, the last key and value chosen are written at the end.
                    // Groups 0 and 1 give {"WorkMode":"10"} and {"WorkMode":"0"}.
                    String key = "WorkMode";
                    String value = "10";
                    if (groupValue == 0) {
                        childObject.put("WorkMode", "10");
                        childArray.put(childObject);
                    } else {
                        if (groupValue == 1) {
                            value = "0";
                            childObject.put("WorkMode", value);
                            childArray.put(childObject);
                        } else {
                            // Group 2 starts from WorkMode "10" in both the action and expand,
                            // then refines it from getAirChildMap: key 0 is the mode, key 1 the
                            // fan, key 2 the temperature offset.
                            actionObject.put("WorkMode", "10");
                            childObject.put("WorkMode", "10");
                            childArray.put(childObject);
                            Map<Integer, Integer> airMap = actionSetAdapter.getAirChildMap();
                            // Modes 1 and 2 become WorkMode "3" and "4", which overwrites the "10"
                            // in the action and adds a second WorkMode to expand. A fan value of 1
                            // to 3 is copied as FanMode, and the temperature is the offset plus
                            // 15. For example, {0:1, 1:2, 2:10} gives
                            // {"WorkMode":"3","FanMode":"2","Temperature":"25"} and expand
                            // [{"WorkMode":"10"},{"WorkMode":"3"},{"FanMode":"2"},{"Temperature":"25"}].
                            if (airMap.get(0) == 1 || airMap.get(0) == 2) {
                                if (airMap.get(0) == 1) {
                                    value = "3";
                                } else {
                                    value = "4";
                                }
                                actionObject.put("WorkMode", value);
                                JSONObject childObject1 = new JSONObject();
                                childObject1.put("WorkMode", value);
                                childArray.put(childObject1);
                                //风速写入
                                if (!airMap.get(1).equals(0)) {
                                    if (airMap.get(1) == 1) {
                                        value = "1";
                                    } else if (airMap.get(1) == 2) {
                                        value = "2";
                                    } else if (airMap.get(1) == 3) {
                                        value = "3";
                                    }
                                    actionObject.put("FanMode", value);
                                    JSONObject childObject2 = new JSONObject();
                                    childObject2.put("FanMode", value);
                                    childArray.put(childObject2);
                                    key = "FanMode";
                                }
                                //温度写入
                                if (!airMap.get(2).equals(0)) {
                                    // Temperature is not put directly; it reaches the action
                                    // through the final put, because key is left as Temperature.
                                    value = airMap.get(2) + 15 + "";
                                    JSONObject childObject3 = new JSONObject();
                                    childObject3.put("Temperature", value);
                                    childArray.put(childObject3);
                                    key = "Temperature";
                                }
                            } else {
                                // Mode 3 becomes WorkMode "8". childObject is already in
                                // childArray, so rewriting it changes that entry, and adding it
                                // again lists it twice. The final put replaces the action's "10".
                                if (airMap.get(0) == 3) {
                                    value = "8";
                                    key = "WorkMode";
                                    childObject.put("WorkMode", value);
                                    childArray.put(childObject);
                                } else if (airMap.get(0) == 4) {
                                    value = "7";
                                    actionObject.put("WorkMode", value);
                                    childObject.put("WorkMode", value);
                                    childArray.put(childObject);
                                    if (!airMap.get(1).equals(0)) {
                                        if (airMap.get(1) == 1) {
                                            value = "1";
                                        } else if (airMap.get(1) == 2) {
                                            value = "2";
                                        } else if (airMap.get(1) == 3) {
                                            value = "3";
                                        }
                                        JSONObject childObject1 = new JSONObject();
                                        childObject1.put("FanMode", value);
                                        childArray.put(childObject1);
                                        key = "FanMode";
                                    }
                                }
                            }

                        }
                    }
                    if (multiSceneDetail != null) {
                        multiSceneDetail.setExpand(childArray.toString());
                    }
                    // Writes the last key and value chosen above, replacing any earlier value
                    // under that key.
                    actionObject.put(key, value);
                    if (flag == 1) {
                        actionObject.put("EndPoint", 1);
                    }
                    break;
                case "wc0101":
                    // kClose is true only for group 1, and groups 0 and 2 send false; no EndPoint
                    // is added for this type.
                    boolean switchs = false;
                    if (groupValue == 1) {
                        switchs = true;
                    }
                    actionObject.put("kClose", switchs);
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return actionObject;
    }

    private void analyStatusBackTime() {
        if (hashMap.get("EndpointId").equals("255")) {
            switch (deviceItem.getDeviceType()) {
                case "1002":
                    endPoints--;
                    break;
                case "1103":
                    endPoints--;
                    break;
                case "1102":
                    endPoints--;
                    break;
            }
        } else {
            endPoints = 0;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventMessage message) {
        message.getCode();
    }

    @Override
    public void controlDeviceCallBack(DataResponse dataResponse) {

    }


}
