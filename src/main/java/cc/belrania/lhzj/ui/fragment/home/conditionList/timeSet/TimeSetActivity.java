/*
 * Lets the user set a condition's time window, either all day or a custom start–end range, plus a
 * week value, and sends the result out through EventBus. initView reads an optional
 * MultiLinkageCondition from the intent extras, sets the all-day or custom state from its range
 * and builds the time-picker popup. The custom click opens the popup, whose OK button checks the
 * range and stores it in propertyMin/propertyMax. The next button writes those values into the
 * condition, or into a new one, posts it with code 1048 and finishes. Week changes arrive through
 * onMessage with code 1047 and update weekValue and the condition.
 */
package cc.belrania.lhzj.ui.fragment.home.conditionList.timeSet;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.bean.MultiLinkageCondition;
import cc.belrania.lhzj.common.CommonDateUtil;
import cc.belrania.lhzj.di.scope.BindEventBus;
import cc.belrania.lhzj.eventbus.EventMessage;
import cc.belrania.lhzj.ui.custom.time.HourAndMinutePicker;
import cc.belrania.lhzj.ui.fragment.home.conditionList.repetition.RepetitionActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class TimeSetActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.rightText)
    TextView rightText;
    @BindView(R.id.customTime)
    TextView customTime;
    @BindView(R.id.allDayImg)
    ImageView allDayImg;
    @BindView(R.id.customImg)
    ImageView customImg;
    @BindView(R.id.week)
    TextView week;
    /**
     * Popup widgets, assigned in initPopWindow; the two labels show each picker's latest selection
     * as HH:mm.
     */
    private TextView startTime;
    private TextView endTime;
    private HourAndMinutePicker timePickStart;
    private HourAndMinutePicker timePickEnd;
    private TextView btn_ok;
    /**
     * Created once in initPopWindow and shown again on every custom click.
     */
    private PopupWindow popupWindow;
    /**
     * Root of the inflated popup layout; inside onClick the parameter of the same name hides it,
     * hence this.view there.
     */
    private View view;

    private int chooseModel = 1;//选择模式(1、全天；2、自定义)

    /**
     * -1 means no week message has arrived yet; the next button then leaves a new condition's week
     * unset.
     */
    private int weekValue = -1;//星期

    /**
     * Condition being edited, taken from the "linkageThreshold" extra; null when none was passed,
     * in which case the next button may create one.
     */
    private MultiLinkageCondition threshold = null;

    /**
     * Range bounds as six-digit hour-minute-second strings, e.g. 08:30 is stored as "083000";
     * these defaults are the full-day range that initView and allTime treat as all day.
     */
    private String propertyMin = "000000";
    private String propertyMax = "235900";

    // 编辑标志位
    // 1:开始时间已修改
    // 2:结束时间已修改
    // 4:week已修改
    private int editFlag = 0;

    /**
     * Ensures the week bit (4) is added to editFlag only once, however many week messages arrive.
     */
    private boolean isFirst = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_time_set;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // With no extras, the screen starts in all-day mode and the next button builds a fresh
        // condition.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            threshold = bundle.getParcelable("linkageThreshold");
        }
        title.setText(R.string.device_add_tip228);
        right.setVisibility(View.GONE);
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(R.string.nickname_next);
        rightText.setTextColor(getResources().getColor(R.color.color6));
        // Must run before any click, since the custom case uses popupWindow without a null check.
        initPopWindow();
        if (null != threshold) {
            // Only exactly "000000" to "235900" counts as all day; any other stored range switches
            // to custom mode and keeps that range.
            if (threshold.getPropertyOne().equals("000000") && threshold.getPropertyTwo().equals("235900")) {
                allDayImg.setImageResource(R.drawable.auto_timing_checked);
                customImg.setImageResource(R.drawable.auto_timing_unchecked);
            } else {
                // Turns "HHmmss" into "HH:mm" for display, e.g. "083000" becomes "08:30"; the
                // stored strings need at least four characters.
                String propertyOne = threshold.getPropertyOne().substring(0,2) + ":" + threshold.getPropertyOne().substring(2,4);
                String propertyTwo = threshold.getPropertyTwo().substring(0,2) + ":" + threshold.getPropertyTwo().substring(2,4);

                // 保留已有的自定义时间段
                chooseModel = 2;
                propertyMin = threshold.getPropertyOne();
                propertyMax = threshold.getPropertyTwo();
                customTime.setText(propertyOne+"\u2014\u2014"+propertyTwo);
                allDayImg.setImageResource(R.drawable.auto_timing_unchecked);
                customImg.setImageResource(R.drawable.auto_timing_checked);
            }
            // Shows the stored week, while weekValue itself stays -1 until a week message arrives.
            week.setText(CommonDateUtil.getWeekText(threshold.getWeek() + ""));
        } else {
            allDayImg.setImageResource(R.drawable.auto_timing_checked);
            customImg.setImageResource(R.drawable.auto_timing_unchecked);
        }

    }

    private void initPopWindow() {
        view = LayoutInflater.from(this).inflate(R.layout.popup_custom_time, null);
        if (popupWindow == null) {
            popupWindow = new PopupWindow(view,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
        startTime = view.findViewById(R.id.startTime);
        timePickStart = view.findViewById(R.id.timePickStart);
        timePickStart.setOnTimeSelectedListener(new HourAndMinutePicker.OnTimeSelectedListener() {
            @Override
            public void onTimeSelected(int hour, int minute) {
                // Zero-pads the selection into the label, e.g. hour 9 and minute 5 show as 09:05.
                String str1 = String.format("%02d", hour);
                String str2 = String.format("%02d", minute);
                startTime.setText(str1 + ":" + str2);
            }
        });
        endTime = view.findViewById(R.id.endTime);
        timePickEnd = view.findViewById(R.id.timePickEnd);
        timePickEnd.setOnTimeSelectedListener(new HourAndMinutePicker.OnTimeSelectedListener() {
            @Override
            public void onTimeSelected(int hour, int minute) {
                String str1 = String.format("%02d", hour);
                String str2 = String.format("%02d", minute);
                endTime.setText(str1 + ":" + str2);
            }
        });
        btn_ok = view.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rejects a start later than the end: a start hour above the end hour, or equal
                // hours with a start minute above the end minute. Equal times pass, so 10:15–10:15
                // is kept, while 10:30–10:15 shows a toast and leaves the popup open.
                if (timePickStart.getHour() >= timePickEnd.getHour()) {
                    if (!(timePickStart.getHour() == timePickEnd.getHour() && timePickStart.getMinute() <= timePickEnd.getMinute())) {
                        ToastUtils.showShort(R.string.device_add_tip255);
                        return;
                    }
                }
                String hour1 = String.format("%02d", timePickStart.getHour());
                String minute1 = String.format("%02d", timePickStart.getMinute());
                // Seconds are always "00", e.g. 07:45 gives "074500".
                propertyMin = hour1 + minute1 + "00";

                String hour2 = String.format("%02d", timePickEnd.getHour());
                String minute2 = String.format("%02d", timePickEnd.getMinute());
                propertyMax = hour2 + minute2 + "00";
                // The label uses the texts set by the picker listeners, while the stored values
                // are read straight from the pickers.
                customTime.setText(startTime.getText() + "\u2014\u2014" + endTime.getText());
                dismissPop();
            }
        });

    }

    /**
     * Does nothing unless the popup is currently showing.
     */
    private void dismissPop() {
        if (null != popupWindow && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Single handler for all five clickable views, told apart by id.
     */
    @OnClick({R.id.back, R.id.allTime, R.id.custom, R.id.repet, R.id.rightText})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.allTime:
                // Acts only when leaving custom mode, resetting the range to the full-day strings.
                if (chooseModel == 2) {
                    chooseModel = 1;
                    propertyMin = "000000";
                    propertyMax = "235900";
                    allDayImg.setImageResource(R.drawable.auto_timing_checked);
                    customImg.setImageResource(R.drawable.auto_timing_unchecked);
                }
                break;
            case R.id.custom:
                // The mode switches as soon as the popup opens, so until OK is pressed
                // propertyMin/propertyMax keep their previous values.
                popupWindow.showAtLocation(this.view, Gravity.CENTER, 0, 0);
                if (chooseModel == 1) {
                    chooseModel = 2;
                    allDayImg.setImageResource(R.drawable.auto_timing_unchecked);
                    customImg.setImageResource(R.drawable.auto_timing_checked);
                }
                break;
            case R.id.repet:
                // Passes the current condition, possibly null, with flag 0; week updates are
                // handled separately in onMessage under code 1047.
                Bundle bundle = new Bundle();
                bundle.putInt("flag", 0);
                bundle.putParcelable("linkageThreshold", threshold);
                ActivityUtils.startActivity(bundle, RepetitionActivity.class);
                break;
            case R.id.rightText:
                if (null == threshold) {
                    // With no condition to edit, all-day mode together with a week value of 127
                    // results in null being posted instead of a new condition.
                    if (chooseModel == 1 && weekValue == 127) {
                        threshold = null;
                    } else {
                        // Otherwise a new condition is built with fixed type values and the
                        // current range.
                        threshold = new MultiLinkageCondition();
                        threshold.setConditionType(1);
                        threshold.setPropertyType(2);
                        threshold.setCompareType(11);
                        if (weekValue != -1) {
                            threshold.setWeek(weekValue);
                        }
                        threshold.setPropertyOne(propertyMin);
                        threshold.setPropertyTwo(propertyMax);
                    }
                } else {
                    // When editing an existing condition, each changed bound is written back and
                    // adds its editFlag bit, 1 for start and 2 for end. A modify type of -1
                    // becomes 2, and any other value is kept.
                    if (!threshold.getPropertyOne().equals(propertyMin)) {
                        if (threshold.getModifyType() == -1) {
                            threshold.setModifyType(2);
                        }
                        threshold.setPropertyOne(propertyMin);
                        editFlag++;
                    }
                    if (!threshold.getPropertyTwo().equals(propertyMax)) {
                        if (threshold.getModifyType() == -1) {
                            threshold.setModifyType(2);
                        }
                        threshold.setPropertyTwo(propertyMax);
                        editFlag += 2;
                    }

                    // Merges this session's bits with the flag stored on the condition. A 7 on
                    // either side gives 3. A stored 1–6 is merged bitwise with this session's
                    // value, and a merged 7 becomes 3. Any other stored value is replaced by this
                    // session's, e.g. stored 0 with start and week edited stores 1+4 = 5.
                    if (this.threshold.getEditFlag() == 7 || editFlag == 7) {
                        threshold.setEditFlag(3);
                    } else {
                        int merged = threshold.getEditFlag() | editFlag;
                        if (this.threshold.getEditFlag() == 6) {
                            if (this.threshold.getEditFlag() == editFlag) {
                                threshold.setEditFlag(6);
                            } else {
                                threshold.setEditFlag(merged == 7 ? 3 : merged);
                            }
                        } else if (this.threshold.getEditFlag() == 5) {
                            if (this.threshold.getEditFlag() == editFlag) {
                                threshold.setEditFlag(5);
                            } else {
                                threshold.setEditFlag(merged == 7 ? 3 : merged);
                            }
                        } else if (this.threshold.getEditFlag() == 4) {
                            if (this.threshold.getEditFlag() == editFlag) {
                                threshold.setEditFlag(4);
                            } else {
                                threshold.setEditFlag(merged == 7 ? 3 : merged);
                            }
                        } else if (this.threshold.getEditFlag() == 3) {
                            if (this.threshold.getEditFlag() == editFlag) {
                                threshold.setEditFlag(3);
                            } else {
                                threshold.setEditFlag(3);
                            }
                        } else if (this.threshold.getEditFlag() == 2) {
                            if (this.threshold.getEditFlag() == editFlag) {
                                threshold.setEditFlag(2);
                            } else {
                                threshold.setEditFlag(merged == 7 ? 3 : merged);
                            }
                        } else if (this.threshold.getEditFlag() == 1) {
                            if (this.threshold.getEditFlag() == editFlag) {
                                threshold.setEditFlag(1);
                            } else {
                                threshold.setEditFlag(merged == 7 ? 3 : merged);
                            }
                        } else {
                            threshold.setEditFlag(editFlag);
                        }
                    }
                }
                // Reached on every path through this case, so the posted condition may be null;
                // finish then closes the screen.
                EventBus.getDefault().post(new EventMessage(1048, threshold));
                finish();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventMessage msg) {
        // Only code 1047 is handled; its data is read as a map whose "week" entry becomes
        // weekValue.
        if (msg.getCode() == 1047) {
            Map<String, Integer> map = (Map<String, Integer>) msg.getData();
            weekValue = map.get("week");
            // An existing condition takes the week only if it differs. A new condition receives
            // weekValue later, when next is pressed.
            if (null != threshold && threshold.getWeek() != weekValue) {
                if (threshold.getModifyType() == -1) {
                    threshold.setModifyType(2);
                }
                threshold.setWeek(weekValue);
                if (isFirst) {
                    isFirst = false;
                    editFlag += 4;
                }
            }
            // A week of 0 leaves the label unchanged.
            if (weekValue != 0) {
                week.setText(CommonDateUtil.getWeekText(weekValue + ""));
            }
        }
    }
}
