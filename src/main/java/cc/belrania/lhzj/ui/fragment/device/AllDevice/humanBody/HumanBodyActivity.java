/*
 * Shows one motion sensor sub-device: its title, battery level, a low-battery tip and a detection
 * image. initView reads the DeviceItem parcel and starts a 6 s timeout, and the first window focus
 * sends one A007 query. After that the screen changes only through EventBus messages that carry
 * this device's MAC. Presenter callbacks handle request outcomes and token refresh, after which
 * the query is rebuilt and sent again. The alarm message and settings screens are opened with this
 * device's MAC or its parcel.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.humanBody;

import android.os.Bundle;
import android.text.TextUtils;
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
import cc.belrania.lhzj.ui.custom.BatteryView;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.ThreeSwitchContract;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.ThreeSwitchPresenter;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.threeSwitchSet.ThreeSwitchSetActivity;
import cc.belrania.lhzj.ui.fragment.person.alarmMessage.AlarmMessageActivity;
import cc.belrania.lhzj.utils.CodeLine;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.MTimerTask;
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
 * Screen for one motion (human body) sensor, shaped like the smoke sensor screen: an A007 state
 * query, then the battery and whether someone was detected from the 1017 reports of this MAC. A
 * 6 s timer shows a failure toast if nothing arrives.
 */
