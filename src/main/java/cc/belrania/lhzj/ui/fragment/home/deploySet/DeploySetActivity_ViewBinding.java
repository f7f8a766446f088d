/*
 * Wires the set screen's views to DeploySetActivity. The binding constructor looks up each
 * required view by id under a root view, stores the typed ones in the activity's fields, and
 * routes clicks on seven views to the activity's single onClick(View), which has to tell them
 * apart by id. Every listener is a DebouncingOnClickListener, so a click that comes right after
 * another can be dropped. The seven clicked views are kept here so unbind() can detach their
 * listeners. unbind() also clears the activity's fields and throws if it is called a second time.
 */
package cc.belrania.lhzj.ui.fragment.home.deploySet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

public class DeploySetActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a repeated unbind is detected.
   */
  private DeploySetActivity target;

  /**
   * Kept only so unbind() can remove the listener. The other ...ClickView fields follow the same
   * pattern.
   */
  private View rightTextClickView;

  private View groupNameClickView;

  private View actionTipClickView;

  private View groupDeleteClickView;

  private View editNameClickView;

  private View addRelateClickView;

  private View backClickView;

  @UiThread
  public DeploySetActivity_ViewBinding(DeploySetActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeploySetActivity_ViewBinding(final DeploySetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The string
    // only names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    // rightText is both a field and a click source. The plain view is looked up once, cast for the
    // field, and reused as the listener's target.
    view = Utils.findRequiredView(source, R.id.rightText, "field 'rightText' and method 'onClick'");
    target.rightText = Utils.castView(view, R.id.rightText, "field 'rightText'", TextView.class);
    rightTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.groupName, "field 'groupName' and method 'onClick'");
    target.groupName = Utils.castView(view, R.id.groupName, "field 'groupName'", TextView.class);
    groupNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_tip, "field 'action_tip' and method 'onClick'");
    target.action_tip = Utils.castView(view, R.id.action_tip, "field 'action_tip'", TextView.class);
    actionTipClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_delete, "field 'group_delete' and method 'onClick'");
    target.group_delete = Utils.castView(view, R.id.group_delete, "field 'group_delete'", LinearLayout.class);
    groupDeleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // editName, addRelate and back only get click handling. The activity holds no field for them.
    view = Utils.findRequiredView(source, R.id.editName, "method 'onClick'");
    editNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addRelate, "method 'onClick'");
    addRelateClickView = view;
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
  @CallSuper
  public void unbind() {
    // Copies target to a local before nulling the field, so the activity's views can still be
    // cleared after this binding is marked unbound.
    DeploySetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.right = null;
    target.rightText = null;
    target.recycler = null;
    target.groupName = null;
    target.action_tip = null;
    target.group_delete = null;

    // Removing each listener drops the anonymous listener's captured reference to the activity.
    rightTextClickView.setOnClickListener(null);
    rightTextClickView = null;
    groupNameClickView.setOnClickListener(null);
    groupNameClickView = null;
    actionTipClickView.setOnClickListener(null);
    actionTipClickView = null;
    groupDeleteClickView.setOnClickListener(null);
    groupDeleteClickView = null;
    editNameClickView.setOnClickListener(null);
    editNameClickView = null;
    addRelateClickView.setOnClickListener(null);
    addRelateClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
