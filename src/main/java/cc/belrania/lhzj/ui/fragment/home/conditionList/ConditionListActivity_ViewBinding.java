/*
 * Binds ConditionListActivity's title and right icon by id. It gives back, the time row and the
 * device row one listener each, all calling the activity's onClick. unbind clears the two fields
 * and the three listeners, and throws if called again.
 */
package cc.belrania.lhzj.ui.fragment.home.conditionList;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

public class ConditionListActivity_ViewBinding implements Unbinder {
  private ConditionListActivity target;

  private View backClickView;

  /**
   * These rows are click targets only; the activity has no field for them, so they are kept here
   * just to be detached on unbind.
   */
  private View conditionTimeClickView;

  private View conditionDeviceClickView;

  public ConditionListActivity_ViewBinding(ConditionListActivity target) {
    // Looks up views under the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ConditionListActivity_ViewBinding(final ConditionListActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backClickView = view;
    // Each view gets its own debouncing listener; a tap that follows another too closely is
    // dropped, so one quick double tap cannot open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.conditionTime, "method 'onClick'");
    conditionTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.conditionDevice, "method 'onClick'");
    conditionDeviceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConditionListActivity target = this.target;
    // Clearing target first makes a second call fail fast instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.right = null;

    backClickView.setOnClickListener(null);
    backClickView = null;
    conditionTimeClickView.setOnClickListener(null);
    conditionTimeClickView = null;
    conditionDeviceClickView.setOnClickListener(null);
    conditionDeviceClickView = null;
  }
}
