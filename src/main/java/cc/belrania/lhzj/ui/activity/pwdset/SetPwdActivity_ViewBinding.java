/*
 * Links SetPwdActivity's view fields to views in a layout and clears them again. The constructor
 * finds each view by id and type. unbind nulls every field and can run only once per binding.
 */
package cc.belrania.lhzj.ui.activity.pwdset;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.ui.custom.PowerfulEditText;

public class SetPwdActivity_ViewBinding implements Unbinder {
    private SetPwdActivity target;

    public SetPwdActivity_ViewBinding(SetPwdActivity target) {
        // Binds against the activity's window decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public SetPwdActivity_ViewBinding(SetPwdActivity target, View source) {
        this.target = target;

        // Each lookup fails when the id is missing or the view is not of the stated class, naming
        // the field in the error.
        target.pwd = Utils.findRequiredViewAsType(source, R.id.pwd, "field 'pwd'", PowerfulEditText.class);
        target.pwd2 = Utils.findRequiredViewAsType(source, R.id.pwd2, "field 'pwd2'", PowerfulEditText.class);
        target.errorTip = Utils.findRequiredViewAsType(source, R.id.errorTip, "field 'errorTip'", TextView.class);
        target.done = Utils.findRequiredViewAsType(source, R.id.done, "field 'done'", TextView.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.setpassTip = Utils.findRequiredViewAsType(source, R.id.setpassTip, "field 'setpassTip'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    }

    @Override
    public void unbind() {
        SetPwdActivity target = this.target;
        // A second unbind throws, because target is cleared right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pwd = null;
        target.pwd2 = null;
        target.errorTip = null;
        target.done = null;
        target.back = null;
        target.setpassTip = null;
        target.title = null;
        target.right = null;
    }
}
