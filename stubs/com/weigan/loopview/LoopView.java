// Stand-in for the unserved LoopView (com.weigan) library: the members this app calls.
package com.weigan.loopview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel picker: a column of text items that the user drags or flings vertically; the item in
 * the middle row is the selected one. The wheel wraps around unless setNotLoop() was called.
 */
public class LoopView extends View {

    private static final int VISIBLE_ITEMS = 7;

    private final List<String> items = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final GestureDetector gestureDetector;
    private final float itemHeight;
    private final float textSize;
    private boolean loop = true;
    /** Scroll position in pixels: item i is in the middle row at i * itemHeight. */
    private float offset;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Text size, colors, row spacing and visible row count are fixed here and the XML
        // attributes in attrs are not read, unlike the library's LoopView, which takes these from
        // its own styleable attributes.
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        itemHeight = textSize * 2.2f;
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(0xFFD0D0D0);
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        scroller = new OverScroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                scroller.forceFinished(true);
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                offset = clamp(offset + distanceY);
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                int min = loop ? Integer.MIN_VALUE / 2 : 0;
                int max = loop ? Integer.MAX_VALUE / 2 : (int) maxOffset();
                scroller.fling(0, (int) offset, 0, (int) -velocityY, 0, 0, min, max);
                postInvalidateOnAnimation();
                return true;
            }
        });
    }

    public void setItems(List<String> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        scroller.forceFinished(true);
        offset = 0;
        requestLayout();
        invalidate();
    }

    /** The wheel stops at its first and last items instead of wrapping around. */
    public void setNotLoop() {
        loop = false;
        offset = clamp(offset);
        invalidate();
    }

    public void setCurrentPosition(int position) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        scroller.forceFinished(true);
        offset = position * itemHeight;
        invalidate();
    }

    /** Index of the item in the middle row. */
    public int getSelectedItem() {
        if (items.isEmpty()) {
            return 0;
        }
        return indexAt(Math.round(offset / itemHeight));
    }

    private int indexAt(int row) {
        return loop ? Math.floorMod(row, items.size()) : Math.max(0, Math.min(row, items.size() - 1));
    }

    private float maxOffset() {
        return Math.max(0, items.size() - 1) * itemHeight;
    }

    private float clamp(float value) {
        return loop ? value : Math.max(0, Math.min(value, maxOffset()));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        textPaint.setTextSize(textSize);
        for (String item : items) {
            widest = Math.max(widest, textPaint.measureText(item));
        }
        setMeasuredDimension(resolveSize((int) (widest + 2 * itemHeight), widthMeasureSpec),
                resolveSize((int) (itemHeight * VISIBLE_ITEMS), heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
            snap();
        }
        return handled || super.onTouchEvent(event);
    }

    /** Settles the wheel so that an item sits exactly in the middle row. */
    private void snap() {
        float target = clamp(Math.round(offset / itemHeight) * itemHeight);
        scroller.startScroll(0, (int) offset, 0, (int) (target - offset), 200);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            offset = clamp(scroller.getCurrY());
            if (scroller.isFinished()) {
                float target = clamp(Math.round(offset / itemHeight) * itemHeight);
                if (Math.abs(target - offset) > 1) {
                    snap();
                } else {
                    offset = target;
                }
            }
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items.isEmpty()) {
            return;
        }
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        int middleRow = Math.round(offset / itemHeight);
        int half = (int) Math.ceil(getHeight() / itemHeight / 2) + 1;
        for (int row = middleRow - half; row <= middleRow + half; row++) {
            if (!loop && (row < 0 || row >= items.size())) {
                continue;
            }
            float y = centerY + row * itemHeight - offset;
            float distance = Math.min(1f, Math.abs(y - centerY) / (getHeight() / 2f));
            boolean selected = row == middleRow;
            textPaint.setTextSize(textSize * (selected ? 1.1f : 1f - 0.2f * distance));
            textPaint.setColor(selected ? Color.BLACK : Color.GRAY);
            textPaint.setAlpha((int) (255 * (1f - 0.7f * distance)));
            float baseline = y - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(items.get(indexAt(row)), centerX, baseline, textPaint);
        }
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
    }
}
