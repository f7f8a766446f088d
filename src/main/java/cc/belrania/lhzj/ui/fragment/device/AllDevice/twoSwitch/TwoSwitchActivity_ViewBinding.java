/*
 * Connects a TwoSwitchActivity to its layout. The constructor looks up each view under a root,
 * stores the typed views in the activity's fields, and attaches click listeners that all forward
 * to the activity's single onClick method. Every clickable view is also kept in a field of this
 * class so that unbind can later detach its listener. The binding is built once after the layout
 * is in place and unbound once, since a second unbind throws.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.twoSwitch;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.ui.custom.CustomImagView;

public class TwoSwitchActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private TwoSwitchActivity target;

  /**
   * Each of these fields keeps one clickable view so that unbind can remove the listener set on
   * it; the constructor fills all nine and unbind clears all nine.
   */
  private View view2131297229;

  private View view2131296593;

  private View view2131296594;

  private View view2131296588;

  private View view2131296589;

  private View view2131297118;

  private View view2131297117;

  private View view2131297138;

  private View view2131296412;

  /**
   * Uses the window's decor view as the search root, so any view in the activity window can be
   * found; the activity's content must already be set or the required-view lookups fail.
   */
  public TwoSwitchActivity_ViewBinding(TwoSwitchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TwoSwitchActivity_ViewBinding(final TwoSwitchActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The view is looked up once as a plain View, cast into the activity field, and kept here for
    // unbind; the description string goes into the exception thrown if the view is missing or has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.right, "field 'right' and method 'onClick'");
    target.right = Utils.castView(view, R.id.right, "field 'right'", ImageView.class);
    view2131297229 = view;
    // The debouncing listener drops a click that arrives right after another and then hands the
    // view to onClick, which tells the controls apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switchOne, "field 'switchOne' and method 'onClick'");
    target.switchOne = Utils.castView(view, R.id.switchOne, "field 'switchOne'", CustomImagView.class);
    view2131296593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switchTwo, "field 'switchTwo' and method 'onClick'");
    target.switchTwo = Utils.castView(view, R.id.switchTwo, "field 'switchTwo'", CustomImagView.class);
    view2131296594 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.openAll, "field 'openAll' and method 'onClick'");
    target.openAll = Utils.castView(view, R.id.openAll, "field 'openAll'", ImageView.class);
    view2131296588 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.closeAll, "field 'closeAll' and method 'onClick'");
    target.closeAll = Utils.castView(view, R.id.closeAll, "field 'closeAll'", ImageView.class);
    view2131296589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.oneName, "field 'one_Name' and method 'onClick'");
    target.one_Name = Utils.castView(view, R.id.oneName, "field 'one_Name'", TextView.class);
    view2131297118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.twoName, "field 'two_Name' and method 'onClick'");
    target.two_Name = Utils.castView(view, R.id.twoName, "field 'two_Name'", TextView.class);
    view2131297117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The timing and back views get only a listener and no activity field, so unbind has no field
    // of theirs to null on the target.
    view = Utils.findRequiredView(source, R.id.timing, "method 'onClick'");
    view2131297138 = view;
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
    // Reading and clearing the target first makes a second call see null and throw, instead of
    // touching views that were already released.
    TwoSwitchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.right = null;
    target.switchOne = null;
    target.switchTwo = null;
    target.openAll = null;
    target.closeAll = null;
    target.one_Name = null;
    target.two_Name = null;

    // Removing each listener drops the anonymous listener that holds the activity, so a view that
    // outlives the activity no longer keeps it reachable.
    view2131297229.setOnClickListener(null);
    view2131297229 = null;
    view2131296593.setOnClickListener(null);
    view2131296593 = null;
    view2131296594.setOnClickListener(null);
    view2131296594 = null;
    view2131296588.setOnClickListener(null);
    view2131296588 = null;
    view2131296589.setOnClickListener(null);
    view2131296589 = null;
    view2131297118.setOnClickListener(null);
    view2131297118 = null;
    view2131297117.setOnClickListener(null);
    view2131297117 = null;
    view2131297138.setOnClickListener(null);
    view2131297138 = null;
    view2131296412.setOnClickListener(null);
    view2131296412 = null;
  }
}
