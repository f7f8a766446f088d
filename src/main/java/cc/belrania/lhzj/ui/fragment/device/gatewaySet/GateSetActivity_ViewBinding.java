/*
 * Connects GateSetActivity's bound views and click handler to the layout. Six views are looked up
 * and stored in the activity's fields, and six clickable views get listeners that forward to
 * onClick. Each clickable view is also kept in a field here so unbind can remove its listener.
 * unbind clears all of these and may run only once per binding.
 */
package cc.belrania.lhzj.ui.fragment.device.gatewaySet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

public class GateSetActivity_ViewBinding implements Unbinder {
  private GateSetActivity target;

  private View view7f090184;

  private View view7f0903ce;

  private View view7f0901b4;

  private View view7f090362;

  private View view7f0904d1;

  private View view7f09009c;

  /**
   * Binds against the window's decor view, so the activity's layout must already be set when this
   * runs.
   */
  public GateSetActivity_ViewBinding(GateSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GateSetActivity_ViewBinding(final GateSetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field if the id is absent or the view
    // has another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    target.deviceName = Utils.findRequiredViewAsType(source, R.id.deviceName, "field 'deviceName'", TextView.class);
    target.roomName = Utils.findRequiredViewAsType(source, R.id.roomName, "field 'roomName'", TextView.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
    target.point = Utils.findRequiredViewAsType(source, R.id.point, "field 'point'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.editDeviceName, "method 'onClick'");
    view7f090184 = view;
    // DebouncingOnClickListener drops a click that comes too soon after another, so a rapid double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setRoom, "method 'onClick'");
    view7f0903ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback, "method 'onClick'");
    view7f0901b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.remove, "method 'onClick'");
    view7f090362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.update, "method 'onClick'");
    view7f0904d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back button is bound last but routes to the same onClick switch as the others.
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
    GateSetActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.right = null;
    target.deviceName = null;
    target.roomName = null;
    target.version = null;
    target.point = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    view7f090184.setOnClickListener(null);
    view7f090184 = null;
    view7f0903ce.setOnClickListener(null);
    view7f0903ce = null;
    view7f0901b4.setOnClickListener(null);
    view7f0901b4 = null;
    view7f090362.setOnClickListener(null);
    view7f090362 = null;
    view7f0904d1.setOnClickListener(null);
    view7f0904d1 = null;
    view7f09009c.setOnClickListener(null);
    view7f09009c = null;
  }
}
