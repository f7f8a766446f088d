/*
 * Lets the user pick one of two options for a device, a scene or a timing entry, and hands the
 * result back to the screen that opened it. initView reads the extras and sets deviceType. With a
 * DeviceItem it builds a new condition or action; without one it takes an existing object to edit.
 * delViewByDeviceType then labels the two rows and preselects any stored choice. onClick tracks
 * taps in chooseItem and, on save, writes the choice into the condition, action, scene detail or
 * timing map. It then posts an EventMessage, starts the matching screen and finishes.
 */
package cc.belrania.lhzj.ui.fragment.home.conditionList.chooseTrigger;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.bean.Deploy;
import cc.belrania.lhzj.bean.DeviceItem;
import cc.belrania.lhzj.bean.MultiLinkageAction;
import cc.belrania.lhzj.bean.MultiLinkageCondition;
import cc.belrania.lhzj.bean.MultiSceneDetail;
import cc.belrania.lhzj.bean.Timing;
import cc.belrania.lhzj.common.CommonDateUtil;
import cc.belrania.lhzj.eventbus.EventMessage;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.timingSet.TimingsetActivity;
import cc.belrania.lhzj.ui.fragment.home.autoSet.AutoSetActivity;
import cc.belrania.lhzj.ui.fragment.home.conditionList.chooseTrigger.chooseValue.ChooseValueActivity;
import cc.belrania.lhzj.ui.fragment.home.sceneSet.SceneSettingActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class ChooseTriggerActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.rightText)
    TextView rightText;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.layoutOne)
    RelativeLayout layoutOne;
    @BindView(R.id.layoutTwo)
    RelativeLayout layoutTwo;
    @BindView(R.id.nameOne)
    TextView nameOne;
    @BindView(R.id.checkImgOne)
    ImageView checkImgOne;
    @BindView(R.id.nameTwo)
    TextView nameTwo;
    @BindView(R.id.checkImgTwo)
    ImageView checkImgTwo;

    /**
     * Condition being built or edited: created in initView for device types that reach the default
     * case, or read from the "tigger" extra. On save, types 1204 to 1207, wa0101 and wb0101 write
     * into it, and it is posted with code 1053.
     */
    private MultiLinkageCondition tigger = null;
    /**
     * Linkage action: created for wc0101 and CF when a device item is given, or read from the
     * "linkageAction" extra. Its action string holds a kClose JSON object for wc0101 and the
     * chosen row digit for CF.
     */
    private MultiLinkageAction action = null;
    /**
     * Scene detail read from the "sceneDetail" extra; in CF scene mode a new one is created on
     * save if none was passed.
     */
    private MultiSceneDetail detail = null;
    /**
     * Read from the "timing" extra. It preselects a row for the seven timing types and supplies
     * deviceType when no condition or detail was passed.
     */
    private Timing timing = null;
    /**
     * On a CF save the detail is appended here; this list is posted with code 1031 in scene mode.
     * Since finish follows every completed save, it carries one entry.
     */
    private List<MultiSceneDetail> sceneDetailList = new ArrayList<>();
    /**
     * Non-null means a new item is being set up; null means an object from the extras is being
     * edited. Most save branches split on this.
     */
    private DeviceItem deviceItem = null;
    /**
     * Supplies the id and name for CF actions and scene details.
     */
    private Deploy deploy = null;
    /**
     * -1 means nothing chosen, 0 means row one and 1 means row two. For the single-row types (1205
     * to 1207, wa0101, wb0101) a tap toggles between 0 and 1, so 1 means unchecked there and save
     * rejects it.
     */
    private int chooseItem = -1;
    /**
     * Drives labels, tap handling, save handling and the target screen. It starts as "" so the
     * equals calls below work even when no extras arrive.
     */
    private String deviceType = "";
    private int editFlag = 0;//修改标识 0:未修改 自增
    /**
     * Read from the "action" extra; Bundle.getInt gives 0 when the key is missing, so scene mode
     * is the default.
     */
    private int actionFlag = 0; //1:联动动作  0:情景动作
    /**
     * Holds "action" (the jsonObject text) and "endPoint"; posted with code 1040 for the timing
     * types.
     */
    private Map<String, Object> actionMap = new HashMap<>();//传递至定时设置map
    /**
     * Holds the single key State, "1" for row one and "0" for row two. It is set on preselection
     * and on each tap of the timing rows.
     */
    private JSONObject jsonObject = new JSONObject();
    /**
     * Compared as text with the timing's end point to decide whether to preselect, and saved as
     * "endPoint". For example, 2 matches "2".
     */
    private int endpoint = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_trigger;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Without extras nothing is loaded and deviceType stays "", so only the last visibility
        // branch below applies and the save text is hidden.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            deviceItem = bundle.getParcelable("deviceItem");
            deploy = bundle.getParcelable("deploy");
            timing = bundle.getParcelable("timing");
            actionFlag = bundle.getInt("action");
            endpoint = bundle.getInt("endpoint");
            // delViewByDeviceType runs before the switch below creates action or tigger. For a new
            // item those are still null, so only a matching timing can preselect a row.
            if (deviceItem != null) {
                deviceType = deviceItem.getDeviceType();
                delViewByDeviceType(deviceType);
                // The seven timing types need no object here because their result goes into
                // jsonObject. wc0101 and CF build an action, and every other type builds a
                // condition.
                switch (deviceType) {
                    case "1001":
                    case "1002":
                    case "1101":
                    case "1102":
                    case "1103":
                    case "1104":
                    case "1341":
                        break;
                    case "wc0101": //声光报警器
                        // New actions start with modify type 0. The edit path on save only moves
                        // -1 to 2, so this value is kept.
                        action = new MultiLinkageAction();
                        action.setModifyType(0);
                        action.setType(3);//控制
                        action.setDevId(deviceItem.getId());
                        action.setDeviceType(deviceItem.getDeviceType());
                        action.setEndpointId(1);
                        action.setModelId(deviceItem.getModelId());
                        break;
                    case "CF": //情景
                        action = new MultiLinkageAction();
                        action.setModifyType(0);
                        action.setType(5);//情景
                        // A CF action takes its id and name from deploy rather than from
                        // deviceItem.
                        action.setDevId(deploy.getId());
                        action.setDeviceName(deploy.getName());
                        break;
                    default:
                        tigger = new MultiLinkageCondition();
                        // wb0101 gets property type 13; every other type reaching this default
                        // gets 14.
                        if (deviceType.equals("wb0101")) {
                            tigger.setPropertyType(13);
                        } else {
                            tigger.setPropertyType(14);
                        }
                        tigger.setGatewayMac(deviceItem.getGateWayMac());
                        tigger.setEndpointId(1);
                        tigger.setDeviceType(deviceItem.getDeviceType());
                        tigger.setModelId(deviceItem.getModelId());
                        tigger.setDeviceName(deviceItem.getDeviceName());
                        tigger.setDevId(deviceItem.getId());
                        break;
                }
            } else {
                // Edit mode: deviceType comes from the first non-null of tigger, detail, timing
                // and action, checked in that order. A scene detail always means "CF".
                tigger = bundle.getParcelable("tigger");
                action = bundle.getParcelable("linkageAction");
                detail = bundle.getParcelable("sceneDetail");
                if (tigger != null) {
                    deviceType = tigger.getDeviceType();
                    delViewByDeviceType(deviceType);
                } else if (detail != null) {
                    deviceType = "CF";
                    delViewByDeviceType(deviceType);
                } else if (timing != null) {
                    deviceType = timing.getDeviceType();
                    delViewByDeviceType(deviceType);
                } else {
                    deviceType = action.getDeviceType();
                    delViewByDeviceType(deviceType);
                }
            }
        }
        // Defaults first, then overridden per type. All listed types except 1302 show the save
        // text. 1302 uses INVISIBLE, which keeps its space, and so does any unlisted type,
        // including "".
        title.setText(R.string.device_add_tip245);
        right.setVisibility(View.GONE);
        if (deviceType.equals("1001") || deviceType.equals("1002")
                || deviceType.equals("1101") || deviceType.equals("1102")
                || deviceType.equals("1103") || deviceType.equals("1104")
                || deviceType.equals("1341")) {
            title.setText(R.string.home_tip68);
            // Only the timing types change the visibility of layout here.
            layout.setVisibility(View.VISIBLE);
            rightText.setVisibility(View.VISIBLE);
            rightText.setText(R.string.persondetail_save);
        } else if (deviceType.equals("1204") || deviceType.equals("1205")
                || deviceType.equals("1206") || deviceType.equals("1207")) {
            rightText.setVisibility(View.VISIBLE);
            rightText.setText(R.string.persondetail_save);
        } else if (deviceType.equals("1302")) {
            rightText.setVisibility(View.INVISIBLE);
        } else if (deviceType.equals("wa0101")) {
            rightText.setVisibility(View.VISIBLE);
            rightText.setText(R.string.persondetail_save);
        } else if (deviceType.equals("wb0101")) {
            rightText.setVisibility(View.VISIBLE);
            rightText.setText(R.string.persondetail_save);
        } else if (deviceType.equals("wc0101")) {
            rightText.setVisibility(View.VISIBLE);
            rightText.setText(R.string.persondetail_save);
        } else if (deviceType.equals("CF")) {
            title.setText(R.string.home_tip124);
            rightText.setVisibility(View.VISIBLE);
            rightText.setText(R.string.persondetail_save);
        } else if (!deviceType.equals("1204")) {
            rightText.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Sets the row labels and, when a stored value exists, the check images and chooseItem. The
     * single-row types hide layoutTwo, and 1302 shows arrow images because its taps open another
     * screen. Types not listed here keep the labels from the layout file.
     */
    private void delViewByDeviceType(String deviceType) {
        switch (deviceType) {
            case "1001":
            case "1002":
            case "1101":
            case "1102":
            case "1103":
            case "1104":
            case "1341":
                nameOne.setText(R.string.device_add_tip65);
                nameTwo.setText(R.string.device_add_tip67);
                // Preselects only when the timing's end point equals endpoint as text, so endpoint
                // 2 matches "2" but not "" or "02". State "1" selects row one and any other value
                // selects row two. State is also copied into jsonObject, so saving without a tap
                // keeps it. If the JSON cannot be read or has no State, the exception is logged
                // and nothing is selected.
                if (timing != null && !TextUtils.isEmpty(timing.getEndPoint()) && timing.getEndPoint().equals(endpoint + "")) {
                    try {
                        if (new JSONObject(timing.getActionInfo()).getString("State").equals("1")) {
                            chooseItem = 0;
                            jsonObject.put("State", "1");
                            checkImgOne.setImageResource(R.drawable.auto_timing_checked);
                            checkImgTwo.setImageResource(R.drawable.auto_timing_unchecked);
                        } else {
                            chooseItem = 1;
                            jsonObject.put("State", "0");
                            checkImgOne.setImageResource(R.drawable.auto_timing_unchecked);
                            checkImgTwo.setImageResource(R.drawable.auto_timing_checked);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case "1204":
                nameOne.setText(R.string.device_add_tip246);
                nameTwo.setText(R.string.device_add_tip247);
                // propertyOne "0" selects row one and any other value selects row two. A stored
                // "1" therefore gives chooseItem 1, the same digit.
                if (tigger != null) {
                    if (tigger.getPropertyOne().equals("0")) {
                        chooseItem = 0;
                        checkImgOne.setImageResource(R.drawable.auto_timing_checked);
                        checkImgTwo.setImageResource(R.drawable.auto_timing_unchecked);
                    } else {
                        chooseItem = 1;
                        checkImgOne.setImageResource(R.drawable.auto_timing_unchecked);
                        checkImgTwo.setImageResource(R.drawable.auto_timing_checked);
                    }
                }
                break;
            case "1205":
                nameOne.setText(R.string.device_add_tip248);
                layoutTwo.setVisibility(View.GONE);
                // Only the image is set here; chooseItem is not changed by an existing condition.
                if (tigger != null) {
                    checkImgOne.setImageResource(R.drawable.auto_timing_checked);
                }
                break;
            case "1206":
            case "1207":
                nameOne.setText(R.string.device_add_tip249);
                layoutTwo.setVisibility(View.GONE);
                if (tigger != null) {
                    checkImgOne.setImageResource(R.drawable.auto_timing_checked);
                }
                break;
            case "1302":
                nameOne.setText(R.string.home_tip31);
                nameTwo.setText(R.string.home_tip32);
                // Both rows show an arrow instead of a check, because taps on them open
                // ChooseValueActivity.
                checkImgOne.setImageResource(R.drawable.right_point);
                checkImgTwo.setImageResource(R.drawable.right_point);
                break;
            case "wa0101": //人体红外
                nameOne.setText(R.string.device_add_tip388);
                layoutTwo.setVisibility(View.GONE);
                if (tigger != null) {
                    checkImgOne.setImageResource(R.drawable.auto_timing_checked);
                }
                break;
            case "wb0101": //门磁
                nameOne.setText(R.string.device_add_tip185);
                layoutTwo.setVisibility(View.GONE);
                if (tigger != null) {
                    checkImgOne.setImageResource(R.drawable.auto_timing_checked);
                }
                break;
            case "wc0101": //声光报警器
                nameOne.setText(R.string.device_add_tip185);
                nameTwo.setText(R.string.device_add_tip67);
                if (action != null) {
                    try {
                        // A stored kClose of false checks row one.
                        if (!new JSONObject(action.getAction()).getBoolean("kClose")) {
                            chooseItem = 0;
                            checkImgOne.setImageResource(R.drawable.auto_timing_checked);
                            checkImgTwo.setImageResource(R.drawable.auto_timing_unchecked);
                        } else {
                            chooseItem = 1;
                            checkImgOne.setImageResource(R.drawable.auto_timing_unchecked);
                            checkImgTwo.setImageResource(R.drawable.auto_timing_checked);
                        }
                    } catch (Exception e) {
                        // If the stored action is not JSON or lacks kClose, the exception is
                        // logged and no row is selected.
                        e.printStackTrace();
                    }
                }
                break;
            case "CF": //情景
                nameOne.setText(R.string.home_tip122);
                nameTwo.setText(R.string.home_tip123);
                // The scene detail is read first, and the linkage action only if there is none. A
                // stored action of "0" checks row one.
                if (detail != null || action != null) {
                    try {
                        String stored = detail != null ? detail.getAction() : action.getAction();
                        // A non-numeric stored value throws NumberFormatException, which is
                        // caught, so nothing is selected. "0" selects row one; any other integer,
                        // for example "1" or "2", selects row two.
                        if (Integer.parseInt(stored) == 0) {
                            chooseItem = 0;
                            checkImgOne.setImageResource(R.drawable.auto_timing_checked);
                            checkImgTwo.setImageResource(R.drawable.auto_timing_unchecked);
                        } else {
                            chooseItem = 1;
                            checkImgOne.setImageResource(R.drawable.auto_timing_unchecked);
                            checkImgTwo.setImageResource(R.drawable.auto_timing_checked);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }


    @OnClick({R.id.back, R.id.layoutOne,
            R.id.layoutTwo, R.id.checkImgOne, R.id.checkImgTwo, R.id.rightText})
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.layoutOne:
                // 1302 opens ChooseValueActivity with type 1 for row one and 2 for row two. This
                // screen stays open and nothing is saved here.
                if (deviceType.equals("1302")) {
                    bundle.putInt("type", 1);
                    bundle.putParcelable("deviceItem", deviceItem);
                    ActivityUtils.startActivity(bundle, ChooseValueActivity.class);
                }
                break;
            case R.id.layoutTwo:
                if (deviceType.equals("1302")) {
                    bundle.putInt("type", 2);
                    bundle.putParcelable("deviceItem", deviceItem);
                    ActivityUtils.startActivity(bundle, ChooseValueActivity.class);
                }
                break;
            case R.id.checkImgOne:
                // 1204, wc0101 and CF behave like radio buttons: row one is checked and row two
                // cleared. For 1204 this only happens when row one is not already selected, so a
                // repeat tap changes nothing.
                if ((chooseItem == -1 || chooseItem == 1) && deviceType.equals("1204")) {
                    checkImgOne.setImageResource(R.drawable.auto_timing_checked);
                    checkImgTwo.setImageResource(R.drawable.auto_timing_unchecked);
                    chooseItem = 0;
                } else if (deviceType.equals("1205") || deviceType.equals("1206")
                        || deviceType.equals("1207")) {
                    // Single-row types toggle their only row, and only when a device item is
                    // present. From -1 or 1 a tap checks it (0); from 0 a tap clears it (1).
                    if (deviceItem != null) {
                        if (chooseItem == -1 || chooseItem == 1) {
                            checkImgOne.setImageResource(R.drawable.auto_timing_checked);
                            chooseItem = 0;
                        } else if (chooseItem == 0) {
                            checkImgOne.setImageResource(R.drawable.auto_timing_unchecked);
                            chooseItem = 1;
                        }
                    }
                } else if (deviceType.equals("wa0101") || deviceType.equals("wb0101")) {
                    if (deviceItem != null) {
                        if (chooseItem == -1 || chooseItem == 1) {
                            checkImgOne.setImageResource(R.drawable.auto_timing_checked);
                            chooseItem = 0;
                        } else if (chooseItem == 0) {
                            checkImgOne.setImageResource(R.drawable.auto_timing_unchecked);
                            chooseItem = 1;
                        }
                    }
                } else if (deviceType.equals("1302")) {
                    bundle.putInt("type", 1);
                    bundle.putParcelable("deviceItem", deviceItem);
                    ActivityUtils.startActivity(bundle, ChooseValueActivity.class);
                } else if (deviceType.equals("wc0101")) { //声光报警器
                    checkImgOne.setImageResource(R.drawable.auto_timing_checked);
                    checkImgTwo.setImageResource(R.drawable.auto_timing_unchecked);
                    chooseItem = 0;
                } else if (deviceType.equals("CF")) { //情景
                    checkImgOne.setImageResource(R.drawable.auto_timing_checked);
                    checkImgTwo.setImageResource(R.drawable.auto_timing_unchecked);
                    chooseItem = 0;
                }
                // This is a separate if, not part of the chain above, but none of the chain's
                // types are in this list, so only one branch runs per tap. The State put here is
                // what is sent on save; jsonObject is also filled when a stored row is preselected.
                if (deviceType.equals("1001") || deviceType.equals("1002")
                        || deviceType.equals("1101") || deviceType.equals("1102")
                        || deviceType.equals("1103") || deviceType.equals("1104")
                        || deviceType.equals("1341")) {
                    checkImgOne.setImageResource(R.drawable.auto_timing_checked);
                    checkImgTwo.setImageResource(R.drawable.auto_timing_unchecked);
                    chooseItem = 0;
                    try {
                        jsonObject.put("State", "1");

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.checkImgTwo:
                // Second-row counterpart of the branch above. The single-row types have no case
                // because their second row is hidden.
                if ((chooseItem == -1 || chooseItem == 0) && deviceType.equals("1204")) {
                    checkImgOne.setImageResource(R.drawable.auto_timing_unchecked);
                    checkImgTwo.setImageResource(R.drawable.auto_timing_checked);
                    chooseItem = 1;
                } else if (deviceType.equals("1302")) {
                    bundle.putInt("type", 2);
                    bundle.putParcelable("deviceItem", deviceItem);
                    ActivityUtils.startActivity(bundle, ChooseValueActivity.class);
                } else if (deviceType.equals("wc0101")) { //声光报警器
                    checkImgOne.setImageResource(R.drawable.auto_timing_unchecked);
                    checkImgTwo.setImageResource(R.drawable.auto_timing_checked);
                    chooseItem = 1;
                } else if (deviceType.equals("CF")) { //情景
                    checkImgOne.setImageResource(R.drawable.auto_timing_unchecked);
                    checkImgTwo.setImageResource(R.drawable.auto_timing_checked);
                    chooseItem = 1;
                }
                if (deviceType.equals("1001") || deviceType.equals("1002")
                        || deviceType.equals("1101") || deviceType.equals("1102")
                        || deviceType.equals("1103") || deviceType.equals("1104")
                        || deviceType.equals("1341")) {
                    checkImgOne.setImageResource(R.drawable.auto_timing_unchecked);
                    checkImgTwo.setImageResource(R.drawable.auto_timing_checked);
                    chooseItem = 1;
                    try {
                        jsonObject.put("State", "0");

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.rightText:
                // Each type first checks chooseItem. An invalid value shows a toast and returns,
                // which skips both the post and finish, so the user can pick again.
                switch (deviceType) {
                    case "1001":
                    case "1002":
                    case "1101":
                    case "1102":
                    case "1103":
                    case "1104":
                    case "1341":
                        // Example: row one on endpoint 2 gives action {"State":"1"} and endPoint
                        // "2" in actionMap.
                        if (chooseItem == -1) {
                            ToastUtils.showShort(R.string.device_add_tip133);
                            return;
                        } else {
                            actionMap.put("action", jsonObject.toString());
                            actionMap.put("endPoint", endpoint + "");
                        }
                        break;
                    case "1204":
                        if (chooseItem == -1) {
                            ToastUtils.showShort(R.string.device_add_tip133);
                            return;
                        } else {
                            // A new item has its propertyOne set directly. In edit mode it changes
                            // only if the choice differs: editFlag then goes from 0 to 1 and
                            // modify type -1 becomes 2. editFlag is written either way. Example:
                            // stored "0" and row two tapped gives propertyOne "1", edit flag 1 and
                            // modify type 2. Condition type 2 and compare type 5 are set in both
                            // paths.
                            if (deviceItem != null) {
                                tigger.setPropertyOne(chooseItem + "");
                            } else {
                                if (!tigger.getPropertyOne().equals(chooseItem + "")) {
                                    editFlag++;
                                    tigger.setPropertyOne(chooseItem + "");
                                    if (tigger.getModifyType() == -1) {
                                        tigger.setModifyType(2);
                                    }

                                }
                                tigger.setEditFlag(editFlag);
                            }
                            tigger.setConditionType(2);
                            tigger.setCompareType(5);
                        }
                        break;
                    case "1205":
                    case "1206":
                    case "1207":
                        // Only the checked state (0) is accepted. propertyOne is fixed per type:
                        // "1" here, "8" for wa0101 and "2" for wb0101, with condition type 2 here
                        // and 3 for the other two.
                        if (chooseItem == -1 || chooseItem == 1) {
                            ToastUtils.showShort(R.string.device_add_tip133);
                            return;
                        } else {
                            tigger.setPropertyOne("1");
                            tigger.setConditionType(2);
                            tigger.setCompareType(5);
                        }
                        break;
                    case "wa0101": //人体红外
                        if (chooseItem == -1 || chooseItem == 1) {
                            ToastUtils.showShort(R.string.device_add_tip133);
                            return;
                        } else {
                            tigger.setPropertyOne("8");
                            tigger.setConditionType(3);
                            tigger.setCompareType(5);
                        }
                        break;
                    case "wb0101": //门磁
                        if (chooseItem == -1 || chooseItem == 1) {
                            ToastUtils.showShort(R.string.device_add_tip133);
                            return;
                        } else {
                            tigger.setPropertyOne("2");
                            tigger.setConditionType(3);
                            tigger.setCompareType(5);
                        }
                        break;
                    case "wc0101": //声光报警器
                        if (chooseItem == -1) {
                            ToastUtils.showShort(R.string.device_add_tip133);
                            return;
                        } else {
                            try {
                                // ac is the row the stored action shows when loaded: kClose true
                                // gives 1 and false gives 0. A new action is written, and
                                // modifyType moved from -1 to 2, only when the tapped row differs
                                // from it. On a fresh item, row 0 is stored as kClose false and
                                // row 1 as kClose true.
                                int ac = 0;
                                if (deviceItem != null) {
                                    JSONObject jsonObj = new JSONObject();
                                    if (chooseItem == 0) {
                                        jsonObj.put("kClose", false);
                                    } else {
                                        jsonObj.put("kClose", true);
                                    }
                                    action.setAction(jsonObj.toString());
                                } else {
                                    JSONObject jsonObj = new JSONObject(action.getAction());
                                    if (jsonObj.getBoolean("kClose")) {
                                        ac = 1;
                                    } else {
                                        ac = 0;
                                    }
                                    if (ac != chooseItem) {
                                        jsonObj = new JSONObject();
                                        if (chooseItem == 0) {
                                            jsonObj.put("kClose", false);
                                        } else {
                                            jsonObj.put("kClose", true);
                                        }
                                        action.setAction(jsonObj.toString());
                                        if (action.getModifyType() == -1) {
                                            action.setModifyType(2);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                // If the stored action cannot be parsed, the exception is logged
                                // and the action is posted unchanged.
                                e.printStackTrace();
                            }
                        }
                        break;
                    case "CF": //情景
                        if (chooseItem == -1) {
                            ToastUtils.showShort(R.string.device_add_tip133);
                            return;
                        } else {
                            try {
                                // Scene mode. Without a passed detail, a new one is built: its
                                // type comes from CommonDateUtil.getTypeByDevice on the device
                                // item, its id and name from deploy, its action is the row digit
                                // and its flag is 1. A passed detail changes only when the digit
                                // differs. A detail with flag 1 then gets addFlag 1; any other
                                // flag becomes 2. Example: flag 0 and action "0", row two tapped,
                                // gives action "1" and flag 2.
                                if (actionFlag == 0) {
                                    if (detail == null) {
                                        detail = new MultiSceneDetail();
                                        detail.setType(CommonDateUtil.getTypeByDevice(deviceItem.getDeviceType()));
                                        detail.setDevId(deploy.getId());
                                        detail.setAction(chooseItem + "");
                                        detail.setDeviceName(deploy.getName());
                                        detail.setFlag(1);
                                    } else {
                                        if (!String.valueOf(chooseItem).equals(detail.getAction())) {
                                            detail.setAction(chooseItem + "");
                                            if (detail.getFlag() != 1) {
                                                detail.setFlag(2);
                                            } else {
                                                detail.setAddFlag(1);
                                            }
                                        }
                                    }
                                } else {
                                    // Linkage mode follows the same rule as wc0101, but the action
                                    // text is the row digit itself. Modify type -1 becomes 2 only
                                    // when the digit changes.
                                    if (deviceItem != null) {
                                        action.setAction(chooseItem + "");
                                    } else {
                                        if (!String.valueOf(chooseItem).equals(action.getAction())) {
                                            action.setAction(chooseItem + "");
                                            if (action.getModifyType() == -1) {
                                                action.setModifyType(2);
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The detail is appended in both modes, but only scene mode posts the
                            // list below.
                            sceneDetailList.add(detail);
                        }
                        break;
                }
                // Routing by type: timing types post actionMap with 1040 and open
                // TimingsetActivity. wc0101 and CF linkage post the action with 1054, and CF scene
                // posts the list with 1031. Every other type posts the condition with 1053.
                // EventBus post is not sticky, so only subscribers registered at that moment
                // receive the message.
                if (deviceType.equals("1001") || deviceType.equals("1002")
                        || deviceType.equals("1101") || deviceType.equals("1102")
                        || deviceType.equals("1103") || deviceType.equals("1104")
                        || deviceType.equals("1341")) {

                    EventBus.getDefault().post(new EventMessage<Map<String, Object>>(1040, actionMap));
                    ActivityUtils.startActivity(TimingsetActivity.class);
                } else if (deviceType.equals("wc0101")) {
                    EventBus.getDefault().post(new EventMessage<MultiLinkageAction>(1054, action));
                    ActivityUtils.startActivity(AutoSetActivity.class);
                } else if (deviceType.equals("CF") && actionFlag == 0) {
                    EventBus.getDefault().post(new EventMessage<List<MultiSceneDetail>>(1031, sceneDetailList));
                    ActivityUtils.startActivity(SceneSettingActivity.class);
                } else if (deviceType.equals("CF") && actionFlag == 1) {
                    EventBus.getDefault().post(new EventMessage<MultiLinkageAction>(1054, action));
                    ActivityUtils.startActivity(AutoSetActivity.class);
                } else {
                    EventBus.getDefault().post(new EventMessage<MultiLinkageCondition>(1053, tigger));
                    ActivityUtils.startActivity(AutoSetActivity.class);
                }
                // Reached only after a valid save; every early return above skips it and leaves
                // the screen open.
                finish();
                break;
        }
    }
}
