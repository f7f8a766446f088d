/*
 * Finds the water-sensor screen's views under a root view, stores five of them in the activity's
 * fields, and sends clicks on right, back and openAll to the activity's onClick(View). The
 * one-argument constructor uses the window's decor view, so the layout must be set first. The
 * three clickable views are also kept here so unbind() can detach their listeners. unbind() clears
 * all of these and throws IllegalStateException if called a second time.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.waterSensor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

public class WaterSensorActivity_ViewBinding implements Unbinder {
  private WaterSensorActivity target;

  private View rightView;

  private View backView;

  private View openAllView;

  public WaterSensorActivity_ViewBinding(WaterSensorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WaterSensorActivity_ViewBinding(final WaterSensorActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right, "field 'right' and method 'onClick'");
    // castView checks that the view is an ImageView and throws with the description string if it
    // is not.
    target.right = Utils.castView(view, R.id.right, "field 'right'", ImageView.class);
    rightView = view;
    // Debounced, so a rapid double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // alarmTip, alarmImg and humanImg are bound as fields only; onMessage changes their text,
    // images and visibility.
    target.alarmTip = Utils.findRequiredViewAsType(source, R.id.alarmTip, "field 'alarmTip'", TextView.class);
    target.alarmImg = Utils.findRequiredViewAsType(source, R.id.alarmImg, "field 'alarmImg'", ImageView.class);
    target.humanImg = Utils.findRequiredViewAsType(source, R.id.humanImg, "field 'humanImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // openAll has no field on the activity; this class's reference exists only so unbind() can
    // remove the listener.
    view = Utils.findRequiredView(source, R.id.openAll, "method 'onClick'");
    openAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WaterSensorActivity target = this.target;
    // A null target means unbind() already ran, and the view fields below are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.right = null;
    target.alarmTip = null;
    target.alarmImg = null;
    target.humanImg = null;

    rightView.setOnClickListener(null);
    rightView = null;
    backView.setOnClickListener(null);
    backView = null;
    openAllView.setOnClickListener(null);
    openAllView = null;
  }
}
