/*
 * Connects DeviceGuideActivity's annotated fields to the views in its layout and routes taps on
 * the back view to the activity's onClick. unbind later undoes both. The one-argument constructor
 * searches the activity's decor view, and the two-argument one searches any root view it is given.
 * Each lookup is required, so a missing or wrongly typed view fails during construction instead of
 * leaving a null field. unbind works only once.
 */
package cc.belrania.lhzj.ui.fragment.device.deviceGuide;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

public class DeviceGuideActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses the null to detect that the bindings were already cleared.
   */
  private DeviceGuideActivity target;

  /**
   * Kept so unbind can remove the listener that the constructor attached.
   */
  private View backView;

  public DeviceGuideActivity_ViewBinding(DeviceGuideActivity target) {
    // The decor view is the window's root, so every view id in the activity's layout can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  public DeviceGuideActivity_ViewBinding(final DeviceGuideActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    target.deviceIcon = Utils.findRequiredViewAsType(source, R.id.deviceIcon, "field 'deviceIcon'", ImageView.class);
    target.deviceGuide = Utils.findRequiredViewAsType(source, R.id.deviceGuide, "field 'deviceGuide'", ImageView.class);
    target.textTip = Utils.findRequiredViewAsType(source, R.id.textTip, "field 'textTip'", TextView.class);
    target.textTip2 = Utils.findRequiredViewAsType(source, R.id.textTip2, "field 'textTip2'", TextView.class);
    target.textTip3 = Utils.findRequiredViewAsType(source, R.id.textTip3, "field 'textTip3'", TextView.class);
    target.textTip4 = Utils.findRequiredViewAsType(source, R.id.textTip4, "field 'textTip4'", TextView.class);
    // The description text only appears in the error raised when the back view is missing.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // The debouncing listener filters out rapid repeat clicks before it calls doClick, so one fast
    // double tap cannot run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceGuideActivity target = this.target;
    // A second call to unbind throws here, because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting these fields to null drops the activity's references to the views, so stale views
    // are not used after unbinding.
    target.title = null;
    target.right = null;
    target.deviceIcon = null;
    target.deviceGuide = null;
    target.textTip = null;
    target.textTip2 = null;
    target.textTip3 = null;
    target.textTip4 = null;

    // Removing the listener drops its reference to the activity before the saved back view itself
    // is cleared.
    backView.setOnClickListener(null);
    backView = null;
  }
}
