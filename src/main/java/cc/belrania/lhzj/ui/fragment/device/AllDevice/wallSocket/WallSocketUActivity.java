/*
 * Controls a two-endpoint device screen. On the first window focus it sends one A007 state query
 * through the shared ThreeSwitchPresenter; state then arrives as 1017 events that set
 * switchOneState and switchTwoState and redraw the three switch images. Taps send A008 commands
 * built in the shared hashMap, and taps on the labels rename an endpoint through
 * changeSubDeviceName. lastRequest, hashMap, editName and endPoint keep the last request so a 1303
 * answer can refresh the token and resend it. While waiting, a loading popup shows; a 1017 event
 * or a failed 1200 reply for this device closes it, and the timer started in initView closes it
 * with a toast if neither comes.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.wallSocket;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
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
 * Screen for a wall socket with a USB port: endpoint 1 is the socket (switchOne), endpoint 2 the
 * USB port (switchTwo), and switchThree switches both (endpointId 255). Like the plain socket
 * screen it queries the state once and shows the active power; the two labels can be renamed.
 */
@BindEventBus
public class WallSocketUActivity extends BaseActivity<ThreeSwitchPresenter> implements ThreeSwitchContract.View, MTimerTask.OnTimerListener {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.switchOne)
    CustomImagView switchOne;
    @BindView(R.id.switchTwo)
    CustomImagView switchTwo;
    @BindView(R.id.switchThree)
    CustomImagView switchThree;
    @BindView(R.id.oneName)
    TextView one_Name;
    @BindView(R.id.twoName)
    TextView two_Name;
    @BindView(R.id.activePower)
    TextView activePower;

    @Inject
    public SubDeviceInfoDao subDeviceInfoDao;
    /**
     * Read from the intent extras. onResume updates its name and room from the DAO so they are
     * current when it is passed to the settings and timing screens.
     */
    private DeviceItem deviceItem;
    /**
     * 1 on, 0 off, -1 not reported yet; socket and USB port.
     */
    private int switchOneState = -1;
    private int switchTwoState = -1;
    /**
     * Cleared when the rename dialog opens and set on each edit, so a dialog left untouched fails
     * the empty check.
     */
    private String editName;
    /**
     * Endpoint of the last rename sent; the callback uses it to pick the label, and a resend after
     * a token refresh uses it again.
     */
    private int endPoint;
    /**
     * Last request, resent after a token refresh: "query", "switch" or "rename".
     */
    private String lastRequest = "query";
    /**
     * Makes the state query run on the first focus gain only, not on every focus change.
     */
    private boolean isFirst = true;
    /**
     * One request body shared by the query and the switch commands. Keys are overwritten but never
     * cleared, so switch commands still carry the targetMac, deviceType and childMac that the
     * first-focus query put here.
     */
    private HashMap<String, String> hashMap = new HashMap<>();
    /**
     * Reused for the power text and cleared before each rebuild.
     */
    private SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
    private MTimerTask mTimerTask;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wall_socket_u;
    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        deviceItem = getIntent().getExtras().getParcelable("deviceItem");
        mTimerTask = new MTimerTask(this);
        // Started once here. A 1017 event for this device, a failed 1200 reply or onDestroy stops
        // it; if it runs out, OnTimerFinished closes the popup and shows a toast.
        mTimerTask.postDelayed(6000, -1);
        // An empty name, or the text "null", falls back to a default title.
        if (TextUtils.isEmpty(deviceItem.getDeviceName()) || deviceItem.getDeviceName().equals("null")) {
            title.setText(R.string.device_add_tip71);
        } else {
            title.setText(deviceItem.getDeviceName());
        }
        // The labels are stored as "socket,USB" in the device name list.
        if (!TextUtils.isEmpty(deviceItem.getName())) {
            // If the name has no comma, the whole name labels the socket and the USB label keeps
            // its layout text.
            String[] names = deviceItem.getName().split(",");
            one_Name.setText(names[0]);
            if (names.length > 1) {
                two_Name.setText(names[1]);
            }
        }
        right.setImageResource(R.drawable.set_more);
        switchOne.setTouchChecker(new BitmpTouchChecker(BitmapFactory.decodeResource(getResources(), R.drawable.socket_close)));
        switchTwo.setTouchChecker(new BitmpTouchChecker(BitmapFactory.decodeResource(getResources(), R.drawable.switchoff)));
        switchThree.setTouchChecker(new BitmpTouchChecker(BitmapFactory.decodeResource(getResources(), R.drawable.switch_all_off)));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (isFirst) {
            isFirst = false;
            PromptPopUtil.getInstance().showLoad(this);
            lastRequest = "query";
            hashMap.put("bizCode", "A007");
            hashMap.put("targetMac", deviceItem.getGateWayMac());
            hashMap.put("deviceType", deviceItem.getDeviceType());
            hashMap.put("childMac", deviceItem.getMac());
            // The resulting state arrives later as 1017 events, handled in onMessage.
            mPresenter.subDevice(hashMap);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reread on every resume, so a name or room stored while another screen was open shows
        // here and is passed on with deviceItem.
        SubDeviceInfo sub = subDeviceInfoDao.selSubDeviceInfo(deviceItem.getMac());
        if (sub != null) {
            deviceItem.setDeviceName(sub.getDeviceName());
            deviceItem.setRoomName(sub.getRoomName());
            deviceItem.setRoomId(sub.getRoomId());
            if (TextUtils.isEmpty(sub.getDeviceName()) || sub.getDeviceName().equals("null")) {
                title.setText(R.string.device_add_tip71);
            } else {
                title.setText(sub.getDeviceName());
            }
        }
    }

    /**
     * lastRequest is set first so that a 1303 answer resends this switch. on is "1" or "0", and
     * endpointId is "1", "2" or "255".
     */
    private void sendSwitch(String endpointId, String on) {
        lastRequest = "switch";
        hashMap.put("bizCode", "A008");
        hashMap.put("action", on);
        hashMap.put("CommandType", "0105");
        hashMap.put("endpointId", endpointId);
        mPresenter.subDevice(hashMap);
        PromptPopUtil.getInstance().showLoad(this);
    }

    /**
     * Nothing is sent until confirm is pressed with a non-empty name; the dialog then closes. The
     * label changes only when changeSubDeviceNameCallBack sees code 0.
     */
    private void rename(final int endpoint) {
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
                editName = s.toString();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(editName)) {
                    ToastUtils.showShort(R.string.device_add_tip55);
                } else {
                    endPoint = endpoint;
                    lastRequest = "rename";
                    mPresenter.changeSubDeviceName(deviceItem.getMac(), editName, endpoint);
                    PromptPopUtil.getInstance().dismissPop();
                }
            }
        });
    }

    @OnClick({R.id.back, R.id.right, R.id.timing, R.id.electric, R.id.switchOne, R.id.switchTwo, R.id.switchThree,
            R.id.oneName, R.id.twoName})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.right:
                Bundle bundle1 = new Bundle();
                bundle1.putParcelable("deviceItem", deviceItem);
                ActivityUtils.startActivity(bundle1, ThreeSwitchSetActivity.class);
                break;
            case R.id.timing:
                Bundle bundle2 = new Bundle();
                bundle2.putParcelable("deviceItem", deviceItem);
                ActivityUtils.startActivity(bundle2, ThreeSwitchTimingActivity.class);
                break;
            case R.id.electric:
                // Opens the power screen only when the device has a stored record.
                SubDeviceInfo subDeviceInfo = subDeviceInfoDao.selSubDeviceInfo(deviceItem.getMac());
                if (subDeviceInfo != null) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("subDeviceInfo", subDeviceInfo);
                    ActivityUtils.startActivity(bundle, ElectricActivity.class);
                }
                break;
            case R.id.switchOne:
                // A state still at -1 counts as on here, so the first tap before any report sends
                // "0"; the same holds for switchTwo.
                sendSwitch("1", switchOneState == 0 ? "1" : "0");
                break;
            case R.id.switchTwo:
                sendSwitch("2", switchTwoState == 0 ? "1" : "0");
                break;
            case R.id.switchThree:
                // Both on turns both off; otherwise both go on.
                sendSwitch("255", switchOneState == 1 && switchTwoState == 1 ? "0" : "1");
                break;
            case R.id.oneName:
                rename(1);
                break;
            case R.id.twoName:
                rename(2);
                break;
        }
    }

    @Override
    public void controlDeviceCallBack(DataResponse dataResponse) {
        int errorCode = dataResponse.getErrorCode();
        // On 1303 the loading popup stays up while the token refresh and resend follow. Every
        // other code, 0 included, closes the popup and goes to dealErrorCode.
        if (errorCode == 1303) {
            mPresenter.refreshToken();
        } else {
            PromptPopUtil.getInstance().dismissPop();
            CommonDateUtil.dealErrorCode(errorCode, CodeLine.getCaller());
        }
    }

    @Override
    public void changeSubDeviceNameCallBack(DataResponse response) {
        int errorCode = response.getErrorCode();
        if (errorCode == 0) {
            (endPoint == 1 ? one_Name : two_Name).setText(editName);
            subDeviceInfoDao.upDateSubDeviceInfo(deviceItem.getMac(),
                    one_Name.getText().toString() + "," + two_Name.getText().toString());
        } else if (errorCode == 1302 || errorCode == 1304) {
            CommonUtil.exitApp(errorCode, CodeLine.getCaller());
        } else if (errorCode == 1303) {
            mPresenter.refreshToken();
        } else {
            ToastUtils.showShort(MessageUtil.geterrormessage(errorCode));
        }
    }

    @Override
    public void refreshTokenCallBack(DataResponse dataResponse) {
        int code = dataResponse.getErrorCode();
        if (code == 0) {
            // The token goes into SPUtils before the resend. A rename is resent with the saved
            // editName and endPoint; any other last request resends hashMap as it stands. Codes
            // other than 0 and 1305 are ignored, which leaves any loading popup to the timer.
            String accessToken = (String) (((Map) dataResponse.getData()).get("accessToken"));
            SPUtils.getInstance().put("accessToken", accessToken);
            if (lastRequest.equals("rename")) {
                mPresenter.changeSubDeviceName(deviceItem.getMac(), editName, endPoint);
            } else {
                mPresenter.subDevice(hashMap);
            }
        } else if (code == 1305) {
            CommonUtil.exitApp(code, CodeLine.getCaller());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventMessage eventMessage) {
        switch (eventMessage.getCode()) {
            case 1017:
                SubDeviceInfo subDeviceInfo = (SubDeviceInfo) eventMessage.getData();
                // Events for other devices are ignored.
                if (!subDeviceInfo.getMac().equals(deviceItem.getMac())) {
                    return;
                }
                PromptPopUtil.getInstance().dismissPop();
                mTimerTask.stopPostDelay();
                subDeviceInfoDao.upDateSubDeviceState(subDeviceInfo.getState(), subDeviceInfo.getMac());
                // Any nonzero state counts as on, so a state of 2 becomes 1.
                int state = subDeviceInfo.getState() == 0 ? 0 : 1;
                // Only endpoint 1 updates the active power. An endpoint id other than 1 or 2
                // changes no switch image but still redraws switchThree.
                if (subDeviceInfo.getEndPointId() == 1) {
                    switchOneState = state;
                    switchOne.setImageResource(state == 0 ? R.drawable.socket_close : R.drawable.socket_open);
                    // Empty or "0.0" shows a dash, otherwise e.g. "12.5w" with a small unit.
                    stringBuilder.clear();
                    if (!TextUtils.isEmpty(subDeviceInfo.getActivePower()) && !subDeviceInfo.getActivePower().equals("0.0")) {
                        stringBuilder.append(subDeviceInfo.getActivePower());
                        int defaultSize = stringBuilder.length();
                        // The number is drawn at 50 px in color1 and the unit at 30 px. For
                        // "12.5", the first two spans cover 0 to 4 and the unit span covers 4 to
                        // 5.
                        stringBuilder.setSpan(new AbsoluteSizeSpan(50), 0, defaultSize, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        stringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color1)), 0, defaultSize, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        stringBuilder.append("w");
                        stringBuilder.setSpan(new AbsoluteSizeSpan(30), defaultSize, stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        stringBuilder.append("——");
                    }
                    activePower.setText(stringBuilder);
                } else if (subDeviceInfo.getEndPointId() == 2) {
                    switchTwoState = state;
                    switchTwo.setImageResource(state == 0 ? R.drawable.switchoff : R.drawable.switchon);
                }
                // switchThree shows on only when both endpoints report on; a -1 counts as off
                // here.
                switchThree.setImageResource(switchOneState == 1 && switchTwoState == 1
                        ? R.drawable.switch_all_on : R.drawable.switch_all_off);
                break;
            case 1200:
                ReceiveFromCloudA007State reply = (ReceiveFromCloudA007State) eventMessage.getData();
                if (!reply.getChildMac().equals(deviceItem.getMac())) {
                    return;
                }
                // A reply for this device whose stateCode is not "0" ends the wait with the same
                // toast as the timeout. "0" leaves the popup up for the 1017 state event.
                if (!reply.getStateCode().equals("0")) {
                    PromptPopUtil.getInstance().dismissPop();
                    ToastUtils.showShort(R.string.device_add_tip687);
                    mTimerTask.stopPostDelay();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so OnTimerFinished cannot touch the popup or show a toast after the
        // screen is gone.
        mTimerTask.stopPostDelay();
    }

    /**
     * Per-tick updates are not used; only the finish matters.
     */
    @Override
    public void OnTimerRun(long millisUntilFinished) {
    }

    @Override
    public void OnTimerFinished() {
        PromptPopUtil.getInstance().dismissPop();
        ToastUtils.showShort(R.string.device_add_tip687);
    }
}
