/*
 * ButterKnife binding for MemberSetctivity. The constructor finds each bound view by id in the
 * given root, assigns the typed fields and attaches to button, remove and back a debouncing click
 * listener that forwards to onClick; unbind reverses all of it.
 */
package cc.belrania.lhzj.ui.fragment.person.familyManager.memberSet;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

public class MemberSetctivity_ViewBinding implements Unbinder {
  private MemberSetctivity target;

  /**
   * The clicked views are kept so that unbind can detach their listeners; remove and back have no
   * field on the activity.
   */
  private View buttonClickView;

  private View removeClickView;

  private View backClickView;

  public MemberSetctivity_ViewBinding(MemberSetctivity target) {
    // The window's decor view is the root, so any id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public MemberSetctivity_ViewBinding(final MemberSetctivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view has another type, so a layout
    // mismatch fails at bind time instead of leaving a null field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    target.nick = Utils.findRequiredViewAsType(source, R.id.nick, "field 'nick'", TextView.class);
    target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", TextView.class);
    target.role = Utils.findRequiredViewAsType(source, R.id.role, "field 'role'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onClick'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", ImageView.class);
    buttonClickView = view;
    // The debouncing listener ignores quick repeated taps, so a double tap does not call onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.remove, "method 'onClick'");
    removeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MemberSetctivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.right = null;
    target.nick = null;
    target.account = null;
    target.role = null;
    target.button = null;

    buttonClickView.setOnClickListener(null);
    buttonClickView = null;
    removeClickView.setOnClickListener(null);
    removeClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
