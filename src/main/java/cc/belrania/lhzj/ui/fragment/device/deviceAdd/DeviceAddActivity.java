/*
 * initView reads the extras and shows the gateway or sub-device layout. nextStep requires the
 * checkbox; in the gateway case it opens ConnectHostActivity, otherwise it calls pair. pair sets
 * pairing, starts a 60 s timer and sends A005 through the presenter. The joined device arrives as
 * EventBus code 1038 in onMessage, which stores it and asks the presenter for its info;
 * getSubDeviceInfoCallBack then opens DeviceAddSuccActivity. The timeout, any error code and
 * onDestroy all end the wait, and pairing and subDeviceInfo are shared between these steps.
 */
package cc.belrania.lhzj.ui.fragment.device.deviceAdd;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.Product;
import cc.belrania.lhzj.bean.SubDeviceInfo;
import cc.belrania.lhzj.common.CommonDateUtil;
import cc.belrania.lhzj.di.scope.BindEventBus;
import cc.belrania.lhzj.eventbus.EventMessage;
import cc.belrania.lhzj.ui.fragment.device.connectHost.ConnectHostActivity;
import cc.belrania.lhzj.ui.fragment.device.deviceAddSucc.DeviceAddSuccActivity;
import cc.belrania.lhzj.ui.fragment.device.deviceGuide.DeviceGuideActivity;
import cc.belrania.lhzj.utils.CodeLine;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.MTimerTask;
import cc.belrania.lhzj.utils.MessageUtil;
import cc.belrania.lhzj.utils.PhoneUtil;
import cc.belrania.lhzj.utils.PromptPopUtil;
import cc.belrania.lhzj.utils.Constant;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.HashMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Guide for adding a device. "action" 1 adds a gateway: the phone must be on the gateway's LAN,
 * and the next step searches it (ConnectHostActivity). "action" 2 adds a Zigbee sub-device of
 * "deviceType" / "deviceModel" to the gateway "gatewayMac": the next step opens the gateway's
 * join window (A005), and the first device of that type to join is asked for its info and handed
 * to DeviceAddSuccActivity for its name and room. "product" is the chosen product, if any.
 */
