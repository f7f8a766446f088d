/*
 * Binds the FuelGasActivity layout to the activity's fields and sends clicks on right, openAll and
 * back to its onClick. The constructor looks up each view by id, checks its type and keeps the
 * clickable ones. unbind clears the fields and listeners once and throws if called again.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.fuelGas;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

public class FuelGasActivity_ViewBinding implements Unbinder {
  private FuelGasActivity target;

  private View rightView;

  private View openAllView;

  private View backView;

  /**
   * Searches from the window's decor view, so the content view must be set before this runs.
   */
  public FuelGasActivity_ViewBinding(FuelGasActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FuelGasActivity_ViewBinding(final FuelGasActivity target, View source) {
    this.target = target;

    View view;
    // title, alarmTip, alarmImg and humanImg are display-only: they are bound to fields but get no
    // listeners.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right, "field 'right' and method 'onClick'");
    target.right = Utils.castView(view, R.id.right, "field 'right'", ImageView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.alarmTip = Utils.findRequiredViewAsType(source, R.id.alarmTip, "field 'alarmTip'", TextView.class);
    target.alarmImg = Utils.findRequiredViewAsType(source, R.id.alarmImg, "field 'alarmImg'", ImageView.class);
    target.humanImg = Utils.findRequiredViewAsType(source, R.id.humanImg, "field 'humanImg'", ImageView.class);
    // openAll has no field on this activity; it is looked up only so its clicks reach onClick, and
    // the reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.openAll, "method 'onClick'");
    openAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls this.target first so a repeat call throws. Removing the listeners drops the anonymous
   * objects that captured the activity.
   */
  @Override
  public void unbind() {
    FuelGasActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.right = null;
    target.alarmTip = null;
    target.alarmImg = null;
    target.humanImg = null;

    rightView.setOnClickListener(null);
    rightView = null;
    openAllView.setOnClickListener(null);
    openAllView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
