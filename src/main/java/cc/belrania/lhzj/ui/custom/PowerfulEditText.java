/*
 * Extends ClearEditText through its hooks. The constructor decides from the input type whether the
 * field holds a password; if it does, it masks the text and puts an eye in place of the end icon.
 * showIcon and onIconTap then keep the eye visible and toggle the masking. A field that is not a
 * password keeps the clear button's behaviour.
 */
package cc.belrania.lhzj.ui.custom;

import android.content.Context;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;

import cc.belrania.lhzj.R;

/**
 * A ClearEditText that, for a password field, puts an eye at its end instead: the eye always
 * shows, and a tap on it shows or hides the password.
 */
public class PowerfulEditText extends ClearEditText {

    private boolean password;
    private boolean visible;

    public PowerfulEditText(Context context) {
        this(context, null);
    }

    public PowerfulEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the variation bits are compared, so text, number and web password types all count.
        int variation = getInputType() & InputType.TYPE_MASK_VARIATION;
        password = variation == InputType.TYPE_TEXT_VARIATION_PASSWORD
                || variation == InputType.TYPE_NUMBER_VARIATION_PASSWORD
                || variation == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD;
        if (password) {
            setTransformationMethod(PasswordTransformationMethod.getInstance());
            setIcon(context.getResources().getDrawable(R.drawable.invisible, null));
            // The superclass constructor ran updateIcon while password was still false, so the
            // icon is refreshed here to show the eye at once.
            updateIcon();
        }
    }

    @Override
    protected boolean showIcon() {
        return password || super.showIcon();
    }

    @Override
    protected void onIconTap() {
        if (!password) {
            super.onIconTap();
            return;
        }
        visible = !visible;
        setTransformationMethod(visible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        setIcon(getResources().getDrawable(visible ? R.drawable.visible : R.drawable.invisible, null));
        updateIcon();
        // Puts the cursor back at the end of the text after the switch.
        setSelection(length());
    }
}
