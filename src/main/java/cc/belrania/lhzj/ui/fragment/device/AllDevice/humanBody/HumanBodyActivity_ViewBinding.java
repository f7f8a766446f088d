/*
 * Wires HumanBodyActivity to its layout. The constructor looks up each view inside source and
 * stores the text, image and battery views in the activity's fields. It gives right, openAll and
 * back each a debouncing listener that passes the tapped view to the activity's one onClick.
 * unbind undoes this exactly once, nulling the fields and listeners. The click views are kept in
 * their own fields only so their listeners can be removed then.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.humanBody;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.ui.custom.BatteryView;

/**
 * Binds HumanBodyActivity's views and click handlers. Every view is required, so an id missing from
 * the layout throws during binding.
 */
public class HumanBodyActivity_ViewBinding implements Unbinder {
  private HumanBodyActivity target;

  private View rightView;

  private View openAllView;

  private View backView;

  /**
   * The one-argument form searches the window's whole decor view, so it needs the activity's
   * content view to be set already.
   */
  public HumanBodyActivity_ViewBinding(HumanBodyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HumanBodyActivity_ViewBinding(final HumanBodyActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // right is both a field and a click target, so it is found as a plain View, cast on its own,
    // and kept in rightView for unbind.
    view = Utils.findRequiredView(source, R.id.right, "field 'right' and method 'onClick'");
    target.right = Utils.castView(view, R.id.right, "field 'right'", ImageView.class);
    rightView = view;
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
    // openAll and back bind only the click method, so no activity field gets them.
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

  @Override
  public void unbind() {
    HumanBodyActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.right = null;
    target.horizontalBattery = null;
    target.alarmTip = null;
    target.alarmImg = null;
    target.humanImg = null;

    // Clearing the listeners drops the anonymous handlers, and with them their hold on the
    // activity.
    rightView.setOnClickListener(null);
    rightView = null;
    openAllView.setOnClickListener(null);
    openAllView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
