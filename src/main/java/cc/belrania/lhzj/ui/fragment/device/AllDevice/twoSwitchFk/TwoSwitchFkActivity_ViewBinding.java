/*
 * Connects a TwoSwitchFkActivity to its layout. The constructor finds each view under a root,
 * fills the activity's view fields, and gives the five clickable views debouncing listeners that
 * all call the activity's onClick. The clickable views are kept in this class's fields so that
 * unbind can remove their listeners after it clears the activity fields and the target. The
 * binding is built once and unbound once, since a second unbind throws.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.twoSwitchFk;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.ui.custom.viewpager.HeadViewPager;

public class TwoSwitchFkActivity_ViewBinding implements Unbinder {
  private TwoSwitchFkActivity target;

  private View view2131297229;

  private View view2131296327;

  private View view2131296588;

  private View view2131297136;

  private View view2131296412;

  /**
   * Using the decor view as root lets the lookups find any view in the window, which requires the
   * activity's layout to be in place first.
   */
  public TwoSwitchFkActivity_ViewBinding(TwoSwitchFkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TwoSwitchFkActivity_ViewBinding(final TwoSwitchFkActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right, "field 'right' and method 'onClick'");
    target.right = Utils.castView(view, R.id.right, "field 'right'", ImageView.class);
    view2131297229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that only fill a field are found and cast in one step and get no listener.
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", HeadViewPager.class);
    target.deviceImg = Utils.findRequiredViewAsType(source, R.id.deviceImg, "field 'deviceImg'", ImageView.class);
    target.deviceName = Utils.findRequiredViewAsType(source, R.id.deviceName, "field 'deviceName'", TextView.class);
    target.roomName = Utils.findRequiredViewAsType(source, R.id.roomName, "field 'roomName'", TextView.class);
    target.add_tip = Utils.findRequiredViewAsType(source, R.id.add_tip, "field 'add_tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.actionTip, "field 'actionTip' and method 'onClick'");
    target.actionTip = Utils.castView(view, R.id.actionTip, "field 'actionTip'", TextView.class);
    view2131296327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.curtainView = Utils.findRequiredViewAsType(source, R.id.curtainView, "field 'curtainView'", LinearLayout.class);
    // setAction, delete and back are bound only for clicks, so the activity holds no field for
    // them and unbind only detaches their listeners.
    view = Utils.findRequiredView(source, R.id.setAction, "method 'onClick'");
    view2131296588 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The delete view is routed to onClick the same way; what happens next depends on the
    // activity's switch over view ids.
    view = Utils.findRequiredView(source, R.id.delete, "method 'onClick'");
    view2131297136 = view;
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
    TwoSwitchFkActivity target = this.target;
    // A null target means unbind already ran, so the call fails instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.right = null;
    target.viewPage = null;
    target.deviceImg = null;
    target.deviceName = null;
    target.roomName = null;
    target.add_tip = null;
    target.actionTip = null;
    target.curtainView = null;

    // Listeners are removed because each one holds the activity, which would otherwise stay
    // reachable from the views.
    view2131297229.setOnClickListener(null);
    view2131297229 = null;
    view2131296327.setOnClickListener(null);
    view2131296327 = null;
    view2131296588.setOnClickListener(null);
    view2131296588 = null;
    view2131297136.setOnClickListener(null);
    view2131297136 = null;
    view2131296412.setOnClickListener(null);
    view2131296412 = null;
  }
}
