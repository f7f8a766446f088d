/*
 * onTouchEvent moves a single float, offset, and invalidates, and onDraw paints from offset and
 * unLocked alone. A slide begins only on ACTION_DOWN over the thumb and follows the finger while
 * held. On release the thumb settles at the far end or back at zero, and then the listener is told
 * which. Once an unlock is reported the view ignores touches, and nothing in it clears unLocked
 * again.
 */
package cc.belrania.lhzj.ui.custom.slideView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Slide-to-unlock track: the round thumb follows the finger from the left end; letting go at the
 * right end reports an unlock, letting go earlier puts the thumb back and reports none.
 */
public class SlideUnlockView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    /**
     * Thumb offset from the left end, 0 .. width - height.
     */
    private float offset = 0;
    /**
     * Finger x minus thumb offset at the press, so the thumb keeps the spot it was grabbed by.
     */
    private float downX;
    private boolean dragging;
    private boolean unLocked;
    private OnUnLockListener onUnLockListener;

    public SlideUnlockView(Context context) {
        super(context);
    }

    public SlideUnlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlideUnlockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnUnLockListener(OnUnLockListener onUnLockListener) {
        this.onUnLockListener = onUnLockListener;
    }

    /**
     * Zero when the view is no wider than it is tall; then no release can unlock.
     */
    private float maxOffset() {
        return Math.max(0, getWidth() - getHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false hands later touches to the parent.
        if (unLocked) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only a press on the thumb starts a slide.
                dragging = event.getX() >= offset && event.getX() <= offset + getHeight();
                // Example: a press at x=30 with offset 0 stores downX 30, and a move to x=230 then
                // puts the thumb at 200.
                downX = event.getX() - offset;
                return dragging;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    // Clamped to 0 .. maxOffset: a view 600 wide and 100 tall allows 0 .. 500.
                    offset = Math.max(0, Math.min(maxOffset(), event.getX() - downX));
                    invalidate();
                }
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return false;
                }
                dragging = false;
                // Only ACTION_UP within the last tenth unlocks: with maxOffset 500 the thumb must
                // reach 450. A cancel always fails.
                unLocked = event.getAction() == MotionEvent.ACTION_UP && maxOffset() > 0
                        && offset >= maxOffset() * 0.9f;
                // The thumb snaps to the end on success, or back to the start otherwise.
                offset = unLocked ? maxOffset() : 0;
                invalidate();
                if (onUnLockListener != null) {
                    // The listener also hears false when a slide fails.
                    onUnLockListener.setUnLocked(unLocked);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = getHeight();
        paint.setColor(Color.LTGRAY);
        track.set(0, 0, getWidth(), h);
        // A corner radius of h/2 gives the track round ends.
        canvas.drawRoundRect(track, h / 2, h / 2, paint);
        paint.setColor(unLocked ? Color.rgb(0x33, 0xAA, 0x33) : Color.rgb(0x33, 0x66, 0xCC));
        // A circle of diameter h; at maxOffset its centre is at width - h/2, touching the right
        // end.
        canvas.drawCircle(offset + h / 2, h / 2, h / 2, paint);
    }

    public interface OnUnLockListener {
        void setUnLocked(boolean unLocked);
    }
}
