/*
 * Drives a control screen for one sub-device with two curtain channels, endpoints 1 and 2, each
 * with open, pause and close buttons. On the first window focus it shows a loading popup and sends
 * an A007 query through the presenter. The popup ends when a 1017 event for this MAC arrives, when
 * a 1200 event for this MAC reports a state code other than "0", or when the timer started in
 * initView finishes. Button taps reuse the same parameter map to send A008 requests, and later
 * 1017 events redraw one channel's three images from the reported level.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.twoCurtainSwitch;

import android.graphics.Bitmap;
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
import cc.belrania.lhzj.dao.SubDeviceInfoDao;
import cc.belrania.lhzj.di.scope.BindEventBus;
import cc.belrania.lhzj.eventbus.EventMessage;
import cc.belrania.lhzj.ui.custom.BitmpTouchChecker;
import cc.belrania.lhzj.ui.custom.CustomImagView;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.ThreeSwitchContract;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.ThreeSwitchPresenter;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.threeSwitchSet.ThreeSwitchSetActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.timingList.ThreeSwitchTimingActivity;
import cc.belrania.lhzj.utils.MTimerTask;
import cc.belrania.lhzj.utils.PromptPopUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Only subDevice is ever called on the presenter, and both presenter callbacks below have empty
 * bodies, so the screen changes only through onMessage, onResume and the timer callbacks.
 */
@BindEventBus
public class TwoCurtainSwitchActivity extends BaseActivity<ThreeSwitchPresenter> implements ThreeSwitchContract.View, MTimerTask.OnTimerListener {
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
    @BindView(R.id.twoOpen)
    CustomImagView twoOpen;
    @BindView(R.id.twoPause)
    CustomImagView twoPause;
    @BindView(R.id.twoClose)
    CustomImagView twoClose;
    /**
     * Device handed in by the caller; its MAC filters both handled event codes, and its gateway
     * MAC, type and MAC go into every request.
     */
    private DeviceItem deviceItem;
    private int action = -1;
    /**
     * Makes the A007 query run on the first focus gain only; later focus changes, such as coming
     * back from the settings screen, send nothing.
     */
    private boolean isFirst = true;
    /**
     * Holds the last 1017 payload, replaced on each such event, even one for another device.
     */
    private SubDeviceInfo subDeviceInfo;
    @Inject
    public SubDeviceInfoDao subDeviceInfoDao;
    private int location[] = null;
    private int width = 0, left;

    private MTimerTask mTimerTask;
    private Bitmap openOne, pauseOne, closeOne;
    private Bitmap openTwo, pauseTwo, closeTwo;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Precondition: the starting intent carries extras with a deviceItem parcelable, and
        // nothing here checks for null.
        deviceItem = getIntent().getExtras().getParcelable("deviceItem");

        mTimerTask = new MTimerTask(this);
        // The timer starts before any query is sent; if no event stops it first, OnTimerFinished
        // ends the loading popup with a failure toast.
        mTimerTask.postDelayed(6000L, -1L);
        action = 1;
        title.setText(deviceItem.getDeviceName());
        right.setImageResource(R.drawable.set_more);

        // Each button's touch checker is built from that button's unlit image, decoded once here;
        // the image swaps in onMessage change what is drawn, not these checkers.
        openOne = BitmapFactory.decodeResource(getResources(), R.drawable.curtain_one_unopen);
        oneOpen.setTouchChecker(new BitmpTouchChecker(openOne));
        pauseOne = BitmapFactory.decodeResource(getResources(), R.drawable.curtain_one_unpause);
        onePause.setTouchChecker(new BitmpTouchChecker(pauseOne));
        closeOne = BitmapFactory.decodeResource(getResources(), R.drawable.curtain_one_unclose);
        oneClose.setTouchChecker(new BitmpTouchChecker(closeOne));

