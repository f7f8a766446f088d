/*
 * Shows and drives one four-gang switch sub-device that is reached through its gateway. initView
 * reads the DeviceItem parcel, fills the gang labels and starts a 6 s timeout, and the first
 * window focus sends the state query. Button taps then send commands through the presenter, all
 * using the same request map. Results return on two paths: presenter callbacks carry only the
 * request outcome, while EventBus messages for this MAC carry the per-gang state that updates the
 * states array and the icons. Error 1303 from any request triggers a token refresh, after which
 * lastRequest decides what is sent again.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.fourSwitch;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.DeviceItem;
import cc.belrania.lhzj.bean.ReceiveFromCloudA007State;
import cc.belrania.lhzj.bean.SubDeviceInfo;
import cc.belrania.lhzj.common.CommonDateUtil;
import cc.belrania.lhzj.dao.SubDeviceInfoDao;
import cc.belrania.lhzj.di.scope.BindEventBus;
import cc.belrania.lhzj.eventbus.EventMessage;
import cc.belrania.lhzj.ui.custom.BitmpTouchChecker;
import cc.belrania.lhzj.ui.custom.CustomImagView;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.ThreeSwitchContract;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.ThreeSwitchPresenter;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.threeSwitchSet.ThreeSwitchSetActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.timingList.ThreeSwitchTimingActivity;
import cc.belrania.lhzj.utils.CodeLine;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.MTimerTask;
import cc.belrania.lhzj.utils.MessageUtil;
import cc.belrania.lhzj.utils.PromptPopUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen for a four-gang wall switch, the same way as the three-gang screen: one A007 state query
 * on first focus, A008 commands per gang (endpointId 1..4, 255 for all), and the icons change only
 * when a 1017 report arrives.
 */
