/*
 * Shows the temperature, humidity and low-battery warning of one sub-device that is passed in as
 * the "deviceItem" intent extra. The first time the window gains focus, it shows a loading popup
 * and asks the presenter to send an "A007" request addressed by gateway MAC, device type and child
 * MAC. A timer started in initView runs alongside; if it finishes first, the popup is dismissed
 * and a toast is shown. Replies come back as EventBus messages: code 1017 carries readings and
 * stops the timer, and code 1200 with a non-"0" state ends the wait. An access-token error (1303)
 * refreshes the token and then resends the same request.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.humiture;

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
import cc.belrania.lhzj.ui.fragment.device.AllDevice.wallSocket.ElectricActivity;
import cc.belrania.lhzj.utils.CodeLine;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.MTimerTask;
import cc.belrania.lhzj.utils.PromptPopUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class HumitureActivity extends BaseActivity<ThreeSwitchPresenter> implements ThreeSwitchContract.View, MTimerTask.OnTimerListener {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.alarmTip)
    TextView alarmTip;
    @BindView(R.id.tempText)
    TextView tempText;
    @BindView(R.id.humidityText)
    TextView humidityText;

    private SubDeviceInfo subDeviceInfo;
    private AnimationDrawable animationDrawable;
    private DeviceItem deviceItem;
    private boolean isFirst = true;
    private HashMap<String, String> hashMap = new HashMap<>();
    private MTimerTask mTimerTask;

    @Inject
    public SubDeviceInfoDao subDeviceInfoDao;
    private String format;
    private String tip;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_humiture;
    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The launching intent must carry a "deviceItem" parcelable; without it, deviceItem is
        // null and the next line throws.
        deviceItem = getIntent().getExtras().getParcelable("deviceItem");
        // The stored name can be the literal text "null", so that case shows a placeholder string
        // resource instead.
        if (deviceItem.getDeviceName().equals("null")) {
            title.setText(R.string.device_add_tip108);
        } else {
            title.setText(deviceItem.getDeviceName());
        }
        right.setImageResource(R.drawable.set_more);
        mTimerTask = new MTimerTask(this);
        // Starts the timer whose completion lands in OnTimerFinished; every path that ends the
        // wait calls stopPostDelay on this same instance.
        mTimerTask.postDelayed(6000L, -1L);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // onWindowFocusChanged fires each time focus returns, so this flag sends the request and
        // shows the popup only once per activity instance.
        if (isFirst) {
            isFirst = false;
            PromptPopUtil.getInstance().showLoad(this);
            // The hashMap field is shared with refreshTokenCallBack, which refills the same four
            // keys before resending.
            hashMap.put("bizCode", "A007");
            hashMap.put("targetMac", deviceItem.getGateWayMac());
            hashMap.put("deviceType", deviceItem.getDeviceType());
            hashMap.put("childMac", deviceItem.getMac());
            mPresenter.subDevice(hashMap);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The DAO is read again on every resume, so a name or room stored while this screen was
        // hidden is shown on return.
        SubDeviceInfo subDeviceInfo = subDeviceInfoDao.selSubDeviceInfo(deviceItem.getMac());
        if (subDeviceInfo != null) {
            deviceItem.setDeviceName(subDeviceInfo.getDeviceName());
            deviceItem.setRoomName(subDeviceInfo.getRoomName());
            deviceItem.setRoomId(subDeviceInfo.getRoomId());
            title.setText("null".equals(subDeviceInfo.getDeviceName()) ? getString(R.string.device_add_tip108) : subDeviceInfo.getDeviceName());
        }
    }

    @Override
    public void controlDeviceCallBack(DataResponse dataResponse) {
        int errorCode = dataResponse.getErrorCode();
        // 1303: access token expired
        if (errorCode == 1303) {
            mPresenter.refreshToken();
        } else {
            // Every code other than 1303 is handed to the shared handler together with the
            // caller's location.
            CommonDateUtil.dealErrorCode(errorCode, CodeLine.getCaller());
        }
    }

    @Override
    public void refreshTokenCallBack(DataResponse dataResponse) {
        int errorCode = dataResponse.getErrorCode();
        // On success the new token is saved before the request is rebuilt, so the resend uses it.
        // Codes other than 0 and 1305 are ignored, and the popup then stays until the timer ends.
        if (errorCode == 0) {
            Map map = (Map) dataResponse.getData();
            String accessToken = (String) map.get("accessToken");
            SPUtils.getInstance().put("accessToken", accessToken);
            hashMap.put("bizCode", "A007");
            hashMap.put("targetMac", deviceItem.getGateWayMac());
            hashMap.put("deviceType", deviceItem.getDeviceType());
            hashMap.put("childMac", deviceItem.getMac());
            mPresenter.subDevice(hashMap);
        } else if (errorCode == 1305) {
            // 1305: refresh token expired
            CommonUtil.exitApp(errorCode, CodeLine.getCaller());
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
            case R.id.openAll:
                // A stored record is needed to open the electricity screen; with none for this MAC
                // the click does nothing.
                SubDeviceInfo subDeviceInfo = subDeviceInfoDao.selSubDeviceInfo(deviceItem.getMac());
                if (subDeviceInfo != null) {
                    bundle.putParcelable("subDeviceInfo", subDeviceInfo);
                    ActivityUtils.startActivity(bundle, ElectricActivity.class);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventMessage eventMessage) {
        switch (eventMessage.getCode()) {
            case 1017:
                // The field is overwritten for every 1017 event, but only events whose MAC matches
                // this device change the screen or the database.
                subDeviceInfo = (SubDeviceInfo) eventMessage.getData();
                if (subDeviceInfo.getMac().equals(deviceItem.getMac())) {
                    PromptPopUtil.getInstance().dismissPop();
                    mTimerTask.stopPostDelay();
                    subDeviceInfoDao.upDateSubDeviceState(subDeviceInfo.getState(), subDeviceInfo.getMac());
                    if (!TextUtils.isEmpty(subDeviceInfo.getBatPercentage())) {
                        // Integer.valueOf throws on non-integer text. For example, "15" is below
                        // 20 and shows the warning with 15 formatted in, while "20" hides it.
                        int batPercentage = Integer.valueOf(subDeviceInfo.getBatPercentage());
                        if (batPercentage < 20) {
                            format = getString(R.string.device_add_tip98);
                            tip = String.format(format, subDeviceInfo.getBatPercentage());
                            alarmTip.setText(tip);
                            alarmTip.setVisibility(View.VISIBLE);
                        } else {
                            alarmTip.setVisibility(View.INVISIBLE);
                        }
                    }
                    if (!TextUtils.isEmpty(subDeviceInfo.getTemperature())) {
                        // Rounds half up to a whole number: "23.5" shows as "24" and "23.4" as
                        // "23". Text that is not a number makes the BigDecimal constructor throw.
                        String temperature = new BigDecimal(subDeviceInfo.getTemperature())
                                .setScale(0, BigDecimal.ROUND_HALF_UP).toString();
                        tempText.setText(temperature);
                    }
                    if (!TextUtils.isEmpty(subDeviceInfo.getHumidity())) {
                        // Humidity is shown exactly as received, with no rounding.
                        humidityText.setText(subDeviceInfo.getHumidity());
                    }
                }
                break;
            case 1200:
                ReceiveFromCloudA007State receiveFromCloudA007State = (ReceiveFromCloudA007State) eventMessage.getData();
                // Replies for other child devices return early, which leaves the popup and the
                // timer running.
                if (!receiveFromCloudA007State.getChildMac().equals(deviceItem.getMac())) {
                    return;
                }
                String stateCode = receiveFromCloudA007State.getStateCode();
                // State "0" keeps waiting for the 1017 readings; any other state ends the wait
                // with the same toast the timeout uses.
                if (!stateCode.equals("0")) {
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
        // Stopping here keeps OnTimerFinished from showing a popup dismissal and toast after the
        // screen has closed.
        mTimerTask.stopPostDelay();
    }

    @Override
    public void OnTimerFinished() {
        // Reached only when no matching 1017 reply or failing 1200 state stopped the timer first.
        PromptPopUtil.getInstance().dismissPop();
        ToastUtils.showShort(R.string.device_add_tip687);
    }

    @Override
    public void OnTimerRun(long millisUntilFinished) {

    }
}
