package cc.belrania.lhzj.ui.custom.circleProgressBar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round progress ring with the percentage in its middle. setProgress(target) runs the ring from 0
 * to the target, one step every STEP_MS (100 steps take the 60 s of a sub-device scan), and
 * reports each value to the listener; setFinish stops it.
 */
public class CustomCircleProgressBar extends View {
    private static final long STEP_MS = 600;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int progress = 0;
    private int target = 0;
    private int progressTextColor = Color.BLACK;
    private float progressTextSize = 36f;
    private onProgressListener progressListener;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            if (progress >= target) {
                return;
            }
            progress++;
            invalidate();
            if (progressListener != null) {
                progressListener.getProgress(progress);
            }
            if (progress < target) {
                handler.postDelayed(this, STEP_MS);
            }
        }
    };

    public CustomCircleProgressBar(Context context) {
        super(context);
    }

    public CustomCircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomCircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Starts again from 0 towards target (0..100).
     */
    public void setProgress(int target) {
        handler.removeCallbacks(step);
        this.target = Math.max(0, Math.min(100, target));
        progress = 0;
        invalidate();
        handler.postDelayed(step, STEP_MS);
    }

    /**
     * Stops the run and clears the ring; the listener hears nothing more.
     */
    public void setFinish() {
        handler.removeCallbacks(step);
        progress = 0;
        target = 0;
        invalidate();
    }

    public void setProgressTextColor(int color) {
        this.progressTextColor = color;
        invalidate();
    }

    public void setProgressTextSize(float size) {
        this.progressTextSize = size;
        invalidate();
    }

    public void setProgressListener(onProgressListener listener) {
        this.progressListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(step);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float stroke = Math.max(4f, size / 16f);
        oval.set(stroke, stroke, size - stroke, size - stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(Color.rgb(0x33, 0x66, 0xCC));
        canvas.drawArc(oval, -90, 360f * progress / 100f, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(progressTextColor);
        paint.setTextSize(progressTextSize);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(progress + "%", size / 2, size / 2 - (paint.descent() + paint.ascent()) / 2, paint);
    }

    public interface onProgressListener {
        void getProgress(int num);
    }
}
