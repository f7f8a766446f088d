package cc.belrania.lhzj.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image button whose touch area is the drawn shape of its image, so neighbouring irregular keys
 * (switch gangs, curtain keys) drawn over one another each take only their own taps.
 */
public class CustomImagView extends AppCompatImageView {
    private BitmpTouchChecker touchChecker;

    public CustomImagView(Context context) {
        super(context);
    }

    public CustomImagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomImagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTouchChecker(BitmpTouchChecker touchChecker) {
        this.touchChecker = touchChecker;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A press outside the shape is left to the views below; the rest of the gesture follows
        // the press.
        if (event.getAction() == MotionEvent.ACTION_DOWN && touchChecker != null
                && !touchChecker.isInTouchArea((int) event.getX(), (int) event.getY(), getWidth(), getHeight())) {
            return false;
        }
        return super.onTouchEvent(event);
    }
}
