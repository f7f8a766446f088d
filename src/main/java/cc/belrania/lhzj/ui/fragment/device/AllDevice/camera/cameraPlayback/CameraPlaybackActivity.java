/*
 * Plays back recorded camera video, either from a device's memory card or from a cloud alarm clip,
 * with a draggable time ruler for seeking. initData chooses the mode. In device mode initRulerView
 * builds a RulerCardCacheUtils and asks MNOpenSDK for the device's local recordings in a search
 * window. onDeviceLocalVideos turns the returned JSON into time slots, shares them with the ruler
 * and the cache, and starts the last slot. While the player runs, runSpeed moves the time label
 * and ruler only while isGotoPlayTime is true; dragging clears that flag, and a delayed
 * GOTO_PLAY_TIME message through MainHandler sets it again. Lifecycle hooks pause, resume, stop or
 * reload the player, and configuration changes switch between a fullscreen landscape layout and a
 * fixed-height portrait layout.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraPlayback;

import MNSDK.MNJni;
import MNSDK.MNOpenSDK;
import MNSDK.inface.MNOpenSDKInterface;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.ui.custom.ruler.RulerView;
import cc.belrania.lhzj.ui.custom.ruler.bean.OnBarMoveListener;
import cc.belrania.lhzj.ui.custom.ruler.bean.TimeSectionBean;
import cc.belrania.lhzj.ui.custom.ruler.bean.TimeSlot;
import cc.belrania.lhzj.ui.custom.ruler.utils.RulerCardCacheUtils;
import cc.belrania.lhzj.utils.AppExecutors;
import cc.belrania.lhzj.utils.Constant;
import cc.belrania.lhzj.utils.DensityUtil;
import cc.belrania.lhzj.utils.camera.DateUtil;
import cc.belrania.lhzj.utils.camera.LocalVariable;
import cc.belrania.lhzj.utils.camera.TFCardUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.mn.bean.restfull.AlarmsBean;
import com.mn.bean.restfull.DevicesBean;
import com.mn.bean.setting.TFStateBean;
import com.mn.player.MNPlayControl;
import com.mn.player.MNPlayControlLinstener;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * @desp 摄像头回放界面
 */
public class CameraPlaybackActivity extends BaseActivity implements MNOpenSDKInterface.DeviceLocalVideosCallBack {

    private static final String TAG = "CameraPlaybackActivity";

