/*
 * Shows and controls one underfloor-heating sub-device, with a title, a power toggle, current and
 * target temperature and up/down buttons. On the first window-focus change it sends an A007 status
 * query through the presenter and shows a loading popup. Status arrives later as EventBus
 * messages, which fill workMode, tempValue and the views. Button presses then send A008 commands,
 * reusing the same hashMap, so the gateway and child keys put there by the first query stay in
 * every later request. The timer started in initView is stopped when matching status arrives or
 * when the query is rejected.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.underfloorHeat;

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
import cc.belrania.lhzj.utils.MTimerTask;
import cc.belrania.lhzj.utils.PromptPopUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.math.BigDecimal;
import java.util.HashMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class UnderfloorHeatActivity extends BaseActivity<ThreeSwitchPresenter> implements ThreeSwitchContract.View, MTimerTask.OnTimerListener {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.tempText)
    TextView tempText;
    @BindView(R.id.currentTemp)
    TextView currentTemp;
    @BindView(R.id.powerImg)
    ImageView powerImg;
    @BindView(R.id.topHidden)
    View topHidden;
    @BindView(R.id.middleHidden)
    View middleHidden;

    /**
     * Read from the launching intent's "deviceItem" extra; its mac filters incoming events and is
     * the childMac of every request.
     */
    private DeviceItem deviceItem;
    /**
     * Last work mode reported by the device: "0" shows the off state and "10" the on state in
     * setView. Until a status message arrives it stays empty.
     */
    private String workMode = "";

    /**
     * One shared request map. Each command overwrites bizCode, action, CommandType and endpointId,
     * but targetMac, deviceType and childMac are set only once, in onWindowFocusChanged.
     */
    private HashMap<String, String> hashMap = new HashMap<>();
    private MTimerTask mTimerTask;

    /**
     * Makes the status query run on the first focus change only, not on every later one.
     */
    private boolean isFirst = true;

    @Inject
    public SubDeviceInfoDao subDeviceInfoDao;


    private String temperature;
    private String targetTemperature;
    private SubDeviceInfo subDeviceInfo;
    /**
     * Target temperature as a whole number. Because it starts at -1, the up and down buttons send
     * nothing until a status message has set it.
     */
    private int tempValue = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_underfloor_heat;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        deviceItem = getIntent().getExtras().getParcelable("deviceItem");

        // Compares against the literal text "null" as well as real names, and shows a fallback
        // string in that case.
        if (deviceItem.getDeviceName().equals("null")) {
            title.setText(R.string.device_add_tip145);
        } else {
            title.setText(deviceItem.getDeviceName());
        }

        right.setImageResource(R.drawable.set_more);

        mTimerTask = new MTimerTask(this);
        // The timer must exist before onWindowFocusChanged, onMessage or onDestroy call
        // stopPostDelay on it.
        mTimerTask.postDelayed(6000, -1);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Putting the query here, rather than in initView, means the loading popup and the request
        // run once the window exists. The flag stops a repeat on later focus changes.
        if (isFirst) {
            isFirst = false;

            PromptPopUtil.getInstance().showLoad(this);
            hashMap.put("bizCode", "A007");
            hashMap.put("targetMac", deviceItem.getGateWayMac());
            hashMap.put("deviceType", deviceItem.getDeviceType());
            hashMap.put("childMac", deviceItem.getMac());
            mPresenter.subDevice(hashMap);
        }
    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads the stored record on each resume, so a name or room saved while another screen
        // was in front shows up here.
        SubDeviceInfo temp = subDeviceInfoDao.selSubDeviceInfo(deviceItem.getMac());
         if (temp != null) {

            deviceItem.setDeviceName(temp.getDeviceName());
            deviceItem.setRoomName(temp.getRoomName());
            deviceItem.setRoomId(temp.getRoomId());

            title.setText("null".equals(temp.getDeviceName()) ? getString(R.string.device_add_tip145) : temp.getDeviceName());
        }
    }

    @OnClick({R.id.powerImg, R.id.tempDown, R.id.tempUp, R.id.right, R.id.timing, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:

                finish();
                break;
            case R.id.powerImg:
                // Toggles the power: "0" sends action "10" and any other value sends "0", both
                // with CommandType 011F on endpoint 1.
                if (!workMode.equals("-1")) {

                    if (workMode.equals("0")) {
                        hashMap.put("action", "10");
                    } else {
                        hashMap.put("action", "0");
                    }

                    hashMap.put("bizCode", "A008");
                    hashMap.put("CommandType", "011F");
                    hashMap.put("endpointId", "1");
                    mPresenter.subDevice(hashMap);
                }
                break;
            case R.id.right:

                Bundle set = new Bundle();
                set.putParcelable("deviceItem", deviceItem);
                // Both this screen and the timing screen get the same deviceItem extra that this
                // activity received.
                ActivityUtils.startActivity(set, ThreeSwitchSetActivity.class);
                break;
            case R.id.timing:
                Bundle bundle = new Bundle();
                bundle.putParcelable("deviceItem", deviceItem);
                ActivityUtils.startActivity(bundle, ThreeSwitchTimingActivity.class);
                break;

            case R.id.tempDown:

                // Changing the temperature is ignored while the mode is "0".
                if (!workMode.equals("0")) {

                    // Keeps the target within 16 to 32. For example, 17 sends 16, and at 16
                    // nothing is sent. tempUp mirrors this: 31 sends 32, and at 32 nothing is
                    // sent.
                    if(tempValue > 16 && tempValue <=32) {
                        tempValue--;
                        this.tempValue = tempValue;

                        // The new target is sent as plain digits under CommandType 011C. The label
                        // is not changed here; it updates only when the next status message
                        // arrives.
                        hashMap.put("action", tempValue + "");
                        hashMap.put("bizCode", "A008");
                        hashMap.put("CommandType", "011C");
                        hashMap.put("endpointId", "1");
                        mPresenter.subDevice(hashMap);
                    }
                }
                break;
            case R.id.tempUp:

                if (!workMode.equals("0")) {

                    if(tempValue >= 16 && tempValue < 32) {
                        tempValue++;
                        this.tempValue = tempValue;

                        hashMap.put("action", tempValue + "");
                        hashMap.put("bizCode", "A008");
                        hashMap.put("CommandType", "011C");
                        hashMap.put("endpointId", "1");
                        mPresenter.subDevice(hashMap);
                    }
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void changeSubDeviceNameCallBack(DataResponse response) {

    }


    @Override
    public void controlDeviceCallBack(DataResponse response) {

        int errorCode = response.getErrorCode();

        // 1303: token expired
        if (errorCode == 1303) {
            // Retries nothing after the refresh, so the user has to repeat the command.
            mPresenter.refreshToken();
        } else {
            CommonDateUtil.dealErrorCode(errorCode, CodeLine.getCaller());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventMessage eventMessage) {
        switch (eventMessage.getCode()) {

            //这是真正的数据，本页面刷新用得
            case 1017:
            case 1036:

                subDeviceInfo = (SubDeviceInfo) eventMessage.getData();

                // Events for other devices are dropped before the popup or timer is touched, so
                // one device's status can't dismiss another's loading state.
                if (!subDeviceInfo.getMac().equals(deviceItem.getMac())) {
                    return;
                }

                PromptPopUtil.getInstance().dismissPop();
                mTimerTask.stopPostDelay();

                // Empty fields are skipped, so a partial report keeps the earlier values on
                // screen.
                if (!TextUtils.isEmpty(subDeviceInfo.getWorkMode())) {
                    this.workMode = subDeviceInfo.getWorkMode();
                    setView(subDeviceInfo.getWorkMode());
                }

                if (!TextUtils.isEmpty(subDeviceInfo.getTemperature())) {
                    // Rounds half up to a whole number, for example "23.5" gives "24" and "23.4"
                    // gives "23". The text must be numeric, or the BigDecimal constructor throws.
                    temperature = new BigDecimal((subDeviceInfo.getTemperature())).setScale(0, BigDecimal.ROUND_HALF_UP).toString();
                    currentTemp.setText(temperature);
                }

                if (!TextUtils.isEmpty(subDeviceInfo.getTargetTemperature())) {
                    targetTemperature = new BigDecimal(subDeviceInfo.getTargetTemperature()).setScale(0, BigDecimal.ROUND_HALF_UP).toString();
                    // This is the only place tempValue takes a real value, which is what enables
                    // the temperature buttons.
                    tempValue = Integer.valueOf(targetTemperature);
                    tempText.setText(targetTemperature);
                }

                break;

            case 1200:

                ReceiveFromCloudA007State receiveFromCloudA007State = (ReceiveFromCloudA007State) eventMessage.getData();

                if (!receiveFromCloudA007State.getChildMac().equals(deviceItem.getMac())) {
                    return;
                }

                // A state code other than "0" means the query failed. The popup closes and the
                // timer stops at once instead of waiting for the timeout.
                if (!receiveFromCloudA007State.getStateCode().equals("0")) {
                    PromptPopUtil.getInstance().dismissPop();
                    ToastUtils.showShort(R.string.device_add_tip687);
                    mTimerTask.stopPostDelay();
                }
                break;
        }

    }


    private void setView(String workMode) {

        // Any mode other than "0" or "10" leaves the views as they were.
        switch (workMode) {
            case "0":
                topHidden.setVisibility(View.VISIBLE);
                middleHidden.setVisibility(View.VISIBLE);
                powerImg.setImageResource(R.drawable.air_close);

                // tempText is made visible only here. The "10" branch does not touch its
                // visibility.
                tempText.setVisibility(View.VISIBLE);
                break;

            case "10":
                topHidden.setVisibility(View.GONE);
                middleHidden.setVisibility(View.GONE);
                powerImg.setImageResource(R.drawable.air_open);
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops the timer so OnTimerFinished can't show a toast after the screen is gone.
        mTimerTask.stopPostDelay();
    }

    @Override
    public void OnTimerRun(long time) {
    }

    @Override
    public void OnTimerFinished() {

        // Reached only if no matching status or rejection stopped the timer first. It gives the
        // same message as a rejected query.
        PromptPopUtil.getInstance().dismissPop();
        ToastUtils.showShort(R.string.device_add_tip687);
    }
}