@BindEventBus
public class FourSwitchActivity extends BaseActivity<ThreeSwitchPresenter> implements ThreeSwitchContract.View, MTimerTask.OnTimerListener {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.oneName)
    TextView one_Name;
    @BindView(R.id.twoName)
    TextView two_Name;
    @BindView(R.id.threeName)
    TextView three_Name;
    @BindView(R.id.fourName)
    TextView four_Name;
    @BindView(R.id.switchOne)
    CustomImagView switchOne;
    @BindView(R.id.switchTwo)
    CustomImagView switchTwo;
    @BindView(R.id.switchThree)
    CustomImagView switchThree;
    @BindView(R.id.switchFour)
    CustomImagView switchFour;
    @BindView(R.id.openAll)
    ImageView openAll;
    @BindView(R.id.closeAll)
    ImageView closeAll;

    @Inject
    public SubDeviceInfoDao subDeviceInfoDao;
    /**
     * Starts as an empty instance so it is not null when the intent has no extras; when extras
     * exist, initView replaces it with the parcel.
     */
    private DeviceItem deviceItem = new DeviceItem();
    /**
     * State per gang, index 0 for endpoint 1: 1 on, 0 off, -1 not reported yet.
     */
    private final int[] states = {-1, -1, -1, -1};
    /**
     * Gang labels from the device name "A,B,C,D"; null when the name is empty.
     */
    private String[] names = null;
    /**
     * Text typed in the rename dialog, the endpoint it is for, and the last request for a resend
     * after a token refresh: "query", "switch" or "rename".
     */
    private String editName;
    /**
     * Gang of the confirmed rename. The rename callback and the token-refresh resend both read it
     * instead of anything in the reply.
     */
    private int endPoint;
    private String lastRequest = "query";
    /**
     * Guards onWindowFocusChanged, which fires on every focus gain and loss, so the query and the
     * loading popup happen once per activity instance.
     */
    private boolean isFirst = true;
    /**
     * One map for every request: the A007 query fills the addresses that the A008 commands reuse.
     */
    private HashMap<String, String> hashMap = new HashMap<>();
    /**
     * The only timeout, started in initView. It is stopped by the first 1017 report or failing
     * 1200 for this MAC, or in onDestroy.
     */
    private MTimerTask mTimerTask;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_four_switch;
    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            deviceItem = bundle.getParcelable("deviceItem");
        }
        if (!TextUtils.isEmpty(deviceItem.getName())) {
            names = deviceItem.getName().split(",");
            TextView[] labels = {one_Name, two_Name, three_Name, four_Name};
            // Fills only as many labels as both arrays allow: "A,B" sets gangs 1 and 2 and leaves
            // the layout text on 3 and 4, while a fifth name is ignored.
            for (int i = 0; i < labels.length && i < names.length; i++) {
                labels[i].setText(names[i]);
            }
        }
        mTimerTask = new MTimerTask(this);
        // Allows 6000 ms before the failure toast in OnTimerFinished. It starts here, before the
        // query, and is never restarted, so later commands have no timeout.
        mTimerTask.postDelayed(6000, -1);
        if (TextUtils.isEmpty(deviceItem.getDeviceName()) || deviceItem.getDeviceName().equals("null")) {
            title.setText(R.string.dev_four_switch);
        } else {
            title.setText(deviceItem.getDeviceName());
        }
        right.setImageResource(R.drawable.set_more);
        // One checker built from the off image is shared by all four switch views.
        BitmpTouchChecker checker = new BitmpTouchChecker(BitmapFactory.decodeResource(getResources(), R.drawable.switchoff));
        switchOne.setTouchChecker(checker);
        switchTwo.setTouchChecker(checker);
        switchThree.setTouchChecker(checker);
        switchFour.setTouchChecker(checker);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so a name or room saved to the DAO elsewhere
        // replaces the parcel's values and the title; with no DAO row, the title from initView
        // stays.
        SubDeviceInfo sub = subDeviceInfoDao.selSubDeviceInfo(deviceItem.getMac());
        if (sub != null) {
            deviceItem.setDeviceName(sub.getDeviceName());
            deviceItem.setRoomName(sub.getRoomName());
            deviceItem.setRoomId(sub.getRoomId());
            title.setText(TextUtils.isEmpty(sub.getDeviceName()) || "null".equals(sub.getDeviceName()) ? getString(R.string.dev_four_switch) : sub.getDeviceName());
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (isFirst) {
            isFirst = false;
            // The popup is dismissed by a 1017 report, a failing 1200 or the timeout.
            PromptPopUtil.getInstance().showLoad(this);
            query();
        }
    }

    /**
     * Puts targetMac, deviceType and childMac into the shared map, where they stay. Every later
     * A008 command reuses them and only overwrites bizCode and the command keys.
     */
    private void query() {
        lastRequest = "query";
        hashMap.put("bizCode", "A007");
        hashMap.put("targetMac", deviceItem.getGateWayMac());
        hashMap.put("deviceType", deviceItem.getDeviceType());
        hashMap.put("childMac", deviceItem.getMac());
        mPresenter.subDevice(hashMap);
    }

    /**
     * @param endpointId "1".."4", or "255" for every gang
     * @param on         "1" on, "0" off
     */
    private void sendSwitch(String endpointId, String on) {
        lastRequest = "switch";
        // Overwriting bizCode turns the map, still holding the query's addresses, into a command;
        // action, CommandType and endpointId then remain for the next command.
        hashMap.put("bizCode", "A008");
        hashMap.put("action", on);
        hashMap.put("CommandType", "0106");
        hashMap.put("endpointId", endpointId);
        mPresenter.subDevice(hashMap);
    }

    /**
     * A known off state turns the gang on; on or not yet reported turns it off.
     */
    private void toggle(int endpoint) {
        // Gang 2 with states[1] == 0 sends "1". With 1 or -1 it sends "0", so the first tap on a
        // gang that has never reported sends off.
        sendSwitch(String.valueOf(endpoint), states[endpoint - 1] == 0 ? "1" : "0");
    }

    private void rename(final int endpoint) {
        // Cleared so that text from an earlier dialog is not sent when the new one is confirmed
        // without typing.
        editName = null;
        PromptPopUtil.getInstance().showEditSubDeviceName(this, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the whole text after each edit, so the click handler sees what the field
                // holds at confirm time.
                editName = s.toString();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty name shows a toast and leaves the dialog open.
                if (TextUtils.isEmpty(editName)) {
                    ToastUtils.showShort(R.string.device_add_tip55);
                } else {
                    // Stored before the request so the callback and a token-refresh resend know
                    // which gang and name to use.
                    endPoint = endpoint;
                    lastRequest = "rename";
                    mPresenter.changeSubDeviceName(deviceItem.getMac(), editName, endpoint);
                    PromptPopUtil.getInstance().dismissPop();
                }
            }
        });
    }

    @OnClick({R.id.back, R.id.timing, R.id.right, R.id.switchOne, R.id.switchTwo, R.id.switchThree, R.id.switchFour,
            R.id.oneName, R.id.twoName, R.id.threeName, R.id.fourName, R.id.openAll, R.id.closeAll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.right:
                Bundle bundle = new Bundle();
                bundle.putParcelable("deviceItem", deviceItem);
                ActivityUtils.startActivity(bundle, ThreeSwitchSetActivity.class);
                break;
            case R.id.timing:
                Bundle bundle2 = new Bundle();
                bundle2.putParcelable("deviceItem", deviceItem);
                ActivityUtils.startActivity(bundle2, ThreeSwitchTimingActivity.class);
                break;
            case R.id.switchOne:
                toggle(1);
                break;
            case R.id.switchTwo:
                toggle(2);
                break;
            case R.id.switchThree:
                toggle(3);
                break;
            case R.id.switchFour:
                toggle(4);
                break;
            case R.id.openAll:
                // Skipped only when all four gangs are known to be on; any gang still at -1 lets
                // the command go out.
                if (!allAre(1)) {
                    sendSwitch("255", "1");
                }
                break;
            case R.id.closeAll:
                if (!allAre(0)) {
                    sendSwitch("255", "0");
                }
                break;
            case R.id.oneName:
                rename(1);
                break;
            case R.id.twoName:
                rename(2);
                break;
            case R.id.threeName:
                rename(3);
                break;
            case R.id.fourName:
                rename(4);
                break;
        }
    }

    /**
     * True only when every entry equals state. -1 matches neither 0 nor 1, so both checks stay
     * false until all four gangs have reported.
     */
    private boolean allAre(int state) {
        for (int s : states) {
            if (s != state) return false;
        }
        return true;
    }

    @Override
    public void controlDeviceCallBack(DataResponse dataResponse) {
        int errorCode = dataResponse.getErrorCode();
        switch (errorCode) {
            // There is nothing to update on 0, because this callback carries no gang state.
            case 0:
                break;
            // refreshTokenCallBack stores the new token and then sends the request named by
            // lastRequest again.
            case 1303:
                mPresenter.refreshToken();
                break;
            default:
                // Other codes go to the shared handler together with the caller's location.
                CommonDateUtil.dealErrorCode(errorCode, CodeLine.getCaller());
                break;
        }
    }

    /**
     * On success the renamed label replaces its slot and the four labels are stored joined by
     * commas, e.g. "A,X,C,D" after gang 2 became "X".
     */
    @Override
    public void changeSubDeviceNameCallBack(DataResponse response) {
        int errorCode = response.getErrorCode();
        if (errorCode == 0) {
            TextView[] labels = {one_Name, two_Name, three_Name, four_Name};
            // Uses the endPoint and editName stored when the dialog was confirmed.
            labels[endPoint - 1].setText(editName);
            String[] all = new String[4];
            // All four labels are read back from the views, so names from 1017 reports and from
            // the initial split are kept.
            for (int i = 0; i < 4; i++) {
                all[i] = labels[i].getText().toString();
            }
            names = all;
            subDeviceInfoDao.upDateSubDeviceInfo(deviceItem.getMac(), TextUtils.join(",", all));
        } else if (errorCode == 1302 || errorCode == 1304) {
            // Codes 1302 and 1304 leave the app through exitApp; other failures show the message
            // for their code.
            CommonUtil.exitApp(errorCode, CodeLine.getCaller());
        } else if (errorCode == 1303) {
            mPresenter.refreshToken();
        } else {
            ToastUtils.showShort(MessageUtil.geterrormessage(errorCode));
        }
    }

    /**
     * Saves the new token and sends the last request again; the map still holds its keys.
     */
    @Override
    public void refreshTokenCallBack(DataResponse baseModel) {
        switch (baseModel.getErrorCode()) {
            case 0:
                // The reply data is cast to a string map, and only its accessToken entry is read.
                Map<String, String> msg = (Map<String, String>) baseModel.getData();
                SPUtils.getInstance().put("accessToken", msg.get("accessToken"));
                // A rename is resent from editName and endPoint; the other two kinds go through
                // the shared map.
                if (lastRequest.equals("rename")) {
                    mPresenter.changeSubDeviceName(deviceItem.getMac(), editName, endPoint);
                } else {
                    mPresenter.subDevice(hashMap);
                }
                break;
            case 1305:
                // 1305 leaves the app through exitApp. Any other code is ignored, so the pending
                // request is not sent again.
                CommonUtil.exitApp(baseModel.getErrorCode(), CodeLine.getCaller());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventMessage eventMessage) {
        switch (eventMessage.getCode()) {
            case 1200:
                ReceiveFromCloudA007State state = (ReceiveFromCloudA007State) eventMessage.getData();
                // Reports for other sub-devices share the bus and are filtered out by MAC.
                if (!state.getChildMac().equals(deviceItem.getMac())) return;
                // A state code of "0" does nothing here, and the popup keeps waiting for the 1017
                // report; any other code ends the wait with the failure toast.
                if (!state.getStateCode().equals("0")) {
                    PromptPopUtil.getInstance().dismissPop();
                    ToastUtils.showShort(R.string.device_add_tip687);
                    mTimerTask.stopPostDelay();
                }
                break;
            case 1017:
                SubDeviceInfo subDeviceInfo = (SubDeviceInfo) eventMessage.getData();
                if (!subDeviceInfo.getMac().equals(deviceItem.getMac())) return;
                PromptPopUtil.getInstance().dismissPop();
                mTimerTask.stopPostDelay();
                // Saved before the endpoint check, so a report outside 1..4 still updates the
                // stored state but leaves the screen unchanged.
                subDeviceInfoDao.upDateSubDeviceState(subDeviceInfo.getState(), subDeviceInfo.getMac());
                int endpoint = subDeviceInfo.getEndPointId();
                if (endpoint < 1 || endpoint > 4) return;
                TextView[] labels = {one_Name, two_Name, three_Name, four_Name};
                CustomImagView[] switches = {switchOne, switchTwo, switchThree, switchFour};
                // An empty name in the report keeps the current label.
                if (!TextUtils.isEmpty(subDeviceInfo.getName())) {
                    labels[endpoint - 1].setText(subDeviceInfo.getName());
                }
                // Any nonzero state counts as on: a report of 2 stores 1 and shows the on image.
                states[endpoint - 1] = subDeviceInfo.getState() == 0 ? 0 : 1;
                switches[endpoint - 1].setImageResource(states[endpoint - 1] == 0 ? R.drawable.switchoff : R.drawable.switchon);
                // Until every gang has reported, both all-buttons show off.
                openAll.setImageResource(allAre(1) ? R.drawable.switch_all_on : R.drawable.switch_all_off);
                closeAll.setImageResource(allAre(0) ? R.drawable.switch_all_on : R.drawable.switch_all_off);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the pending timeout so OnTimerFinished cannot show its toast after the screen is
        // gone.
        mTimerTask.stopPostDelay();
    }

    @Override
    public void OnTimerFinished() {
        PromptPopUtil.getInstance().dismissPop();
        ToastUtils.showShort(R.string.device_add_tip687);
    }

    @Override
    public void OnTimerRun(long value) {
    }
}
