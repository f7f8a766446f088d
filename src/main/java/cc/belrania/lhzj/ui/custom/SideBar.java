/*
 * Draws the strings of the shared static list b, stacked in equal slices of the view's height, and
 * turns a touch's y position into a slice index. A touch that reaches a new slice stores it in
 * choose, reports its letter and redraws with that letter highlighted. Lifting or cancelling
 * resets choose to -1. Because b is static, every SideBar shows the same letters.
 */
package cc.belrania.lhzj.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical letter index. It draws the letters of {@link #b}, which the screens refill and then
 * invalidate, one per equal slice of its height; touching or dragging over a slice reports that
 * letter, and the touched letter is highlighted while the finger is down.
 */
public class SideBar extends View {

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    /**
     * Static and shared by every instance; after changing it, the screen must call invalidate
     * itself.
     */
    public static List<String> b = new ArrayList<>();

    private OnTouchingLetterChangedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index of the highlighted slice, -1 while no finger is down.
     */
    private int choose = -1;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (b.isEmpty()) {
            return;
        }
        // With 10 letters on a 500 px view, each slice is 50 and the text size is 40, unless the
        // view is narrower than 50 px.
        float slice = (float) getHeight() / b.size();
        paint.setTextSize(Math.min(slice * 0.8f, getWidth() * 0.8f));
        for (int i = 0; i < b.size(); i++) {
            paint.setColor(i == choose ? Color.RED : Color.DKGRAY);
            paint.setFakeBoldText(i == choose);
            // The baseline sits at 80% of the slice, so each letter stays within its own slice.
            canvas.drawText(b.get(i), getWidth() / 2f, slice * i + slice * 0.8f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (b.isEmpty()) {
            return false;
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            invalidate();
            return true;
        }
        // A y of 260 on a 500 px view with 10 letters gives index 5. A drag past the bottom gives
        // an index of size or more, which is ignored and keeps the last letter.
        int index = (int) (event.getY() / getHeight() * b.size());
        // Each letter is reported once per entry into its slice, not on every move inside it.
        if (index != choose && index >= 0 && index < b.size()) {
            choose = index;
            if (listener != null) {
                listener.onTouchingLetterChanged(b.get(index));
            }
            invalidate();
        }
        return true;
    }
}
