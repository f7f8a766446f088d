/*
 * Connects PwdCheckActivity's annotated fields to the views in its layout and routes clicks on
 * pwdImg, done and back to the activity's onClick. The constructor looks up every view, and a
 * missing id fails there. unbind then clears the fields and listeners, and may run only once per
 * binding.
 */
package cc.belrania.lhzj.ui.fragment.person.persondetails.pwdCheck;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

public class PwdCheckActivity_ViewBinding implements Unbinder {
  private PwdCheckActivity target;

  private View pwdImgView;
  private View doneView;
  private View backView;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  public PwdCheckActivity_ViewBinding(PwdCheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PwdCheckActivity_ViewBinding(final PwdCheckActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    // pwdImg is both a bound field and a click target, so it is found once, cast for the field,
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.pwdImg, "field 'pwdImg' and method 'onClick'");
    target.pwdImg = Utils.castView(view, R.id.pwdImg, "field 'pwdImg'", ImageView.class);
    pwdImgView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled,
    // which limits double taps on done to one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.setpassTip = Utils.findRequiredViewAsType(source, R.id.setpassTip, "field 'setpassTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.done, "method 'onClick'");
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PwdCheckActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.right = null;
    target.username = null;
    target.password = null;
    target.pwdImg = null;
    target.setpassTip = null;

    // Dropping each listener stops it from holding the activity after unbinding.
    pwdImgView.setOnClickListener(null);
    pwdImgView = null;
    doneView.setOnClickListener(null);
    doneView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
