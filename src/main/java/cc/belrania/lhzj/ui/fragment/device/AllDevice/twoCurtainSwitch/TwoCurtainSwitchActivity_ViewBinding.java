/*
 * Connects a TwoCurtainSwitchActivity to its layout. The constructor finds each view by id, stores
 * the eight named views in the activity's fields, and attaches a debouncing click listener to nine
 * views that all call the activity's single onClick. The listened views are also kept here so
 * unbind can detach their listeners and drop every reference. Build it only after the layout is
 * set, since each required lookup throws when its id is absent, and call unbind at most once.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.twoCurtainSwitch;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.ui.custom.CustomImagView;

public class TwoCurtainSwitchActivity_ViewBinding implements Unbinder {
  private TwoCurtainSwitchActivity target;

  private View view2131297136;

  private View view2131297000;

  private View view2131297001;

  private View view2131296997;

  private View view2131297472;

  private View view2131297473;

  private View view2131297470;

  private View view2131297379;

  private View view2131296412;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's window can be
   * found.
   */
  public TwoCurtainSwitchActivity_ViewBinding(TwoCurtainSwitchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup passes a description used in the exception message when the id is missing or the
   * view has the wrong type, so a layout lacking any of these ids fails at binding time. The
   * timing and back views get a listener but no field, since the activity only handles their
   * clicks in onClick.
   */
  public TwoCurtainSwitchActivity_ViewBinding(final TwoCurtainSwitchActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right, "field 'right' and method 'onClick'");
    target.right = Utils.castView(view, R.id.right, "field 'right'", ImageView.class);
    view2131297136 = view;
    // ButterKnife's debouncing is shared by all its listeners, so a tap on any bound button right
    // after another may be dropped before it reaches onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.oneOpen, "field 'oneOpen' and method 'onClick'");
    target.oneOpen = Utils.castView(view, R.id.oneOpen, "field 'oneOpen'", CustomImagView.class);
    view2131297000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.onePause, "field 'onePause' and method 'onClick'");
    target.onePause = Utils.castView(view, R.id.onePause, "field 'onePause'", CustomImagView.class);
    view2131297001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.oneClose, "field 'oneClose' and method 'onClick'");
    target.oneClose = Utils.castView(view, R.id.oneClose, "field 'oneClose'", CustomImagView.class);
    view2131296997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.twoOpen, "field 'twoOpen' and method 'onClick'");
    target.twoOpen = Utils.castView(view, R.id.twoOpen, "field 'twoOpen'", CustomImagView.class);
    view2131297472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.twoPause, "field 'twoPause' and method 'onClick'");
    target.twoPause = Utils.castView(view, R.id.twoPause, "field 'twoPause'", CustomImagView.class);
    view2131297473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.twoClose, "field 'twoClose' and method 'onClick'");
    target.twoClose = Utils.castView(view, R.id.twoClose, "field 'twoClose'", CustomImagView.class);
    view2131297470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.timing, "method 'onClick'");
    view2131297379 = view;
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

  /**
   * Clears target first, so a second call throws IllegalStateException; then it nulls the
   * activity's view fields and removes each stored listener, so neither side keeps the other
   * reachable.
   */
  @Override
  public void unbind() {
    TwoCurtainSwitchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.right = null;
    target.oneOpen = null;
    target.onePause = null;
    target.oneClose = null;
    target.twoOpen = null;
    target.twoPause = null;
    target.twoClose = null;

    view2131297136.setOnClickListener(null);
    view2131297136 = null;
    view2131297000.setOnClickListener(null);
    view2131297000 = null;
    view2131297001.setOnClickListener(null);
    view2131297001 = null;
    view2131296997.setOnClickListener(null);
    view2131296997 = null;
    view2131297472.setOnClickListener(null);
    view2131297472 = null;
    view2131297473.setOnClickListener(null);
    view2131297473 = null;
    view2131297470.setOnClickListener(null);
    view2131297470 = null;
    view2131297379.setOnClickListener(null);
    view2131297379 = null;
    view2131296412.setOnClickListener(null);
    view2131296412 = null;
  }
}
