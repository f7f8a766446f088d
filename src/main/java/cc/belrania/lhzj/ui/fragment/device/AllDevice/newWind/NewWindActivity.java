/*
 * Shows one fresh-air sub-device and controls its fan mode through the shared three-switch
 * presenter. Opening the screen starts a timer. The first window focus shows a loading popup and
 * sends an A007 state query. A matching event 1017 stops the timer, stores the reported mode and
 * redraws. Each button reuses the same request map with bizCode A008 and command 011E, so a token
 * refresh resends whatever request the map last held. A failure event 1200, or the timer running
 * out, hides the popup and shows the same toast.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.newWind;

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
import cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.timingList.ThreeSwitchTimingActivity;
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
 * Control screen for a fresh-air unit. Everything is its fan mode (command 011E): "0" off, "4" on,
 * "1" low speed, "3" high speed, as the device list and the scene actions use them.
 */
@BindEventBus
public class NewWindActivity extends BaseActivity<ThreeSwitchPresenter> implements ThreeSwitchContract.View, MTimerTask.OnTimerListener {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.powerImg)
    ImageView powerImg;
    @BindView(R.id.windLow)
    ImageView windLow;
    @BindView(R.id.windHigh)
    ImageView windHigh;
    @BindView(R.id.windText)
    TextView windText;

    @Inject
    public SubDeviceInfoDao subDeviceInfoDao;
    /**
     * Comes in as a parcel from the intent. Its gateway MAC, own MAC and type address every
     * request, and onResume refreshes its name and room from the local table.
     */
    private DeviceItem deviceItem;
    /**
     * Fan mode last reported; empty until the first report.
     */
    private String fanMode = "";
    /**
     * Lets the state query run only on the first focus gain; later focus changes, such as coming
     * back from settings, do not repeat it.
     */
    private boolean isFirst = true;
    /**
     * The one map behind every request: the first query fills the addressing keys and each command
     * adds its own keys on top, so a resend after a token refresh repeats the last request
     * described.
     */
    private HashMap<String, String> hashMap = new HashMap<>();
    private MTimerTask mTimerTask;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_wind;
    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        deviceItem = getIntent().getExtras().getParcelable("deviceItem");
        // An empty name or the literal text "null" falls back to the default title string.
        if (TextUtils.isEmpty(deviceItem.getDeviceName()) || deviceItem.getDeviceName().equals("null")) {
            title.setText(R.string.device_add_tip109);
        } else {
            title.setText(deviceItem.getDeviceName());
        }
        right.setImageResource(R.drawable.set_more);
        mTimerTask = new MTimerTask(this);
        // The timer covers the wait for the first state report; a 1017 for this device or a
        // non-zero 1200 stops it, and otherwise OnTimerFinished reports the timeout.
        mTimerTask.postDelayed(6000, -1);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The query and its loading popup wait for window focus rather than initView, so they run
        // once the window is showing.
        if (isFirst) {
            isFirst = false;
            PromptPopUtil.getInstance().showLoad(this);
            hashMap.put("bizCode", "A007");
            // targetMac is the gateway's MAC and childMac the device's own; these stay in the
            // shared map for every later command.
            hashMap.put("targetMac", deviceItem.getGateWayMac());
            hashMap.put("deviceType", deviceItem.getDeviceType());
            hashMap.put("childMac", deviceItem.getMac());
            mPresenter.subDevice(hashMap);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, so a name or room changed on the settings screen shows as soon as
        // the user comes back.
        SubDeviceInfo temp = subDeviceInfoDao.selSubDeviceInfo(deviceItem.getMac());
        if (temp != null) {
            deviceItem.setDeviceName(temp.getDeviceName());
            deviceItem.setRoomName(temp.getRoomName());
            deviceItem.setRoomId(temp.getRoomId());
            title.setText(TextUtils.isEmpty(temp.getDeviceName()) || "null".equals(temp.getDeviceName()) ? getString(R.string.device_add_tip109) : temp.getDeviceName());
        }
    }

    private void sendFanMode(String mode) {
        // Overwrites bizCode in the shared map but keeps the addressing keys that only the first
        // focus fills in.
        hashMap.put("bizCode", "A008");
        hashMap.put("action", mode);
        hashMap.put("CommandType", "011E");
        hashMap.put("endpointId", "1");
        mPresenter.subDevice(hashMap);
    }

    @OnClick({R.id.back, R.id.right, R.id.timing, R.id.powerImg, R.id.windLow, R.id.windHigh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.right:
                Bundle set = new Bundle();
                set.putParcelable("deviceItem", deviceItem);
                ActivityUtils.startActivity(set, ThreeSwitchSetActivity.class);
                break;
            case R.id.timing:
                Bundle bundle = new Bundle();
                bundle.putParcelable("deviceItem", deviceItem);
                ActivityUtils.startActivity(bundle, ThreeSwitchTimingActivity.class);
                break;
            case R.id.powerImg:
                // Off turns on; on, any speed or not yet reported turns off, as in the device list.
                sendFanMode(fanMode.equals("0") ? "4" : "0");
                break;
            case R.id.windLow:
                // The screen is not redrawn here; it changes only when the next 1017 report
                // arrives.
                sendFanMode("1");
                break;
            case R.id.windHigh:
                sendFanMode("3");
                break;
        }
    }

    /**
     * Redraws from a mode string. Only "0" shows the power-off image, and the low and high icons
     * light only for "1" and "3". Any other value, such as "4", shows power on with both speed
     * icons dimmed and the default text.
     */
    private void setView(String mode) {
        boolean off = mode.equals("0");
        powerImg.setImageResource(off ? R.drawable.air_close : R.drawable.air_open);
        windLow.setImageResource(mode.equals("1") ? R.drawable.wind_speed_one_able_big : R.drawable.wind_speed_one_unable_big);
        windHigh.setImageResource(mode.equals("3") ? R.drawable.wind_speed_three_able_big : R.drawable.wind_speed_three_unable_big);
        windText.setText(off ? R.string.device_add_tip135 : mode.equals("1") ? R.string.device_add_tip137
                : mode.equals("3") ? R.string.device_add_tip139 : R.string.device_add_tip134);
    }

    @Override
    public void controlDeviceCallBack(DataResponse response) {
        int errorCode = response.getErrorCode();
        // Every other code, 0 included, goes to CommonDateUtil.dealErrorCode.
        if (errorCode == 1303) {
            mPresenter.refreshToken();
        } else {
            CommonDateUtil.dealErrorCode(errorCode, CodeLine.getCaller());
        }
    }

    /**
     * Saves the new token and sends the map's last request again.
     */
    @Override
    public void refreshTokenCallBack(DataResponse response) {
        if (response.getErrorCode() == 0) {
            // Expects the data to be a map holding an accessToken string.
            Map data = (Map) response.getData();
            SPUtils.getInstance().put("accessToken", (String) data.get("accessToken"));
            // Resends the shared map as it stands: the A007 query before any button press,
            // otherwise the last fan command.
            mPresenter.subDevice(hashMap);
        } else if (response.getErrorCode() == 1305) {
            // 1305 from the refresh goes to CommonUtil.exitApp; any other non-zero code is ignored
            // here.
            CommonUtil.exitApp(response.getErrorCode(), CodeLine.getCaller());
        }
    }

    @Override
    public void changeSubDeviceNameCallBack(DataResponse response) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventMessage eventMessage) {
        switch (eventMessage.getCode()) {
            case 1017:
                SubDeviceInfo subDeviceInfo = (SubDeviceInfo) eventMessage.getData();
                // Reports for other sub-devices return early, so they touch neither the popup nor
                // the timer.
                if (!subDeviceInfo.getMac().equals(deviceItem.getMac())) return;
                PromptPopUtil.getInstance().dismissPop();
                mTimerTask.stopPostDelay();
                // An empty fan mode keeps the last known mode and view, although the popup and
                // timer are still cleared above.
                if (!TextUtils.isEmpty(subDeviceInfo.getFanMode())) {
                    fanMode = subDeviceInfo.getFanMode();
                    setView(fanMode);
                }
                break;
            case 1200:
                ReceiveFromCloudA007State state = (ReceiveFromCloudA007State) eventMessage.getData();
                if (!state.getChildMac().equals(deviceItem.getMac())) return;
                // A state code of "0" does nothing, so the popup and timer keep waiting for the
                // 1017 report.
                if (!state.getStateCode().equals("0")) {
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
        // Stops the timer when the screen goes away, as the 1017 and failure paths also do.
        mTimerTask.stopPostDelay();
    }

    @Override
    public void OnTimerRun(long time) {
    }

    @Override
    public void OnTimerFinished() {
        // Reached when no report stopped the timer in time; the screen stays open with whatever it
        // last showed.
        PromptPopUtil.getInstance().dismissPop();
        ToastUtils.showShort(R.string.device_add_tip687);
    }
}
