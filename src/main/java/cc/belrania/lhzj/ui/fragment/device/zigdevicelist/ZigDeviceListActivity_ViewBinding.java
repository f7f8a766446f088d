/*
 * Connects ZigDeviceListActivity's annotated fields and its onClick handler to views found in a
 * source view, and undoes this in unbind. The constructor looks up each required view by id and
 * casts it where the field needs a specific type. It gives the four clickable views a
 * DebouncingOnClickListener that forwards to target.onClick. It keeps those four views in fields
 * so unbind can detach their listeners.
 */
package cc.belrania.lhzj.ui.fragment.device.zigdevicelist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

public class ZigDeviceListActivity_ViewBinding implements Unbinder {
  private ZigDeviceListActivity target;

  private View view2131296365;

  private View view2131297004;

  private View view2131296396;

  private View view2131296412;

  /**
   * Uses the window's decor view as the source, so the layout must already be set on the activity.
   */
  public ZigDeviceListActivity_ViewBinding(ZigDeviceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZigDeviceListActivity_ViewBinding(final ZigDeviceListActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    // addZigbee is both a field and a click source, so one lookup feeds both the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.addZigbee, "field 'addZigbee' and method 'onClick'");
    target.addZigbee = Utils.castView(view, R.id.addZigbee, "field 'addZigbee'", ViewGroup.class);
    view2131296365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.onekey, "method 'onClick'");
    view2131297004 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.appoint, "method 'onClick'");
    view2131296396 = view;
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
    ZigDeviceListActivity target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.right = null;
    target.addZigbee = null;
    target.view = null;
    target.layout = null;

    // Listeners are set to null so the views no longer hold the handler that references the
    // activity.
    view2131296365.setOnClickListener(null);
    view2131296365 = null;
    view2131297004.setOnClickListener(null);
    view2131297004 = null;
    view2131296396.setOnClickListener(null);
    view2131296396 = null;
    view2131296412.setOnClickListener(null);
    view2131296412 = null;
  }
}
