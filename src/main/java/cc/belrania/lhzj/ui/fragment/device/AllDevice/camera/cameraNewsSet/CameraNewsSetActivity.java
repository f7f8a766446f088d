/*
 * Edits a camera's motion-detection switch, motion sensitivity and alarm-push settings. At start
 * it reads a DeviceItem and asks the presenter for two things: the motion-detect config and the
 * push config for channel 0. The two callbacks cache the switch, the sensitivity, whether alarm
 * type 8 is pushed, and the push level and sleep schedule. Tapping the switch sends two requests:
 * one to set motion detection and one to save a push config built from those cached values. After
 * such a tap, the switch icon flips only when the motion-detect request reports success.
 * Sensitivity is shown as one of three labels chosen by the 33 and 66 thresholds. It can be
 * updated by an EventBus message with code 1083.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraNewsSet;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.bean.DeviceItem;
import cc.belrania.lhzj.bean.camera.BaseResult;
import cc.belrania.lhzj.bean.camera.DevpushConfigBean;
import cc.belrania.lhzj.bean.camera.MotionDetectBean;
import cc.belrania.lhzj.di.scope.BindEventBus;
import cc.belrania.lhzj.eventbus.EventMessage;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraNewsSet.cameraPushTime.CameraPushTimeActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.configCameraSet.ConfigCameraSetActivity;

import com.blankj.utilcode.util.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class CameraNewsSetActivity extends BaseActivity<CameraNewsSetPresenter> implements CameraNewsSetContract.View {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.moveValue)
    ImageView moveValue;
    @BindView(R.id.sensorValue)
    TextView sensorValue;
    /**
     * Mirrors the device's motion-detect state. It stays false until a successful get callback,
     * and a successful set callback flips it.
     */
    private boolean motionDetectSwitch = false;
    /**
     * Compared against 33 and 66 to choose the sensitivity label. It is passed unchanged in the
     * set request and to ConfigCameraSetActivity.
     */
    private int motionSensitivity = 0;
    private DeviceItem deviceItem;
    /**
     * Decides whether getPushListBean adds an alarm-type-8 entry. That in turn decides the push
     * master switch that the presenter sends.
     */
    private boolean alarmType8Open = false;

    /**
     * These defaults (level 1, timed push off, empty range) are what gets sent if the push config
     * has not loaded before the switch is tapped.
     */
    private int mLevel = 1;
    private int mSleepenable = 0; //是否开启定时推送
    /**
     * Kept as the same list instance. setGetDevCfgV3Suc clears and refills it in place.
     */
    private ArrayList<DevpushConfigBean.PushconfigBean.SleepTimeRangeBean> mSleepTimeRange = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_camera_news_set;
    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The intent must carry extras holding a "deviceItem" parcelable. Every later request
        // dereferences it.
        deviceItem = getIntent().getExtras().getParcelable("deviceItem");
        title.setText(R.string.device_add_tip428);
        right.setVisibility(View.INVISIBLE);

        // The two requests run independently, so their callbacks may arrive in either order. The
        // MAC is also passed as the serial number for the push config.
        mPresenter.getMotionDetectConfig(deviceItem.getMac());
        mPresenter.getV3DevPushConfig(deviceItem.getMac(),0);
    }

    @OnClick({R.id.back, R.id.moveValue, R.id.sensor, R.id.pushTime})
    public void onClick(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.moveValue:
                // 移动侦测与告警推送一起切换到与当前开关相反的状态
                if (!motionDetectSwitch) {
                    // The push flag is set to the opposite of the current switch. For example,
                    // with the switch off, it becomes true, motion detection is requested on, and
                    // the push list carries type 8.
                    alarmType8Open = true;
                } else {
                    alarmType8Open = false;
                }
                mPresenter.setMotionDetectConfig(deviceItem.getMac(), motionSensitivity, alarmType8Open);
                // Sent right away, without waiting for the motion-detect result. It reuses the
                // level, sleep flag and time ranges last read from the server.
                mPresenter.setDevPushV3Config(deviceItem.getMac(), 0, getPushListBean(), mLevel, mSleepenable, mSleepTimeRange);
                break;
            case R.id.sensor:
                bundle = new Bundle();
                bundle.putParcelable("deviceItem", deviceItem);
                // Hands the current values to the sensitivity screen so that it can start from
                // them.
                bundle.putInt("motionSensitivity", motionSensitivity);
                bundle.putBoolean("motionDetectSwitch", motionDetectSwitch);
                ActivityUtils.startActivity(bundle, ConfigCameraSetActivity.class);
                break;
            case R.id.pushTime:
                bundle = new Bundle();
                bundle.putParcelable("deviceItem", deviceItem);
                ActivityUtils.startActivity(bundle,CameraPushTimeActivity.class);
                break;
        }
    }

    /**
     * Returns a list with one entry, alarm type 8 with sub-types [0], when alarmType8Open is true.
     * Otherwise it returns an empty list, which the presenter turns into pushenable 0.
     */
    public List<DevpushConfigBean.PushconfigBean.PushListBean> getPushListBean() {
        List<DevpushConfigBean.PushconfigBean.PushListBean> data = new ArrayList<>();
        if (alarmType8Open) {
            List<Integer> lists = new ArrayList<>();
            DevpushConfigBean.PushconfigBean.PushListBean paBean = new DevpushConfigBean.PushconfigBean.PushListBean();
            paBean.setAlarmType(8);
            lists.add(0);
            paBean.setSubAlarmType(lists);
            data.add(paBean);
        }
        return data;
    }

    @Override
    public void onGetMotionDetectBack(MotionDetectBean motionDetectBean) {
        // A null, failed or parameterless result keeps the cached values, but the icon and label
        // below are still redrawn from them.
        if (motionDetectBean != null && motionDetectBean.isResult() && motionDetectBean.getParams() != null) {
            motionSensitivity = motionDetectBean.getParams().getSensitivity();
            motionDetectSwitch = motionDetectBean.getParams().isMotionDetect();
        }

        if (motionDetectSwitch) {
            moveValue.setImageResource(R.drawable.choose_one);
        } else {
            moveValue.setImageResource(R.drawable.unchoose_one);
        }
        // Example: sensitivity 67 gives tip397, 50 gives tip396, and 33 or less gives tip395.
        if (motionSensitivity > 66) {
            sensorValue.setText(R.string.device_add_tip397);
        } else if (motionSensitivity > 33) {
            sensorValue.setText(R.string.device_add_tip396);
        } else {
            sensorValue.setText(R.string.device_add_tip395);
        }
    }

    @Override
    public void onSetMotionDetectBack(BaseResult baseResult) {
        // The new state is not read back from the device. The local switch is simply flipped, on
        // the basis that the click asked for the opposite state. A null or failed result leaves it
        // unchanged.
        if (baseResult != null && baseResult.isResult()) {
            if (motionDetectSwitch) {
                motionDetectSwitch = false;
                moveValue.setImageResource(R.drawable.unchoose_one);
            } else {
                motionDetectSwitch = true;
                moveValue.setImageResource(R.drawable.choose_one);
            }
        }
    }


    @Override
    public void onGetV3DevPushConfigBack(DevpushConfigBean devpushConfigBean) {
        // Called only for responses with code 2000.
        setGetDevCfgV3Suc(devpushConfigBean);
    }

    /**
     * 获取设置列表
     */
    public void setGetDevCfgV3Suc(DevpushConfigBean response) {
        // Resets the flag so that each of the branches below starts from off.
        alarmType8Open = false;

        // A master switch of 0 means off. A switch of 1 with a null or empty list means on.
        // Otherwise the flag is on only if some entry has alarm type 8. For example, switch 1 with
        // a list holding only type 3 gives off.
        if (response.getPushconfig().getPushenable() == 0) {
            alarmType8Open = false;
        } else if (response.getPushconfig().getPushenable() == 1
                && (response.getPushconfig().getPush_list() == null || response.getPushconfig().getPush_list().size() == 0)) {
            alarmType8Open = true;
        } else {
            for (DevpushConfigBean.PushconfigBean.PushListBean pushConfig : response.getPushconfig().getPush_list()) {
                if (pushConfig.getAlarmType() == 8) {
                    alarmType8Open = true;
                }
            }
        }

        // These are cached so that the next push save sends the server's own level and schedule
        // back unchanged.
        mLevel = response.getPushconfig().getLevel();                    //推送级别
        mSleepenable = response.getPushconfig().getSleepenable();        //是否开启定时推送
        mSleepTimeRange.clear();
        mSleepTimeRange.addAll(response.getPushconfig().getSleep_time_range()); //定时推送时间段

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventMessage eventMessage) {
        switch (eventMessage.getCode()) {
            // Code 1083 carries the new sensitivity as an Integer. Only the cached value and the
            // label change here; no request is sent to the device.
            case 1083:
                int progress = (int) eventMessage.getData();
                motionSensitivity = progress;
                if (progress > 66) {
                    sensorValue.setText(R.string.device_add_tip397);
                } else if (progress > 33) {
                    sensorValue.setText(R.string.device_add_tip396);
                } else {
                    sensorValue.setText(R.string.device_add_tip395);
                }
                break;
        }
    }

}
