/*
 * Shows the live open or closed state and battery level of one door sensor, taken from the
 * DeviceItem passed in the intent. On the first window focus it sends an A007 subscription through
 * the presenter and waits behind a loading popup. Matching EventBus messages then update the
 * stored state and the battery view, and after a 3-second delay they update the door text and the
 * two sliding door images. The alarm field holds the state currently drawn, and the Handler's
 * pending open and close messages cancel each other, so only a state that lasts the whole delay is
 * animated. A 6-second timer shows a timeout toast if no answer arrives, and error 1303 refreshes
 * the token and resends the subscription.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.doorAndWindow;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * 门磁详情页
 * 订阅设备状态时 bizCode 为 A007
 */
@BindEventBus
public class DoorActivity extends BaseActivity<ThreeSwitchPresenter> implements ThreeSwitchContract.View, MTimerTask.OnTimerListener {

    @Inject
    public SubDeviceInfoDao subDeviceInfoDao;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.horizontalBattery)
    BatteryView horizontalBattery;
    @BindView(R.id.doorLeft)
    ImageView doorLeft;
    @BindView(R.id.doorRight)
    ImageView doorRight;
    @BindView(R.id.doorState)
    TextView doorState;
    @BindView(R.id.oneView)
    LinearLayout oneView;
    /**
     * Set by each slideview call, so it refers only to the animation started last, while each door
     * image gets its own TranslateAnimation instance.
     */
    private TranslateAnimation animation;
    private TranslateAnimation animationSec;
    private SubDeviceInfo subDeviceInfo;
    private DeviceItem deviceItem;
    private String newName;
    /**
     * Door state currently drawn on screen, 0 for closed and 1 for open; it changes only when a
     * delayed Handler message runs, never straight from an event, and decides whether an incoming
     * alarm value needs a new animation.
     */
    private int alarm = 0;
    /**
     * Subscription parameters, used for the first request and again for the resend after a token
     * refresh; the same four keys are overwritten each time.
     */
    private HashMap<String, String> hashMap = new HashMap<>();
    /**
     * Lets onWindowFocusChanged send the subscription on the first focus change only, not each
     * time the window regains focus.
     */
    private boolean isFirst = true;
    private MTimerTask mTimerTask;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_door;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The caller must supply a DeviceItem under the key "deviceItem"; the subscription, the
        // DAO lookups and the event filtering all read its MACs.
        deviceItem = getIntent().getExtras().getParcelable("deviceItem");
        // A device name equal to the text "null" is shown as a placeholder string instead.
        if (deviceItem.getDeviceName().equals("null")) {
            title.setText(R.string.device_add_tip92);
        } else {
            title.setText(deviceItem.getDeviceName());
        }
        right.setImageResource(R.drawable.set_more);
        mTimerTask = new MTimerTask(this);
        // 6000 ms wait; if stopPostDelay is not called first, OnTimerFinished dismisses the
        // loading popup and shows a toast.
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
            // Replies are not returned here; they arrive as EventBus messages that onMessage
            // matches by this sensor's MAC.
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
        // Runs on every resume, so a name or room changed on the settings screen shows here on
        // return; with no DAO record the current values stay.
        SubDeviceInfo info = subDeviceInfoDao.selSubDeviceInfo(deviceItem.getMac());
        if (info != null) {
            deviceItem.setDeviceName(info.getDeviceName());
            deviceItem.setRoomName(info.getRoomName());
            deviceItem.setRoomId(info.getRoomId());
            title.setText("null".equals(info.getDeviceName()) ? getString(R.string.device_add_tip92) : info.getDeviceName());
        }
    }

    @Override
    public void controlDeviceCallBack(DataResponse dataResponse) {
        int errorCode = dataResponse.getErrorCode();
        // Error 1303 triggers a token refresh whose callback resends the subscription; any other
        // code goes to the shared error handler along with the caller's location.
        if (errorCode == 1303) {
            mPresenter.refreshToken();
        } else {
            CommonDateUtil.dealErrorCode(errorCode, CodeLine.getCaller());
        }
    }

    @Override
    public void changeSubDeviceNameCallBack(DataResponse dataResponse) {

    }

    @Override
    public void refreshTokenCallBack(DataResponse dataResponse) {
        // A non-zero error code does nothing here, so the loading popup stays until the timeout or
        // a matching event dismisses it.
        if (dataResponse.getErrorCode() == 0) {
            Map map = (Map) dataResponse.getData();
            String accToken = (String) map.get("accessToken");
            // The new token is stored in shared preferences under "accessToken" before the
            // subscription is resent with the same parameters as the first request.
            SPUtils.getInstance().put("accessToken", accToken);
            hashMap.put("bizCode", "A007");
            hashMap.put("targetMac", deviceItem.getGateWayMac());
            hashMap.put("deviceType", deviceItem.getDeviceType());
            hashMap.put("childMac", deviceItem.getMac());
            mPresenter.subDevice(hashMap);
        }
    }

    @OnClick({R.id.back, R.id.right, R.id.openAll})
    public void onClick(View view) {
        // One Bundle serves both screens that take extras; the back button ignores it.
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
                // The alarm list receives this sensor's MAC, and flag is always 0 from this
                // screen.
                bundle.putString("mac", deviceItem.getMac());
                bundle.putInt("flag", 0);
                ActivityUtils.startActivity(bundle, AlarmMessageActivity.class);
                break;
        }
    }


    /**
     * 模拟开关门,两个ImageView的滑动
     *
     * @param view   要滑动的视图
     * @param startX 起始横向偏移
     * @param toX    结束横向偏移
     */
    public void slideview(final View view, final float startX, final float toX) {
        // Offsets are relative to the view's current position, which already includes the
        // translation kept from earlier runs, so each call moves the image by toX - startX from
        // where it rests.
        animation = new TranslateAnimation(startX, toX, 0, 0);
        //设置动画播放持续时间
        animation.setDuration(1000);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                //动画结束后把视图实际移动到终点位置
                view.clearAnimation();
                // Keeps the end offset as a translation, e.g. startX 0 and toX -30 adds -30, so a
                // later layout pass of the parent does not put the view back.
                view.setTranslationX(view.getTranslationX() + (toX - startX));
            }
        });

        view.startAnimation(animation);
    }

    /**
     * Runs on the main thread; events for other devices are ignored by comparing the MAC carried
     * in the event with this screen's DeviceItem.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventMessage message) {
        switch (message.getCode()) {
            case 1017:
                subDeviceInfo = (SubDeviceInfo) message.getData();
                if (subDeviceInfo.getMac().equals(deviceItem.getMac())) {
                    PromptPopUtil.getInstance().dismissPop();
                    mTimerTask.stopPostDelay();
                    subDeviceInfoDao.upDateSubDeviceState(subDeviceInfo.getState(), subDeviceInfo.getMac());
                    if (!TextUtils.isEmpty(subDeviceInfo.getBatPercentage())) {
                        // The percentage string must parse as an integer; an empty value leaves
                        // the battery view unchanged.
                        horizontalBattery.setPower(Integer.valueOf(subDeviceInfo.getBatPercentage()));
                    }
                    if (!TextUtils.isEmpty(subDeviceInfo.getAlarm())) {
                        // An open report cancels any pending close and restarts the 3-second open
                        // delay only when the drawn state is closed. For example, open at 0 s and
                        // then closed at 1 s removes the pending open, and since alarm is still 0
                        // no close is posted, so nothing moves. Repeated open reports push the
                        // animation back by 3 s each time.
                        if (subDeviceInfo.getAlarm().equals("1")) {//门磁打开了
                            handler.removeMessages(ANIMATION_DELAY_CLOSE);
                            if (alarm == 0) {//如果之前是关的
                                if (handler.hasMessages(ANIMATION_DELAY_OPEN)) {
                                    handler.removeMessages(ANIMATION_DELAY_OPEN);
                                }
                                handler.sendEmptyMessageDelayed(ANIMATION_DELAY_OPEN, ANIMATION_DELAY_TIMEOUT);
                            }
                        } else if (subDeviceInfo.getAlarm().equals("0")) {//门磁关上了
                            handler.removeMessages(ANIMATION_DELAY_OPEN);
                            if (alarm == 1) {//之前是开的
                                if (handler.hasMessages(ANIMATION_DELAY_CLOSE)) {
                                    handler.removeMessages(ANIMATION_DELAY_CLOSE);
                                }
                                handler.sendEmptyMessageDelayed(ANIMATION_DELAY_CLOSE, ANIMATION_DELAY_TIMEOUT);
                            }
                        }
                    }
                }
                break;
            case 1200://收到云端返回的设置信息
                ReceiveFromCloudA007State receiveFromCloudA007State = (ReceiveFromCloudA007State) message.getData();
                // Only a non-zero stateCode for this sensor counts as a failure, which closes the
                // popup, shows a toast and stops the timeout; a "0" leaves the popup for the 1017
                // state event.
                if (!receiveFromCloudA007State.getChildMac().equals(deviceItem.getMac())) {
                    return;
                }
                if (!receiveFromCloudA007State.getStateCode().equals("0")) {
                    PromptPopUtil.getInstance().dismissPop();
                    ToastUtils.showShort(R.string.device_add_tip687);
                    mTimerTask.stopPostDelay();
                }
                break;
        }
    }

    private static final int ANIMATION_DELAY_OPEN = 100;
    private static final int ANIMATION_DELAY_CLOSE = 101;
    /**
     * Milliseconds a new open or closed state must stay unchanged before it is drawn.
     */
    private static final int ANIMATION_DELAY_TIMEOUT = 3000;//状态变化延迟间隔
    /**
     * Created with the default looper of the thread building the activity, so handleMessage
     * updates the views on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ANIMATION_DELAY_OPEN:
                    // Returns without touching alarm when the view is gone, so the drawn state
                    // stays as it was.
                    if (null == doorState) {
                        return;
                    }
                    doorState.setText(R.string.device_add_tip97);
                    // Opening slides the left image 30 px left and the right one 30 px right, and
                    // closing applies the reverse offsets, so an open followed by a close leaves
                    // both translations at 0.
                    slideview(doorLeft, 0, -30);
                    slideview(doorRight, 0, 30);
                    alarm = 1;
                    break;
                case ANIMATION_DELAY_CLOSE:
                    if (null == doorState) {
                        return;
                    }
                    doorState.setText(R.string.device_add_tip96);
                    slideview(doorLeft, 0, 30);
                    slideview(doorRight, 0, -30);
                    alarm = 0;
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing all messages keeps a pending open or close from running after destruction; the
        // field is then set to null.
        if (null != handler) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        mTimerTask.stopPostDelay();
    }

    /**
     * Runs when the 6-second wait ends without a stop; only the popup and the toast change, and no
     * retry is made.
     */
    @Override
    public void OnTimerFinished() {
        //超时还没收到云端返回的信息来执行
        PromptPopUtil.getInstance().dismissPop();
        ToastUtils.showShort(R.string.device_add_tip687);
    }

    @Override
    public void OnTimerRun(long millisUntilFinished) {

    }
}