@BindEventBus
public class HumanBodyActivity extends BaseActivity<ThreeSwitchPresenter> implements ThreeSwitchContract.View, MTimerTask.OnTimerListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.horizontalBattery)
    BatteryView horizontalBattery;
    @BindView(R.id.alarmTip)
    TextView alarmTip;
    @BindView(R.id.alarmImg)
    ImageView alarmImg;
    @BindView(R.id.humanImg)
    ImageView humanImg;

    @Inject
    public SubDeviceInfoDao subDeviceInfoDao;
    /**
     * Set from the intent in initView; every later method uses it without a null check.
     */
    private DeviceItem deviceItem;
    private HashMap<String, String> hashMap = new HashMap<>();
    private boolean isFirst = true;
    private MTimerTask mTimerTask;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_human_body;
    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Requires the intent to carry extras that hold a "deviceItem" parcel.
        deviceItem = getIntent().getExtras().getParcelable("deviceItem");
        if (TextUtils.isEmpty(deviceItem.getDeviceName()) || deviceItem.getDeviceName().equals("null")) {
            title.setText(R.string.device_add_tip95);
        } else {
            title.setText(deviceItem.getDeviceName());
        }
        right.setImageResource(R.drawable.set_more);
        mTimerTask = new MTimerTask(this);
        // 1000 * 6 = 6000 ms before OnTimerFinished. The timer starts once, before the query is
        // sent.
        mTimerTask.postDelayed(1000 * 6, -1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the name and room on every return, so a name saved to the DAO elsewhere shows in
        // the title.
        SubDeviceInfo sub = subDeviceInfoDao.selSubDeviceInfo(deviceItem.getMac());
        if (sub != null) {
            deviceItem.setDeviceName(sub.getDeviceName());
            deviceItem.setRoomName(sub.getRoomName());
            deviceItem.setRoomId(sub.getRoomId());
            title.setText(TextUtils.isEmpty(sub.getDeviceName()) || "null".equals(sub.getDeviceName()) ? getString(R.string.device_add_tip95) : sub.getDeviceName());
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The first focus change shows the loading popup and sends the query; later changes do
        // nothing.
        if (isFirst) {
            isFirst = false;
            PromptPopUtil.getInstance().showLoad(this);
            query();
        }
    }

    /**
     * Rebuilds all four keys on each call, so the resend after a token refresh is the same
     * request.
     */
    private void query() {
        hashMap.put("bizCode", "A007");
        hashMap.put("targetMac", deviceItem.getGateWayMac());
        hashMap.put("deviceType", deviceItem.getDeviceType());
        hashMap.put("childMac", deviceItem.getMac());
        mPresenter.subDevice(hashMap);
    }

    @Override
    public void controlDeviceCallBack(DataResponse response) {
        int errorCode = response.getErrorCode();
        // Only 1303 asks for a new token. Every other code, 0 included, goes to dealErrorCode with
        // the caller's location.
        if (errorCode == 1303) {
            mPresenter.refreshToken();
        } else {
            CommonDateUtil.dealErrorCode(errorCode, CodeLine.getCaller());
        }
    }

    @Override
    public void refreshTokenCallBack(DataResponse response) {
        int errorCode = response.getErrorCode();
        if (errorCode == 0) {
            // The data is read as a raw map, and only its accessToken string is stored before the
            // query is repeated. Codes other than 0 and 1305 are ignored.
            Map data = (Map) response.getData();
            SPUtils.getInstance().put("accessToken", (String) data.get("accessToken"));
            query();
        } else if (errorCode == 1305) {
            CommonUtil.exitApp(errorCode, CodeLine.getCaller());
        }
    }

    /**
     * Required by ThreeSwitchContract.View. This screen never asks for a rename, so the method
     * does nothing.
     */
    @Override
    public void changeSubDeviceNameCallBack(DataResponse response) {
    }

    @OnClick({R.id.back, R.id.openAll, R.id.right})
    public void onClick(View view) {
        // One bundle per click. The back branch leaves it unused, and each other branch fills it
        // for its own screen.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.openAll:
                bundle.putString("mac", deviceItem.getMac());
                bundle.putInt("flag", 0);
                ActivityUtils.startActivity(bundle, AlarmMessageActivity.class);
                break;
            case R.id.right:
                bundle.putParcelable("deviceItem", deviceItem);
                ActivityUtils.startActivity(bundle, ThreeSwitchSetActivity.class);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventMessage eventMessage) {
        switch (eventMessage.getCode()) {
            case 1200:
                ReceiveFromCloudA007State data = (ReceiveFromCloudA007State) eventMessage.getData();
                // Messages for other sub-devices are filtered out by MAC.
                if (!data.getChildMac().equals(deviceItem.getMac())) return;
                // A code of "0" leaves the popup and timer running for the 1017 report; any other
                // code ends the wait with the failure toast.
                if (!data.getStateCode().equals("0")) {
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
                // Stored before the fields are parsed, so the DAO gets the state even when the
                // battery text cannot be parsed.
                subDeviceInfoDao.upDateSubDeviceState(subDeviceInfo.getState(), subDeviceInfo.getMac());
                // Below 20 % the low-battery tip shows, e.g. "15" fills the tip with 15.
                boolean lowBattery = false;
                if (!TextUtils.isEmpty(subDeviceInfo.getBatPercentage())) {
                    // Non-numeric text throws NumberFormatException here, after the popup, timer
                    // and DAO have already been handled.
                    int power = Integer.valueOf(subDeviceInfo.getBatPercentage());
                    horizontalBattery.setPower(power);
                    if (power < 20) {
                        lowBattery = true;
                        alarmTip.setText(String.format(getString(R.string.device_add_tip98), subDeviceInfo.getBatPercentage()));
                        alarmTip.setVisibility(View.VISIBLE);
                    } else {
                        alarmTip.setVisibility(View.INVISIBLE);
                    }
                }
                // An alarm of "1" means someone was detected; it replaces the battery tip.
                if (!TextUtils.isEmpty(subDeviceInfo.getAlarm())) {
                    // An empty alarm field leaves the image and the tip as they were.
                    if (subDeviceInfo.getAlarm().equals("1")) {
                        alarmImg.setVisibility(View.VISIBLE);
                        alarmTip.setText(R.string.device_add_tip186);
                        alarmTip.setVisibility(View.VISIBLE);
                    } else {
                        alarmImg.setVisibility(View.INVISIBLE);
                        // A report with no battery field leaves lowBattery false. For example, an
                        // empty battery field with alarm "0" hides a tip left from an earlier low
                        // report.
                        alarmTip.setVisibility(lowBattery ? View.VISIBLE : View.INVISIBLE);
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the pending timeout so its toast cannot appear after the screen is gone.
        mTimerTask.stopPostDelay();
    }

    @Override
    public void OnTimerRun(long time) {
    }

    /**
     * Fires only when no 1017 report or failing 1200 arrived within the 6 s set in initView.
     */
    @Override
    public void OnTimerFinished() {
        PromptPopUtil.getInstance().dismissPop();
        ToastUtils.showShort(R.string.device_add_tip687);
    }
}
