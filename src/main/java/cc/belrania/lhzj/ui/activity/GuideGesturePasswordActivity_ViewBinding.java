/*
 * Looks up the activity's title, right icon, tip and pattern views in the layout and stores them
 * in its fields, and routes clicks on the back view to onClick. unbind undoes all of this. The
 * lookups throw if a required id is missing from the inflated layout, so the layout must be set
 * before binding.
 */
package cc.belrania.lhzj.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.ui.custom.LockPatternView;

public class GuideGesturePasswordActivity_ViewBinding implements Unbinder {
  private GuideGesturePasswordActivity target;

  private View backView;

  public GuideGesturePasswordActivity_ViewBinding(GuideGesturePasswordActivity target) {
    // Without an explicit root, the search starts from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public GuideGesturePasswordActivity_ViewBinding(final GuideGesturePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    target.lockPatternView = Utils.findRequiredViewAsType(source, R.id.lockPatter, "field 'lockPatternView'", LockPatternView.class);
    // The back view gets only a click listener and no field, so it is kept in backView just to
    // detach that listener later.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GuideGesturePasswordActivity target = this.target;
    // A second unbind fails loudly instead of silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.right = null;
    target.tip = null;
    target.lockPatternView = null;

    // Detaching the listener breaks the view's reference to the activity through the click
    // callback.
    backView.setOnClickListener(null);
    backView = null;
  }
}
