/*
 * Draws a battery gauge scaled to the view's current size: an outline box, a cap on the right, and
 * a fill whose width is proportional to power. setPower clamps the value and redraws. onDraw
 * derives the stroke width and cap size from the size on every call.
 */
package cc.belrania.lhzj.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal battery gauge of a sensor: an outline with a cap on the right, filled to the power
 * percentage, red below 20 %, green otherwise.
 */
public class BatteryView extends View {
    private int power = 100;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public BatteryView(Context context) {
        super(context);
    }

    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BatteryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param power 0..100; values outside are clamped
     */
    public void setPower(int power) {
        this.power = Math.max(0, Math.min(100, power));
        invalidate();
    }

    public int getPower() {
        return power;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        // The stroke is a tenth of the height, but at least 2 px; a height of 30 gives 3.
        float stroke = Math.max(2f, h / 10f);
        // The cap takes a twelfth of the width, and the outline stops before it.
        float cap = w / 12f;
        // outline
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.GRAY);
        // Insetting by half the stroke keeps the whole stroke inside the view.
        rect.set(stroke / 2, stroke / 2, w - cap - stroke / 2, h - stroke / 2);
        canvas.drawRect(rect, paint);
        // cap
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(w - cap, h / 4, w, h * 3 / 4, paint);
        // level
        paint.setColor(power < 20 ? Color.RED : Color.rgb(0x33, 0xAA, 0x33));
        // The fill leaves a gap of half a stroke inside the outline on each side. For example, w
        // 120 and h 30 give stroke 3, cap 10 and inner 120-10-9 = 101. At power 50 the fill then
        // runs from x 4.5 to 4.5+50.5 = 55.
        float inner = w - cap - stroke * 3;
        rect.set(stroke * 1.5f, stroke * 1.5f, stroke * 1.5f + inner * power / 100f, h - stroke * 1.5f);
        canvas.drawRect(rect, paint);
    }
}
