/*
 * Lays its children out side by side, the first at the row's full width and the rest at their
 * natural widths to its right. It swipes by scrolling its own content horizontally, between 0 and
 * the summed menu width. OnSwipeItemTouchListener, added to a RecyclerView, notes the row under
 * each press and closes a different row it left open. Once a move is horizontal past the touch
 * slop, it takes the gesture and drags the row with the finger. When the finger lifts, it snaps
 * the row open or shut and remembers an opened row, so that a later press elsewhere can close it.
 */
package cc.belrania.lhzj.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row whose first child is the content and whose other children are a menu laid out to
 * its right; swiping the row left reveals the menu. The rows of a RecyclerView swipe once the
 * list has an {@link OnSwipeItemTouchListener}, which also closes an open row when another one is
 * touched.
 */
public class SwipeItemLayout extends ViewGroup {

    public SwipeItemLayout(Context context) {
        this(context, null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The content is forced to the row's width so it fills the visible area; menu children
            // size themselves with no width limit.
            int childWidth = i == 0 ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            measureChild(child, childWidth, heightMeasureSpec);
            height = Math.max(height, child.getMeasuredHeight());
        }
        // The height is that of the tallest child, resolved against what the parent allows.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Every child gets the row's full height and starts where the previous one ends, so
            // the menu lies just past the right edge until scrolled in.
            child.layout(left, 0, left + child.getMeasuredWidth(), getHeight());
            left += child.getMeasuredWidth();
        }
    }

    /** Width of the menu, the farthest the row can be swiped. */
    int menuWidth() {
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            width += getChildAt(i).getMeasuredWidth();
        }
        return width;
    }

    void moveTo(int x) {
        // Clamps to 0..menuWidth: with a menu of 200, x 250 scrolls to 200 and x -30 to 0.
        scrollTo(Math.max(0, Math.min(x, menuWidth())), 0);
    }

    public boolean isOpen() {
        // A scrollX above 0 means the menu is at least partly shown.
        return getScrollX() > 0;
    }

    public void close() {
        scrollTo(0, 0);
    }

    /** Routes horizontal drags on a RecyclerView's rows to the SwipeItemLayout under the finger. */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {
        private final int touchSlop;
        private SwipeItemLayout touched;
        private SwipeItemLayout open;
        private float downX;
        private float downY;
        /**
         * The row's scroll at the press, so a drag on an open row continues from where it is.
         */
        private int startScroll;
        /**
         * True once this gesture has been taken as a horizontal swipe; onTouchEvent ignores events
         * until then.
         */
        private boolean dragging;

        public OnSwipeItemTouchListener(Context context) {
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    // A child that is not a SwipeItemLayout leaves touched null, and the gesture
                    // stays with the list.
                    touched = child instanceof SwipeItemLayout ? (SwipeItemLayout) child : null;
                    dragging = false;
                    downX = e.getX();
                    downY = e.getY();
                    if (open != null && open != touched) {
                        // A touch elsewhere only closes the open row.
                        open.close();
                        open = null;
                        // Returning true takes the whole gesture. Because dragging is false,
                        // onTouchEvent ignores the rest of it, so the press that closes a row does
                        // nothing else.
                        return true;
                    }
                    startScroll = touched == null ? 0 : touched.getScrollX();
                    return false;
                case MotionEvent.ACTION_MOVE:
                    float dx = e.getX() - downX;
                    // The drag must pass the slop and be more horizontal than vertical, so
                    // vertical scrolling of the list still works.
                    if (touched != null && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(e.getY() - downY)) {
                        dragging = true;
                        // Stops the list's parent views from taking the gesture for their own
                        // scrolling while the row is dragged.
                        rv.getParent().requestDisallowInterceptTouchEvent(true);
                        return true;
                    }
                    return false;
                default:
                    return false;
            }
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            if (!dragging || touched == null) {
                return;
            }
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    // Dragging left makes dx negative, which raises the scroll: from a start of 0,
                    // a finger 80 px to the left scrolls the row to 80, clamped by moveTo.
                    touched.moveTo(startScroll - (int) (e.getX() - downX));
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Past half of the menu the row snaps open, otherwise shut.
                    if (touched.getScrollX() > touched.menuWidth() / 2) {
                        touched.moveTo(touched.menuWidth());
                        open = touched;
                    } else {
                        touched.close();
                        open = null;
                    }
                    dragging = false;
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
