/*
 * Binds DoorActivity's views and its click handling. The constructor looks up each required view
 * by id, stores it in the activity's fields and attaches debounced listeners that forward to
 * onClick, and unbind undoes all of it. The one-argument constructor searches the window's decor
 * view. A missing view or one of the wrong type makes the lookup fail while binding, and unbind
 * may run once only.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.doorAndWindow;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.ui.custom.BatteryView;

public class DoorActivity_ViewBinding implements Unbinder {
  private DoorActivity target;

  /**
   * Holds the R.id.right view so unbind can remove its listener; the next two fields do the same
   * for back and openAll.
   */
  private View view7f090370;

  private View view7f09009c;

  private View view7f0902ee;

  public DoorActivity_ViewBinding(DoorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DoorActivity_ViewBinding(final DoorActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right, "field 'right' and method 'onClick'");
    target.right = Utils.castView(view, R.id.right, "field 'right'", ImageView.class);
    view7f090370 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // first, so a double tap does not start the settings screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.horizontalBattery = Utils.findRequiredViewAsType(source, R.id.horizontalBattery, "field 'horizontalBattery'", BatteryView.class);
    target.doorLeft = Utils.findRequiredViewAsType(source, R.id.doorLeft, "field 'doorLeft'", ImageView.class);
    target.doorRight = Utils.findRequiredViewAsType(source, R.id.doorRight, "field 'doorRight'", ImageView.class);
    target.doorState = Utils.findRequiredViewAsType(source, R.id.doorState, "field 'doorState'", TextView.class);
    target.oneView = Utils.findRequiredViewAsType(source, R.id.oneView, "field 'oneView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f09009c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.openAll, "method 'onClick'");
    view7f0902ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DoorActivity target = this.target;
    // A second unbind finds target null and throws, so the owner must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binding no longer holds the activity.
    this.target = null;

    target.title = null;
    target.right = null;
    target.horizontalBattery = null;
    target.doorLeft = null;
    target.doorRight = null;
    target.doorState = null;
    target.oneView = null;

    view7f090370.setOnClickListener(null);
    view7f090370 = null;
    view7f09009c.setOnClickListener(null);
    view7f09009c = null;
    view7f0902ee.setOnClickListener(null);
    view7f0902ee = null;
  }
}
