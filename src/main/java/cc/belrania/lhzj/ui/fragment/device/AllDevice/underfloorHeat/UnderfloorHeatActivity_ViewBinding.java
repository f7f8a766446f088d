/*
 * Connects UnderfloorHeatActivity's @BindView fields and its onClick handler to views in the
 * activity's layout. The constructor looks up each id, assigns the fields and attaches one
 * listener per clickable view, all routed to target.onClick. unbind reverses this: it clears the
 * fields, removes each listener and drops the target reference, so it may run only once.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.underfloorHeat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

public class UnderfloorHeatActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which doubles as the "already unbound" marker.
   */
  private UnderfloorHeatActivity target;

  /**
   * Each clickable view is kept in its own field only so unbind can remove its listener. Views
   * with no bound field, such as tempDown or back, would otherwise not be reachable.
   */
  private View view7f0900b7;

  private View view7f0900a9;

  private View view7f0902ab;

  private View view7f090293;

  private View view7f080248;

  private View view7f0801e5;

  public UnderfloorHeatActivity_ViewBinding(UnderfloorHeatActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's hierarchy can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public UnderfloorHeatActivity_ViewBinding(final UnderfloorHeatActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw if the id is missing from the inflated
    // layout, so every id listed here must exist in activity_underfloor_heat.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right, "field 'right' and method 'onClick'");
    // castView checks that the view is an ImageView before assigning it, and throws with the given
    // description otherwise.
    target.right = Utils.castView(view, R.id.right, "field 'right'", ImageView.class);
    view7f0900b7 = view;
    // DebouncingOnClickListener drops a click that comes right after another, which limits
    // duplicate commands from quick double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tempText = Utils.findRequiredViewAsType(source, R.id.tempText, "field 'tempText'", TextView.class);
    target.currentTemp = Utils.findRequiredViewAsType(source, R.id.currentTemp, "field 'currentTemp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.powerImg, "field 'powerImg' and method 'onClick'");
    target.powerImg = Utils.castView(view, R.id.powerImg, "field 'powerImg'", ImageView.class);
    view7f0900a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topHidden = Utils.findRequiredView(source, R.id.topHidden, "field 'topHidden'");
    target.middleHidden = Utils.findRequiredView(source, R.id.middleHidden, "field 'middleHidden'");
    // tempDown, tempUp, timing and back are bound only for clicks, since the activity has no
    // fields for them.
    view = Utils.findRequiredView(source, R.id.tempDown, "method 'onClick'");
    view7f0902ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tempUp, "method 'onClick'");
    view7f090293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.timing, "method 'onClick'");
    view7f080248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f0801e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UnderfloorHeatActivity target = this.target;
    // A second call fails fast instead of setting the listeners of already-cleared fields to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.right = null;
    target.tempText = null;
    target.currentTemp = null;
    target.powerImg = null;
    target.topHidden = null;
    target.middleHidden = null;

    // Removing the listeners breaks the link from the views back to the activity through the
    // anonymous classes.
    view7f0900b7.setOnClickListener(null);
    view7f0900b7 = null;
    view7f0900a9.setOnClickListener(null);
    view7f0900a9 = null;
    view7f0902ab.setOnClickListener(null);
    view7f0902ab = null;
    view7f090293.setOnClickListener(null);
    view7f090293 = null;
    view7f080248.setOnClickListener(null);
    view7f080248 = null;
    view7f0801e5.setOnClickListener(null);
    view7f0801e5 = null;
  }
}
