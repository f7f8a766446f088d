/*
 * Connects WallSocketActivity's annotated fields and click handler to its layout views, and undoes
 * that in unbind. Five views (back, right, switchOne, electric and timing) are wired to the
 * activity's onClick through debouncing listeners. They are also kept in fields so that unbind can
 * remove those listeners. title, activePower and consumption are only looked up and stored.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.wallSocket;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.ui.custom.CustomImagView;

public class WallSocketActivity_ViewBinding implements Unbinder {
  private WallSocketActivity target;

  private View view7f0a0068;

  private View view7f0a00fc;

  private View view7f0a0135;

  private View view7f0a0150;

  private View view7f0a016b;

  /**
   * Uses the window's decor view as the root, so the content view must already be set when this
   * runs.
   */
  public WallSocketActivity_ViewBinding(WallSocketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WallSocketActivity_ViewBinding(final WallSocketActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // right and switchOne are looked up once, cast for the activity's field, and given a listener,
    // so the field and the click target are the same view.
    view = Utils.findRequiredView(source, R.id.right, "field 'right' and method 'onClick'");
    target.right = Utils.castView(view, R.id.right, "field 'right'", ImageView.class);
    view7f0a0150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switchOne, "field 'switchOne' and method 'onClick'");
    target.switchOne = Utils.castView(view, R.id.switchOne, "field 'switchOne'", CustomImagView.class);
    view7f0a016b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activePower = Utils.findRequiredViewAsType(source, R.id.activePower, "field 'activePower'", TextView.class);
    // The layout id consumption fills the capitalised field Consumption.
    target.Consumption = Utils.findRequiredViewAsType(source, R.id.consumption, "field 'Consumption'", TextView.class);
    view = Utils.findRequiredView(source, R.id.electric, "method 'onClick'");
    view7f0a00fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.timing, "method 'onClick'");
    view7f0a0135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f0a0068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WallSocketActivity target = this.target;
    // Because target is cleared first, a second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.right = null;
    target.switchOne = null;
    target.activePower = null;
    target.Consumption = null;

    // Listeners are removed from the kept views so that clicks no longer call into the unbound
    // activity.
    view7f0a0150.setOnClickListener(null);
    view7f0a0150 = null;
    view7f0a016b.setOnClickListener(null);
    view7f0a016b = null;
    view7f0a00fc.setOnClickListener(null);
    view7f0a00fc = null;
    view7f0a0135.setOnClickListener(null);
    view7f0a0135 = null;
    view7f0a0068.setOnClickListener(null);
    view7f0a0068 = null;
  }
}
