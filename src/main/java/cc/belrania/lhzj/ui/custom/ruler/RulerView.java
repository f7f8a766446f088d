package cc.belrania.lhzj.ui.custom.ruler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import cc.belrania.lhzj.ui.custom.ruler.bean.OnBarMoveListener;
import cc.belrania.lhzj.ui.custom.ruler.bean.TimeSlot;
import cc.belrania.lhzj.ui.custom.ruler.utils.DateUtils;
import cc.belrania.lhzj.utils.camera.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Playback time line: a horizontal ruler of hours with the recordings drawn on it as bars (alarm
 * records, type 8, in their own colour) and the current time under a fixed centre line. Dragging
 * moves the time under the line, never past the present; the listener hears the drag and where it
 * ended (see OnBarMoveListener).
 */
public class RulerView extends View {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    /** Ticks every ten minutes, labels every hour. */
    private static final long TICK = 10 * MINUTE;
    private static final int ALARM_TYPE = 8;

    private final List<TimeSlot> slots = new ArrayList<>();
    private long currentTimeMillis = System.currentTimeMillis();
    private OnBarMoveListener onBarMoveListener;

    /** Pixels per millisecond: one hour spans 120 dp. */
    private final float pxPerMs;
    private final int touchSlop;
    private final Paint backgroundPaint = new Paint();
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint recordPaint = new Paint();
    private final Paint alarmPaint = new Paint();
    private final Paint centrePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private float downX;
    private float lastX;
    private boolean moving;
    /** The drag ran into the present and stopped there. */
    private boolean atPresent;
    /** The day the current time lay in when the drag began. */
    private long dayStart;
    private long dayEnd;

    public RulerView(Context context) {
        this(context, null);
    }

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        pxPerMs = 120 * density / HOUR;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        backgroundPaint.setColor(Color.parseColor("#F2F2F2"));
        tickPaint.setColor(Color.parseColor("#999999"));
        tickPaint.setStrokeWidth(density);
        textPaint.setColor(Color.parseColor("#666666"));
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        recordPaint.setColor(Color.parseColor("#801C8CF0"));
        alarmPaint.setColor(Color.parseColor("#CCF17924"));
        centrePaint.setColor(Color.parseColor("#FF3B30"));
        centrePaint.setStrokeWidth(2 * density);
    }

    /**
     * The recordings to draw, copied; null or an empty list clears the ruler.
     */
    public void setVedioTimeSlot(List<TimeSlot> timeSlots) {
        slots.clear();
        if (timeSlots != null) {
            slots.addAll(timeSlots);
        }
        invalidate();
    }

    public void setCurrentTimeMillis(long currentTimeMillis) {
        this.currentTimeMillis = currentTimeMillis;
        invalidate();
    }

    public void setOnBarMoveListener(OnBarMoveListener onBarMoveListener) {
        this.onBarMoveListener = onBarMoveListener;
    }

    private float xOf(long time) {
        return getWidth() / 2f + (time - currentTimeMillis) * pxPerMs;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        canvas.drawRect(0, 0, width, height, backgroundPaint);

        long left = currentTimeMillis - (long) (width / 2f / pxPerMs);
        long right = currentTimeMillis + (long) (width / 2f / pxPerMs);

        // Recordings fill the lower half.
        float barTop = height * 0.5f;
        float barBottom = height * 0.85f;
        for (TimeSlot slot : slots) {
            if (slot.getEndTime() < left || slot.getStartTime() > right) {
                continue;
            }
            float x1 = Math.max(0, xOf(slot.getStartTime()));
            float x2 = Math.min(width, Math.max(xOf(slot.getEndTime()), x1 + 1));
            canvas.drawRect(x1, barTop, x2, barBottom, slot.getType() == ALARM_TYPE ? alarmPaint : recordPaint);
        }

        // Ticks fall on the wall clock's ten minutes, counted from the start of the left edge's day.
        long tick = DateUtils.getTodayStart(left);
        tick += ((left - tick) / TICK) * TICK;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        for (; tick <= right + TICK; tick += TICK) {
            float x = xOf(tick);
            boolean hour = (tick - DateUtils.getTodayStart(tick)) % HOUR == 0;
            canvas.drawLine(x, 0, x, height * (hour ? 0.22f : 0.12f), tickPaint);
            if (hour) {
                canvas.drawText(DateUtil.getStringDateByLong(tick, "HH:mm"), x, height * 0.22f - fm.ascent + 2, textPaint);
            }
        }

        canvas.drawLine(width / 2f, 0, width / 2f, height, centrePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                moving = false;
                atPresent = false;
                dayStart = DateUtils.getTodayStart(currentTimeMillis);
                dayEnd = DateUtils.getTodayEnd(currentTimeMillis);
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!moving && Math.abs(event.getX() - downX) < touchSlop) {
                    return true;
                }
                moving = true;
                float dx = event.getX() - lastX;
                lastX = event.getX();
                // Dragging right brings earlier times under the centre line.
                long time = currentTimeMillis - (long) (dx / pxPerMs);
                long now = System.currentTimeMillis();
                atPresent = time >= now;
                currentTimeMillis = Math.min(time, now);
                invalidate();
                if (onBarMoveListener != null) {
                    onBarMoveListener.onBarMoving(true, currentTimeMillis);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (moving) {
                    moving = false;
                    moveFinished();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void moveFinished() {
        if (onBarMoveListener == null) {
            return;
        }
        if (atPresent) {
            onBarMoveListener.isMaxTime(currentTimeMillis);
        }
        if (currentTimeMillis < dayStart) {
            onBarMoveListener.onMoveExceedStartTime();
        } else if (currentTimeMillis > dayEnd) {
            onBarMoveListener.onMoveExceedEndTime();
        } else if (!atPresent) {
            onBarMoveListener.onBarMoveFinish(currentTimeMillis);
        }
    }
}
