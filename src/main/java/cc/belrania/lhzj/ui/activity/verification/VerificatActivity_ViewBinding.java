/*
 * Binds the activity's six view fields by id from a root view, and wires the back and getYanzhen
 * views to target.onClick through DebouncingOnClickListener, which drops rapid repeated clicks.
 * The Utils lookups throw when a view is missing or has the wrong type, naming the field in the
 * message. The two clicked views are kept in fields so unbind can remove their listeners. unbind
 * nulls the target's fields and can run only once per binding.
 */
package cc.belrania.lhzj.ui.activity.verification;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.ui.custom.PhoneCode;

public class VerificatActivity_ViewBinding implements Unbinder {
  private VerificatActivity target;

  private View view2131296730;

  private View view2131296412;

  public VerificatActivity_ViewBinding(VerificatActivity target) {
    // Binds against the window's decor view, so the layout has to be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public VerificatActivity_ViewBinding(final VerificatActivity target, View source) {
    this.target = target;

    View view;
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", PhoneCode.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.codeError = Utils.findRequiredViewAsType(source, R.id.codeError, "field 'codeError'", TextView.class);
    target.yanzhenTip = Utils.findRequiredViewAsType(source, R.id.yanzhenTip, "field 'yanzhenTip'", TextView.class);
    // Looked up once and used both as the getYanzhen field and as a click source.
    view = Utils.findRequiredView(source, R.id.getYanzhen, "field 'getYanzhen' and method 'onClick'");
    target.getYanzhen = Utils.castView(view, R.id.getYanzhen, "field 'getYanzhen'", TextView.class);
    view2131296730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VerificatActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.code = null;
    target.et_code = null;
    target.codeError = null;
    target.yanzhenTip = null;
    target.getYanzhen = null;
    target.right = null;

    // Removing the listeners drops their references to the activity held by the views.
    view2131296730.setOnClickListener(null);
    view2131296730 = null;
    view2131296412.setOnClickListener(null);
    view2131296412 = null;
  }
}
