/*
 * Binds the activity's layout views to its fields and routes clicks on the logout view to onClick,
 * and unbind reverses that. Lookups search the given root view, which defaults to the window's
 * decor view.
 */
package cc.belrania.lhzj.ui.activity.unlockGesture;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.ui.custom.LockPatternView;

public class UnlockGesturePasswordActivity_ViewBinding implements Unbinder {
  private UnlockGesturePasswordActivity target;

  private View loginOutView;

  public UnlockGesturePasswordActivity_ViewBinding(UnlockGesturePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UnlockGesturePasswordActivity_ViewBinding(final UnlockGesturePasswordActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.mLockPatternView = Utils.findRequiredViewAsType(source, R.id.lockPatter, "field 'mLockPatternView'", LockPatternView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.loginOut, "field 'loginOut' and method 'onClick'");
    target.loginOut = Utils.castView(view, R.id.loginOut, "field 'loginOut'", TextView.class);
    // Kept so unbind can detach the click listener.
    loginOutView = view;
    // Filters out rapid repeat clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    UnlockGesturePasswordActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLockPatternView = null;
    target.username = null;
    target.title = null;
    target.back = null;
    target.right = null;
    target.loginOut = null;

    // Removes the listener so the view no longer holds the inner class that references the
    // activity.
    loginOutView.setOnClickListener(null);
    loginOutView = null;
  }
}
