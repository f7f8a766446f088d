// Stand-in for the unserved RockerView (com.kongqw) library: the members this app calls.
package com.kongqw.rockerlibrary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A joystick drawn in code: a round pad and a knob that follows the finger inside it. The knob's
 * angle is reported as one of eight directions (DIRECTION_8), or CENTER near the middle; in
 * state-change mode only when the direction changes. onStart / onFinish bracket each touch.
 */
public class RockerView extends View {

    public enum Direction {
        DIRECTION_LEFT, DIRECTION_RIGHT, DIRECTION_UP, DIRECTION_DOWN,
        DIRECTION_UP_LEFT, DIRECTION_UP_RIGHT, DIRECTION_DOWN_LEFT, DIRECTION_DOWN_RIGHT,
        DIRECTION_CENTER
    }

    public enum DirectionMode {
        DIRECTION_8
    }

    public enum CallBackMode {
        CALL_BACK_MODE_STATE_CHANGE
    }

    public interface OnShakeListener {
        void onStart();

        void direction(Direction direction);

        void onFinish();
    }

    /** Directions by 45-degree sector, counter-clockwise from the right (screen y points down). */
    private static final Direction[] SECTORS = {
            Direction.DIRECTION_RIGHT, Direction.DIRECTION_UP_RIGHT, Direction.DIRECTION_UP, Direction.DIRECTION_UP_LEFT,
            Direction.DIRECTION_LEFT, Direction.DIRECTION_DOWN_LEFT, Direction.DIRECTION_DOWN, Direction.DIRECTION_DOWN_RIGHT
    };

    private final Paint padPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint knobPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CallBackMode callBackMode = CallBackMode.CALL_BACK_MODE_STATE_CHANGE;
    private OnShakeListener listener;
    private Direction lastDirection;
    private float knobX = -1;
    private float knobY = -1;

    public RockerView(Context context) {
        this(context, null);
    }

    public RockerView(Context context, AttributeSet attrs) {
        // The attributes are passed on to View but none is read here, so the pad and knob are
        // always the fixed translucent white circles below; the library view takes its pad and
        // knob backgrounds and knob radius from its own XML attributes.
        super(context, attrs);
        padPaint.setColor(0x33FFFFFF);
        knobPaint.setColor(0xCCFFFFFF);
    }

    public void setCallBackMode(CallBackMode callBackMode) {
        this.callBackMode = callBackMode;
    }

    /** Only DIRECTION_8 exists here, so the mode names no other split. */
    public void setOnShakeListener(DirectionMode directionMode, OnShakeListener listener) {
        // The directionMode argument is dropped and every listener gets the eight-way split,
        // whereas the library view keeps the mode it is given and reports directions with the
        // split that mode names.
        this.listener = listener;
    }

    private float padRadius() {
        return Math.min(getWidth(), getHeight()) / 2f;
    }

    private float knobRadius() {
        return padRadius() / 3f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                lastDirection = null;
                if (listener != null) {
                    listener.onStart();
                }
                // fall through: the knob jumps under the finger
            case MotionEvent.ACTION_MOVE: {
                float dx = event.getX() - cx;
                float dy = event.getY() - cy;
                float distance = (float) Math.hypot(dx, dy);
                float reach = padRadius() - knobRadius();
                if (distance > reach && distance > 0) {
                    dx = dx * reach / distance;
                    dy = dy * reach / distance;
                }
                knobX = cx + dx;
                knobY = cy + dy;
                report(distance < knobRadius() ? Direction.DIRECTION_CENTER : directionOf(dx, dy));
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                knobX = -1;
                knobY = -1;
                lastDirection = null;
                invalidate();
                if (listener != null) {
                    listener.onFinish();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private static Direction directionOf(float dx, float dy) {
        double degrees = Math.toDegrees(Math.atan2(-dy, dx));
        int sector = (int) Math.floor(((degrees + 360 + 22.5) % 360) / 45);
        return SECTORS[sector];
    }

    private void report(Direction direction) {
        if (callBackMode == CallBackMode.CALL_BACK_MODE_STATE_CHANGE && direction == lastDirection) {
            return;
        }
        lastDirection = direction;
        if (listener != null) {
            listener.direction(direction);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        canvas.drawCircle(cx, cy, padRadius(), padPaint);
        canvas.drawCircle(knobX < 0 ? cx : knobX, knobY < 0 ? cy : knobY, knobRadius(), knobPaint);
    }
}
