/*
 * Screen for a single gas-alarm sub-device: it asks for the device's current state and reflects
 * the reported battery level and alarm flag in the UI. On first window focus it shows a loading
 * popup and sends an A007 request through the presenter. A timer armed in initView ends that wait
 * with a failure toast unless a matching state event stops it first. Bus events with code 1017
 * deliver the state and update the database and views; code 1200 with a non-zero state code
 * reports failure. Presenter callbacks handle an expired token by refreshing it and resending the
 * same request.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.fuelGas;

import android.graphics.drawable.AnimationDrawable;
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
 * Reuses ThreeSwitchContract.View and ThreeSwitchPresenter for its requests. It receives bus
 * events through onMessage and timer callbacks through OnTimerListener.
 */
@BindEventBus
public class FuelGasActivity extends BaseActivity<ThreeSwitchPresenter> implements ThreeSwitchContract.View, MTimerTask.OnTimerListener {

    /**
     * These view fields are filled by FuelGasActivity_ViewBinding and are only valid between
     * binding and unbind.
     */
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.alarmTip)
    TextView alarmTip;
    @BindView(R.id.alarmImg)
    ImageView alarmImg;
    @BindView(R.id.humanImg)
    ImageView humanImg;

    /**
     * Read from the intent in initView. onResume, onWindowFocusChanged, onClick, the callbacks and
     * onMessage all dereference it without a null check.
     */
    private DeviceItem deviceItem;
    /**
     * Set only when an alarm is shown; it stays null until then, hence the null check before stop.
     */
    private AnimationDrawable animationDrawable;
    /**
     * Holds the low-battery message template; tip holds the same template with the percentage
     * filled in.
     */
    private String format;
    private String tip;

    @Inject
    public SubDeviceInfoDao subDeviceInfoDao;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fuel_gas;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the stored record by mac each time the screen returns to the front, so a name or
        // room changed elsewhere is shown. With no stored record, deviceItem and the title are
        // left as they were.
        SubDeviceInfo subDeviceInfo = subDeviceInfoDao.selSubDeviceInfo(deviceItem.getMac());
        if (subDeviceInfo != null) {
            deviceItem.setDeviceName(subDeviceInfo.getDeviceName());
            deviceItem.setRoomName(subDeviceInfo.getRoomName());
            deviceItem.setRoomId(subDeviceInfo.getRoomId());
            // A stored name that is the literal text "null" is shown as the device_add_tip104
            // placeholder instead.
            title.setText("null".equals(subDeviceInfo.getDeviceName()) ? getString(R.string.device_add_tip104) : subDeviceInfo.getDeviceName());
        }
    }

    /**
     * Request parameters reused for every A007 send; the same four keys are overwritten each time,
     * so the map never grows.
     */
    private HashMap<String, String> hashMap = new HashMap<>();
    /**
     * Window focus can change many times, for example when popups open or the screen returns. This
     * flag limits the automatic A007 request and loading popup to the first call.
     */
    private boolean isFirst = true;
    private MTimerTask mTimerTask;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (isFirst) {
            isFirst = false;
            // The loading popup is dismissed by a matching 1017 event, by a non-zero 1200 event,
            // or by OnTimerFinished.
            PromptPopUtil.getInstance().showLoad(this);
            hashMap.put("bizCode", "A007");
            hashMap.put("targetMac", deviceItem.getGateWayMac());
            hashMap.put("deviceType", deviceItem.getDeviceType());
            hashMap.put("childMac", deviceItem.getMac());
            mPresenter.subDevice(hashMap);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Requires extras carrying a "deviceItem" parcelable with a non-null device name. A
        // missing extra or a null name throws here.
        deviceItem = getIntent().getExtras().getParcelable("deviceItem");
        if (deviceItem.getDeviceName().equals("null")) {
            title.setText(R.string.device_add_tip104);
        } else {
            title.setText(deviceItem.getDeviceName());
        }
        right.setImageResource(R.drawable.set_more);
        // The timer is armed before the request is sent. If stopPostDelay is not called first,
        // OnTimerFinished dismisses the loading popup and shows a failure toast.
        mTimerTask = new MTimerTask(this);
        mTimerTask.postDelayed(6000L, -1L);
    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    /**
     * right opens the settings screen with the whole deviceItem. openAll opens the alarm message
     * list for this mac with flag 0. back closes the screen.
     */
    @OnClick({R.id.right, R.id.openAll, R.id.back})
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.right:
                bundle.putParcelable("deviceItem", deviceItem);
                ActivityUtils.startActivity(bundle, ThreeSwitchSetActivity.class);
                break;
            case R.id.openAll:
                bundle.putString("mac", deviceItem.getMac());
                bundle.putInt("flag", 0);
                ActivityUtils.startActivity(bundle, AlarmMessageActivity.class);
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void changeSubDeviceNameCallBack(DataResponse dataResponse) {
    }

    /**
     * Error 1303 triggers a token refresh, whose callback resends the A007 request. Every other
     * code, including 0, is handed to dealErrorCode together with the caller's location.
     */
    @Override
    public void controlDeviceCallBack(DataResponse dataResponse) {
        int errorCode = dataResponse.getErrorCode();
        if (errorCode == 1303) {
            mPresenter.refreshToken();
        } else {
            CommonDateUtil.dealErrorCode(errorCode, CodeLine.getCaller());
        }
    }

    /**
     * On 0, saves the new accessToken and resends the A007 request with the same parameters. On
     * 1305, exits the app. Any other code is ignored, so the loading popup stays until the timer
     * finishes.
     */
    @Override
    public void refreshTokenCallBack(DataResponse dataResponse) {
        int errorCode = dataResponse.getErrorCode();
        if (errorCode == 0) {
            Map<String, String> map = (Map<String, String>) dataResponse.getData();
            String token = map.get("accessToken");
            SPUtils.getInstance().put("accessToken", token);
            hashMap.put("bizCode", "A007");
            hashMap.put("targetMac", deviceItem.getGateWayMac());
            hashMap.put("deviceType", deviceItem.getDeviceType());
            hashMap.put("childMac", deviceItem.getMac());
            mPresenter.subDevice(hashMap);
        } else if (errorCode == 1305) {
            CommonUtil.exitApp(errorCode, CodeLine.getCaller());
        }
    }

    /**
     * Last state received through a 1017 event.
     */
    private SubDeviceInfo subDeviceInfo;

    /**
     * Runs on the main thread, so it can touch views directly. Events for other devices return
     * early and leave the loading popup and timer alone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventMessage event) {
        switch (event.getCode()) {
            case 1017:
                subDeviceInfo = (SubDeviceInfo) event.getData();
                if (!subDeviceInfo.getMac().equals(deviceItem.getMac())) {
                    return;
                }
                PromptPopUtil.getInstance().dismissPop();
                mTimerTask.stopPostDelay();
                // The state is saved before the views are updated, so other screens reading the
                // database see the new state.
                subDeviceInfoDao.upDateSubDeviceState(subDeviceInfo.getState(), subDeviceInfo.getMac());
                if (!TextUtils.isEmpty(subDeviceInfo.getBatPercentage())) {
                    // The percentage string is parsed as an integer, so non-numeric text throws.
                    // For example, "15" is below 20 and shows the low-battery tip with 15 filled
                    // in, while "20" hides the tip.
                    if (Integer.valueOf(subDeviceInfo.getBatPercentage()) < 20) {
                        format = getString(R.string.device_add_tip98);
                        tip = String.format(format, subDeviceInfo.getBatPercentage());
                        alarmTip.setText(tip);
                        alarmTip.setVisibility(View.VISIBLE);
                    } else {
                        alarmTip.setVisibility(View.INVISIBLE);
                    }
                }
                // An empty alarm field leaves the alarm image, tip and animation as they were.
                if (!TextUtils.isEmpty(subDeviceInfo.getAlarm())) {
                    if (subDeviceInfo.getAlarm().equals("1")) {
                        alarmImg.setVisibility(View.VISIBLE);
                        // An active alarm replaces any low-battery text in alarmTip with the alarm
                        // message.
                        alarmTip.setText(R.string.device_add_tip103);
                        alarmTip.setVisibility(View.VISIBLE);
                        humanImg.setImageResource(R.drawable.fuel_animation);
                        animationDrawable = (AnimationDrawable) humanImg.getDrawable();
                        animationDrawable.start();
                    } else {
                        alarmImg.setVisibility(View.INVISIBLE);
                        // With no alarm, the tip is hidden only when the battery is not low, so a
                        // low-battery warning set just above stays visible.
                        if (TextUtils.isEmpty(subDeviceInfo.getBatPercentage())
                                || Integer.valueOf(subDeviceInfo.getBatPercentage()) >= 20) {
                            alarmTip.setVisibility(View.INVISIBLE);
                        }
                        if (animationDrawable != null) {
                            animationDrawable.stop();
                        }
                        humanImg.setImageResource(R.drawable.fuel_one);
                    }
                }
                break;
            case 1200:
                ReceiveFromCloudA007State receiveFromCloudA007State = (ReceiveFromCloudA007State) event.getData();
                if (!receiveFromCloudA007State.getChildMac().equals(deviceItem.getMac())) {
                    return;
                }
                // State code "0" is not treated as an answer here; the screen keeps waiting for
                // the 1017 state event. Any other code ends the wait with a failure toast.
                if (!receiveFromCloudA007State.getStateCode().equals("0")) {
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
        // Stops the timer so OnTimerFinished cannot fire after the screen is gone.
        mTimerTask.stopPostDelay();
    }

    /**
     * No per-tick work; only the timer's end matters.
     */
    @Override
    public void OnTimerRun(long l) {
    }

    /**
     * Reached only if no matching 1017 or failing 1200 event stopped the timer first.
     */
    @Override
    public void OnTimerFinished() {
        PromptPopUtil.getInstance().dismissPop();
        ToastUtils.showShort(R.string.device_add_tip687);
    }
}
