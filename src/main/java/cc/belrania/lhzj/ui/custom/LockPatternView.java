/*
 * Lets the user draw a pattern over a 3x3 grid and reports it through OnPatternListener. Touch
 * events go to hit, which maps a point to a dot, and then to add and take, which record the dot in
 * the ordered pattern list and the taken grid. Those two structures change together, only in take
 * and clearPattern. onDraw paints the lines and dots from that state and the display mode,
 * recomputing the grid geometry from the current size and padding. A new press clears any pattern
 * still showing before drawing starts.
 */
package cc.belrania.lhzj.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Gesture pad: a 3x3 grid of dots that the user joins with one finger. Each dot can be taken once;
 * passing straight over a dot between two taken ones takes it too. The listener hears the start,
 * each added dot, the finished pattern (finger up) and clearing. The display mode paints the drawn
 * pattern as correct (blue) or wrong (red).
 */
public class LockPatternView extends View {

    /** One dot of the grid; the 9 instances are shared, so they can be compared with ==. */
    public static final class Cell {
        /**
         * The cells are created once in the static block and Cell.of returns them, so row and
         * column must each be 0..2 or the array lookup throws.
         */
        private static final Cell[][] CELLS = new Cell[3][3];

        static {
            for (int row = 0; row < 3; row++) {
                for (int column = 0; column < 3; column++) {
                    CELLS[row][column] = new Cell(row, column);
                }
            }
        }

        private final int row;
        private final int column;

        private Cell(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public static Cell of(int row, int column) {
            return CELLS[row][column];
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }
    }

    public enum DisplayMode {
        Correct, Wrong
    }

    public interface OnPatternListener {
        void onPatternStart();

        void onPatternCleared();

        void onPatternCellAdded(List<Cell> pattern);

        void onPatternDetected(List<Cell> pattern);
    }

    private static final int COLOR_IDLE = Color.parseColor("#BBBBBB");
    private static final int COLOR_CORRECT = Color.parseColor("#3A8EE6");
    private static final int COLOR_WRONG = Color.parseColor("#E64A3A");

    /**
     * Holds the dots in the order they were taken; the capacity is 9 because each dot can appear
     * once.
     */
    private final List<Cell> pattern = new ArrayList<>(9);
    /**
     * Mirrors pattern by row and column, so checking whether a dot is already taken costs nothing.
     */
    private final boolean[][] taken = new boolean[3][3];
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private OnPatternListener listener;
    private boolean tactileFeedback;
    private DisplayMode displayMode = DisplayMode.Correct;
    /**
     * True from a press until the finger lifts or the gesture is cancelled; only while it is set
     * do moves add dots and the line follow the finger.
     */
    private boolean drawing;
    /**
     * Holds the last touch position, which onDraw uses to extend the line to the finger while
     * drawing.
     */
    private float fingerX;
    private float fingerY;

    public LockPatternView(Context context) {
        this(context, null);
    }

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setOnPatternListener(OnPatternListener listener) {
        this.listener = listener;
    }

    public void setTactileFeedbackEnabled(boolean enabled) {
        tactileFeedback = enabled;
    }

    public void setDisplayMode(DisplayMode mode) {
        displayMode = mode;
        invalidate();
    }

    /** Removes the drawn pattern and goes back to the correct mode. */
    public void clearPattern() {
        pattern.clear();
        for (boolean[] row : taken) {
            java.util.Arrays.fill(row, false);
        }
        // Clearing also resets the mode, so a red wrong pattern does not carry over into the next
        // attempt.
        displayMode = DisplayMode.Correct;
        drawing = false;
        invalidate();
        if (listener != null) {
            listener.onPatternCleared();
        }
    }

    private float cellSize() {
        // Cells are square, each a third of the smaller padded side, so the grid stays square
        // inside a non-square view.
        return Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 3f;
    }

    private float left() {
        // Centres the grid horizontally in the padded area, as top does vertically. With width
        // 400, height 300 and no padding, the cell is 100, the grid is 300 wide and left is 50.
        return getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - 3 * cellSize()) / 2f;
    }

