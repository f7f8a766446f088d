/*
 * Drives a one-channel curtain switch with a single shared HashMap as its request. On the first
 * window focus it shows a loader and sends an A007 query for the gateway and device mac. Each
 * button press rewrites that map into an A008 010D command and sends it again. Event bus code 1017
 * brings the motion state that selects the three icons, and code 1200 brings the query state. A
 * timer started in initView ends the wait with a failure toast unless an event stops it first.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.curtainSwitch;

import android.graphics.BitmapFactory;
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
import cc.belrania.lhzj.ui.custom.BitmpTouchChecker;
import cc.belrania.lhzj.ui.custom.CustomImagView;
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
 * Control screen for a one-channel curtain switch (models TY0011, TY0012): open, pause and close
 * on endpoint 1, like one channel of the two-channel curtain switch screen.
 */
@BindEventBus
public class CurtainSwitchActivity extends BaseActivity<ThreeSwitchPresenter> implements ThreeSwitchContract.View, MTimerTask.OnTimerListener {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.oneOpen)
    CustomImagView oneOpen;
    @BindView(R.id.onePause)
    CustomImagView onePause;
    @BindView(R.id.oneClose)
    CustomImagView oneClose;

    @Inject
    public SubDeviceInfoDao subDeviceInfoDao;
    /**
     * Read from the "deviceItem" extra, kept up to date in onResume and passed on to the timing
     * and settings screens.
     */
    private DeviceItem deviceItem;
    /**
     * Lets only the first focus gain send the query.
     */
    private boolean isFirst = true;
    /**
     * Shared by the A007 query and the A008 commands, which reuse the addresses the query put.
     */
    private HashMap<String, String> hashMap = new HashMap<>();
    /**
     * Stopped by a matching 1017 report, a failing 1200 state or onDestroy.
     */
    private MTimerTask mTimerTask;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_curtain_switch;
    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The intent must carry a "deviceItem" parcelable, because neither the extras nor the
        // value is checked.
        deviceItem = getIntent().getExtras().getParcelable("deviceItem");
        mTimerTask = new MTimerTask(this);
        // The wait starts before the query is sent, so it covers both the time to first focus and
        // the reply.
        mTimerTask.postDelayed(6000L, -1L);
        // A stored literal "null" is treated like an empty name and shows the default switch
        // title.
        if (TextUtils.isEmpty(deviceItem.getDeviceName()) || deviceItem.getDeviceName().equals("null")) {
            title.setText(R.string.device_add_tip263);
        } else {
            title.setText(deviceItem.getDeviceName());
        }
        right.setImageResource(R.drawable.set_more);
        // Each button's touch checker is built from the bitmap of its unselected drawable.
        oneOpen.setTouchChecker(new BitmpTouchChecker(BitmapFactory.decodeResource(getResources(), R.drawable.curtain_one_unopen)));
        onePause.setTouchChecker(new BitmpTouchChecker(BitmapFactory.decodeResource(getResources(), R.drawable.curtain_one_unpause)));
        oneClose.setTouchChecker(new BitmpTouchChecker(BitmapFactory.decodeResource(getResources(), R.drawable.curtain_one_unclose)));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Guarded so the loader and query appear once per activity instance and later focus
        // changes do nothing.
        if (isFirst) {
            isFirst = false;
            PromptPopUtil.getInstance().showLoad(this);
            // These address entries stay in the shared map and are reused by every operate call.
            hashMap.put("bizCode", "A007");
            hashMap.put("targetMac", deviceItem.getGateWayMac());
            hashMap.put("deviceType", deviceItem.getDeviceType());
            hashMap.put("childMac", deviceItem.getMac());
            // The loader closes only on a matching 1017 event, a failing 1200 event or when the
            // timer finishes.
            mPresenter.subDevice(hashMap);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, so a rename or room move made on the settings screen shows on
        // return. A missing DAO row leaves the name and room as they are.
        SubDeviceInfo data = subDeviceInfoDao.selSubDeviceInfo(deviceItem.getMac());
        if (data != null) {
            deviceItem.setDeviceName(data.getDeviceName());
            deviceItem.setRoomName(data.getRoomName());
            deviceItem.setRoomId(data.getRoomId());
            title.setText(TextUtils.isEmpty(data.getDeviceName()) || "null".equals(data.getDeviceName()) ? getString(R.string.device_add_tip263) : data.getDeviceName());
        }
    }

    /**
     * @param action "0" open, "1" close, "2" pause
     */
    private void operate(String action) {
        // Only bizCode, action, CommandType and endpointId are replaced, so the query's targetMac,
        // deviceType and childMac go out with every command. Example: oneClose sends action "1"
        // with CommandType "010D" on endpoint "1".
        hashMap.put("bizCode", "A008");
        hashMap.put("action", action);
        hashMap.put("CommandType", "010D");
        hashMap.put("endpointId", "1");
        mPresenter.subDevice(hashMap);
    }

    @OnClick({R.id.back, R.id.timing, R.id.right, R.id.oneOpen, R.id.onePause, R.id.oneClose})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.timing:
                Bundle bundle = new Bundle();
                bundle.putParcelable("deviceItem", deviceItem);
                ActivityUtils.startActivity(bundle, ThreeSwitchTimingActivity.class);
                break;
            case R.id.right:
                Bundle bundle2 = new Bundle();
                bundle2.putParcelable("deviceItem", deviceItem);
                ActivityUtils.startActivity(bundle2, ThreeSwitchSetActivity.class);
                break;
            case R.id.oneOpen:
                operate("0");
                break;
            case R.id.oneClose:
                operate("1");
                break;
            case R.id.onePause:
                operate("2");
                break;
        }
    }

    @Override
    public void controlDeviceCallBack(DataResponse data) {
        // Error 1303 asks for a new token; every other code, including 0, goes to dealErrorCode.
        int errorCode = data.getErrorCode();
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
            Map data = (Map) response.getData();
            // The token is saved under "accessToken" before the map is sent again.
            SPUtils.getInstance().put("accessToken", (String) data.get("accessToken"));
            // The resend uses the map as it stands, which is either the query or the latest
            // button's command.
            mPresenter.subDevice(hashMap);
        } else if (response.getErrorCode() == 1305) {
            // Code 1305 exits the app; other nonzero codes are ignored here.
            CommonUtil.exitApp(response.getErrorCode(), CodeLine.getCaller());
        }
    }

    @Override
    public void changeSubDeviceNameCallBack(DataResponse data) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventMessage eventMessage) {
        switch (eventMessage.getCode()) {
            case 1017:
                SubDeviceInfo subDeviceInfo = (SubDeviceInfo) eventMessage.getData();
                // Reports for other devices return before dismissing anything, so they cannot end
                // this screen's wait.
                if (!subDeviceInfo.getMac().equals(deviceItem.getMac())) return;
                PromptPopUtil.getInstance().dismissPop();
                mTimerTask.stopPostDelay();
                // A report without a level still ends the wait but leaves the icons as they were.
                if (TextUtils.isEmpty(subDeviceInfo.getLevel())) return;
                // Reported level: 1 opening, 2 closing, 0 paused.
                int code = Integer.valueOf(subDeviceInfo.getLevel());
                // Exactly one icon lights per report. Example: code 2 lights close and unlights
                // open and pause. A code outside 0 to 2 leaves all three unlit.
                oneOpen.setImageResource(code == 1 ? R.drawable.curtain_one_open : R.drawable.curtain_one_unopen);
                oneClose.setImageResource(code == 2 ? R.drawable.curtain_one_close : R.drawable.curtain_one_unclose);
                onePause.setImageResource(code == 0 ? R.drawable.curtain_one_pause : R.drawable.curtain_one_unpause);
                break;
            case 1200:
                ReceiveFromCloudA007State state = (ReceiveFromCloudA007State) eventMessage.getData();
                if (!state.getChildMac().equals(deviceItem.getMac())) return;
                // Only a stateCode other than "0" ends the wait here. A "0" keeps the loader and
                // timer until a 1017 report arrives.
                if (!state.getStateCode().equals("0")) {
                    PromptPopUtil.getInstance().dismissPop();
                    ToastUtils.showShort(R.string.device_add_tip687);
                    mTimerTask.stopPostDelay();
                }
                break;
        }
    }

    @Override
    public void OnTimerRun(long time) {
    }

    @Override
    public void OnTimerFinished() {
        // Runs if nothing stopped the timer, and shows the same toast as a failed state.
        PromptPopUtil.getInstance().dismissPop();
        ToastUtils.showShort(R.string.device_add_tip687);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so it cannot fire into a destroyed activity.
        mTimerTask.stopPostDelay();
    }
}
