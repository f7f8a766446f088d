/*
 * Binds the views of a FourSwitchActivity layout to the activity's fields and sends clicks on
 * thirteen of those views to its single onClick method. The constructor looks up each view by id
 * under a root view, checks its type, and stores it in the matching activity field. For each
 * clickable view it keeps a private reference and attaches a debouncing listener that forwards to
 * target.onClick. unbind reverses all of this once: it clears the activity fields and every
 * listener, and a second call throws.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.fourSwitch;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.ui.custom.CustomImagView;

public class FourSwitchActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set in the constructor and nulled by unbind, so null means the bindings
   * are already cleared.
   */
  private FourSwitchActivity target;

  /**
   * Each private View field holds one clickable view so unbind can still detach its listener after
   * the matching activity field has been nulled, or when the activity has no field for it, as with
   * timing and back.
   */
  private View rightView;

  private View oneNameView;

  private View twoNameView;

  private View threeNameView;

  private View fourNameView;

  private View switchOneView;

  private View switchTwoView;

  private View switchThreeView;

  private View switchFourView;

  private View openAllView;

  private View closeAllView;

  private View timingView;

  private View backView;

  /**
   * Uses the window's decor view as the search root, so any id in the activity's whole view tree
   * can be found; the window must already have its content set.
   */
  public FourSwitchActivity_ViewBinding(FourSwitchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required, so a layout missing any of these ids fails here, naming the field or
   * method from the description string. No partially bound state is left usable.
   */
  public FourSwitchActivity_ViewBinding(final FourSwitchActivity target, View source) {
    this.target = target;

    View view;
    // title is only bound to a field; it gets no click listener, so unbind clears the field but
    // has no listener to remove.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The same view is both stored in target.right and given a listener. castView checks that it
    // really is an ImageView before assigning it.
    view = Utils.findRequiredView(source, R.id.right, "field 'right' and method 'onClick'");
    target.right = Utils.castView(view, R.id.right, "field 'right'", ImageView.class);
    rightView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending. A fast double tap therefore reaches onClick once. Each listener captures the
    // final target, so it keeps the activity reachable until the listener is removed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.oneName, "field 'one_Name' and method 'onClick'");
    target.one_Name = Utils.castView(view, R.id.oneName, "field 'one_Name'", TextView.class);
    oneNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.twoName, "field 'two_Name' and method 'onClick'");
    target.two_Name = Utils.castView(view, R.id.twoName, "field 'two_Name'", TextView.class);
    twoNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.threeName, "field 'three_Name' and method 'onClick'");
    target.three_Name = Utils.castView(view, R.id.threeName, "field 'three_Name'", TextView.class);
    threeNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fourName, "field 'four_Name' and method 'onClick'");
    target.four_Name = Utils.castView(view, R.id.fourName, "field 'four_Name'", TextView.class);
    fourNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four switch views are cast to CustomImagView rather than a plain ImageView. A layout
    // that declares another view class under these ids fails the cast check.
    view = Utils.findRequiredView(source, R.id.switchOne, "field 'switchOne' and method 'onClick'");
    target.switchOne = Utils.castView(view, R.id.switchOne, "field 'switchOne'", CustomImagView.class);
    switchOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switchTwo, "field 'switchTwo' and method 'onClick'");
    target.switchTwo = Utils.castView(view, R.id.switchTwo, "field 'switchTwo'", CustomImagView.class);
    switchTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switchThree, "field 'switchThree' and method 'onClick'");
    target.switchThree = Utils.castView(view, R.id.switchThree, "field 'switchThree'", CustomImagView.class);
    switchThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switchFour, "field 'switchFour' and method 'onClick'");
    target.switchFour = Utils.castView(view, R.id.switchFour, "field 'switchFour'", CustomImagView.class);
    switchFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.openAll, "field 'openAll' and method 'onClick'");
    target.openAll = Utils.castView(view, R.id.openAll, "field 'openAll'", ImageView.class);
    openAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.closeAll, "field 'closeAll' and method 'onClick'");
    target.closeAll = Utils.castView(view, R.id.closeAll, "field 'closeAll'", ImageView.class);
    closeAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // timing and back have no field on the activity; they are looked up only to route their clicks
    // to onClick.
    view = Utils.findRequiredView(source, R.id.timing, "method 'onClick'");
    timingView = view;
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

  /**
   * Clears the activity's view fields before detaching listeners. Because target is read into a
   * local first and this.target is nulled, a repeat call hits the exception instead of failing on
   * null views.
   */
  @Override
  public void unbind() {
    FourSwitchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.right = null;
    target.one_Name = null;
    target.two_Name = null;
    target.three_Name = null;
    target.four_Name = null;
    target.switchOne = null;
    target.switchTwo = null;
    target.switchThree = null;
    target.switchFour = null;
    target.openAll = null;
    target.closeAll = null;

    // Removing each listener drops the anonymous listener that captured the activity. Without
    // this, a view that outlives the activity would keep it in memory.
    rightView.setOnClickListener(null);
    rightView = null;
    oneNameView.setOnClickListener(null);
    oneNameView = null;
    twoNameView.setOnClickListener(null);
    twoNameView = null;
    threeNameView.setOnClickListener(null);
    threeNameView = null;
    fourNameView.setOnClickListener(null);
    fourNameView = null;
    switchOneView.setOnClickListener(null);
    switchOneView = null;
    switchTwoView.setOnClickListener(null);
    switchTwoView = null;
    switchThreeView.setOnClickListener(null);
    switchThreeView = null;
    switchFourView.setOnClickListener(null);
    switchFourView = null;
    openAllView.setOnClickListener(null);
    openAllView = null;
    closeAllView.setOnClickListener(null);
    closeAllView = null;
    timingView.setOnClickListener(null);
    timingView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
