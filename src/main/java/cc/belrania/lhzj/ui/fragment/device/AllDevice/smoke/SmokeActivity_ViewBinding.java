/*
 * Binds SmokeActivity's views and click handlers. The constructor looks up each required view by
 * id under a root view, assigns it to the activity's field, and attaches debouncing listeners to
 * right, openAll and back, all of which forward to onClick. unbind clears those fields, removes
 * the listeners and drops the stored views.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.smoke;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.ui.custom.BatteryView;

public class SmokeActivity_ViewBinding implements Unbinder {
  private SmokeActivity target;

  private View view2131297136;

  private View view2131297006;

  private View view2131296412;

  public SmokeActivity_ViewBinding(SmokeActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public SmokeActivity_ViewBinding(final SmokeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at once if the id is absent from the layout or the view has a
    // different type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right, "field 'right' and method 'onClick'");
    target.right = Utils.castView(view, R.id.right, "field 'right'", ImageView.class);
    // The clickable view is kept so unbind can detach its listener.
    view2131297136 = view;
    // The debouncing listener lets only one click through until it re-enables itself, so a quick
    // double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.horizontalBattery = Utils.findRequiredViewAsType(source, R.id.horizontalBattery, "field 'horizontalBattery'", BatteryView.class);
    target.alarmTip = Utils.findRequiredViewAsType(source, R.id.alarmTip, "field 'alarmTip'", TextView.class);
    target.alarmImg = Utils.findRequiredViewAsType(source, R.id.alarmImg, "field 'alarmImg'", ImageView.class);
    target.humanImg = Utils.findRequiredViewAsType(source, R.id.humanImg, "field 'humanImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.openAll, "method 'onClick'");
    view2131297006 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    SmokeActivity target = this.target;
    // A null target marks the binding as already cleared; a second unbind throws instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.right = null;
    target.horizontalBattery = null;
    target.alarmTip = null;
    target.alarmImg = null;
    target.humanImg = null;

    // Removing the listeners drops their references to the activity, which would otherwise outlive
    // it through the views.
    view2131297136.setOnClickListener(null);
    view2131297136 = null;
    view2131297006.setOnClickListener(null);
    view2131297006 = null;
    view2131296412.setOnClickListener(null);
    view2131296412 = null;
  }
}
