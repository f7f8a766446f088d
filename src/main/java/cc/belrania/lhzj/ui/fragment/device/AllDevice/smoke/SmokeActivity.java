/*
 * Shows one gateway-attached sub-device's live status: its battery level, a low-battery tip, and
 * an alarm state with a looping animation. initView reads the DeviceItem from the intent and
 * starts a 6-second timer. The first window-focus change sends an "A007" request through the
 * presenter. Replies arrive on the event bus, and only those matching this device's mac are used.
 * A 1303 error refreshes the token and resends the same request. onResume reloads the name and
 * room from the DAO, so the title and the item passed to the settings screen stay current.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.smoke;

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

@BindEventBus
public class SmokeActivity extends BaseActivity<ThreeSwitchPresenter> implements ThreeSwitchContract.View, MTimerTask.OnTimerListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;

    /**
     * Set in initView from the "deviceItem" extra; onResume, the request builders and the event
     * filters all dereference it, so it must be set before they run.
     */
    private DeviceItem deviceItem;
    /**
     * Request parameters shared by the first request and the resend after a token refresh; the
     * same four keys are overwritten each time.
     */
    private HashMap<String, String> hashMap = new HashMap<>();
    /**
     * Ensures the request is sent on the first focus change only, because focus changes again
     * whenever a popup or dialog comes and goes.
     */
    private boolean isFirst = true;
    @Inject
    public SubDeviceInfoDao subDeviceInfoDao;
    /**
     * Timeout for the status request; a matching 1017 reply, a non-"0" 1200 state or onDestroy
     * stops it.
     */
    private MTimerTask mTimerTask;
    /**
     * Kept so a later non-alarm update can stop the running animation; it stays null until the
     * first alarm of "1".
     */
    private AnimationDrawable animationDrawable;
    /**
     * The most recent 1017 payload received.
     */
    private SubDeviceInfo subDeviceInfo;

    @BindView(R.id.horizontalBattery)
    BatteryView horizontalBattery;
    @BindView(R.id.alarmTip)
    TextView alarmTip;
    @BindView(R.id.alarmImg)
    ImageView alarmImg;

    @BindView(R.id.humanImg)
    ImageView humanImg;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_smoke;
    }

    private String format;
    private String tip;

    @Override
    protected void onResume() {
        super.onResume();
        //刷新名字
        SubDeviceInfo subDeviceInfoDaoSel = subDeviceInfoDao.selSubDeviceInfo(deviceItem.getMac());
        if (subDeviceInfoDaoSel != null) {
            deviceItem.setDeviceName(subDeviceInfoDaoSel.getDeviceName());
            deviceItem.setRoomName(subDeviceInfoDaoSel.getRoomName());
            deviceItem.setRoomId(subDeviceInfoDaoSel.getRoomId());
            // A stored name of the literal text "null" means no name was set, so a placeholder
            // string is shown instead.
            title.setText("null".equals(subDeviceInfoDaoSel.getDeviceName()) ? getString(R.string.device_add_tip100) : subDeviceInfoDaoSel.getDeviceName());
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        deviceItem = getIntent().getExtras().getParcelable("deviceItem");
        // Same "null"-name rule as in onResume.
        if (deviceItem.getDeviceName().equals("null")) {
            title.setText(R.string.device_add_tip100);
        } else {
            title.setText(deviceItem.getDeviceName());
        }
        right.setImageResource(R.drawable.set_more);

        /*
        异常定时器
         */
        mTimerTask = new MTimerTask(this);
        // Starts the 6000 ms (1000 * 6) timeout before the request is sent, so the wait also
        // covers the time until first focus.
        mTimerTask.postDelayed(1000 * 6, -1);

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (isFirst) {
            isFirst = false;
            // The loading popup stays up until a reply or the timer dismisses it.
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
    public void controlDeviceCallBack(DataResponse response) {

        int errorCode = response.getErrorCode();

        // A 1303 error triggers a token refresh, and refreshTokenCallBack then resends A007. Every
        // other code goes to dealErrorCode with the caller's location.
        switch (errorCode) {
            case 1303:
                mPresenter.refreshToken();
                break;
            default:
                CommonDateUtil.dealErrorCode(errorCode, CodeLine.getCaller());
                break;
        }
    }

    @Override
    public void refreshTokenCallBack(DataResponse response) {

        int error_code = response.getErrorCode();
        switch (error_code) {
            case 0:
                // On success the data is a Map whose "accessToken" is stored in SPUtils under the
                // same key before the request is rebuilt and resent.
                Map data = (Map) response.getData();
                String accessToken = (String) data.get("accessToken");
                SPUtils.getInstance().put("accessToken", accessToken);
                hashMap.put("bizCode", "A007");
                hashMap.put("targetMac", deviceItem.getGateWayMac());
                hashMap.put("deviceType", deviceItem.getDeviceType());
                hashMap.put("childMac", deviceItem.getMac());
                mPresenter.subDevice(hashMap);
                break;
            // 1305 exits the app; any other code is ignored here.
            case 1305:
                CommonUtil.exitApp(error_code, CodeLine.getCaller());
                break;
        }

    }


    @OnClick({R.id.back, R.id.openAll, R.id.right})
    public void onClick(View view) {
        // A new bundle is made for each click; back ignores it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.openAll:
                bundle.putString("mac", deviceItem.getMac());
                // AlarmMessageActivity receives this device's mac together with flag 0.
                bundle.putInt("flag", 0);
                ActivityUtils.startActivity(bundle, AlarmMessageActivity.class);
                break;
            case R.id.right:
                // Passes the deviceItem that onResume keeps refreshed.
                bundle.putParcelable("deviceItem", deviceItem);
                ActivityUtils.startActivity(bundle, ThreeSwitchSetActivity.class);
                break;
        }
    }


    /***
     * 事件总线回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventMessage eventMessage) {
        int code = eventMessage.getCode();
        switch (code) {
            case 1200:   //控制回调
                ReceiveFromCloudA007State data = (ReceiveFromCloudA007State) eventMessage.getData();
                // The bus carries events for every device, so those for another child mac are
                // dropped.
                if (!data.getChildMac().equals(deviceItem.getMac())) return;
                // Any state code other than "0" ends the wait with a toast. A "0" leaves the popup
                // and timer running until the 1017 reply arrives.
                if (!data.getStateCode().equals("0")) {
                    PromptPopUtil.getInstance().dismissPop();
                    ToastUtils.showShort(R.string.device_add_tip687);
                    mTimerTask.stopPostDelay();
                }
                break;
            case 1017:   //返回信息
                subDeviceInfo = (SubDeviceInfo) eventMessage.getData();
                // Ignores replies for other devices.
                if (!subDeviceInfo.getMac().equals(deviceItem.getMac())) return;
                PromptPopUtil.getInstance().dismissPop();
                mTimerTask.stopPostDelay();
                // Persists the reported state under this mac.
                subDeviceInfoDao.upDateSubDeviceState(subDeviceInfo.getState(), subDeviceInfo.getMac());
                if (!TextUtils.isEmpty(subDeviceInfo.getBatPercentage())) {
                    // The percentage is parsed as an integer. For example, "15" sets the battery
                    // view to 15, and because 15 < 20 the tip is formatted with "15"; "45" hides
                    // the tip.
                    horizontalBattery.setPower(Integer.valueOf(subDeviceInfo.getBatPercentage()));  //电池
                    if (Integer.valueOf(subDeviceInfo.getBatPercentage()) < 20) {
                        format = getString(R.string.device_add_tip98);
                        tip = String.format(format, subDeviceInfo.getBatPercentage());
                        alarmTip.setText(tip);
                        alarmTip.setVisibility(View.VISIBLE);
                    } else {
                        alarmTip.setVisibility(View.INVISIBLE);
                    }
                }

                // This runs after the battery check. An alarm of "1" replaces the low-battery
                // text, and any other non-empty value hides the tip unless the battery is low.
                if (!TextUtils.isEmpty(subDeviceInfo.getAlarm())) {     //报警
                    if (subDeviceInfo.getAlarm().equals("1")) {
                        alarmImg.setVisibility(View.VISIBLE);
                        alarmTip.setText(R.string.device_add_tip101);
                        alarmTip.setVisibility(View.VISIBLE);
                        // Replacing the image resource gives humanImg a new drawable, which is
                        // cast and started; the cast needs that resource to be an
                        // AnimationDrawable.
                        humanImg.setImageResource(R.drawable.smoke_animation);
                        animationDrawable = (AnimationDrawable) humanImg.getDrawable();
                        animationDrawable.start();
                    } else {
                        alarmImg.setVisibility(View.INVISIBLE);
                        // For example, a battery of "15" with alarm "0" keeps the low-battery tip
                        // set above visible, while "80" or an empty battery value hides it.
                        if (TextUtils.isEmpty(subDeviceInfo.getBatPercentage())
                                || Integer.valueOf(subDeviceInfo.getBatPercentage()) >= 20) {
                            alarmTip.setVisibility(View.INVISIBLE);
                        }
                        // This is null if no alarm has been shown on this screen yet.
                        if (animationDrawable != null) {
                            animationDrawable.stop();
                        }
                        humanImg.setImageResource(R.drawable.smoke_one);
                    }
                }


                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timeout so its finish callback cannot fire after the screen is gone.
        mTimerTask.stopPostDelay();
    }

    @Override
    public void OnTimerRun(long time) {

    }

    @Override
    public void OnTimerFinished() {
        // Runs when the timeout ends before any reply stopped it: it drops the loading popup and
        // shows the same failure toast as a non-"0" state code.
        PromptPopUtil.getInstance().dismissPop();
        ToastUtils.showShort(R.string.device_add_tip687);
    }

    @Override
    public void changeSubDeviceNameCallBack(DataResponse response) {

    }
}