        openTwo = BitmapFactory.decodeResource(getResources(), R.drawable.curtain_two_unopen);
        twoOpen.setTouchChecker(new BitmpTouchChecker(openTwo));
        pauseTwo = BitmapFactory.decodeResource(getResources(), R.drawable.curtain_two_unpause);
        twoPause.setTouchChecker(new BitmpTouchChecker(pauseTwo));
        closeTwo = BitmapFactory.decodeResource(getResources(), R.drawable.curtain_two_unclose);
        twoClose.setTouchChecker(new BitmpTouchChecker(closeTwo));
    }

    /**
     * Shared by the A007 query and every A008 command; keys are only overwritten, so each A008
     * request also carries targetMac, deviceType and childMac from the first query, and after the
     * first tap bizCode stays A008.
     */
    private HashMap<String, String> hashMap = new HashMap<>();

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The loading popup shown here stays up until the device reports, a failing reply
        // arrives or the timer finishes.
        if (isFirst) {
            isFirst = false;
            PromptPopUtil.getInstance().showLoad(this);
            // These three device keys must be in the map before any button tap, because the A008
            // cases add only bizCode, action, CommandType and endpointId.
            hashMap.put("bizCode", "A007");
            hashMap.put("targetMac", deviceItem.getGateWayMac());
            hashMap.put("deviceType", deviceItem.getDeviceType());
            hashMap.put("childMac", deviceItem.getMac());
            mPresenter.subDevice(hashMap);
        }
    }


    @Override
    public void changeSubDeviceNameCallBack(DataResponse data) {

    }

    @Override
    public void controlDeviceCallBack(DataResponse data) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_two_curtain_switch;
    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after initView on first start and again on every return, so a name or room stored
        // in the DAO for this MAC replaces the one in deviceItem and the title; with no row, the
        // intent's values stay.
        SubDeviceInfo data = subDeviceInfoDao.selSubDeviceInfo(deviceItem.getMac());
        if (data != null) {
            deviceItem.setDeviceName(data.getDeviceName());
            deviceItem.setRoomName(data.getRoomName());
            deviceItem.setRoomId(data.getRoomId());
            title.setText(data.getDeviceName());
        }
    }

    /**
     * Channel buttons send action 0 for open, 1 for close and 2 for pause, with endpointId 1 for
     * the first row and 2 for the second; e.g. twoPause sends action 2 with endpointId 2. The
     * level values read back in onMessage differ: 1 marks open, 2 close, 0 pause.
     */
    @OnClick({R.id.back, R.id.oneOpen, R.id.oneClose, R.id.onePause, R.id.timing, R.id.right, R.id.twoOpen, R.id.twoClose, R.id.twoPause})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.timing:
                // Timing and settings screens both get the current deviceItem, including any name
                // and room copied in by onResume.
                Bundle bundle = new Bundle();
                bundle.putParcelable("deviceItem", deviceItem);
                ActivityUtils.startActivity(bundle, ThreeSwitchTimingActivity.class);
                break;
            case R.id.oneClose:
                hashMap.put("bizCode", "A008");
                hashMap.put("action", "1");
                hashMap.put("CommandType", "010D");
                hashMap.put("endpointId", "1");
                mPresenter.subDevice(hashMap);
                break;
            case R.id.oneOpen:
                hashMap.put("bizCode", "A008");
                hashMap.put("action", "0");
                hashMap.put("CommandType", "010D");
                hashMap.put("endpointId", "1");
                mPresenter.subDevice(hashMap);
                break;
            case R.id.onePause:
                hashMap.put("bizCode", "A008");
                hashMap.put("action", "2");
                hashMap.put("CommandType", "010D");
                hashMap.put("endpointId", "1");
                mPresenter.subDevice(hashMap);
                break;
            case R.id.right:
                Bundle bundle2 = new Bundle();
                bundle2.putParcelable("deviceItem", deviceItem);
                ActivityUtils.startActivity(bundle2, ThreeSwitchSetActivity.class);
                break;
            case R.id.twoClose:
                hashMap.put("bizCode", "A008");
                hashMap.put("action", "1");
                hashMap.put("CommandType", "010D");
                hashMap.put("endpointId", "2");
                mPresenter.subDevice(hashMap);
                break;
            case R.id.twoOpen:
                hashMap.put("bizCode", "A008");
                hashMap.put("action", "0");
                hashMap.put("CommandType", "010D");
                hashMap.put("endpointId", "2");
                mPresenter.subDevice(hashMap);
                break;
            case R.id.twoPause:
                hashMap.put("bizCode", "A008");
                hashMap.put("action", "2");
                hashMap.put("CommandType", "010D");
                hashMap.put("endpointId", "2");
                mPresenter.subDevice(hashMap);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventMessage eventMessage) {
        switch (eventMessage.getCode()) {
            // sub-device state update
            case 1017:
                // The payload is cast to SubDeviceInfo with no type check.
                subDeviceInfo = (SubDeviceInfo) eventMessage.getData();
                // Events for other MACs return here and leave the popup and timer as they are.
                if (!subDeviceInfo.getMac().equals(deviceItem.getMac()))
                    return;
                // Any matching event ends the loading state, even one whose level is empty and so
                // changes no image.
                PromptPopUtil.getInstance().dismissPop();
                mTimerTask.stopPostDelay();
                if (TextUtils.isEmpty(subDeviceInfo.getLevel()))
                    return;
                // A non-numeric level makes Integer.valueOf throw. Example: level "2" with
                // endPointId 1 lights curtain_one_close and shows the other two first-row images
                // unlit; levels other than 0, 1, 2 or endpoints other than 1, 2 change nothing.
                int code = Integer.valueOf(subDeviceInfo.getLevel());
                int endPointId = subDeviceInfo.getEndPointId();
                if (endPointId == 1) {
                    if (code == 1) {
                        oneOpen.setImageResource(R.drawable.curtain_one_open);
                        onePause.setImageResource(R.drawable.curtain_one_unpause);
                        oneClose.setImageResource(R.drawable.curtain_one_unclose);
                    } else if (code == 2) {
                        oneOpen.setImageResource(R.drawable.curtain_one_unopen);
                        onePause.setImageResource(R.drawable.curtain_one_unpause);
                        oneClose.setImageResource(R.drawable.curtain_one_close);
                    } else if (code == 0) {
                        oneOpen.setImageResource(R.drawable.curtain_one_unopen);
                        onePause.setImageResource(R.drawable.curtain_one_pause);
                        oneClose.setImageResource(R.drawable.curtain_one_unclose);
                    }
                }
                if (endPointId == 2) {
                    if (code == 1) {
                        twoOpen.setImageResource(R.drawable.curtain_two_open);
                        twoPause.setImageResource(R.drawable.curtain_two_unpause);
                        twoClose.setImageResource(R.drawable.curtain_two_unclose);
                    } else if (code == 2) {
                        twoOpen.setImageResource(R.drawable.curtain_two_unopen);
                        twoPause.setImageResource(R.drawable.curtain_two_unpause);
                        twoClose.setImageResource(R.drawable.curtain_two_close);
                    } else if (code == 0) {
                        twoOpen.setImageResource(R.drawable.curtain_two_unopen);
                        twoPause.setImageResource(R.drawable.curtain_two_pause);
                        twoClose.setImageResource(R.drawable.curtain_two_unclose);
                    }
                }
                break;
            // A007 query state reply
            case 1200:
                // Only a state code other than "0" ends loading, with the same toast as the timer;
                // a "0" reply leaves the popup up until a 1017 event or the timer.
                ReceiveFromCloudA007State state = (ReceiveFromCloudA007State) eventMessage.getData();
                if (!state.getChildMac().equals(deviceItem.getMac()))
                    return;
                if (!state.getStateCode().equals("0")) {
                    PromptPopUtil.getInstance().dismissPop();
                    ToastUtils.showShort(R.string.device_add_tip687);
                    mTimerTask.stopPostDelay();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void OnTimerRun(long time) {

    }

    @Override
    public void OnTimerFinished() {
        // Reached only if no matching event stopped the timer first; the query is not sent again.
        PromptPopUtil.getInstance().dismissPop();
        ToastUtils.showShort(R.string.device_add_tip687);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer started in initView once the screen is destroyed.
        mTimerTask.stopPostDelay();
    }
}
