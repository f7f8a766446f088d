/*
 * Builds a bottom pop-up with four LoopView wheels: two fed the shared list of hours and two the
 * shared list of minutes, each entry a zero-padded string. A wheel's selected index is used
 * directly as an index into its list, so index and value always match. showPopupWindow sets all
 * four wheels and then shows the window. On confirm, the four chosen strings go to the listener
 * once the window has closed.
 */
package cc.belrania.lhzj.ui.custom;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import cc.belrania.lhzj.R;

import com.weigan.loopview.LoopView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Bottom pop-up picking a push window: start and end hour and minute on four wheels. Confirm hands
 * the four values, two digits each ("08", "05"), to the listener and closes.
 */
public class TimePushPopWindow extends PopupWindow {

    public interface OnSelectedListener {
        void OnSelected(String startHour, String startMinute, String endHour, String endMinute);
    }

    private final Context context;
    private final LoopView startHour;
    private final LoopView startMinute;
    private final LoopView endHour;
    private final LoopView endMinute;
    /**
     * "00" to "23", shared by both hour wheels; index 8 is "08", so a wheel position is the hour
     * itself.
     */
    private final List<String> hours = numbers(24);
    private final List<String> minutes = numbers(60);
    private OnSelectedListener onSelectedListener;

    public TimePushPopWindow(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_time_push, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.context = context;
        View view = getContentView();
        startHour = view.findViewById(R.id.startHour);
        startMinute = view.findViewById(R.id.startMinute);
        endHour = view.findViewById(R.id.endHour);
        endMinute = view.findViewById(R.id.endMinute);
        startHour.setItems(hours);
        startMinute.setItems(minutes);
        endHour.setItems(hours);
        endMinute.setItems(minutes);
        view.findViewById(R.id.cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.confirm).setOnClickListener(v -> {
            // The window is dismissed before the listener runs, so the listener sees it already
            // closed.
            dismiss();
            if (onSelectedListener != null) {
                onSelectedListener.OnSelected(hours.get(startHour.getSelectedItem()), minutes.get(startMinute.getSelectedItem()),
                        hours.get(endHour.getSelectedItem()), minutes.get(endMinute.getSelectedItem()));
            }
        });
        // A transparent background (colour 0), together with outside-touchable and focusable, lets
        // a tap outside the window close it.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    /**
     * Returns count strings from "00" up to count - 1, e.g. numbers(60) ends at "59". Locale.US
     * keeps the digits ASCII whatever the device's locale.
     */
    private static List<String> numbers(int count) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            list.add(String.format(Locale.US, "%02d", i));
        }
        return list;
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    /**
     * Opens at the bottom of the activity's window with the wheels on the given hours and
     * minutes.
     */
    public void showPopupWindow(int startHourIndex, int startMinuteIndex, int endHourIndex, int endMinuteIndex) {
        // Indices equal values: (8, 5, 22, 30) shows 08:05 to 22:30. The wheels are set even when
        // the window is already open.
        startHour.setCurrentPosition(startHourIndex);
        startMinute.setCurrentPosition(startMinuteIndex);
        endHour.setCurrentPosition(endHourIndex);
        endMinute.setCurrentPosition(endMinuteIndex);
        if (!isShowing()) {
            // The constructor's context must be an Activity, or this cast throws
            // ClassCastException.
            showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
    }
}
