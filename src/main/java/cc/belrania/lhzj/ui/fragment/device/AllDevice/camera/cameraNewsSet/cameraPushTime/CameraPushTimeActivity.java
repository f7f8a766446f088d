/*
 * Lets the user pick when a camera sends push alerts (all day off, daytime, night, or a custom
 * span) and stores the choice on the device as sleep ranges in UTC. On start it asks the presenter
 * for the current push config. The reply sets the stored sensitivity, the alarm-type-8 flag and
 * the sleep ranges, and lights one of four check marks. A row tap or a picker choice converts
 * local times to UTC ranges and sends the whole config back, carrying the loaded sensitivity and
 * alarm-type-8 entry along unchanged. When the save is acknowledged, the check mark is chosen from
 * the row last tapped, which is kept in action.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraNewsSet.cameraPushTime;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.bean.DeviceItem;
import cc.belrania.lhzj.bean.camera.DevpushConfigBean;
import cc.belrania.lhzj.ui.custom.TimePushPopWindow;
import cc.belrania.lhzj.utils.camera.DateUtil;
import cc.belrania.lhzj.utils.camera.UTCTimeUtils;

import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves both as the contract view that receives presenter callbacks and as the listener for the
 * time picker window.
 */
public class CameraPushTimeActivity extends BaseActivity<CameraPushTimePresenter> implements CameraPushTimeContract.View, TimePushPopWindow.OnSelectedListener {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.iv_select_1)
    ImageView ivSelect1;
    @BindView(R.id.iv_select_2)
    ImageView ivSelect2;
    @BindView(R.id.iv_select_3)
    ImageView ivSelect3;
    @BindView(R.id.iv_select_4)
    ImageView ivSelect4;
    @BindView(R.id.tv3_content)
    TextView tv3Content;
    private DeviceItem deviceItem;
    /**
     * True when the loaded config pushes alarm type 8, either explicitly or because pushing is on
     * with an empty list. Only getPushListBean reads it, so that a save keeps that alarm type.
     */
    private boolean alarmType8Open = false;
    /**
     * mSensitivity: 灵敏度
     * mSleepenable: 布防撤防开关，0为关，1为开
     * mSleepTimeRange: 布防撤防时间（UTC）
     */
    private int mSensitivity = 1;
    private int mSleepenable = 0;
    /**
     * The part of the day outside the chosen push window, in UTC. Each save clears and rebuilds
     * it.
     */
    private ArrayList<DevpushConfigBean.PushconfigBean.SleepTimeRangeBean> mSleepTimeRange = new ArrayList<>();
    /**
     * setSelectView reads this after a save to decide which check mark to show.
     */
    private int action = 0; //0 处于未进入界面操作 1 rlLay1: 2 rlLay2 3： rlLay3 4：rlLay4

    @Override
    protected void initView(Bundle savedInstanceState) {
        // getExtras() must be non-null and carry a "deviceItem" parcelable; its MAC addresses
        // every presenter call.
        deviceItem = (DeviceItem) getIntent().getExtras().getParcelable("deviceItem");
        title.setText(R.string.device_add_tip437);
        right.setVisibility(View.INVISIBLE);
        // The picker is created before any config loads, so rlLay3 can show it with indices that
        // start at zero or were updated by the load reply.
        timePopWindow = new TimePushPopWindow(this);
        timePopWindow.setOnSelectedListener(this);
        // Channel 0 is used here and in every save; the reply arrives in onGetV3DevPushConfigBack.
        mPresenter.getV3DevPushConfig(deviceItem.getMac(), 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_camera_push_time;
    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @OnClick({R.id.rlLay1, R.id.rlLay2, R.id.rlLay3, R.id.rlLay4, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rlLay1:     //全天关闭
                // Unlike the other rows, this one sends directly instead of going through
                // setPushTimeConfig: sleep is disabled, no ranges are sent, and the picker resets
                // to 00:00 - 00:00.
                action = 1;
                mSleepenable = 0;
                mSleepTimeRange.clear();
                mPresenter.setDevPushV3Config(deviceItem.getMac(), 0, getPushListBean(), mSensitivity, mSleepenable, mSleepTimeRange);
                setPopWindowIndex("00:00:00", "00:00:00");
                break;
            case R.id.rlLay2:     //白天开启
                action = 2;
                // These are local push-window times; setPushTimeConfig converts them to UTC sleep
                // ranges.
                setPushTimeConfig("08:00:00", "19:59:59");
                break;
            case R.id.rlLay3:     //自定义
                action = 3;
                // Opens the picker at the last known window; the choice returns through
                // OnSelected, which saves it.
                timePopWindow.showPopupWindow(startHIndex, startMIndex, endHIndex, endMIndex);
                break;
            case R.id.rlLay4:     //夜间开启
                action = 4;
                // This window crosses midnight. With a zero UTC offset, 20:00:00 is 1200 minutes
                // and 07:59:59 is 479, so setPushTimeConfig writes a single range.
                setPushTimeConfig("20:00:00", "07:59:59");
                break;
            default:
        }
    }

    /**
     * Alarm type 8 counts as on when pushenable is 1 and push_list is null or empty. Otherwise it
     * is on when any push_list entry has alarmType 8.
     */
    @Override
    public void onGetV3DevPushConfigBack(DevpushConfigBean configBean) {
        /**
         * alarmType 8 是否打开
         */
        alarmType8Open = false;
        if (configBean.getPushconfig().getPushenable() == 0) {
            alarmType8Open = false;
        } else if (configBean.getPushconfig().getPushenable() == 1
                && (configBean.getPushconfig().getPush_list() == null || configBean.getPushconfig().getPush_list().size() == 0)) {
            alarmType8Open = true;
        } else {
            for (DevpushConfigBean.PushconfigBean.PushListBean li : configBean.getPushconfig().getPush_list()) {
                if (li.getAlarmType() == 8) {
                    alarmType8Open = true;
                }
            }
        }
        // Sensitivity is not edited on this screen; it is only stored so that saves send it back
        // unchanged.
        mSensitivity = configBean.getPushconfig().getLevel();
        mSleepenable = configBean.getPushconfig().getSleepenable();
        mSleepTimeRange.clear();
        mSleepTimeRange.addAll(configBean.getPushconfig().getSleep_time_range());
        /**
         * 服务器返回的是UTC时间
         */
        mSleepenable = configBean.getPushconfig().getSleepenable();
        mSleepTimeRange.clear();
        mSleepTimeRange.addAll(configBean.getPushconfig().getSleep_time_range());
        // Sleep disabled or no ranges means all day off, so the first row is marked and the picker
        // starts at 00:00.
        if (mSleepenable == 0 || mSleepTimeRange.size() == 0) {
            ivSelect1.setVisibility(View.VISIBLE);
            ivSelect2.setVisibility(View.INVISIBLE);
            ivSelect3.setVisibility(View.INVISIBLE);
            ivSelect4.setVisibility(View.INVISIBLE);
            startHIndex = 0;
            startMIndex = 0;
            endHIndex = 0;
            endMIndex = 0;
        } else {
            if (mSleepTimeRange.size() == 1) {
                // One range is the form setPushTimeConfig writes when the UTC window wraps
                // midnight: its end is the push start and its begin is the push end. For example,
                // Bsleeptime 07:59:59 and Esleeptime 20:00:00 give the night window 20:00:00 -
                // 07:59:59.
                DevpushConfigBean.PushconfigBean.SleepTimeRangeBean bean = mSleepTimeRange.get(0);
                setPushTimeView(UTCTimeUtils.getLocalZoneTimeString(bean.getEsleeptime(), DateUtil.DEFAULT_TIME_FORMAT),
                        UTCTimeUtils.getLocalZoneTimeString(bean.getBsleeptime(), DateUtil.DEFAULT_TIME_FORMAT));
            } else {
                // More than two ranges leave the check marks and picker indices as they were.
                if (mSleepTimeRange.size() == 2) {
                    DevpushConfigBean.PushconfigBean.SleepTimeRangeBean bean0 = mSleepTimeRange.get(0);
                    DevpushConfigBean.PushconfigBean.SleepTimeRangeBean bean1 = mSleepTimeRange.get(1);
                    String endTime;
                    String beginTime;
                    // Two ranges are the form written for a window that does not wrap: 00:00:00 to
                    // the push start, then the push end to 23:59:59. In that order the push start
                    // is the first range's end and the push end is the second range's begin.
                    // Otherwise the second range's end and the first range's begin are used. The
                    // first argument to setPushTimeView is the push start.
                    if ("00:00:00".equals(bean0.getBsleeptime()) && "23:59:59".equals(bean1.getEsleeptime())) {
                        endTime = bean0.getEsleeptime();
                        beginTime = bean1.getBsleeptime();
                    } else {
                        endTime = bean1.getEsleeptime();
                        beginTime = bean0.getBsleeptime();
                    }
                    setPushTimeView(UTCTimeUtils.getLocalZoneTimeString(endTime, DateUtil.DEFAULT_TIME_FORMAT),
                            UTCTimeUtils.getLocalZoneTimeString(beginTime, DateUtil.DEFAULT_TIME_FORMAT));
                }
            }
        }
    }

    @Override
    public void onSetDevCfgCallBack() {
        setSelectView();
    }

    /**
     * Maps action to a check mark; 0 means no row was tapped, which shows a short toast instead.
     * Rows 1, 2 and 4 get fixed marks, and row 3 rebuilds its label from the ranges
     * setPushTimeConfig just built.
     */
    private void setSelectView() {
        if (action == 0) {
            ToastUtils.showShort(getString(R.string.device_add_tip449));
        } else if (action == 1) {
            ivSelect1.setVisibility(View.VISIBLE);
            ivSelect2.setVisibility(View.INVISIBLE);
            ivSelect3.setVisibility(View.INVISIBLE);
            ivSelect4.setVisibility(View.INVISIBLE);
            tv3Content.setText(getString(R.string.device_add_tip447));
        } else if (action == 2) {
            ivSelect1.setVisibility(View.INVISIBLE);
            ivSelect2.setVisibility(View.VISIBLE);
            ivSelect3.setVisibility(View.INVISIBLE);
            ivSelect4.setVisibility(View.INVISIBLE);
            tv3Content.setText(getString(R.string.device_add_tip447));
        } else if (action == 3) {
            if (mSleepenable == 0) {
                ivSelect1.setVisibility(View.VISIBLE);
                ivSelect2.setVisibility(View.INVISIBLE);
                ivSelect3.setVisibility(View.INVISIBLE);
                ivSelect4.setVisibility(View.INVISIBLE);
                tv3Content.setText(getString(R.string.device_add_tip447));
            } else {
                // With no sleepTime2 the UTC window wrapped into one range, read as end = push
                // start and begin = push end. Otherwise the push start is sleepTime1's end and the
                // push end is sleepTime2's begin.
                if (sleepTime2 == null) {
                    setPushTimeView(UTCTimeUtils.getLocalZoneTimeString(sleepTime1.getEsleeptime(), DateUtil.DEFAULT_TIME_FORMAT),
                            UTCTimeUtils.getLocalZoneTimeString(sleepTime1.getBsleeptime(), DateUtil.DEFAULT_TIME_FORMAT));
                } else {
                    setPushTimeView(UTCTimeUtils.getLocalZoneTimeString(sleepTime1.getEsleeptime(), DateUtil.DEFAULT_TIME_FORMAT),
                            UTCTimeUtils.getLocalZoneTimeString(sleepTime2.getBsleeptime(), DateUtil.DEFAULT_TIME_FORMAT));
                }
            }
        } else if (action == 4) {
            ivSelect1.setVisibility(View.INVISIBLE);
            ivSelect2.setVisibility(View.INVISIBLE);
            ivSelect3.setVisibility(View.INVISIBLE);
            ivSelect4.setVisibility(View.VISIBLE);
            tv3Content.setText(getString(R.string.device_add_tip447));
        }
    }

    /**
     * Takes local push start and end strings. The exact preset strings mark the day or night row,
     * and anything else marks custom and shows hours and minutes. For example, 09:30:00 and
     * 17:45:59 give "09:30 - 17:45" after the tip448 text. Seconds are dropped, and a string that
     * does not split into three parts shows as 00:00.
     */
    private void setPushTimeView(String beginTime, String endTime) {
        if ("08:00:00".equals(beginTime) && "19:59:59".equals(endTime)) {
            ivSelect1.setVisibility(View.INVISIBLE);
            ivSelect2.setVisibility(View.VISIBLE);
            ivSelect3.setVisibility(View.INVISIBLE);
            ivSelect4.setVisibility(View.INVISIBLE);
            tv3Content.setText(getString(R.string.device_add_tip447));
        } else if ("20:00:00".equals(beginTime) && "07:59:59".equals(endTime)) {
            ivSelect1.setVisibility(View.INVISIBLE);
            ivSelect2.setVisibility(View.INVISIBLE);
            ivSelect3.setVisibility(View.INVISIBLE);
            ivSelect4.setVisibility(View.VISIBLE);
            tv3Content.setText(getString(R.string.device_add_tip447));
        } else {
            ivSelect1.setVisibility(View.INVISIBLE);
            ivSelect2.setVisibility(View.INVISIBLE);
            ivSelect3.setVisibility(View.VISIBLE);
            ivSelect4.setVisibility(View.INVISIBLE);
            String[] beginStr = beginTime.split(":");
            int beginHour = 0, beginMinute = 0;
            if (beginStr.length == 3) {
                beginHour = Integer.valueOf(beginStr[0]);
                beginMinute = Integer.valueOf(beginStr[1]);
            }
            String[] endStr = endTime.split(":");
            int endHour = 0, endMinute = 0;
            if (endStr.length == 3) {
                endHour = Integer.valueOf(endStr[0]);
                endMinute = Integer.valueOf(endStr[1]);
            }
            String time = String.format("%02d:%02d - %02d:%02d", beginHour, beginMinute, endHour, endMinute);
            tv3Content.setText(getString(R.string.device_add_tip448) + time);
        }
        // Keeps the picker in step with what is shown, so reopening custom starts from it.
        setPopWindowIndex(beginTime, endTime);
    }

    /**
     * Ranges built by the last setPushTimeConfig call; setSelectView reads them to redraw the
     * custom label after a save.
     */
    DevpushConfigBean.PushconfigBean.SleepTimeRangeBean sleepTime1;
    DevpushConfigBean.PushconfigBean.SleepTimeRangeBean sleepTime2;

    TimePushPopWindow timePopWindow;
    /**
     * Picker positions equal the hour and minute values, so 17:45 gives 17 and 45.
     */
    private int startHIndex;
    private int startMIndex;
    private int endHIndex;
    private int endMIndex;

    /**
     * A string that does not split into three parts leaves that side's indices as they were.
     */
    public void setPopWindowIndex(String beginTime, String endTime) {
        String[] beginStr = beginTime.split(":");
        if (beginStr.length == 3) {
            startHIndex = Integer.valueOf(beginStr[0]);
            startMIndex = Integer.valueOf(beginStr[1]);
        }
        String[] endStr = endTime.split(":");
        if (endStr.length == 3) {
            endHIndex = Integer.valueOf(endStr[0]);
            endMIndex = Integer.valueOf(endStr[1]);
        }
    }

    @Override
    public void OnSelected(String startHour, String startMinute, String endHour, String endMinute) {
        // The picker gives whole minutes, so the start gets seconds 00 and the end gets 59 to
        // include its last minute. For example, 09, 30, 17, 45 gives 09:30:00 to 17:45:59.
        String beginTime = startHour + ":" + startMinute + ":00";
        String endTime = endHour + ":" + endMinute + ":59";
        setPushTimeConfig(beginTime, endTime);
    }

    /**
     * Turns a local push window into UTC sleep ranges and saves them. Each time is converted, then
     * compared as minutes since midnight (hour*60+minute); a conversion that does not split into
     * three parts counts as 0.
     */
    private void setPushTimeConfig(String beginTime, String endTime) {
        mSleepenable = 1;
        sleepTime1 = null;
        sleepTime2 = null;
        mSleepTimeRange.clear();
        int beginMinute = 0;
        int endMinute = 0;
        String utcBeginTime = UTCTimeUtils.getUTCTimeByLocalTime(beginTime, DateUtil.DEFAULT_TIME_FORMAT);
        String[] beginTimeSplit = utcBeginTime.split(":");
        if (beginTimeSplit.length == 3) {
            beginMinute = Integer.valueOf(beginTimeSplit[0]) * 60 + Integer.valueOf(beginTimeSplit[1]);
        }
        String utcEndTime = UTCTimeUtils.getUTCTimeByLocalTime(endTime, DateUtil.DEFAULT_TIME_FORMAT);
        String[] endTimeSplit = utcEndTime.split(":");
        if (endTimeSplit.length == 3) {
            endMinute = Integer.valueOf(endTimeSplit[0]) * 60 + Integer.valueOf(endTimeSplit[1]);
        }
        //服务器使用UTC时间：结束时间早于开始时间时只传一段，否则拆成跨零点的两段
        if (endMinute < beginMinute) {
            sleepTime1 = new DevpushConfigBean.PushconfigBean.SleepTimeRangeBean();
            sleepTime1.setBsleeptime(utcEndTime);
            sleepTime1.setEsleeptime(utcBeginTime);
            mSleepTimeRange.add(sleepTime1);
        } else {
            sleepTime1 = new DevpushConfigBean.PushconfigBean.SleepTimeRangeBean();
            sleepTime1.setBsleeptime("00:00:00");
            sleepTime1.setEsleeptime(utcBeginTime);
            mSleepTimeRange.add(sleepTime1);
            sleepTime2 = new DevpushConfigBean.PushconfigBean.SleepTimeRangeBean();
            sleepTime2.setBsleeptime(utcEndTime);
            sleepTime2.setEsleeptime("23:59:59");
            mSleepTimeRange.add(sleepTime2);
        }
        // The picker keeps the local times, not the UTC strings.
        setPopWindowIndex(beginTime, endTime);
        // sleepTime1 and sleepTime2 are set before this send, and setSelectView reads them when
        // the save callback arrives.
        setPushconfig();
    }

    /**
     * Rebuilds the push list from the loaded flag: one alarm type 8 entry with sub type 0 when it
     * is on, otherwise an empty list.
     */
    public List<DevpushConfigBean.PushconfigBean.PushListBean> getPushListBean() {
        List<DevpushConfigBean.PushconfigBean.PushListBean> pushListBeanList = new ArrayList<>();
        if (alarmType8Open) {
            List<Integer> subAlarmTypeList = new ArrayList<>();
            DevpushConfigBean.PushconfigBean.PushListBean pushListBean8 = new DevpushConfigBean.PushconfigBean.PushListBean();
            pushListBean8.setAlarmType(8);
            subAlarmTypeList.add(0);
            pushListBean8.setSubAlarmType(subAlarmTypeList);
            pushListBeanList.add(pushListBean8);
        }
        return pushListBeanList;
    }

    /**
     * Sends the whole config each time, with channel 0 and the current sensitivity, sleep flag and
     * ranges.
     */
    public void setPushconfig() {
        mPresenter.setDevPushV3Config(deviceItem.getMac(), 0, getPushListBean(), mSensitivity, mSleepenable, mSleepTimeRange);
    }
}
