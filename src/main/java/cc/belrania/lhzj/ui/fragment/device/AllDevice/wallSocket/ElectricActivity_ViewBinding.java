/*
 * Connects ElectricActivity's annotated view fields and back-button handler to the views in its
 * layout, and undoes that in unbind. The constructors look up each id under a root view and store
 * the views in the activity's fields. They also keep the back view so its click listener can be
 * removed later. unbind then nulls every field and that listener, and it may run only once per
 * binding.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.wallSocket;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

public class ElectricActivity_ViewBinding implements Unbinder {
  private ElectricActivity target;

  private View view7f0a0068;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * when this runs.
   */
  public ElectricActivity_ViewBinding(ElectricActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ElectricActivity_ViewBinding(final ElectricActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the layout lacks the id or if the view there has a different
    // type, so layout and fields must stay in step.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    target.current = Utils.findRequiredViewAsType(source, R.id.current, "field 'current'", TextView.class);
    target.activePower = Utils.findRequiredViewAsType(source, R.id.activePower, "field 'activePower'", TextView.class);
    target.voltage = Utils.findRequiredViewAsType(source, R.id.voltage, "field 'voltage'", TextView.class);
    target.consumption = Utils.findRequiredViewAsType(source, R.id.consumption, "field 'consumption'", TextView.class);
    target.articleDetailWebView = Utils.findRequiredViewAsType(source, R.id.article_detail_web_view, "field 'articleDetailWebView'", FrameLayout.class);
    target.todayConsumption = Utils.findRequiredViewAsType(source, R.id.todayConsumption, "field 'todayConsumption'", TextView.class);
    target.consumptionLayout = Utils.findRequiredViewAsType(source, R.id.consumptionLayout, "field 'consumptionLayout'", LinearLayout.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f0a0068 = view;
    // Back clicks go through a debouncing listener that drops a repeat click arriving right after
    // the first, and then reach ElectricActivity.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ElectricActivity target = this.target;
    // Because target is cleared first, a second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.right = null;
    target.current = null;
    target.activePower = null;
    target.voltage = null;
    target.consumption = null;
    target.articleDetailWebView = null;
    target.todayConsumption = null;
    target.consumptionLayout = null;
    target.tip = null;
    target.layout = null;

    view7f0a0068.setOnClickListener(null);
    view7f0a0068 = null;
  }
}