    private float top() {
        return getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - 3 * cellSize()) / 2f;
    }

    private float centerX(int column) {
        return left() + (column + 0.5f) * cellSize();
    }

    private float centerY(int row) {
        return top() + (row + 0.5f) * cellSize();
    }

    /** The dot whose touch circle (a third of a cell around its centre) holds the point, or null. */
    private Cell hit(float x, float y) {
        float size = cellSize();
        // floor is used rather than a cast, so points left of or above the grid give -1 instead of
        // 0 and are rejected below.
        int column = (int) Math.floor((x - left()) / size);
        int row = (int) Math.floor((y - top()) / size);
        if (row < 0 || row > 2 || column < 0 || column > 2) {
            return null;
        }
        float dx = x - centerX(column);
        float dy = y - centerY(row);
        // Only points within a third of a cell of the centre count, so a finger crossing a cell's
        // corner does not take its dot. A cell of 90 gives a radius of 30.
        return dx * dx + dy * dy <= (size / 3f) * (size / 3f) ? Cell.of(row, column) : null;
    }

    private void add(Cell cell) {
        if (!pattern.isEmpty()) {
            // A straight move over the middle dot of a row, column or diagonal takes it first.
            Cell last = pattern.get(pattern.size() - 1);
            int dr = cell.getRow() - last.getRow();
            int dc = cell.getColumn() - last.getColumn();
            // If either step is 1 (a neighbour, or a move such as (0,0) to (1,2)), no dot lies
            // between the two. Otherwise each step is 0 or ±2: (0,0) to (2,2) passes (1,1), and
            // (0,0) to (0,2) passes (0,1).
            if (Math.abs(dr) != 1 && Math.abs(dc) != 1) {
                // Halves of 0 or ±2 are exact, so this lands on the dot between the last and the
                // new one.
                Cell middle = Cell.of(last.getRow() + dr / 2, last.getColumn() + dc / 2);
                // A middle dot that is already taken is passed over, not repeated.
                if (!taken[middle.getRow()][middle.getColumn()]) {
                    take(middle);
                }
            }
        }
        take(cell);
    }

    private void take(Cell cell) {
        taken[cell.getRow()][cell.getColumn()] = true;
        pattern.add(cell);
        if (tactileFeedback) {
            performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        }
        if (listener != null) {
            // The listener gets a copy, so a list it keeps does not change as more dots are added.
            listener.onPatternCellAdded(new ArrayList<>(pattern));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        fingerX = event.getX();
        fingerY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A pattern left from the last attempt, or a wrong-mode display, is cleared first,
                // which fires onPatternCleared before onPatternStart.
                if (!pattern.isEmpty() || displayMode != DisplayMode.Correct) {
                    clearPattern();
                }
                drawing = true;
                Cell first = hit(fingerX, fingerY);
                if (listener != null) {
                    listener.onPatternStart();
                }
                // A press off every dot still starts drawing; the first dot is then taken on a
                // later move.
                if (first != null) {
                    add(first);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (drawing) {
                    Cell cell = hit(fingerX, fingerY);
                    if (cell != null && !taken[cell.getRow()][cell.getColumn()]) {
                        add(cell);
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (drawing) {
                    drawing = false;
                    invalidate();
                    if (listener != null) {
                        // Lifting without any dot taken reports cleared rather than an empty
                        // pattern. A non-empty pattern stays on screen until the next press or
                        // clearPattern.
                        if (pattern.isEmpty()) {
                            listener.onPatternCleared();
                        } else {
                            listener.onPatternDetected(new ArrayList<>(pattern));
                        }
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (drawing) {
                    // Cancelling discards the partial pattern and reports it as cleared.
                    clearPattern();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = cellSize();
        // Before layout, or with no room inside the padding, nothing is drawn.
        if (size <= 0) {
            return;
        }
        int color = displayMode == DisplayMode.Wrong ? COLOR_WRONG : COLOR_CORRECT;
        if (!pattern.isEmpty()) {
            path.rewind();
            for (int i = 0; i < pattern.size(); i++) {
                Cell cell = pattern.get(i);
                if (i == 0) {
                    path.moveTo(centerX(cell.getColumn()), centerY(cell.getRow()));
                } else {
                    path.lineTo(centerX(cell.getColumn()), centerY(cell.getRow()));
                }
            }
            // While the finger is down, a loose segment runs from the last dot to the finger.
            if (drawing) {
                path.lineTo(fingerX, fingerY);
            }
            linePaint.setColor(color);
            linePaint.setStrokeWidth(size / 16f);
            canvas.drawPath(path, linePaint);
        }
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                float x = centerX(column);
                float y = centerY(row);
                // A taken dot gets a filled centre and a ring in the pattern colour; an idle dot
                // gets a grey ring with a small grey centre.
                if (taken[row][column]) {
                    dotPaint.setStyle(Paint.Style.FILL);
                    dotPaint.setColor(color);
                    canvas.drawCircle(x, y, size / 8f, dotPaint);
                    dotPaint.setStyle(Paint.Style.STROKE);
                    dotPaint.setStrokeWidth(size / 40f);
                    canvas.drawCircle(x, y, size / 3.2f, dotPaint);
                } else {
                    dotPaint.setStyle(Paint.Style.STROKE);
                    dotPaint.setStrokeWidth(size / 40f);
                    dotPaint.setColor(COLOR_IDLE);
                    canvas.drawCircle(x, y, size / 3.2f, dotPaint);
                    dotPaint.setStyle(Paint.Style.FILL);
                    canvas.drawCircle(x, y, size / 14f, dotPaint);
                }
            }
        }
    }
}
