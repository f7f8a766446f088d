/*
 * Guides a camera through up to three setup pages: install orientation (type 0), the move page
 * with open and ignore (type 1), and the sensitivity page (type 2). showLayout shows one page's
 * ViewGroup at a time. When a deviceItem extra is present, the screen opens straight on type 2 for
 * editing sensitivity. Otherwise it starts at type 0 and asks for the video options. Clicks call
 * presenter requests, and the presenter's onGet and onSet callbacks update the shared fields
 * (orientation, sensitivity, switch, push settings) and either advance the page or leave the
 * screen. Back, from the button or the key, steps 2 to 1 to 0 only in the flow without a
 * deviceItem.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.configCameraSet;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.bean.DeviceItem;
import cc.belrania.lhzj.bean.camera.BaseResult;
import cc.belrania.lhzj.bean.camera.DevpushConfigBean;
import cc.belrania.lhzj.bean.camera.MotionDetectBean;
import cc.belrania.lhzj.bean.camera.VideoInOptBean;
import cc.belrania.lhzj.bean.camera.VideoOptionsBean;
import cc.belrania.lhzj.eventbus.EventMessage;
import cc.belrania.lhzj.ui.activity.MainActivity;

import com.blankj.utilcode.util.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ConfigCameraSetActivity extends BaseActivity<ConfigCameraSetPresenter> implements ConfigCameraSetContract.View{

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.installLayout)
    ViewGroup installLayout;
    @BindView(R.id.moveLayout)
    ViewGroup moveLayout;
    @BindView(R.id.sceneLayout)
    ViewGroup sceneLayout;
    @BindView(R.id.upInstall)
    ImageView upInstall;
    @BindView(R.id.downInstall)
    ImageView downInstall;
    @BindView(R.id.seekBar)
    SeekBar seekBar;

    /**
     * This is the seek bar maximum, and the snap values 0, 50 and 100 assume it.
     */
    private int maxAmount = 100;
    /**
     * Stays null until onGetVideoOptionsBack succeeds; the orientation clicks change this same
     * object and send it back.
     */
    private VideoInOptBean mVideoInfo;
    /**
     * Holds the orientation the device has confirmed: true when mirror is off. It changes only in
     * the two video-options callbacks.
     */
    private boolean isUp = true;
    private int type;// 0:安装方式 1.移动检测 2.人形
    private String deviceSn;
    private DeviceItem deviceItem = null;
    private boolean motionDetectSwitch = false;
    private int motionSensitivity;
    /**
     * Decides whether getPushListBean adds the alarm type 8 entry. It is set by the device's push
     * config and by the open and ignore clicks.
     */
    private boolean alarmType8Open = false;
    /**
     * Defaults are sent back unchanged if the push config was never loaded; setGetDevCfgV3Suc
     * replaces them with the device's values.
     */
    private int mLevel = 1;
    private int mSleepenable = 0;
    private ArrayList<DevpushConfigBean.PushconfigBean.SleepTimeRangeBean> mSleepTimeRange = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_config_camera_set;
    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle data = getIntent().getExtras();
        deviceSn = data.getString("deviceSn");
        deviceItem = data.getParcelable("deviceItem");
        seekBar.setMax(maxAmount);
        if (deviceItem != null) {
            // With a deviceItem, its MAC replaces the deviceSn extra as the device key for every
            // request.
            deviceSn = deviceItem.getMac();
            motionSensitivity = data.getInt("motionSensitivity");
            motionDetectSwitch = data.getBoolean("motionDetectSwitch");
            // In this flow no video options or push config are requested; only the sensitivity is
            // edited and saved.
            showLayout(2);
            seekBar.setProgress(motionSensitivity);
        }else {
            showLayout(0);
            mPresenter.getVideoInOptions(deviceSn);
        }

        right.setVisibility(View.GONE);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // snap the sensitivity to 0, 50 or 100
                int progress = seekBar.getProgress();
                if (progress==0){
                    motionSensitivity = 0;
                    seekBar.setProgress(0);
                }else if (progress>0&&progress<80){
                    motionSensitivity = 50;
                    seekBar.setProgress(50);
                }else {
                    motionSensitivity = 100;
                    seekBar.setProgress(100);
                }
            }
        });
    }

    private void showLayout(int type) {
        // The stored type drives back navigation and the next step in onSetMotionDetectBack.
        this.type = type;
        switch (type){
            case 0:
                title.setText(R.string.device_add_tip384);
                installLayout.setVisibility(View.VISIBLE);
                moveLayout.setVisibility(View.GONE);
                sceneLayout.setVisibility(View.GONE);
                break;
            case 1:
                title.setText(R.string.device_add_tip388);
                installLayout.setVisibility(View.GONE);
                moveLayout.setVisibility(View.VISIBLE);
                sceneLayout.setVisibility(View.GONE);
                break;
            case 2:
                title.setText(R.string.device_add_tip392);
                installLayout.setVisibility(View.GONE);
                moveLayout.setVisibility(View.GONE);
                sceneLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    @OnClick({R.id.back, R.id.upInstall, R.id.downInstall, R.id.finish,R.id.ignore,R.id.open, R.id.jumpToMove})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Pages step back only in the multi-page flow; with a deviceItem, back always
                // closes the screen.
                if (type ==2&&deviceItem==null){
                    showLayout(1);
                }else if (type == 1&&deviceItem==null){
                    showLayout(0);
                }else {
                    finish();
                }
                break;
            case R.id.upInstall:
                // Nothing is sent before onGetVideoOptionsBack has loaded mVideoInfo. isUp is
                // left unchanged here; onSetVideoOptionsBack updates it after the device confirms.
                if (!isUp && mVideoInfo != null){
                    mVideoInfo.setFlip(false);
                    mVideoInfo.setMirror(false);
                    mPresenter.setVideoInOptions(deviceSn,mVideoInfo);
                }
                break;
            case R.id.downInstall:
                // This mirrors upInstall: flip and mirror are both set true and sent only if the
                // confirmed orientation is up, and isUp waits for onSetVideoOptionsBack.
                if (isUp && mVideoInfo != null){
                    mVideoInfo.setFlip(true);
                    mVideoInfo.setMirror(true);
                    mPresenter.setVideoInOptions(deviceSn,mVideoInfo);
                }
                break;
            case R.id.finish:
                // Saves the snapped sensitivity together with the current switch state;
                // onSetMotionDetectBack then leaves the screen.
                mPresenter.setMotionDetectConfig(deviceSn,motionSensitivity,motionDetectSwitch);
                break;
            case R.id.ignore:
                // When detection is on, it is turned off on the device and the push list is resent
                // empty, because alarmType8Open is cleared first. motionDetectSwitch itself is
                // left true.
                if (motionDetectSwitch){
                    alarmType8Open = false;
                    mPresenter.setMotionDetectConfig(deviceSn,motionSensitivity,false);
                    mPresenter.setDevPushV3Config(deviceSn,0,getPushListBean(),mLevel,mSleepenable,mSleepTimeRange);
                }else {
                    ActivityUtils.startActivity(MainActivity.class);
                    finish();
                    EventBus.getDefault().post(new EventMessage<>(1209));
                }
                break;
            case R.id.jumpToMove:
                // Both replies fill the fields that open and ignore later send, so those buttons
                // act on device values only after these callbacks arrive.
                showLayout(2);
                mPresenter.getMotionDetectConfig(deviceSn);
                mPresenter.getV3DevPushConfig(deviceSn,0);
                break;
            case R.id.open:
                if (!motionDetectSwitch){
                    // Enabling sets the flag first, so getPushListBean includes the type 8 entry
                    // in the push config that is sent.
                    alarmType8Open = true;
                    motionDetectSwitch = true;
                    mPresenter.setMotionDetectConfig(deviceSn,motionSensitivity, true);
                    mPresenter.setDevPushV3Config(deviceSn,0,getPushListBean(),mLevel,mSleepenable,mSleepTimeRange);
                }else {
                    showLayout(2);
                }
                break;
        }
    }

    @Override
    public void onGetVideoOptionsBack(VideoOptionsBean bean) {
        if (bean!=null && bean.isResult()){
            if (bean.getParams()!=null){
                mVideoInfo = bean.getParams();
                // Only the mirror flag decides the initial orientation; flip is not read here.
                if (mVideoInfo.isMirror()){
                    isUp = false;
                    upInstall.setImageResource(R.drawable.up_uncheck);
                    downInstall.setImageResource(R.drawable.down_check);
                }else {
                    isUp = true;
                    upInstall.setImageResource(R.drawable.up_check);
                    downInstall.setImageResource(R.drawable.down_uncheck);
                }
            }
        }
    }

    @Override
    public void onSetVideoOptionsBack(BaseResult bean) {
        if (bean!=null && bean.isResult()){
            // The flip value just sent is compared with the old orientation. With isUp false,
            // tapping up sends flip false, so a success turns isUp true. mVideoInfo is non-null
            // because sending required it.
            if (!isUp && !mVideoInfo.isFlip()){
                isUp = true;
                upInstall.setImageResource(R.drawable.up_check);
                downInstall.setImageResource(R.drawable.down_uncheck);
            }else if(isUp && mVideoInfo.isFlip()){
                isUp = false;
                upInstall.setImageResource(R.drawable.up_uncheck);
                downInstall.setImageResource(R.drawable.down_check);
            }
        }
    }

    @Override
    public void onGetMotionDetectBack(MotionDetectBean bean) {
        if (bean!=null&&bean.isResult()){
            if (bean.getParams() != null){
                motionSensitivity = bean.getParams().getSensitivity();
                motionDetectSwitch = bean.getParams().isMotionDetect();
            }
        }
        // This runs even on a failed read, using the previous values. Device sensitivity maps to
        // three positions: 70 gives 100, 40 gives 50, 20 gives 1. motionSensitivity keeps the raw
        // value (for example 40) until the user releases the slider.
        if (motionSensitivity>66){
            seekBar.setProgress(100);
            seekBar.setTag("100");
        }else if (motionSensitivity>33){
            seekBar.setProgress(50);
            seekBar.setTag("50");
        } else {
            seekBar.setProgress(1);
            seekBar.setTag("1");
        }
    }

    @Override
    public void onSetMotionDetectBack(BaseResult bean) {
        if (bean!=null&&bean.isResult()){
            // On the move page, the cleared flag (the ignore path) leaves for MainActivity, while
            // the open path continues to the sensitivity page.
            if (type==1){
                if (!alarmType8Open){
                    ActivityUtils.startActivity(MainActivity.class);
                    finish();
                    EventBus.getDefault().post(new EventMessage<>(1209));
                }else {
                    showLayout(2);
                }
            }else if (type==2){
                if (deviceItem==null) {
                    ActivityUtils.startActivity(MainActivity.class);
                    finish();
                    EventBus.getDefault().post(new EventMessage<>(1209));
                }else {
                    // In the single-page flow the saved sensitivity goes out with event code 1083
                    // instead of returning to MainActivity.
                    EventBus.getDefault().post(new EventMessage<>(1083,motionSensitivity));
                    finish();
                }

            }
        }
    }

    @Override
    public void onGetV3DevPushConfigBack(DevpushConfigBean bean) {
        setGetDevCfgV3Suc(bean);
    }

    /**
     * Works out alarmType8Open from the device config. pushenable 0 gives false, and pushenable 1
     * with a null or empty list gives true. Any other case gives true only if some entry has
     * alarmType 8; for example pushenable 1 with a list holding only alarmType 3 gives false.
     * Level, sleep flag and sleep ranges are copied for later sends.
     */
    public void setGetDevCfgV3Suc(DevpushConfigBean suc) {
        alarmType8Open = false;
        if (suc.getPushconfig().getPushenable() == 0) {//开关总开关
            alarmType8Open = false;
        } else if (suc.getPushconfig().getPushenable() == 1
                && (suc.getPushconfig().getPush_list() == null || suc.getPushconfig().getPush_list().size() == 0)) {
            alarmType8Open = true;
        } else {
            for (DevpushConfigBean.PushconfigBean.PushListBean pushListBean : suc.getPushconfig().getPush_list()) {
                if (pushListBean.getAlarmType() == 8) {
                    alarmType8Open = true;
                }
            }
        }


        mLevel = suc.getPushconfig().getLevel();
        mSleepenable = suc.getPushconfig().getSleepenable();
        // Clearing first keeps repeated callbacks from piling up duplicate ranges.
        mSleepTimeRange.clear();
        mSleepTimeRange.addAll(suc.getPushconfig().getSleep_time_range());
    }


    /**
     * Returns a new list each call, either empty or holding one entry with alarmType 8 and
     * subAlarmType [0].
     */
    public List<DevpushConfigBean.PushconfigBean.PushListBean> getPushListBean() {
        List<DevpushConfigBean.PushconfigBean.PushListBean> push_list = new ArrayList<>();
        if (alarmType8Open) {
            List<Integer> typeList = new ArrayList<>();
            DevpushConfigBean.PushconfigBean.PushListBean pushListBean = new DevpushConfigBean.PushconfigBean.PushListBean();
            pushListBean.setAlarmType(8);
            typeList.add(0);
            pushListBean.setSubAlarmType(typeList);
            push_list.add(pushListBean);
        }
        return push_list;
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Same steps as the back button, but only the page steps return true to consume the key.
        // The finish case still passes the key to super.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            if (type ==2&&deviceItem==null){
                showLayout(1);
                return true;
            }else if (type == 1&&deviceItem==null){
                showLayout(0);
                return true;
            }else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