    @BindView(R.id.mn_play_control)
    MNPlayControl mnPlayControl;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.btn_screenshot)
    ImageView btnScreenshot;
    @BindView(R.id.btnVoice)
    ImageView btnVoice;
    @BindView(R.id.btn_startRecord)
    ImageView btnStartRecord;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.titleLayout)
    ViewGroup titleLayout;
    @BindView(R.id.rulerView)
    RulerView rulerView;
    @BindView(R.id.ll_tools_lay)
    LinearLayout llToolsLay;
    @BindView(R.id.ll_card_alarm_lay)
    LinearLayout llCardAlarmLay;
    @BindView(R.id.rl_main_lay)
    RelativeLayout rlMainLay;

    @BindView(R.id.iv_shrink)
    ImageView ivShrink;
    @BindView(R.id.iv_full)
    ImageView ivFull;

    /**
     * Created only in device mode, inside initRulerView, before the first recording query;
     * onDeviceLocalVideos and the ruler callbacks depend on it, so it stays null for cloud clips.
     */
    private RulerCardCacheUtils cacheUtils;
    /**
     * One list instance that every onDeviceLocalVideos result clears and refills; the same object
     * is handed to the ruler and to the cache, so both see the latest slots.
     */
    private List<TimeSlot> timeSlots = new ArrayList<>();

    private DevicesBean mDevice;
    private AlarmsBean mCloudVideo;
    /**
     * Set only when a query returns at least one slot; onPlayTFCard reuses it for every later seek
     * on the card.
     */
    private String mRecordJson = null; // 录像数据

    private boolean isGotoPlayTime = true; //  时间条移动引起的播放-true，  时间条拖到后，等待一段时间后 为true, 控制 刷新界面

    /**
     * Written by runSpeed during playback and by the ruler drag callbacks; getSearchTime reads it
     * to build a new query window when a drag runs past either end of the ruler.
     */
    private long mCurrentTime = System.currentTimeMillis(); //时间条当前时间的毫秒

    /**
     * The what code of the message that restores isGotoPlayTime; drag callbacks cancel it or post
     * it with a 1500 ms delay.
     */
    private static final int GOTO_PLAY_TIME = 1000;
    private MainHandler mainHandler = new MainHandler(this);

    private String pszStartTime;
    private String pszEndTime;

    /**
     * Stops onResume from reloading on the first resume, because initView has already called
     * initData by then.
     */
    private boolean isFristInto = true;

    /**
     * Set only by the back key; it makes onPause skip pause or stop, and makes runSpeed stop
     * updating views while the activity is finishing.
     */
    private boolean isFinish = false;

    /**
     * Height in pixels of the video container in portrait mode, 220 dp converted for this screen;
     * setPortraitView restores it after fullscreen.
     */
    private int defHeight = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_camera_playback;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mDevice = (DevicesBean) getIntent().getExtras().getSerializable("deviceBean");
        // When no device bean is passed, this cloud alarm clip is what gets played, and it is also
        // the source of the serial for screenshots and recordings.
        mCloudVideo = (AlarmsBean) getIntent().getSerializableExtra("cloudVideo");
        title.setText(R.string.device_add_tip503);
        right.setVisibility(View.INVISIBLE);

        initLinstener();
        initData();

        defHeight = DensityUtil.dip2px(this, 220);

    }

    @Override
    protected void onResume() {
        super.onResume();

        if (!isFristInto) {
            // 在任务暂停时才能够有回复的操作（播放器保持暂停状态）
            if (mnPlayControl.getTaskStatus() == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_PAUSED.ordinal()) {
                mnPlayControl.resumePlayer();
            } else {
                // Any other task state, such as a stop done in onPause, needs a full reload of the
                // device info and recordings or the cloud clip.
                initData();
            }
        }

        isFristInto = false;
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Only a running task is paused; any other state is stopped, so the next onResume reloads
        // instead of resuming.
        if (!isFinish) {

            // 在任务处于运行的时候才能暂停（播放器保持恢复状态）
            if (mnPlayControl.getTaskStatus() == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal()) {
                mnPlayControl.pausePlayer();
            } else {
                mnPlayControl.stopPlayer();
            }
        }
    }

    @Override
    public void onDeviceLocalVideos(String json) {
        // Every branch touches views or the ruler, so the SDK result is handled on the UI thread.
        runOnUiThread(() -> {
            // 清空缓存/重新刷新录像数据
            timeSlots.clear();
            if (json != null && !"".equals(json)) {
                // The local list shadows the field; the field is filled from it so the shared list
                // instance is kept.
                List<TimeSlot> timeSlots = cacheUtils.covertTimeSlots(json);
                this.timeSlots.addAll(timeSlots);
                rulerView.setVedioTimeSlot(this.timeSlots);
                cacheUtils.setLocalRecord(this.timeSlots);
                if (this.timeSlots.size() > 0) {
                    // The last converted slot is played from its start to its end, each formatted
                    // with DateUtil.DEFAULT_FORMAT.
                    TimeSlot slot = this.timeSlots.get(this.timeSlots.size() - 1);
                    LogUtils.i(TAG, "第一个数据：" + new Gson().toJson(slot));
                    String playStartTime = DateUtil.getStringDateByLong(slot.getStartTime(), DateUtil.DEFAULT_FORMAT);
                    String playEndTime = DateUtil.getStringDateByLong(slot.getEndTime(), DateUtil.DEFAULT_FORMAT);
                    LogUtils.i(TAG, "play : " + playStartTime + " - " + playEndTime);
                    mRecordJson = json;
                    mnPlayControl.playTfCardVideo(mRecordJson, playStartTime, playEndTime);
                }
            } else {
                // An empty or null result only shows a toast; the slots were already cleared
                // above, so nothing stays on the ruler from an earlier query.
                ToastUtils.showShort("没有卡录像");
            }
        });
    }

    private void initLinstener() {
        // Task statuses are only logged, and only for the real-play task type; the SD playback and
        // cloud alarm branches do nothing.
        mnPlayControl.setPlayControlLinstener(new MNPlayControlLinstener() {
            @Override
            public void OnTaskStatus(int taskType, int taskCode, float fProgress) {
                LogUtils.i(TAG, "OnTaskStatus videoType : " + taskType + ", fProgress : " + fProgress);
                if (taskType == MNJni.MNTaskType.MNAV_TASK_TYPE_t.MTT_P2P_REALPLAY.ordinal()) {
                    if (taskCode == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_READY.ordinal()) {
                        Log.i(TAG, "OnTaskStatus 任务 videoType : " + taskType + " -- 准备就绪2...");
                    } else if (taskCode == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal()) {
                        Log.i(TAG, "OnTaskStatus 任务 videoType : " + taskType + "-- 播放中..." + fProgress);
                    } else if (taskCode == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_DEVICE_OFFLINE.ordinal()) {
                        Log.i(TAG, "OnTaskStatus 任务 videoType : " + taskType + "-- 设备不在线...");
                    } else if (taskCode == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_CONNECT_FAILED.ordinal()) {
                        Log.i(TAG, "OnTaskStatus 任务 videoType : " + taskType + "-- 连接失败，请重试...");
                    } else if (taskCode == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_STOPPED.ordinal()) {
                        Log.i(TAG, "OnTaskStatus 任务 videoType : " + taskType + "-- 结束");
                    } else if (taskCode == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_DESTROYED.ordinal()) {
                        Log.i(TAG, "OnTaskStatus 任务 videoType : " + taskType + "-- 任务已销毁...");
                    } else if (taskCode == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_CANCELING.ordinal()) {
                        Log.i(TAG, "OnTaskStatus 任务 videoType : " + taskType + " -- 任务正在取消...");
                    } else if (taskCode == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_CONNECTING.ordinal()) {
                        Log.i(TAG, "OnTaskStatus 任务 videoType : " + taskType + "-- 正在获取视频...");
                    } else if (taskCode == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_PAUSED.ordinal()) {
                        Log.i(TAG, "OnTaskStatus 任务 videoType : " + taskType + "-- 暂停");
                    } else {
                        Log.i(TAG, "OnTaskStatus 任务 videoType : " + taskType + "-- 其他任务类型");
                    }
                } else if (taskType == MNJni.MNTaskType.MNAV_TASK_TYPE_t.MTT_P2P_SD_PLAYBACK.ordinal()) {

                } else if (taskType == MNJni.MNTaskType.MNAV_TASK_TYPE_t.MTT_CLOUD_ALARM.ordinal()) {

                }
            }

            @Override
            public void runSpeed(int year, int month, int day, int hour, int minute, int second, long timestamp) {
                // 播放中：（拖时间条不监听）
                if (isGotoPlayTime && !isFinish) {
                    // Zero-pads every part but the year, so month 3 and second 5 appear as 03 and
                    // 05 in the label.
                    String currentPlayTime = String.format("%d-%02d-%02d %02d:%02d:%02d",
                            year, month, day, hour, minute, second);
                    tvTime.setText(currentPlayTime);
                    // The same instant as a millisecond value, so the ruler and a later search
                    // window follow the playing position.
                    mCurrentTime = DateUtil.transTime(year, month, day, hour, minute, second);
                    //设置时间条
                    rulerView.setCurrentTimeMillis(mCurrentTime);
                }
            }

            @Override
            public void onAudioSwitchChanged(boolean isOn) {
                if (isOn) {
                    // The tag set here is what the btnVoice click reads to choose between
                    // startAudio and stopAudio, so the icon and the action follow the player's
                    // reported state.
                    btnVoice.setTag("on");
                    btnVoice.setImageResource(R.drawable.live_list_btn_sound_pre);
                } else {
                    btnVoice.setTag("off");
                    btnVoice.setImageResource(R.drawable.live_list_btn_sound);
                }
            }

            @Override
            public void onHoldTalkSwitchChanged(boolean isOn) {

            }

            @Override
            public void onAudioVolume(int volume) {

            }

            @Override
            public void onNvrSessionView(String json) {

            }

            @Override
            public void onSetSessionCtrl(boolean b, String s) {

            }

            @Override
            public void onDelSessionCtrl(boolean b, String s) {

            }

            @Override
            public void onGotoSessionCtrl(boolean b, String s) {

            }

            @Override
            public void onToborder() {

            }

            @Override
            public void onDownloadTaskStatus(boolean b, int i, float v, String s) {

            }
        });
    }

    private void initData() {
        // 播放录像/初始化录像解析
        if (mDevice != null) {
            // Device mode: the player gets the device first, then the ruler and recording query
            // are set up.
            mnPlayControl.setDeviceInfo(mDevice);
            initRulerView();
        } else {
            title.setText(R.string.device_add_tip508);
            // Cloud clips have no ruler, so the card layout is hidden and the clip plays straight
            // away.
            llCardAlarmLay.setVisibility(View.INVISIBLE);
            mnPlayControl.playCloudVideo(mCloudVideo);
        }
    }

    //初始化时间条
    private void initRulerView() {
        // The card state check runs on its own and only shows a hint; the recording query at the
        // end of this method goes ahead whatever the card state is.
        MNOpenSDK.getTFSimpleState(mDevice.getSn(), new MNOpenSDKInterface.GetTFSimpleStateCallBack() {
            @Override
            public void onGetTFSimpleState(TFStateBean bean) {
                if (bean != null && bean.isResult()) {
                    if (bean.getParams() == null) {
                        // A successful result without params gives no hint.
                        return;
                    }
                    String tfCardState = TFCardUtils.getTFCardState(bean);
                    if ("NULL".equals(tfCardState) || "Reinsert".equals(tfCardState)) {
                        ToastUtils.showShort(R.string.device_add_tip500);
                    } else if ("Normal".equals(tfCardState) || "AutoFormat".equals(tfCardState)) {
                        // 卡状态正常，无需提示
                    } else if ("NeedFormat".equals(tfCardState)) {
                        ToastUtils.showShort(R.string.device_add_tip501);
                    } else if ("UnSupported".equals(tfCardState)) {
                        ToastUtils.showShort(R.string.device_add_tip502);
                    }
                }
            }
        });
        // The ruler and label start at the present moment until the first playback reports its own
        // time.
        mCurrentTime = System.currentTimeMillis();
        String currentPlayTime = DateUtil.getStringDateByLong(mCurrentTime, DateUtil.DEFAULT_FORMAT);
        tvTime.setText(currentPlayTime); // 刚开始打开页面 当前播放时间

        long sixBefor = LocalVariable.getDateBefore(new Date(), 0).getTime();
        long zeroBefor = LocalVariable.getDateBeforeNight(new Date(), 0).getTime();
        // The first query window comes from the same two helpers getSearchTime uses, but based on
        // now and passed through DateUtil's getTodayStart and getTodayEnd before formatting.
        pszStartTime = DateUtil.getDateTime(DateUtil.getTodayStart(sixBefor));
        pszEndTime = DateUtil.getDateTime(DateUtil.getTodayEnd(zeroBefor));

        llCardAlarmLay.setVisibility(View.VISIBLE);
        rulerView.setCurrentTimeMillis(mCurrentTime);

        // 处理卡录像
        cacheUtils = new RulerCardCacheUtils(new RulerCardCacheUtils.OnRulerCacheUtilsLinstener() {
            @Override
            public void onPlayTFCard(String playbackStartTime, String playbackEndTime, int nMoreFlag, TimeSlot timeSlot) {
                // The start time must split on a space into exactly a date part and a time part;
                // otherwise no seek is made.
                String[] time = playbackStartTime.split(" ");
                if (time.length != 2) {
                    return;
                }
                // The end is forced to the last second of the start's date, so a start of "D
                // 08:15:00" plays to "D 23:59:59".
                playbackEndTime = time[0] + " 23:59:59";
                mnPlayControl.playTfCardVideo(mRecordJson, playbackStartTime, playbackEndTime);
            }

            @Override
            public void isLastCardPlayFinished() {
                // Called by the cache when the last card recording has finished playing; it only
                // shows a toast.
                ToastUtils.showShort("没有啦");
            }

            @Override
            public void setRulerDataMoreIcon(int key, boolean value) {

            }
        });

        rulerView.setOnBarMoveListener(new OnBarMoveListener() {
            @Override
            public void onBarMoving(boolean isMoving, long timeMillis) {
                // A drag stops runSpeed from moving the ruler under the finger, and cancels any
                // pending restore so an earlier drag's delay can't turn updates back on mid-drag.
                isGotoPlayTime = false;
                mCurrentTime = timeMillis;
                String currentPlayTime = DateUtil.getStringDateByLong(mCurrentTime, DateUtil.DEFAULT_FORMAT);
                tvTime.setText(currentPlayTime);
                mainHandler.removeMessages(GOTO_PLAY_TIME);
            }

            @Override
            public void onBarMoveFinish(long timeMillis) {
                mCurrentTime = timeMillis;

                // The cache finds the recording at the dropped time and seeks through
                // onPlayTFCard.
                cacheUtils.playLocalVideo(timeMillis);

                // 延时后恢复界面跟随播放时间刷新
                mainHandler.sendEmptyMessageDelayed(GOTO_PLAY_TIME, 1500);
            }

            @Override
            public void onMoveExceedStartTime() {
                // Past the loaded range: the old slots are dropped from both ruler and cache, the
                // player is stopped off the UI thread, and a new window around the dragged time is
                // queried; the result comes back through onDeviceLocalVideos.
                rulerView.setVedioTimeSlot(null);
                cacheUtils.setLocalRecord(null);
                AppExecutors.getInstance().networkIO().execute(() -> mnPlayControl.stopPlayer());
                mainHandler.sendEmptyMessageDelayed(GOTO_PLAY_TIME, 1500);
                TimeSectionBean searchTime = getSearchTime(mCurrentTime);
                pszStartTime = DateUtil.getDateTime(searchTime.getStartTime());
                pszEndTime = DateUtil.getDateTime(searchTime.getEndTime());
                LogUtils.i(TAG, pszStartTime + " -- " + pszEndTime);
                MNOpenSDK.getDeviceLocalVideos(mDevice.getSn(), 0, pszStartTime, pszEndTime, CameraPlaybackActivity.this);

            }

            @Override
            public void onMoveExceedEndTime() {
                // Same reload as for the start edge, using the window around the dragged time.
                rulerView.setVedioTimeSlot(null);
                cacheUtils.setLocalRecord(null);
                AppExecutors.getInstance().networkIO().execute(() -> mnPlayControl.stopPlayer());
                mainHandler.sendEmptyMessageDelayed(GOTO_PLAY_TIME, 1500);
                TimeSectionBean searchTime = getSearchTime(mCurrentTime);
                pszStartTime = DateUtil.getDateTime(searchTime.getStartTime());
                pszEndTime = DateUtil.getDateTime(searchTime.getEndTime());
                LogUtils.i(TAG, pszStartTime + " -- " + pszEndTime);
                MNOpenSDK.getDeviceLocalVideos(mDevice.getSn(), 0, pszStartTime, pszEndTime, CameraPlaybackActivity.this);
            }

            @Override
            public void isMaxTime(long timeMillis) {
                // No seek is made here; the time is stored and updates resume after the usual
                // delay.
                mCurrentTime = timeMillis;
                mainHandler.sendEmptyMessageDelayed(GOTO_PLAY_TIME, 1500);
            }
        });
        // Started last, so cacheUtils and the ruler listener already exist when the result
        // arrives.
        MNOpenSDK.getDeviceLocalVideos(mDevice.getSn(), 0, pszStartTime, pszEndTime, this);
    }

    public TimeSectionBean getSearchTime(long timeMillis) {
        // The start and end of the window come from the LocalVariable helpers with an offset of 0,
        // based on the given instant; both are logged before being returned as milliseconds.
        Date date = new Date(timeMillis);
        long sixBefor = LocalVariable.getDateBefore(date, 0).getTime();
        long zeroBefor = LocalVariable.getDateBeforeNight(date, 0).getTime();
        LogUtils.i(TAG, DateUtil.getStringDateByLong(sixBefor, DateUtil.DEFAULT_FORMAT) + " | " + DateUtil.getStringDateByLong(zeroBefor, DateUtil.DEFAULT_FORMAT));
        TimeSectionBean bean = new TimeSectionBean();
        bean.setStartTime(sixBefor);
        bean.setEndTime(zeroBefor);
        return bean;
    }

    //监听是否横竖屏
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Android calls this only when the activity handles the orientation change itself, so the
        // layout is switched here instead of through a rebuild.
        super.onConfigurationChanged(newConfig);
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setLandscapeView();
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            setPortraitView();
        }
    }

    //设置横屏
    public void setLandscapeView() {
        // 隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        titleLayout.setVisibility(View.GONE);
        llToolsLay.setVisibility(View.GONE);
        llCardAlarmLay.setVisibility(View.GONE);
        ivShrink.setVisibility(View.VISIBLE);
        ivFull.setVisibility(View.GONE);
        // -1 is MATCH_PARENT, so the video fills the whole screen once the title, tools and card
        // bar are gone.
        rlMainLay.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
    }

    //设置竖屏
    public void setPortraitView() {
        // 显示状态栏
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        // Clearing the fullscreen bit on the current attributes brings the status bar back.
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(attrs);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        titleLayout.setVisibility(View.VISIBLE);
        llToolsLay.setVisibility(View.VISIBLE);
        ivShrink.setVisibility(View.GONE);
        ivFull.setVisibility(View.VISIBLE);
        // The card bar returns only in device mode, matching initData, which hides it for cloud
        // clips.
        if (mDevice != null) {
            llCardAlarmLay.setVisibility(View.VISIBLE);
        } else {
            llCardAlarmLay.setVisibility(View.GONE);
        }
        // Full width, with the saved 220 dp height restored.
        rlMainLay.setLayoutParams(new LinearLayout.LayoutParams(-1, defHeight));
    }

    @OnClick({2131296457, 2131296439, 2131296418, 2131296413, 2131296447, 2131296832, 2131296818, 2131296412})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_startRecord:
                // Only a tag of "off" starts recording; any other tag, including none, takes the
                // stop branch and resets the tag to "off".
                if ("off".equals(btnStartRecord.getTag())) {
                    String sn = mDevice != null ? mDevice.getSn() : mCloudVideo.getDeviceSn();
                    // Recordings are grouped in a folder per device serial, which is created on
                    // first use.
                    File file = new File(Constant.MEDIAPATH + sn + "/");
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    // The file is named by the current millisecond time, so each recording gets
                    // its own file.
                    String recordPath = Constant.MEDIAPATH + sn + "/" + System.currentTimeMillis() + ".mp4";
                    if (mnPlayControl.startRecord(recordPath)) {
                        btnStartRecord.setTag("on");
                        btnStartRecord.setImageResource(R.drawable.live_list_btn_video_pre);
                    }
                } else {
                    // stopRecord's return value decides the toast: non-empty is shown as the saved
                    // result, null or empty counts as failure.
                    String result = mnPlayControl.stopRecord();
                    if (result != null && !"".equals(result)) {
                        ToastUtils.showShort("录像成功：" + result);
                    } else {
                        ToastUtils.showShort("录像失败");
                    }
                    btnStartRecord.setTag("off");
                    btnStartRecord.setImageResource(R.drawable.live_list_btn_video);
                }
                break;
            case R.id.btnVoice:
                if ("off".equals(btnVoice.getTag())) {
                    mnPlayControl.startAudio();
                } else {
                    mnPlayControl.stopAudio();
                }
                break;
            case R.id.back:
                finish();
                break;
            case R.id.iv_full:
                // Only the orientation is requested here; the layout swap follows in
                // onConfigurationChanged.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case R.id.iv_shrink:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
        }
    }

    @OnTouch(R.id.btn_screenshot)
    public boolean onTouchView(View view, MotionEvent event) {
        // The press shows the pressed icon, and the snapshot is taken on release; a cancelled
        // gesture leaves the pressed icon in place.
        if (view.getId() == R.id.btn_screenshot) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                btnScreenshot.setImageResource(R.drawable.live_list_btn_screenshot_pre);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                String sn = mDevice != null ? mDevice.getSn() : mCloudVideo.getDeviceSn();
                // Snapshots use the same per-serial, millisecond-named scheme as recordings, but
                // under PHOTOPATH as PNG files.
                String snapShotPath = Constant.PHOTOPATH + sn + "/" + System.currentTimeMillis() + ".png";
                if (mnPlayControl.screenShot(snapShotPath)) {
                    ToastUtils.showShort("截图成功：" + snapShotPath);
                }
                btnScreenshot.setImageResource(R.drawable.live_list_btn_screenshot);
            }
        }
        // Returning true takes the whole gesture, so ACTION_UP is delivered to this handler after
        // ACTION_DOWN.
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Set before finish() so the following onPause doesn't pause or stop the player;
            // onDestroy releases it instead.
            isFinish = true;
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player on every destroy, whether the activity was left by the back key or
        // by any other route.
        if (mnPlayControl != null) {
            mnPlayControl.releasePlayer();
        }
    }

    /**
     * Static with a weak reference, so delayed GOTO_PLAY_TIME messages don't hold a finished
     * activity in memory. Its no-argument Handler constructor binds to the looper of the thread
     * that builds the activity.
     */
    public static class MainHandler extends Handler {
        private final WeakReference<CameraPlaybackActivity> mActivity;

        public MainHandler(CameraPlaybackActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            CameraPlaybackActivity activity = mActivity.get();
            // A message that arrives after the activity is gone is dropped.
            if (activity != null) {
                switch (msg.what) {
                    case GOTO_PLAY_TIME: // 移动时间条,跳转播放的时间
                        // Lets runSpeed drive the label and ruler again once the delay after a
                        // drag or reload has passed.
                        activity.isGotoPlayTime = true;
                        break;
                }
            }
        }
    }
}
