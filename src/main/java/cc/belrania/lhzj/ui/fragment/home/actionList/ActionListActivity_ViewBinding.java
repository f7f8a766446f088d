/*
 * Wires ActionListActivity's fields and click handling by view id. The constructor looks up each
 * view under the given root and stores it in the activity. It points every clickable view at the
 * activity's single onClick, which then switches on the id. unbind undoes this once, nulling the
 * activity's fields and detaching each listener it set.
 */
package cc.belrania.lhzj.ui.fragment.home.actionList;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

public class ActionListActivity_ViewBinding implements Unbinder {
  private ActionListActivity target;

  /**
   * The four views that got listeners are kept here so unbind can detach exactly those, even after
   * the activity's own fields are nulled.
   */
  private View actionSceneClickView;

  private View backClickView;

  private View actionDeviceClickView;

  private View actionDeployClickView;

  public ActionListActivity_ViewBinding(ActionListActivity target) {
    // With no root given, the window's decor view is searched, so the layout must already be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ActionListActivity_ViewBinding(final ActionListActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    // actionScene is both a field and a click target, so one required lookup serves the cast and
    // the listener. The other three targets are looked up only for their listeners.
    view = Utils.findRequiredView(source, R.id.actionScene, "field 'actionScene' and method 'onClick'");
    target.actionScene = Utils.castView(view, R.id.actionScene, "field 'actionScene'", TextView.class);
    actionSceneClickView = view;
    // The debouncing listener drops a tap that follows another too closely, which keeps a double
    // tap from opening two pickers.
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
    view = Utils.findRequiredView(source, R.id.actionDevice, "method 'onClick'");
    actionDeviceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.actionDeploy, "method 'onClick'");
    actionDeployClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActionListActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.right = null;
    target.actionScene = null;

    actionSceneClickView.setOnClickListener(null);
    actionSceneClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    actionDeviceClickView.setOnClickListener(null);
    actionDeviceClickView = null;
    actionDeployClickView.setOnClickListener(null);
    actionDeployClickView = null;
  }
}
