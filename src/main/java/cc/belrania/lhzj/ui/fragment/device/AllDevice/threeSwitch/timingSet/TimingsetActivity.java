/*
 * Lets the user create a new timed action for a device or edit an existing one, and saves it
 * through TimingsetPresenter. initView reads the device and an optional timing from the intent
 * extras, snapshots the timing into oldTiming and seeds hashMap, the shared map of request
 * parameters. Event-bus messages handled in onMessage fill in week, action and endpointId. The
 * save click adds date and time, then sends an update when something differs from the snapshot, or
 * a create when an action has been chosen. The presenter's callbacks close the screen on success.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.timingSet;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.DeviceItem;
import cc.belrania.lhzj.bean.Timing;
import cc.belrania.lhzj.common.CommonDateUtil;
import cc.belrania.lhzj.di.scope.BindEventBus;
import cc.belrania.lhzj.eventbus.EventMessage;
import cc.belrania.lhzj.ui.custom.time.HourAndMinutePicker;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.choosePoint.ChoosePointActivity;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.repeatSet.RepeatSetActivity;
import cc.belrania.lhzj.ui.fragment.home.commSetAction.CommSetActionActivity;
import cc.belrania.lhzj.utils.CodeLine;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.MessageUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class TimingsetActivity extends BaseActivity<TimingsetPresenter> implements TimingsetContract.View {
    @BindView(R.id.rightText)
    TextView rightText;
    @BindView(R.id.repetAction)
    TextView repetAction;
    @BindView(R.id.actionInfo)
    TextView actionInfo;
    @BindView(R.id.timePick)
    HourAndMinutePicker timePick;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;
    /**
     * Device from the extras; its mac is put into hashMap, and its name and type drive the action
     * text and which action screen opens.
     */
    private DeviceItem deviceItem = null;
    /**
     * Timing being edited, or an empty one when creating; onMessage writes the chosen action and
     * end point into it, and setAction passes it on.
     */
    private Timing timing = null;
    /**
     * Separate copy of the incoming timing's fields, kept because onMessage changes timing itself;
     * the save click compares hashMap against this copy to decide whether an update is needed.
     */
    private Timing oldTiming = new Timing();
    /**
     * Request parameters gathered by initView, onMessage and the save click, then handed whole to
     * the presenter.
     */
    private HashMap<String, Object> hashMap = new HashMap<>();
    private int week;
    /**
     * Set from code 1041 or when the incoming week is "0"; it stays -1 otherwise, and 0 makes the
     * save click choose between today and tomorrow for the date.
     */
    private int position = -1;
    private DateFormat dateFormat;
    private String date = "";
    private String hour = "";
    private String min = "";
    private DateFormat dateFormatNow = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_timingset;
    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            deviceItem = bundle.getParcelable("deviceItem");
            timing = bundle.getParcelable("timing");
            if (timing != null) {
                oldTiming.setActionInfo(timing.getActionInfo());
                oldTiming.setDate(timing.getDate());
                oldTiming.setTime(timing.getTime());
                oldTiming.setWeek(timing.getWeek());
                oldTiming.setEndPoint(timing.getEndPoint());
                repetAction.setText(CommonDateUtil.getWeekText(timing.getWeek()));
                if (timing.getWeek().equals("0")) {
                    position = 0;
                }
                actionInfo.setText(CommonUtil.dealTimingAction(deviceItem.getName(), deviceItem.getDeviceType(), timing.getActionInfo(), timing.getEndPoint()));
                // The stored time is four characters, hour then minute: "0730" gives hour "07" and
                // min "30", which Integer.valueOf turns into 7 and 30 for the picker.
                hour = timing.getTime().substring(0, 2);
                min = timing.getTime().substring(2, 4);
                timePick.setTime(Integer.valueOf(hour), Integer.valueOf(min));
                // Only an existing timing gets timingId, which the update request carries.
                hashMap.put("timingId", timing.getId());
            } else {
                timing = new Timing();
                // A new timing starts with week "0" until onMessage supplies a repeat choice.
                hashMap.put("week", "0");
            }
            hashMap.put("mac", deviceItem.getMac());
        }
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        dateFormatNow = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        title.setText(R.string.device_add_tip213);
        right.setVisibility(View.GONE);
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(R.string.persondetail_save);
        timePick.setIndicatorText(getString(R.string.device_add_tip206), getString(R.string.device_add_tip207));
        timePick.setOnTimeSelectedListener(new HourAndMinutePicker.OnTimeSelectedListener() {
            @Override
            public void onTimeSelected(int hour, int minute) {
            }
        });
    }

    @OnClick({R.id.setTime, R.id.setAction, R.id.rightText, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rightText:
                // Zero padding keeps the four-character form read in initView: 9:05 becomes "09",
                // "05" and time "0905".
                hour = String.format("%02d", timePick.getHour());
                min = String.format("%02d", timePick.getMinute());
                // For position 0 the date depends on whether the chosen time is still ahead today.
                // At 14:30, picking 09:15 builds "yyyy-MM-dd 09:15:00" for today, which is earlier
                // than now, so tomorrow is sent; picking 16:00 keeps today. Other positions always
                // send today, in yyyyMMdd form.
                if (position == 0) {
                    date = dateFormat.format(new Date());
                    long l = TimeUtils.string2Millis(date + " " + hour + ":" + min + ":" + "00");
                    if (l < TimeUtils.date2Millis(new Date())) {
                        date = dateFormatNow.format(CommonDateUtil.addDateOneDay(new Date()));
                    } else {
                        date = dateFormatNow.format(new Date());
                    }
                } else {
                    date = dateFormatNow.format(new Date());
                }
                hashMap.put("date", date);
                hashMap.put("time", hour + min);
                // An existing timing is recognised by a nonzero id. Each key present in hashMap is
                // compared with the snapshot, and a counts the differences. Date and time are
                // always present at this point, while action, week and endpointId count only once
                // set. With no difference, a toast is shown and nothing is sent.
                if (timing != null && timing.getId() != 0) {
                    int a=0;
                    if(hashMap.containsKey("action")){
                        if(!hashMap.get("action").equals(oldTiming.getActionInfo())){
                            a++;
                        }
                    }
                    if(hashMap.containsKey("date")){
                        if(!hashMap.get("date").equals(oldTiming.getDate())){
                            a++;
                        }
                    }
                    if(hashMap.containsKey("time")){
                        if(!hashMap.get("time").equals(oldTiming.getTime())){
                            a++;
                        }
                    }
                    if(hashMap.containsKey("week")){
                        if(!hashMap.get("week").equals(oldTiming.getWeek())){
                            a++;
                        }
                    }
                    if(hashMap.containsKey("endpointId")){
                        if(!hashMap.get("endpointId").equals(oldTiming.getEndPoint())){
                            a++;
                        }
                    }
                    if(a==0){
                        ToastUtils.showShort(R.string.home_tip107);
                    }else {
                        mPresenter.uTiming(hashMap);
                    }
                } else {
                    // Creating needs an action, which only onMessage code 1040 puts into hashMap;
                    // the new timing is sent with enable "1".
                    if (hashMap.containsKey("action")) {
                        hashMap.put("enable", "1");
                        mPresenter.timing(hashMap);
                    } else {
                        ToastUtils.showShort(R.string.device_add_tip266);
                    }
                }
                break;
            case R.id.setTime:
                //设置周期
                ActivityUtils.startActivity(RepeatSetActivity.class);
                break;
            case R.id.setAction:
                Bundle bundle = new Bundle();
                bundle.putParcelable("deviceItem", deviceItem);
                bundle.putParcelable("timing", timing);
                bundle.putInt("flag", 1);
                // The listed device types open ChoosePointActivity and every other type opens
                // CommSetActionActivity; both receive the device, the current timing and flag 1.
                if (deviceItem.getDeviceType().equals("1001") || deviceItem.getDeviceType().equals("1002") || deviceItem.getDeviceType().equals("1101") || deviceItem.getDeviceType().equals("1102") || deviceItem.getDeviceType().equals("1103") || deviceItem.getDeviceType().equals("1104") || deviceItem.getDeviceType().equals("1341")) {
                    ActivityUtils.startActivity(bundle, ChoosePointActivity.class);
                } else {
                    ActivityUtils.startActivity(bundle, CommSetActionActivity.class);
                }
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventMessage event) {
        switch (event.getCode()) {
            // Code 1039 carries a SpannableStringBuilder under "stringBuilder" and an int under
            // "week". The week is stored in hashMap as a string, so 5 becomes "5".
            case 1039:
                Map<String, Object> map = (Map<String, Object>) event.getData();
                SpannableStringBuilder stringBuilder = (SpannableStringBuilder) map.get("stringBuilder");
                week = (int) map.get("week");
                hashMap.put("week", week + "");
                repetAction.setText(stringBuilder);
                break;
            // Code 1040 carries the chosen action and end point as strings. It updates both timing
            // and hashMap so that the next action screen and the save request agree, and it
            // refreshes the action text.
            case 1040:
                Map<String, Object> map1 = (Map<String, Object>) event.getData();
                String action = (String) map1.get("action");
                String point = (String) map1.get("endPoint");
                timing.setActionInfo(action);
                timing.setEndPoint(point);
                hashMap.put("action", action);
                hashMap.put("endpointId", point);
                actionInfo.setText(CommonUtil.dealTimingAction(deviceItem.getName(), deviceItem.getDeviceType(), action, point));
                break;
            // Code 1041 reads the week under "vlaue", the display text under "repeatValue" and the
            // position under "posi". Unlike 1039, it also sets position, which changes how the
            // save click picks the date. A missing int entry fails on unboxing.
            case 1041:
                Map<String, Object> map2 = (Map<String, Object>) event.getData();
                week = (int) map2.get("vlaue");
                hashMap.put("week", week + "");
                String repeatValue = (String) map2.get("repeatValue");
                repetAction.setText(repeatValue);
                position = (int) map2.get("posi");
                break;
            default:
                break;

        }
    }

    @Override
    public void timingCallBack(DataResponse dataResponse) {
        int code = dataResponse.getErrorCode();
        if (dataResponse.getErrorCode() == 0) {
            finish();
        } else {
            if (code == 1303) {
                mPresenter.refreshToken();
            } else if (code == 1302 || code == 1304) {
                CommonUtil.exitApp(code, CodeLine.getCaller());
            } else {
                ToastUtils.showShort(MessageUtil.geterrormessage(dataResponse.getErrorCode()));

            }

        }
    }

    @Override
    public void uTimingCallBack(DataResponse dataResponse) {
        int code = dataResponse.getErrorCode();
        if (dataResponse.getErrorCode() == 0) {
            finish();
        } else {
            if (code == 1303) {
                mPresenter.refreshToken();
            } else if (code == 1302 || code == 1304) {
                CommonUtil.exitApp(code, CodeLine.getCaller());
            } else {
                ToastUtils.showShort(MessageUtil.geterrormessage(dataResponse.getErrorCode()));

            }

        }
    }
}
