/*
 * Wires FamilySetActivity to its layout. The constructor looks up each view by id, stores typed
 * references in the activity's fields, and attaches click listeners that all forward to the single
 * target.onClick, which must tell the views apart by the View passed in. Views that get a listener
 * are also kept in private fields so unbind can detach them later. unbind clears the activity's
 * fields and the listeners and may run only once; a second call throws IllegalStateException.
 */
package cc.belrania.lhzj.ui.fragment.person.familyManager.familySet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

public class FamilySetActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what marks the binding as already cleared.
   */
  private FamilySetActivity target;

  private View view7f090065;

  private View view7f090362;

  private View view7f09009c;

  private View view7f0901b3;

  private View view7f090393;

  private View view7f09048f;

  /**
   * Binds against the window's decor view, so the activity's content view must be set before this
   * runs; the required lookups throw when an id is not found.
   */
  public FamilySetActivity_ViewBinding(FamilySetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FamilySetActivity_ViewBinding(final FamilySetActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.nick = Utils.findRequiredViewAsType(source, R.id.nick, "field 'nick'", TextView.class);
    target.memberRecycler = Utils.findRequiredViewAsType(source, R.id.memberRecycler, "field 'memberRecycler'", RecyclerView.class);
    target.roomTip = Utils.findRequiredViewAsType(source, R.id.roomTip, "field 'roomTip'", TextView.class);
    target.membercount = Utils.findRequiredViewAsType(source, R.id.membercount, "field 'membercount'", TextView.class);
    // Each clickable view is looked up once, cast to the field's type, saved for unbind and given
    // a DebouncingOnClickListener, which suppresses rapid repeat clicks before calling doClick.
    view = Utils.findRequiredView(source, R.id.remove, "field 'remove' and method 'onClick'");
    target.remove = Utils.castView(view, R.id.remove, "field 'remove'", TextView.class);
    view7f090362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.addMember, "field 'addMember' and method 'onClick'");
    target.addMember = Utils.castView(view, R.id.addMember, "field 'addMember'", LinearLayout.class);
    view7f090065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.touxiang, "field 'touxiang' and method 'onClick'");
    target.touxiang = Utils.castView(view, R.id.touxiang, "field 'touxiang'", ImageView.class);
    view7f09048f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // familyName, roomManager and back have click handlers but no activity field, so these private
    // references are the only way unbind can reach them.
    view = Utils.findRequiredView(source, R.id.familyName, "method 'onClick'");
    view7f0901b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.roomManager, "method 'onClick'");
    view7f090393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f09009c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field before any other work makes a repeated
    // unbind fail at the check instead of touching the activity again.
    FamilySetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.nick = null;
    target.memberRecycler = null;
    target.roomTip = null;
    target.membercount = null;
    target.remove = null;
    target.addMember = null;
    target.right = null;
    target.touxiang = null;

    // Listeners are removed before the references are dropped so the views no longer hold the
    // anonymous listeners, each of which captures the activity.
    view7f090362.setOnClickListener(null);
    view7f090362 = null;
    view7f090065.setOnClickListener(null);
    view7f090065 = null;
    view7f09048f.setOnClickListener(null);
    view7f09048f = null;
    view7f0901b3.setOnClickListener(null);
    view7f0901b3 = null;
    view7f090393.setOnClickListener(null);
    view7f090393 = null;
    view7f09009c.setOnClickListener(null);
    view7f09009c = null;
  }
}
