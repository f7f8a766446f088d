/*
 * Shows one water sensor's leak, tamper and battery state. initView reads the DeviceItem from the
 * intent, sets the title and starts a six-second MTimerTask. On the first window-focus change, a
 * loading popup is shown and an "A007" request is sent through the presenter. Replies come in as
 * EventBus messages handled on the main thread: code 1017 carries the sensor state, which stops
 * the timer, saves the state through the DAO and redraws the images and tip, while a code 1200
 * with a non-"0" state code ends the wait with a failure toast. If the timer runs out first,
 * OnTimerFinished shows the same toast, and an error 1303 from the presenter leads to a token
 * refresh that resends the request.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.waterSensor;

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

@BindEventBus
public class WaterSensorActivity extends BaseActivity<ThreeSwitchPresenter> implements ThreeSwitchContract.View,
        MTimerTask.OnTimerListener {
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
     * Filled in initView from the "deviceItem" extra; every later method dereferences it, so the
     * intent must carry that extra.
     */
    private DeviceItem deviceItem;

    private int action = -1;
    /**
     * Request parameters reused for each A007 request; the same four keys are overwritten on every
     * send.
     */
    private HashMap<String, String> hashMap = new HashMap<>();
    private MTimerTask mTimerTask;
    /**
     * Limits the loading popup and first request to the first focus change, so focus returning
     * from another screen does not resend the request.
     */
    private boolean isFirst = true;

    private AnimationDrawable animationDrawable;
    @Inject
    public SubDeviceInfoDao subDeviceInfoDao;
    /**
     * The latest state received with code 1017, kept after the screen has been redrawn from it.
     */
    private SubDeviceInfo subDeviceInfo;
    private String format;
    private String tip;

    /**
     * Re-reads name and room from the DAO so that edits made on the settings screen show on
     * return; a stored name of the string "null" shows the default label instead.
     */
    @Override
    protected void onResume() {
        super.onResume();
        SubDeviceInfo subDeviceInfoTemp = subDeviceInfoDao.selSubDeviceInfo(deviceItem.getMac());
        if (subDeviceInfoTemp != null) {
            deviceItem.setDeviceName(subDeviceInfoTemp.getDeviceName());
            deviceItem.setRoomName(subDeviceInfoTemp.getRoomName());
            deviceItem.setRoomId(subDeviceInfoTemp.getRoomId());
            title.setText("null".equals(subDeviceInfoTemp.getDeviceName()) ? getString(R.string.device_add_tip95) : subDeviceInfoTemp.getDeviceName());
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        deviceItem = extras.getParcelable("deviceItem");
        // The string "null" marks a device with no name, so the default label is shown in its
        // place.
        if (deviceItem.getDeviceName().equals("null"))
        {
            title.setText(R.string.device_add_tip95);
        }else
        {
            title.setText(deviceItem.getDeviceName());
        }
        right.setImageResource(R.drawable.set_more);
        mTimerTask = new MTimerTask(this);
        // 1000 * 6 = 6000 ms. If stopPostDelay is not called within that time, OnTimerFinished
        // reports that no reply came.
        mTimerTask.postDelayed(1000 * 6, -1);

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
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
    protected int getLayoutId() {
        return R.layout.activity_water_sensor;
    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void controlDeviceCallBack(DataResponse dataResponse) {
        int errorCode = dataResponse.getErrorCode();
        if (errorCode == 1303) {
            mPresenter.refreshToken();
        } else {
            CommonDateUtil.dealErrorCode(errorCode, CodeLine.getCaller());
        }
    }

    @Override
    public void refreshTokenCallBack(DataResponse dataResponse) {
        if (dataResponse.getErrorCode() == 0) {
            Map<String, String> data = (Map<String, String>) dataResponse.getData();
            String accessToken = data.get("accessToken");
            SPUtils.getInstance().put("accessToken", accessToken);
            hashMap.put("bizCode", "A007");
            hashMap.put("targetMac", deviceItem.getGateWayMac());
            hashMap.put("deviceType", deviceItem.getDeviceType());
            hashMap.put("childMac", deviceItem.getMac());
            mPresenter.subDevice(hashMap);
        }
    }

    @Override
    public void changeSubDeviceNameCallBack(DataResponse dataResponse) {

    }

    @OnClick({R.id.back, R.id.right, R.id.openAll})
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.right:
                bundle.putParcelable("deviceItem", deviceItem);
                ActivityUtils.startActivity(bundle, ThreeSwitchSetActivity.class);
                break;

                //报警消息
            case R.id.openAll:
                bundle.putString("mac", deviceItem.getMac());
                bundle.putInt("flag", 0);
                ActivityUtils.startActivity(bundle, AlarmMessageActivity.class);
                break;
        }
    }

    /**
     * Leak-alarm look. It overwrites alarmTip's text, so a low-battery tip set just before is
     * replaced.
     */
    private void checkWater() {
        alarmImg.setVisibility(View.VISIBLE);
        alarmTip.setText(R.string.device_add_tip106);
        alarmTip.setVisibility(View.VISIBLE);
        humanImg.setImageResource(R.drawable.water_two);
    }
    /**
     * Tamper-alarm look; like checkWater, it replaces any low-battery text in alarmTip.
     */
    private void checkWaterHead() {
        alarmImg.setVisibility(View.VISIBLE);
        alarmTip.setText(R.string.device_add_tip107);
        alarmTip.setVisibility(View.VISIBLE);
        humanImg.setImageResource(R.drawable.water_three);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventMessage eventMessage) {
        // Only codes 1017 and 1200 are handled; any other code is ignored.
        int code = eventMessage.getCode();
        switch (code) {
            case 1017:
                subDeviceInfo = (SubDeviceInfo) eventMessage.getData();
                // A state for another sensor returns at once and leaves the popup and timer
                // running.
                if (!subDeviceInfo.getMac().equals(deviceItem.getMac())) {
                    return;
                }
                PromptPopUtil.getInstance().dismissPop();
                // Stopping the timer here keeps OnTimerFinished from showing a failure toast after
                // a reply has arrived.
                mTimerTask.stopPostDelay();
                subDeviceInfoDao.upDateSubDeviceState(subDeviceInfo.getState(),subDeviceInfo.getMac());
                // Battery below 20 shows the low-battery tip ("15" shows it, "20" hides it). A
                // non-numeric value makes Integer.valueOf throw NumberFormatException. An alarm or
                // tamper "1" below then replaces the text of the same alarmTip; a report of neither
                // keeps the low-battery tip shown.
                boolean lowBattery = false;
                if (!TextUtils.isEmpty(subDeviceInfo.getBatPercentage()))
                {
                    if (Integer.valueOf(subDeviceInfo.getBatPercentage()) < 20)
                    {
                        lowBattery = true;
                        format= getString(R.string.device_add_tip98);
                        tip = String.format(format, subDeviceInfo.getBatPercentage());
                        alarmTip.setText(tip);
                        alarmTip.setVisibility(View.VISIBLE);
                    }else
                    {
                        alarmTip.setVisibility(View.INVISIBLE);
                    }
                }
                // When both fields are present, tamper wins: alarm "1" with tamper "1" shows the
                // tamper look, and alarm "1" with tamper "0" shows the leak look. When both are
                // empty, none of these branches runs and only the battery tip is updated.
                if (!TextUtils.isEmpty(subDeviceInfo.getAlarm()) &&!TextUtils.isEmpty(subDeviceInfo.getTamper()))
                {
                    if (subDeviceInfo.getTamper().equals("1"))
                    {
                        checkWaterHead();
                    }
                    else if (subDeviceInfo.getAlarm().equals("1"))
                    {
                        checkWater();
                    }else
                    {
                        alarmImg.setVisibility(View.INVISIBLE);
                        alarmTip.setVisibility(lowBattery ? View.VISIBLE : View.INVISIBLE);
                        humanImg.setImageResource(R.drawable.water_one);
                    }
                }else if (!TextUtils.isEmpty(subDeviceInfo.getAlarm()))
                {
                    if (subDeviceInfo.getAlarm().equals("1") || "1".equals(subDeviceInfo.getTamper()))
                    {
                        checkWater();
                    }else
                    {
                        alarmImg.setVisibility(View.INVISIBLE);
                        alarmTip.setVisibility(lowBattery ? View.VISIBLE : View.INVISIBLE);
                        humanImg.setImageResource(R.drawable.water_one);
                    }
                }else if (!TextUtils.isEmpty(subDeviceInfo.getTamper()))
                {
                    if (subDeviceInfo.getTamper().equals("1"))
                    {
                        checkWaterHead();
                    }else
                    {
                        alarmImg.setVisibility(View.INVISIBLE);
                        alarmTip.setVisibility(lowBattery ? View.VISIBLE : View.INVISIBLE);
                        humanImg.setImageResource(R.drawable.water_one);
                    }
                }
                break;
            case 1200:
                ReceiveFromCloudA007State deviceOnLineState = (ReceiveFromCloudA007State) eventMessage.getData();
                // Reports for another sensor are ignored. A state code of "0" leaves the popup and
                // timer alone so the wait for code 1017 goes on; any other code ends the wait now.
                if (!deviceOnLineState.getChildMac().equals(deviceItem.getMac())) {
                    return;
                }
                if (!deviceOnLineState.getStateCode().equals("0")) {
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
        // Cancels the pending timeout so OnTimerFinished does not run after the activity is
        // destroyed.
        mTimerTask.stopPostDelay();
    }

    @Override
    public void OnTimerRun(long remainTime) {

    }

    @Override
    public void OnTimerFinished() {
        PromptPopUtil.getInstance().dismissPop();
        ToastUtils.showShort(R.string.device_add_tip687);
    }
}
