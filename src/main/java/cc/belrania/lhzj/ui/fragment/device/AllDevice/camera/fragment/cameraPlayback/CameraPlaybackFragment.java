/*
 * Shows one day of a camera's recordings on a time ruler and drives playback through the hosting
 * activity's play control, using card recordings when flag is 0 and 24-hour cloud recordings
 * otherwise. initData runs on lazy init or on event codes 1112/1115; it checks the card, sets
 * today's search window, wires the ruler listener and requests the record list. Card results come
 * through onDeviceLocalVideos and are posted to MainHandler, while cloud results are turned into
 * slots directly in onGet24HCloudRecordSuc. Dragging the ruler clears isGotoPlayTime and a delayed
 * GOTO_PLAY_TIME sets it again, so playback-time events (code 1111) only move the ruler while no
 * drag is in progress.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.fragment.cameraPlayback;

import MNSDK.MNKit;
import MNSDK.MNOpenSDK;
import MNSDK.inface.MNKitInterface;
import MNSDK.inface.MNOpenSDKInterface;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.base.BaseFragment;
import cc.belrania.lhzj.di.scope.BindEventBus;
import cc.belrania.lhzj.eventbus.EventMessage;
import cc.belrania.lhzj.ui.custom.ruler.RulerView;
import cc.belrania.lhzj.ui.custom.ruler.bean.OnBarMoveListener;
import cc.belrania.lhzj.ui.custom.ruler.bean.TimeSectionBean;
import cc.belrania.lhzj.ui.custom.ruler.bean.TimeSlot;
import cc.belrania.lhzj.ui.custom.ruler.utils.DateUtils;
import cc.belrania.lhzj.ui.custom.ruler.utils.LocalRecordComparator;
import cc.belrania.lhzj.ui.custom.ruler.utils.RulerCardCacheUtils;
import cc.belrania.lhzj.utils.AppExecutors;
import cc.belrania.lhzj.utils.camera.DateUtil;
import cc.belrania.lhzj.utils.camera.LocalVariable;
import cc.belrania.lhzj.utils.camera.TFCardUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.mn.bean.restfull.AlarmsBean;
import com.mn.bean.restfull.DevicesBean;
import com.mn.bean.restfull.Record24AlarmBean;
import com.mn.bean.restfull.Record24Bean;
import com.mn.bean.setting.TFStateBean;
import com.mn.player.MNPlayControl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class CameraPlaybackFragment extends BaseFragment implements MNOpenSDKInterface.DeviceLocalVideosCallBack, MNKitInterface.Get24HCloudRecordCallBack {
    private static final String TAG = "CameraPlaybackFragment";
    private static final String TAG_DEVICE_BEAN = "deviceBean";
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rulerView)
    RulerView rulerView;
    /**
     * Handler code that runs searchNextPlay; in cloud mode it is posted 500 ms after a drag ends.
     */
    private static final int CHANGE_PLAY = 2000;
    private RulerCardCacheUtils cacheUtils;
    /**
     * Search window strings for the day being shown; they are rebuilt when the ruler passes the
     * loaded day's start or end and sent with each record request.
     */
    private String pszStartTime;
    private String pszEndTime;
    private MNPlayControl mnPlayControl;
    private DevicesBean mDevice;
    /**
     * Ruler position in milliseconds, updated by drags, ruler limits and playback events; it
     * anchors day searches and cloud seeking.
     */
    private long mCurrentTime = System.currentTimeMillis();
    /**
     * Card record JSON that last started playback; onPlayTFCard replays from this list rather than
     * the one it is given.
     */
    private String mRecordJson = null;
    /**
     * While false, playback-time events leave the ruler and time label alone; onBarMoving clears
     * it and the GOTO_PLAY_TIME message sets it again.
     */
    private boolean isGotoPlayTime = true;
    private static final int GOTO_PLAY_TIME = 1000;
    private static final int GOTO_PLAYING = 1001;

    private MainHandler mainHandler = new MainHandler();
    /**
     * The same list object is handed to the ruler, so it is cleared and refilled in place rather
     * than replaced.
     */
    private List<TimeSlot> timeSlots = new ArrayList<>();
    /**
     * Cloud clips cut to one day, in server order, which searchNextPlay scans to pick where to
     * resume.
     */
    private List<AlarmsBean> record24Beans = new ArrayList<>();
    /**
     * Every cloud record from the last reply, unfiltered, given to the play control for automatic
     * playback.
     */
    private List<Record24Bean> pszRecords = new ArrayList<>();//给自动播放使用
    /**
     * isLoad is set once lazy init has run; isShow follows event codes 1112 and 1113, and both
     * gate reloads and ruler updates.
     */
    private boolean isLoad = false;
    private boolean isShow = false;
    /**
     * 0：卡录像，其他：24小时云录像
     */
    private int flag = 0;


    /**
     * The device goes in as a Serializable argument, which initView reads back.
     */
    public static CameraPlaybackFragment newInstance(DevicesBean deviceBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(TAG_DEVICE_BEAN, deviceBean);
        CameraPlaybackFragment fragment = new CameraPlaybackFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        isLoad = true;
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_camera_playback;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initView(View view) {
        // The play control is looked up in the activity's layout, so the hosting activity must
        // contain mn_play_control.
        mDevice = (DevicesBean) getArguments().getSerializable(TAG_DEVICE_BEAN);
        mnPlayControl = (MNPlayControl) getActivity().findViewById(R.id.mn_play_control);
    }

    /**
     * Without a device nothing is configured or requested.
     */
    private void initData() {
        if (mDevice != null) {
            mnPlayControl.setDeviceInfo(mDevice);
            initRulerView();
        }
    }

    /**
     * 标尺初始化
     */
    private void initRulerView() {
        // Card state is checked only in card mode: a missing or reinserted card, a card needing a
        // format, and an unsupported card each show a toast, Normal and AutoFormat stay silent,
        // and failed or empty replies are ignored.
        if (flag == 0)
            MNOpenSDK.getTFSimpleState(this.mDevice.getSn(), new MNOpenSDKInterface.GetTFSimpleStateCallBack() {
                @Override
                public void onGetTFSimpleState(TFStateBean bean) {
                    if (bean != null && bean.isResult() && bean.getParams() != null) {
                        String sState = TFCardUtils.getTFCardState(bean);
                        if ("NULL".equals(sState) || "Reinsert".equals(sState)) {
                            ToastUtils.showShort(R.string.device_add_tip500);
                        } else if ("Normal".equals(sState) || "AutoFormat".equals(sState)) {
                        } else if ("NeedFormat".equals(sState)) {
                            ToastUtils.showShort(R.string.device_add_tip501);
                        } else if ("UnSupported".equals(sState)) {
                            ToastUtils.showShort(R.string.device_add_tip502);
                        }
                    }
                }
            });
        // Each reload resets the ruler and label to the present moment, whatever was being viewed
        // before.
        String currentTime = DateUtil.getStringDateByLong(mCurrentTime = System.currentTimeMillis(), DateUtil.DEFAULT_FORMAT);
        //初始化开始结束时间
        tvTime.setText(currentTime);
        // The initial window is the day containing now, built from the LocalVariable day bounds
        // and formatted by DateUtil.
        long start = LocalVariable.getDateBefore(new Date(), 0).getTime();
        long end = LocalVariable.getDateBeforeNight(new Date(), 0).getTime();
        pszStartTime = DateUtil.getDateTime(DateUtil.getTodayStart(start));
        pszEndTime = DateUtil.getDateTime(DateUtil.getTodayEnd(end));
        rulerView.setCurrentTimeMillis(mCurrentTime);
        // The cache helper is built only in card mode; every call to it is either guarded by flag
        // == 0 or runs from the card-only GOTO_PLAYING message.
        if (flag == 0)
            //1.初始化工具
            cacheUtils = new RulerCardCacheUtils(new RulerCardCacheUtils.OnRulerCacheUtilsLinstener() {
                @Override
                public void onPlayTFCard(String startTime, String recordJson, int index, TimeSlot localRecord) {
                    // startTime must be date and time separated by one space; anything else is
                    // ignored, and playback runs to 23:59:59 of that same date.
                    String[] split = startTime.split(" ");
                    if (split.length != 2) {
                        return;
                    }
                    String endTime = split[0] + " 23:59:59";
                    mnPlayControl.playTfCardVideo(mRecordJson, startTime, endTime);
                }

                @Override
                public void isLastCardPlayFinished() {
                    ToastUtils.showShort(R.string.device_add_tip679);
                }

                @Override
                public void setRulerDataMoreIcon(int type, boolean isHaveMore) {

                }
            });
        //2.监听操作
        rulerView.setOnBarMoveListener(new OnBarMoveListener() {
            @Override
            public void onBarMoving(boolean moving, long currentTime) {
                // A drag takes control of the ruler away from playback events and cancels any
                // pending restore, so the restore clock starts again when the drag ends.
                isGotoPlayTime = false;
                mCurrentTime = currentTime;
                String timeText = DateUtil.getStringDateByLong(mCurrentTime, DateUtil.DEFAULT_FORMAT);
                tvTime.setText(timeText);
                mainHandler.removeMessages(GOTO_PLAY_TIME);
            }

            @Override
            public void onBarMoveFinish(long currentTime) {
                mCurrentTime = currentTime;
                // Card mode seeks within the cached card list at once; cloud mode waits 500 ms
                // before searchNextPlay. Either way, ruler syncing resumes 1.5 s later.
                if (flag == 0)
                    cacheUtils.playLocalVideo(currentTime);
                else mainHandler.sendEmptyMessageDelayed(CHANGE_PLAY, 500);
                mainHandler.sendEmptyMessageDelayed(GOTO_PLAY_TIME, 1500);
            }

            @Override
            public void onMoveExceedStartTime() {
                if (flag == 0) {
                    rulerView.setVedioTimeSlot(null);
                    cacheUtils.setLocalRecord(null);
                } else clearData();
                AppExecutors.getInstance().networkIO().execute(() -> mnPlayControl.stopPlayer());
                mainHandler.sendEmptyMessageDelayed(GOTO_PLAY_TIME, 1500);
                TimeSectionBean searchTime = getSearchTime(mCurrentTime);
                pszStartTime = DateUtil.getDateTime(searchTime.getStartTime());
                pszEndTime = DateUtil.getDateTime(searchTime.getEndTime());
                LogUtils.i(TAG, pszStartTime + " -- " + pszEndTime);
                if (flag == 0)
                    MNOpenSDK.getDeviceLocalVideos(mDevice.getSn(), 0, pszStartTime, pszEndTime, CameraPlaybackFragment.this);
                else
                    MNKit.get24HCloudRecord(mDevice.getSn(), pszStartTime, pszEndTime, CameraPlaybackFragment.this);
            }

            @Override
            public void onMoveExceedEndTime() {
                // Same reload as for the start edge; here the ruler slots are cleared in both
                // modes before the mode-specific reset.
                rulerView.setVedioTimeSlot(null);
                if (flag == 0) {
                    cacheUtils.setLocalRecord(null);
                } else clearData();
                AppExecutors.getInstance().networkIO().execute(() -> mnPlayControl.stopPlayer());
                mainHandler.sendEmptyMessageDelayed(GOTO_PLAY_TIME, 1500);
                TimeSectionBean searchTime = getSearchTime(mCurrentTime);
                pszStartTime = DateUtil.getDateTime(searchTime.getStartTime());
                pszEndTime = DateUtil.getDateTime(searchTime.getEndTime());
                LogUtils.i(TAG, pszStartTime + " -- " + pszEndTime);
                if (flag == 0)
                    MNOpenSDK.getDeviceLocalVideos(mDevice.getSn(), 0, pszStartTime, pszEndTime, CameraPlaybackFragment.this);
                else
                    MNKit.get24HCloudRecord(mDevice.getSn(), pszStartTime, pszEndTime, CameraPlaybackFragment.this);
            }

            @Override
            public void isMaxTime(long time) {
                // Stores the clamped time and schedules the sync restore, as after a drag.
                mCurrentTime = time;
                mainHandler.sendEmptyMessageDelayed(GOTO_PLAY_TIME, 1500);
            }
        });
        //3.mnsdk拉取数据
        if (flag == 0) {
            MNOpenSDK.getDeviceLocalVideos(mDevice.getSn(), 0, pszStartTime, pszEndTime, this);
        } else {
            MNKit.get24HCloudRecord(mDevice.getSn(), pszStartTime, pszEndTime, this);
        }
    }

    /**
     * Empties the slots and cloud clips and pushes the empty list to the ruler; pszRecords is kept
     * until the next cloud reply replaces it.
     */
    private void clearData() {
        timeSlots.clear();
        record24Beans.clear();
        rulerView.setVedioTimeSlot(timeSlots);
    }

    /**
     * 获取当前时间段的起始终止时间
     */
    public TimeSectionBean getSearchTime(long time) {
        Date currentDate = new Date(time);//获取当前时间
        long mLastStartTime = LocalVariable.getDateBefore(currentDate, 0).getTime();
        long mLastEndTime = LocalVariable.getDateBeforeNight(currentDate, 0).getTime();
        LogUtils.i(TAG, DateUtil.getStringDateByLong(mLastStartTime, DateUtil.DEFAULT_FORMAT) + " | " + DateUtil.getStringDateByLong(mLastEndTime, DateUtil.DEFAULT_FORMAT));
        TimeSectionBean bean = new TimeSectionBean();
        bean.setStartTime(mLastStartTime);
        bean.setEndTime(mLastEndTime);
        return bean;
    }


    /**
     * Messages are handled on the looper of the thread that built the fragment; the card record
     * list reaches the UI through GOTO_PLAYING.
     */
    public class MainHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == GOTO_PLAY_TIME) {
                isGotoPlayTime = true;
            } else if (msg.what == GOTO_PLAYING) {
                String playJson = (String) msg.obj;
                // Slots are replaced even when the new list is empty, so a day without card
                // recordings clears the ruler before the toast.
                timeSlots.clear();
                if (playJson != null && !"".equals(playJson)) {
                    timeSlots.addAll(cacheUtils.covertTimeSlots(playJson));
                    rulerView.setVedioTimeSlot(timeSlots);
                    cacheUtils.setLocalRecord(timeSlots);
                    //首次加载成功后播放
                    if (timeSlots.size() > 0) {
                        // The last slot in the converted list is played first.
                        int index = timeSlots.size() - 1;
                        //默认播放最后一段
                        TimeSlot slot = timeSlots.get(index);
                        LogUtils.i(TAG, "第一个数据：" + new Gson().toJson(slot));
                        String startT = DateUtil.getStringDateByLong(slot.getStartTime(), DateUtil.DEFAULT_FORMAT);
                        String endT = DateUtil.getStringDateByLong(slot.getEndTime(), DateUtil.DEFAULT_FORMAT);
                        LogUtils.i(TAG, "play : " + startT + " - " + endT);
                        // Saved only when at least one slot exists, so later seeks keep using the
                        // last non-empty list.
                        mRecordJson = playJson;
                        mnPlayControl.playTfCardVideo(playJson, startT, endT);
                    }
                } else {
                    ToastUtils.showShort("没有卡录像");
                }

            } else if (msg.what == CHANGE_PLAY) {
                searchNextPlay();
            }
        }
    }

    /**
     * 搜索下一段视频
     */
    public void searchNextPlay() {
        if (record24Beans.size() == 0) {
            ToastUtils.showShort(R.string.device_add_tip678);
            LogUtils.i(TAG, "没有24小时云录像");
            return;
        }
        //3.1判断当前时间是否在时间段内
        for (int j = record24Beans.size() - 1; j >= 0; j--) {
            AlarmsBean bean = record24Beans.get(j);
            long startTime = bean.getVStartTime();
            long endTime = bean.getVEndTime();
            String endT = bean.getvStartLocalTime().split(" ")[0] + " 23:59:59";
            long currentTime = mCurrentTime;
            if (currentTime >= startTime && currentTime < endTime) {
                String startLocalTime = DateUtil.getStringDateByLong(currentTime, DateUtil.DEFAULT_FORMAT);
                mnPlayControl.config24HCloudRecordAutoTask(pszRecords, startLocalTime, endT);
                return;
            } else if (startTime > currentTime) {
                mnPlayControl.config24HCloudRecordAutoTask(pszRecords, bean.getvStartLocalTime(), endT);
                return;
            }
        }
        LogUtils.i(TAG, "当前时间段没有24小时云录像");
    }

    /**
     * 拉取到的本地卡数据
     */
    @Override
    public void onDeviceLocalVideos(String JsonUrl) {
        // mainHandler is null after onDestroy, so a late SDK reply is dropped instead of posted.
        if (mainHandler != null) {
            Message message = new Message();
            message.obj = JsonUrl;
            message.what = GOTO_PLAYING;
            mainHandler.sendMessage(message);
        }
    }

    /**
     * 成功拉取到24小时云录像的回调
     */
    @Override
    public void onGet24HCloudRecordSuc(Record24AlarmBean bean) {
        // All three lists are reset first, so an empty or null reply leaves the ruler empty and
        // shows the no-recording toast.
        timeSlots.clear();
        record24Beans.clear();
        pszRecords.clear();
        if (bean != null && bean.getList() != null) {
            // pszRecords keeps every record, including those skipped below, because the play
            // control's automatic task receives the raw list.
            pszRecords.addAll(bean.getList());
            for (Record24Bean record24Bean : bean.getList()) {
                //过滤空录像数据
                if (TextUtils.isEmpty(record24Bean.getVideoUrl())) {
                    continue;
                }
                //如果开始时间大于结束时间：放弃此条数据
                String startT = record24Bean.getStartTime();
                String endT = record24Bean.getEndTime();

                long start = DateUtil.convertString2Time(record24Bean.getStartTime(), DateUtil.DEFAULT_FORMAT);
                long end = DateUtil.convertString2Time(record24Bean.getEndTime(), DateUtil.DEFAULT_FORMAT);
                String s0 = record24Bean.getStartTime().split(" ")[0];
                String s1 = record24Bean.getEndTime().split(" ")[0];
                //大于24小时的剔除掉  ||开始时间大于结束时间的剔除掉
                if (end - start > 24 * 60 * 60 * 1000 || start > end) {
                    continue;
                }
                long currentDayStartTimeMillis = DateUtils.getTodayStart(start);
                // A clip that crosses midnight is cut only if it is the first or last record: the
                // first keeps the part up to the end of its start day, anchored at its start; the
                // last keeps the part from the start of its end day, anchored at its end. A
                // crossing clip in the middle stays whole.
                if (!s0.equals(s1)) {
                    //去掉多余时间
                    Record24Bean bean1 = bean.getList().get(0);
                    Record24Bean bean2 = bean.getList().get(bean.getList().size() - 1);
                    if (bean1.getId().equals(record24Bean.getId())) {
                        end = DateUtils.getTodayEnd(start);
                        endT = DateUtils.getTodayEnd(record24Bean.getStartTime(), DateUtil.DEFAULT_FORMAT);
                        currentDayStartTimeMillis = start;
                    } else if (bean2.getId().equals(record24Bean.getId())) {
                        currentDayStartTimeMillis = end;
                        start = DateUtils.getTodayStart(end);
                        startT = DateUtils.getTodayStart(record24Bean.getEndTime(), DateUtil.DEFAULT_FORMAT);
                    }
                }
                // The AlarmsBean copy feeds searchNextPlay with millisecond bounds and local time
                // strings; the TimeSlot, type -1 and flagged as 24-hour, is what the ruler draws.
                AlarmsBean alarmsBean = new AlarmsBean();
                alarmsBean.setDeviceSn(record24Bean.getDeviceId());
                alarmsBean.setChannelNo(record24Bean.getChannelNo());
                alarmsBean.setRecordUrl(record24Bean.getVideoUrl());
                alarmsBean.setVStartTime(start);
                alarmsBean.setVEndTime(end);
                alarmsBean.setAlarmTime(currentDayStartTimeMillis);
                alarmsBean.setvStartLocalTime(startT);
                alarmsBean.setvEndLocalTime(endT);
                record24Beans.add(alarmsBean);
                TimeSlot timeSlot = new TimeSlot();
                timeSlot.setType(-1);
                timeSlot.setSn(record24Bean.getDeviceId());
                timeSlot.setIs24Record(true);
                timeSlot.setVideoUrl(record24Bean.getVideoUrl());
                timeSlot.setStartTime(start);
                timeSlot.setEndTime(end);
                timeSlot.setCurrentDayStartTimeMillis(currentDayStartTimeMillis);
                timeSlots.add(timeSlot);
            }
        }
        // Only the slots are sorted; record24Beans stays in server order.
        if (timeSlots.size() > 0)
            Collections.sort(timeSlots, new LocalRecordComparator());
        rulerView.setVedioTimeSlot(timeSlots);
        //首次加载成功后播放
        if (timeSlots.size() > 0) {
            int index = timeSlots.size() - 1;
            //默认播放最后一段
            TimeSlot slot = timeSlots.get(index);
            LogUtils.i(TAG, "第一个数据：" + new Gson().toJson(slot));
            String startT = DateUtil.getStringDateByLong(slot.getStartTime(), DateUtil.DEFAULT_FORMAT);
            String endT = DateUtil.getStringDateByLong(slot.getEndTime(), DateUtil.DEFAULT_FORMAT);
            LogUtils.i(TAG, "play : " + startT + " - " + endT);
            mnPlayControl.config24HCloudRecordAutoTask(pszRecords, startT, endT);
        } else {
            LogUtils.i(TAG, "没有云录像");
            ToastUtils.showShort(R.string.device_add_tip678);
        }
    }

    /**
     * 失败拉取到24小时云录像的回调
     */
    @Override
    public void onGet24HCloudRecordFailed(String msg) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
            mainHandler = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventMessage message) {
        switch (message.getCode()) {
            case 1111:
                if (isGotoPlayTime && isLoad && isShow) {
                    Map<String, Integer> map = (Map<String, Integer>) message.getData();
                    int nYear = map.get("nYear");
                    int nMonth = map.get("nMonth");
                    int nDay = map.get("nDay");
                    int nHour = map.get("nHour");
                    int nMinute = map.get("nMinute");
                    int nSecond = map.get("nSecond");
                    // Fields are zero-padded, so month 3, day 7, hour 9 give "-03-07 09:".
                    String playText = String.format("%d-%02d-%02d %02d:%02d:%02d", nYear, nMonth, nDay, nHour, nMinute, nSecond);
                    tvTime.setText(playText);
                    long l = DateUtil.transTime(nYear, nMonth, nDay, nHour, nMinute, nSecond);
                    mCurrentTime = l;
                    rulerView.setCurrentTimeMillis(l);
                }
                break;
            case 1112:
                // Code 1112 marks the fragment shown and reloads, 1113 only marks it hidden.
                isShow = true;
                if (isLoad) {
                    initData();
                }
                break;
            case 1113:
                isShow = false;
                break;
            case 1115://卡 云
                // Code 1115 switches between card (0) and cloud (other values) and reloads; its
                // data must be an Integer for this cast.
                flag = (int) message.getData();
                if (isLoad) {
                    initData();
                }
                break;

        }

    }
}
