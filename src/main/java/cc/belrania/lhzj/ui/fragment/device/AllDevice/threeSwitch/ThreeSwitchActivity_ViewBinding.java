/*
 * Binds the views of the three-way switch activity's layout to its fields and routes taps on
 * eleven views to the activity's single onClick method. Construction looks up each id under
 * source, casts it into the matching field on the target, keeps a private reference to each
 * clickable view, and attaches a debouncing listener that forwards to target.onClick. The title
 * view gets a field but no listener, while timing and back get a listener but no field. unbind
 * undoes all of this and may be called only once, after construction has succeeded.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.ui.custom.CustomImagView;

public class ThreeSwitchActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, which also marks the bindings
   * as cleared.
   */
  private ThreeSwitchActivity target;

  /**
   * Clickable views are held here only so unbind can detach their listeners, since timing and back
   * have no activity field to reach them through.
   */
  private View rightView;
  private View switchOneView;
  private View switchTwoView;
  private View switchThreeView;
  private View openAllView;
  private View closeAllView;
  private View oneNameView;
  private View twoNameView;
  private View threeNameView;
  private View timingView;
  private View backView;

  public ThreeSwitchActivity_ViewBinding(ThreeSwitchActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set or
    // the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public ThreeSwitchActivity_ViewBinding(final ThreeSwitchActivity target, View source) {
    this.target = target;

    View view;
    // title is bound without a listener; findRequiredViewAsType throws if the id is missing or the
    // view is not a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The description string is used only in the exception message when the id is not found under
    // source.
    view = Utils.findRequiredView(source, R.id.right, "field 'right' and method 'onClick'");
    target.right = Utils.castView(view, R.id.right, "field 'right'", ImageView.class);
    rightView = view;
    // Every clickable view forwards to the same target.onClick, which has to tell them apart by
    // the clicked view's id; the debouncing listener drops a rapid repeat tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switchOne, "field 'switchOne' and method 'onClick'");
    // The three switches must be CustomImagView instances; any other view class at this id makes
    // castView throw.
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
    // The field is named one_Name while the id is oneName; the quoted text only names the field in
    // error messages.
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
    // timing and back are looked up only to attach a listener, so a missing id still throws even
    // though no field is filled.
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

  @Override
  public void unbind() {
    // Reading target into a local and clearing the field first makes a second unbind fail fast
    // with the exception below.
    ThreeSwitchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's bound fields are null, so activity code that touches them after
    // unbind gets a NullPointerException.
    target.title = null;
    target.right = null;
    target.switchOne = null;
    target.switchTwo = null;
    target.switchThree = null;
    target.openAll = null;
    target.closeAll = null;
    target.one_Name = null;
    target.two_Name = null;
    target.three_Name = null;

    // Each anonymous listener captures target, so clearing the listeners drops the views'
    // references back to the activity.
    rightView.setOnClickListener(null);
    rightView = null;
    switchOneView.setOnClickListener(null);
    switchOneView = null;
    switchTwoView.setOnClickListener(null);
    switchTwoView = null;
    switchThreeView.setOnClickListener(null);
    switchThreeView = null;
    openAllView.setOnClickListener(null);
    openAllView = null;
    closeAllView.setOnClickListener(null);
    closeAllView = null;
    oneNameView.setOnClickListener(null);
    oneNameView = null;
    twoNameView.setOnClickListener(null);
    twoNameView = null;
    threeNameView.setOnClickListener(null);
    threeNameView = null;
    timingView.setOnClickListener(null);
    timingView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
