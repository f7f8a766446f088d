/*
 * Shows one switch channel of a sub-device and drives it through the three-switch presenter. On
 * first window focus it sends an A007 state request and shows a loading popup, and a 6000 timer
 * runs alongside it. EventBus messages then set the on/off image, or report an error. Taps send an
 * A008 on/off command or rename the switch. The field action records the last request (1 state, 2
 * rename, 3 on, 4 off), so that after a 1303 expired-token reply, refreshTokenCallBack can send
 * the same request again with the new token.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.oneSwitch;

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
import cc.belrania.lhzj.bean.Product;
import cc.belrania.lhzj.bean.ReceiveFromCloudA007State;
import cc.belrania.lhzj.bean.SubDeviceInfo;
import cc.belrania.lhzj.common.CommonDateUtil;
import cc.belrania.lhzj.dao.ProductsDao;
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

@BindEventBus
public class OneSwitchActivity extends BaseActivity<ThreeSwitchPresenter> implements ThreeSwitchContract.View, MTimerTask.OnTimerListener {

    /**
     * Created and started in initView. It is stopped by a matching state update, by a device error
     * state or by onDestroy; if none of these comes first, OnTimerFinished runs.
     */
    private MTimerTask mTimerTask;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.swithName)
    TextView swithName;
    @BindView(R.id.switchOne)
    ImageView switchOne;
    private DeviceItem deviceItem;

    @Inject
    public SubDeviceInfoDao subDeviceInfoDao;
    @Inject
    public ProductsDao productsDao;
    private SubDeviceInfo subDeviceInfo;
    private String newName;
    /**
     * Stays -1 until a 1017 update arrives for endpoint 1, then holds 0 (off) or 1 (on); the
     * switch tap sends the opposite command.
     */
    private int switchState = -1;
    /**
     * 1:请求子设备信息 2:修改子设备名称 3、4:子设备开关操作
     */
    private int action = -1;

    /**
     * One map is reused for every request, so keys pile up. After the A007 request it still holds
     * targetMac, deviceType and childMac, and each later A008 command sends these along with its
     * own keys.
     */
    private HashMap<String, String> hashMap = new HashMap<>();

    /**
     * Makes sure the first state request goes out once, even though window focus changes many
     * times.
     */
    private boolean isFirst = true;

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_one_switch;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The screen needs a "deviceItem" parcelable extra; every request and message filter reads
        // its MAC values.
        deviceItem = getIntent().getExtras().getParcelable("deviceItem");
        if (!TextUtils.isEmpty(deviceItem.getName())) {
            swithName.setText(deviceItem.getName());
        }
        // A device name equal to the literal text "null" counts as unnamed, and the product name
        // found by product code is shown instead; if no product matches, the title is left as it
        // is.
        if (deviceItem.getDeviceName().equals("null")) {
            Product product = productsDao.selProduce(deviceItem.getProdCode());
            if (product != null)
                title.setText(product.getProdName());
        } else {
            title.setText(deviceItem.getDeviceName());
        }
        right.setImageResource(R.drawable.set_more);
        mTimerTask = new MTimerTask(this);
        // Starts the timer that limits how long the first state request may wait for an answer.
        mTimerTask.postDelayed(6000, -1);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus changes happen over and over, so without this flag every return to the screen
        // would show the popup and request again.
        if (isFirst) {
            isFirst = false;
            PromptPopUtil.getInstance().showLoad(this);
            // Set before sending, so that a token refresh triggered by this request replays the
            // A007 request.
            action = 1;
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
        // Runs on first start and each time the screen comes back, for example from the settings
        // page, so cached name and room changes made there show up here. The title changes only
        // when the stored name is not the literal "null".
        SubDeviceInfo subDeviceInfo = subDeviceInfoDao.selSubDeviceInfo(deviceItem.getMac());
        if (subDeviceInfo != null) {
            deviceItem.setDeviceName(subDeviceInfo.getDeviceName());
            deviceItem.setRoomName(subDeviceInfo.getRoomName());
            deviceItem.setRoomId(subDeviceInfo.getRoomId());
            if (!"null".equals(subDeviceInfo.getDeviceName())) {
                title.setText(subDeviceInfo.getDeviceName());
            }
        }
    }

    @OnClick({R.id.back, R.id.right, R.id.swithName, R.id.switchOne, R.id.timing})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            // Settings and timing both open the three-switch screens, and they get the same
            // deviceItem parcelable.
            case R.id.right://三路开关设置页面
                Bundle bundle = new Bundle();
                bundle.putParcelable("deviceItem", deviceItem);
                ActivityUtils.startActivity(bundle, ThreeSwitchSetActivity.class);
                break;
            case R.id.timing:
                Bundle bundle2 = new Bundle();
                bundle2.putParcelable("deviceItem", deviceItem);
                ActivityUtils.startActivity(bundle2, ThreeSwitchTimingActivity.class);
                break;

            case R.id.swithName:
                // afterTextChanged copies the text into newName on every edit. Confirming with
                // empty text shows a toast and keeps the popup open; any other text sends the
                // rename and closes the popup.
                PromptPopUtil.getInstance().showEditSubDeviceName(this, new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        newName = s.toString();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(newName)) {
                            ToastUtils.showShort(R.string.device_add_tip55);
                            return;
                        }
                        mPresenter.changeSubDeviceName(deviceItem.getMac(), newName, 1);
                        // Set after the call, so a refresh can only replay the rename once this
                        // assignment has run.
                        action = 2;
                        PromptPopUtil.getInstance().dismissPop();
                    }
                });
                break;
            case R.id.switchOne:
                // Toggles against the last known state. With switchState 0 it sends action "1"
                // (action code 3). With 1, or with -1 before any update, it sends "0" (action code
                // 4). The on/off image does not change here; it waits for a 1017 message.
                if (switchState == 0) {
                    action = 3;
                    hashMap.put("bizCode", "A008");
                    hashMap.put("action", "1");
                    hashMap.put("CommandType", "0106");
                    hashMap.put("endpointId", "1");
                } else {
                    action = 4;
                    hashMap.put("bizCode", "A008");
                    hashMap.put("action", "0");
                    hashMap.put("CommandType", "0106");
                    hashMap.put("endpointId", "1");
                }
                mPresenter.subDevice(hashMap);
                break;
        }
    }

    @Override
    public void controlDeviceCallBack(DataResponse response) {
        int errorCode = response.getErrorCode();
        // On success nothing happens here; the new state comes in later as a 1017 message.
        if (errorCode == 0) {

        } else if (errorCode == 1303) {
            mPresenter.refreshToken();
        } else {
            // Any error other than 1303 goes to the shared error-code handler, which is tagged
            // with the caller's location.
            CommonDateUtil.dealErrorCode(errorCode, CodeLine.getCaller());
        }
    }

    @Override
    public void changeSubDeviceNameCallBack(DataResponse response) {

        int errorCode = response.getErrorCode();
        if (errorCode == 0) {
            // The name is saved in the local store too, so that onResume and other screens show
            // it.
            swithName.setText(newName);
            subDeviceInfoDao.upDateSubDeviceInfo(deviceItem.getMac(), newName);
        } else if (errorCode == 1303) {
            //用户令牌过期，请刷新令牌
            mPresenter.refreshToken();
        } else if (errorCode == 1302 || errorCode == 1304) {
            CommonUtil.exitApp(errorCode, CodeLine.getCaller());
        } else {
            //只错误提示
            ToastUtils.showShort(MessageUtil.geterrormessage(response.getErrorCode()));
        }
    }

    @Override
    public void refreshTokenCallBack(DataResponse response) {
        int errorCode = response.getErrorCode();
        if (errorCode == 0) {
            // The refresh reply data is taken to be a string map that holds "accessToken". The
            // token is saved before the replay, so the replayed request uses it.
            Map<String, String> map2 = (Map<String, String>) response.getData();
            String accessToken = map2.get("accessToken");
            SPUtils.getInstance().put("accessToken", accessToken);
            // Rebuilds the same keys as the first request. For action 2 the newName captured
            // earlier is sent again.
            if (action == 1) {
                hashMap.put("bizCode", "A007");
                hashMap.put("targetMac", deviceItem.getGateWayMac());
                hashMap.put("deviceType", deviceItem.getDeviceType());
                hashMap.put("childMac", deviceItem.getMac());

                mPresenter.subDevice(hashMap);
            } else if (action == 2) {
                mPresenter.changeSubDeviceName(deviceItem.getMac(), newName, 1);
            } else if (action == 3) {
                hashMap.put("bizCode", "A008");
                hashMap.put("action", "1");
                hashMap.put("CommandType", "0106");
                hashMap.put("endpointId", "1");

                mPresenter.subDevice(hashMap);
            } else if (action == 4) {
                hashMap.put("bizCode", "A008");
                hashMap.put("action", "0");
                hashMap.put("CommandType", "0106");
                hashMap.put("endpointId", "1");
                mPresenter.subDevice(hashMap);
            }
        } else if (errorCode == 1305) {
            // 1305 ends the session; any other refresh error is ignored.
            CommonUtil.exitApp(errorCode, CodeLine.getCaller());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventMessage msg) {
        // 1200 carries the reply state of an A007 request, and 1017 carries a sub-device state
        // update. Both are ignored unless childMac or mac matches this device.
        switch (msg.getCode()) {
            case 1200://A007 请求状态
                ReceiveFromCloudA007State receiveFromCloudA007State = (ReceiveFromCloudA007State) msg.getData();
                if (receiveFromCloudA007State.getChildMac().equals(deviceItem.getMac())) {
                    // State code "0" means the request was accepted, so nothing happens. Any other
                    // code closes the popup, shows the error toast and stops the timer, so
                    // OnTimerFinished will not toast again.
                    if (!receiveFromCloudA007State.getStateCode().equals("0")) {
                        PromptPopUtil.getInstance().dismissPop();
                        ToastUtils.showShort(R.string.device_add_tip687);
                        mTimerTask.stopPostDelay();
                    }
                }
                break;
            case 1017://子设备信息更新
                subDeviceInfo = (SubDeviceInfo) msg.getData();
                if (subDeviceInfo.getMac().equals(deviceItem.getMac())) {
                    PromptPopUtil.getInstance().dismissPop();
                    mTimerTask.stopPostDelay();
                    // The stored state is updated for every endpoint of this device, but the
                    // screen only follows endpoint 1.
                    subDeviceInfoDao.upDateSubDeviceState(subDeviceInfo.getState(), subDeviceInfo.getMac());
                    if (subDeviceInfo.getEndPointId() == 1) {
                        if (!TextUtils.isEmpty(subDeviceInfo.getName())) {
                            swithName.setText(subDeviceInfo.getName());
                        }
                        // Any state other than 0 counts as on. For example, a reported state of 2
                        // shows the open image and sets switchState to 1, so the next tap sends
                        // off.
                        switchState = subDeviceInfo.getState();
                        if (subDeviceInfo.getState() == 0) {
                            switchState = 0;
                            switchOne.setImageResource(R.drawable.oneswitch_close);
                        } else {
                            switchState = 1;
                            switchOne.setImageResource(R.drawable.oneswitch_open);
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the pending timer together with the screen.
        mTimerTask.stopPostDelay();
    }

    @Override
    public void OnTimerFinished() {
        PromptPopUtil.getInstance().dismissPop();
        ToastUtils.showShort(R.string.device_add_tip687);
    }

    @Override
    public void OnTimerRun(long millisUntilFinished) {

    }
}
