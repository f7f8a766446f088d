package cc.belrania.lhzj.ui.custom.navigator;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * A row of dots, one per page, centred in the view. The current page's dot is larger and in the
 * selected colour; while the pager swipes, the two dots concerned grow and shrink with it. A tap
 * on a dot tells the click listener its index.
 */
public class ScaleCircleNavigator extends View implements IPagerNavigator {

    public interface OnCircleClickListener {
        void onClick(int index);
    }

    private final int minRadius;
    private final int maxRadius;
    private final int circleSpacing;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    private int normalCircleColor = Color.LTGRAY;
    private int selectedCircleColor = Color.GRAY;
    private int circleCount;
    private float[] radius = new float[0];
    private int currentIndex;
    private OnCircleClickListener circleClickListener;

    public ScaleCircleNavigator(Context context) {
        super(context);
        minRadius = UIUtil.dip2px(context, 3);
        maxRadius = UIUtil.dip2px(context, 4);
        circleSpacing = UIUtil.dip2px(context, 8);
    }

    public void setCircleCount(int circleCount) {
        this.circleCount = circleCount;
        radius = new float[circleCount];
        currentIndex = Math.max(0, Math.min(currentIndex, circleCount - 1));
        select(currentIndex);
        requestLayout();
    }

    public void setNormalCircleColor(int normalCircleColor) {
        this.normalCircleColor = normalCircleColor;
        invalidate();
    }

    public void setSelectedCircleColor(int selectedCircleColor) {
        this.selectedCircleColor = selectedCircleColor;
        invalidate();
    }

    public void setCircleClickListener(OnCircleClickListener circleClickListener) {
        this.circleClickListener = circleClickListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = circleCount * 2 * maxRadius + Math.max(0, circleCount - 1) * circleSpacing + getPaddingLeft() + getPaddingRight();
        int height = 2 * maxRadius + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private float centreX(int index) {
        float rowWidth = circleCount * 2 * maxRadius + Math.max(0, circleCount - 1) * circleSpacing;
        return (getWidth() - rowWidth) / 2f + maxRadius + index * (2 * maxRadius + circleSpacing);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = getHeight() / 2f;
        for (int i = 0; i < circleCount; i++) {
            float fraction = (radius[i] - minRadius) / (maxRadius - minRadius);
            paint.setColor((Integer) argbEvaluator.evaluate(Math.max(0f, Math.min(1f, fraction)), normalCircleColor, selectedCircleColor));
            canvas.drawCircle(centreX(i), y, radius[i], paint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (circleCount == 0 || position < 0 || position >= circleCount) {
            return;
        }
        for (int i = 0; i < circleCount; i++) {
            radius[i] = minRadius;
        }
        radius[position] = maxRadius - (maxRadius - minRadius) * positionOffset;
        if (position + 1 < circleCount) {
            radius[position + 1] = minRadius + (maxRadius - minRadius) * positionOffset;
        }
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        if (position < 0 || position >= circleCount) {
            return;
        }
        currentIndex = position;
        select(position);
    }

    private void select(int position) {
        for (int i = 0; i < circleCount; i++) {
            radius[i] = i == position ? maxRadius : minRadius;
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (circleClickListener == null || circleCount == 0) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The dot whose slot (the dot and half the spacing on each side) holds the tap.
            float half = maxRadius + circleSpacing / 2f;
            for (int i = 0; i < circleCount; i++) {
                if (Math.abs(event.getX() - centreX(i)) <= half) {
                    circleClickListener.onClick(i);
                    break;
                }
            }
        }
        return true;
    }
}
