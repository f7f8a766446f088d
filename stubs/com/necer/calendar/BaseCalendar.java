// Stand-in for the unserved NCalendar (com.necer) library: the members this app calls.
package com.necer.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.necer.enumeration.SelectedModel;
import com.necer.listener.OnCalendarChangedListener;

import org.joda.time.LocalDate;

/**
 * A month grid drawn in code: seven columns from Sunday, six rows. Tapping a day selects it;
 * toLastPager / toNextPager turn to the month before or after. Both report to the listener.
 */
public abstract class BaseCalendar extends View {

    private static final int COLUMNS = 7;
    private static final int ROWS = 6;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    private LocalDate firstOfMonth = new LocalDate().withDayOfMonth(1);
    private LocalDate selected;
    private SelectedModel selectedModel;
    private OnCalendarChangedListener listener;

    protected BaseCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        selectPaint.setColor(0xFF3F7FE0);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                LocalDate date = dateAt(e.getX(), e.getY());
                if (date != null) {
                    selected = date;
                    invalidate();
                    notifyChanged();
                }
                return true;
            }
        });
    }

    public void setSelectedMode(SelectedModel selectedModel) {
        this.selectedModel = selectedModel;
    }

    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Turns to the neighbouring month at once and redraws it; in the library the calendar is a
     * ViewPager that scrolls over to the next page.
     */
    public void toLastPager() {
        turnTo(firstOfMonth.minusMonths(1));
    }

    public void toNextPager() {
        turnTo(firstOfMonth.plusMonths(1));
    }

    private void turnTo(LocalDate month) {
        firstOfMonth = month;
        if (selectedModel == SelectedModel.SINGLE_UNSELECTED) {
            selected = null;
        }
        invalidate();
        notifyChanged();
    }

    private void notifyChanged() {
        if (listener != null) {
            listener.onCalendarChange(this, firstOfMonth.getYear(), firstOfMonth.getMonthOfYear(), selected);
        }
    }

    /** Column of the first day: Sunday is 0 (joda counts Monday 1 to Sunday 7). */
    private int leadingBlanks() {
        // The week always starts on Sunday in this stub, whereas the library lets a layout
        // attribute choose the first day of the week.
        return firstOfMonth.getDayOfWeek() % 7;
    }

    private LocalDate dateAt(float x, float y) {
        if (x < 0 || y < 0 || x >= getWidth() || y >= getHeight()) {
            return null;
        }
        int column = (int) (x / (getWidth() / (float) COLUMNS));
        int row = (int) (y / (getHeight() / (float) ROWS));
        int day = row * COLUMNS + column - leadingBlanks() + 1;
        if (day < 1 || day > firstOfMonth.dayOfMonth().getMaximumValue()) {
            return null;
        }
        return firstOfMonth.withDayOfMonth(day);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = resolveSize(width * ROWS / COLUMNS * 3 / 4, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / (float) COLUMNS;
        float cellHeight = getHeight() / (float) ROWS;
        float radius = Math.min(cellWidth, cellHeight) * 0.4f;
        LocalDate today = new LocalDate();
        int blanks = leadingBlanks();
        int days = firstOfMonth.dayOfMonth().getMaximumValue();
        for (int day = 1; day <= days; day++) {
            int cell = blanks + day - 1;
            float cx = (cell % COLUMNS + 0.5f) * cellWidth;
            float cy = (cell / COLUMNS + 0.5f) * cellHeight;
            LocalDate date = firstOfMonth.withDayOfMonth(day);
            boolean isSelected = date.equals(selected);
            if (isSelected) {
                canvas.drawCircle(cx, cy, radius, selectPaint);
            }
            textPaint.setColor(isSelected ? Color.WHITE : date.equals(today) ? 0xFF3F7FE0 : Color.BLACK);
            canvas.drawText(String.valueOf(day), cx, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        }
    }
}
