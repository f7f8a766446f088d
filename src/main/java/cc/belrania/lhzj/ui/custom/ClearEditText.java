package cc.belrania.lhzj.ui.custom;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * Text field with a clear button at its end: the button shows while the field has focus and text,
 * and a tap on it empties the field. The icon is the layout's drawableRight, else the platform's
 * clear icon.
 */
public class ClearEditText extends EditText {

    protected Drawable icon;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Drawable given = getCompoundDrawables()[2];
        setIcon(given != null ? given : context.getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel, null));
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateIcon();
            }
        });
        updateIcon();
    }

    /** Sets the end icon, sized to the text height. */
    protected void setIcon(Drawable drawable) {
        icon = drawable;
        int size = Math.max((int) (getTextSize() * 1.4f), 1);
        icon.setBounds(0, 0, size, size);
    }

    /** Whether the end icon shows now. */
    protected boolean showIcon() {
        return hasFocus() && length() > 0;
    }

    /** A tap on the end icon. */
    protected void onIconTap() {
        setText("");
    }

    protected void updateIcon() {
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], showIcon() ? icon : null, drawables[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (icon != null) {
            updateIcon();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - icon.getBounds().width()) {
            onIconTap();
            return true;
        }
        return super.onTouchEvent(event);
    }
}