@BindEventBus
public class DeviceAddActivity extends BaseActivity<DeviceAddPresenter> implements DeviceAddContract.View, MTimerTask.OnTimerListener {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.openWifi)
    TextView openWifi;
    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.nextStep)
    TextView nextStep;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    @BindView(R.id.signal)
    ImageView signal;
    @BindView(R.id.wifiName)
    TextView wifiName;
    @BindView(R.id.zigTip)
    LinearLayout zigTip;
    @BindView(R.id.subTip)
    LinearLayout subTip;
    @BindView(R.id.wifiInfo)
    RelativeLayout wifiInfo;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tip1)
    TextView tip1;
    @BindView(R.id.tip2)
    TextView tip2;
    @BindView(R.id.tip3)
    TextView tip3;
    @BindView(R.id.tip4)
    TextView tip4;
    @BindView(R.id.tip5)
    TextView tip5;

    /**
     * Any value other than 2 shows the gateway layout; a missing extra reads as 0.
     */
    private int action;
    private Product product;
    private String deviceType;
    private String deviceModel;
    private String gatewayMac;
    /**
     * The device that joined, once the gateway reported it; null while waiting.
     */
    private SubDeviceInfo subDeviceInfo;
    /**
     * True from pair until stopPairing. It blocks a second pair and gates onMessage.
     */
    private boolean pairing;
    private MTimerTask mTimerTask;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_add;
    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        action = bundle.getInt("action");
        product = bundle.getParcelable("product");
        deviceType = bundle.getString("deviceType");
        // The default "" applies only when the key is absent; an extra stored as null still reads
        // as null, hence the null checks below.
        deviceModel = bundle.getString("deviceModel", "");
        gatewayMac = bundle.getString("gatewayMac");
        mTimerTask = new MTimerTask(this);
        title.setText(R.string.device_add);
        right.setVisibility(View.INVISIBLE);
        RequestOptions options = new RequestOptions().error(R.drawable.default_icon).placeholder(R.drawable.default_icon);
        if (action == 2) {
            zigTip.setVisibility(View.GONE);
            wifiInfo.setVisibility(View.GONE);
            subTip.setVisibility(View.VISIBLE);
            tip.setText(product != null ? product.getProdName() : getString(R.string.device_add_tip167));
            int icon = CommonDateUtil.getDeviceIconTop(deviceType, deviceModel == null ? "" : deviceModel);
            // An icon id of 0 means no icon for this type and model, so the default is shown.
            img.setImageResource(icon != 0 ? icon : R.drawable.default_icon);
            int[] tips = CommonDateUtil.getAddDeviceTip(deviceType, deviceModel == null ? "" : deviceModel);
            // Zero entries keep the text from the layout.
            if (tips[0] != 0) tip4.setText(tips[0]);
            if (tips[1] != 0) tip5.setText(tips[1]);
            // the pairing guide of this type, with its picture
            findViewById(R.id.guide).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle guide = new Bundle();
                    guide.putString("deviceType", deviceType);
                    guide.putString("deviceModel", deviceModel);
                    ActivityUtils.startActivity(guide, DeviceGuideActivity.class);
                }
            });
        } else {
            subTip.setVisibility(View.GONE);
            zigTip.setVisibility(View.VISIBLE);
            wifiInfo.setVisibility(View.VISIBLE);
            tip.setText(R.string.dev_gateway_tip);
            tip1.setText(R.string.dev_gateway_tip1);
            tip2.setText(R.string.dev_gateway_tip2);
            tip3.setText(R.string.dev_gateway_tip3);
            if (product != null) {
                // The product's small icon is loaded from the image host, with the default icon as
                // placeholder and on error.
                Glide.with(this).load(Constant.IMAGE_HOST + product.getProdIconSml()).apply(options).into(img);
            } else {
                img.setImageResource(R.drawable.default_icon);
            }
        }
    }

    /**
     * The Wi-Fi name is read again on return from the Wi-Fi settings.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Only the gateway layout shows the Wi-Fi row, so the sub-device case skips the read.
        if (action != 2) {
            String ssid = PhoneUtil.getSSID(this);
            if (TextUtils.isEmpty(ssid)) {
                // With no SSID readable, for example when Wi-Fi is off, a prompt text is shown
                // instead of a name.
                wifiName.setText(R.string.device_add_tip27);
            } else {
                wifiName.setText(ssid);
            }
        }
    }

    @OnClick({R.id.back, R.id.openWifi, R.id.nextStep})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.openWifi:
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                break;
            case R.id.nextStep:
                // The user must tick the checkbox before either path continues.
                if (!checkBox.isChecked()) {
                    ToastUtils.showShort(R.string.dev_confirm_done);
                    break;
                }
                if (action == 2) {
                    pair();
                } else {
                    // The gateway path leaves this screen open underneath.
                    ActivityUtils.startActivity(ConnectHostActivity.class);
                }
                break;
        }
    }

    /**
     * Opens the gateway's join window for 60 s and waits for the device.
     */
    private void pair() {
        if (pairing) return;
        pairing = true;
        subDeviceInfo = null;
        PromptPopUtil.getInstance().showLoad(this);
        // This gives the join window 60 × 1000 = 60 000 ms before OnTimerFinished ends it.
        mTimerTask.postDelayed(60 * 1000, -1);
        HashMap<String, Object> command = new HashMap<>();
        command.put("bizCode", "A005");
        command.put("childMac", "0000000000000000");
        // The duration sent to the gateway is 60 s, the same length as the timer above.
        command.put("duration", "60");
        // The command goes to the gateway chosen on the previous screen; its result comes back in
        // subDeviceCallBack.
        mPresenter.subDevice(gatewayMac, deviceType, command);
    }

    private void stopPairing() {
        // Clearing pairing first makes any later 1038 events ignored.
        pairing = false;
        mTimerTask.stopPostDelay();
        PromptPopUtil.getInstance().dismissPop();
    }

    @Override
    public void subDeviceCallBack(DataResponse response) {
        // A success here only means the command was accepted; the device itself arrives later as
        // an event.
        dealError(response.getErrorCode());
    }

    @Override
    public void getSubDeviceInfoCallBack(DataResponse response) {
        // A failed info request ends the pairing like any other error.
        if (response.getErrorCode() != 0) {
            dealError(response.getErrorCode());
            return;
        }
        stopPairing();
        Bundle bundle = new Bundle();
        bundle.putInt("action", 2);
        bundle.putParcelable("product", product);
        // This is the device stored in onMessage, with its gateway MAC and online flag already
        // set.
        bundle.putParcelable("subDeviceInfo", subDeviceInfo);
        ActivityUtils.startActivity(bundle, DeviceAddSuccActivity.class);
        // Finishing means going back from the success screen doesn't return to this guide.
        finish();
    }

    /**
     * Code 0 keeps waiting; any failure ends the pairing.
     */
    private void dealError(int errorCode) {
        // Code 0 keeps the timer and loading popup running.
        if (errorCode == 0) return;
        stopPairing();
        if (errorCode == 1303) {
            mPresenter.refreshToken();
        } else if (errorCode == 1302 || errorCode == 1304) {
            CommonUtil.exitApp(errorCode, CodeLine.getCaller());
        } else {
            ToastUtils.showShort(MessageUtil.geterrormessage(errorCode));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventMessage message) {
        // 1038: a device joined the gateway during the search. The first of the chosen type is
        // taken; others are ignored.
        if (message.getCode() == 1038 && pairing && subDeviceInfo == null) {
            SubDeviceInfo found = (SubDeviceInfo) message.getData();
            // An empty deviceType accepts any device. Otherwise a mismatch is ignored and the wait
            // continues; for example, with "1101" chosen, a joined "1204" is skipped.
            if (!TextUtils.isEmpty(deviceType) && !deviceType.equals(found.getDeviceType())) return;
            // The gateway MAC and the online flag are filled in before the info request, so they
            // travel on to the success screen.
            found.setGatewayMac(gatewayMac);
            found.setIsOnline(1);
            // This is stored before the request, so a second 1038 is ignored while the info is
            // pending.
            subDeviceInfo = found;
            mPresenter.getSubDeviceInfo(found);
        }
    }

    /**
     * Nothing happens on each tick; only the finish of the timer matters.
     */
    @Override
    public void OnTimerRun(long time) {
    }

    @Override
    public void OnTimerFinished() {
        // The wait timed out: either no device of the type joined, or its info never came back.
        stopPairing();
        ToastUtils.showShort(R.string.device_add_tip518);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is stopped so OnTimerFinished can't run after the screen is gone.
        mTimerTask.stopPostDelay();
    }
}
