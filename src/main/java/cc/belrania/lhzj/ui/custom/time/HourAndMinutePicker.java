/*
 * The constructor adds four children in order (hour wheel, hour label, minute wheel, minute
 * label), sets the wheels to the device clock, and then attaches one shared change listener to
 * both. The wheels themselves hold the time, and getHour and getMinute read them, so there is no
 * separate copy that can drift.
 */
package cc.belrania.lhzj.ui.custom.time;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

/**
 * Picks a clock time as two wheels, hours 0-23 and minutes 0-59, each followed by its unit label.
 * It starts at the current time; every change of either wheel is reported with both values.
 */
public class HourAndMinutePicker extends LinearLayout {

    public interface OnTimeSelectedListener {
        void onTimeSelected(int hour, int minute);
    }

    private final NumberPicker hourPicker;
    private final NumberPicker minutePicker;
    private final TextView hourText;
    private final TextView minuteText;
    private OnTimeSelectedListener listener;

    public HourAndMinutePicker(Context context) {
        this(context, null);
    }

    public HourAndMinutePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        hourPicker = wheel(context, 23);
        hourText = new TextView(context);
        minutePicker = wheel(context, 59);
        minuteText = new TextView(context);
        addView(hourPicker);
        addView(hourText);
        addView(minutePicker);
        addView(minuteText);
        Calendar now = Calendar.getInstance();
        // Runs before the listeners are attached, so this starting value reaches no
        // OnTimeSelectedListener.
        setTime(now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
        // Shared by both wheels and reading both, so a minute change still reports the current
        // hour.
        NumberPicker.OnValueChangeListener change = (picker, oldVal, newVal) -> {
            if (listener != null) {
                listener.onTimeSelected(getHour(), getMinute());
            }
        };
        hourPicker.setOnValueChangedListener(change);
        minutePicker.setOnValueChangedListener(change);
    }

    private static NumberPicker wheel(Context context, int max) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(0);
        picker.setMaxValue(max);
        // Two digits with Locale.US: 7 shows as 07, in ASCII digits whatever the device locale.
        picker.setFormatter(value -> String.format(Locale.US, "%02d", value));
        // Keeps focus off the wheel's text field, so values are scrolled rather than typed.
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        return picker;
    }

    /** The unit labels shown after the hour and the minute wheels. */
    public void setIndicatorText(String hour, String minute) {
        hourText.setText(hour);
        minuteText.setText(minute);
    }

    public void setOnTimeSelectedListener(OnTimeSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Expects 0-23 and 0-59, the ranges the wheels were built with.
     */
    public void setTime(int hour, int minute) {
        hourPicker.setValue(hour);
        minutePicker.setValue(minute);
    }

    public int getHour() {
        return hourPicker.getValue();
    }

    public int getMinute() {
        return minutePicker.getValue();
    }
}
