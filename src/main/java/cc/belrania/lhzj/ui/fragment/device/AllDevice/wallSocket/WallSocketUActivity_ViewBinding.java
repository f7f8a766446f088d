/*
 * Finds the wall-socket screen's views under a root view, stores them in the target activity's
 * fields, and sends clicks on nine of those views to the activity's single onClick(View). The
 * one-argument constructor uses the window's decor view as the root, and the two-argument
 * constructor does every lookup. Each clickable view is also kept in a private field of this class
 * so that unbind() can detach its listener. unbind() then clears the activity's fields and these
 * references, and it may run only once: a second call throws IllegalStateException.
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

public class WallSocketUActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(), so a null here means the bindings are already
   * cleared.
   */
  private WallSocketUActivity target;

  /**
   * Held only so unbind() can remove the listener set in the constructor; the activity's own field
   * for the same view is cleared separately.
   */
  private View rightView;

  private View switchOneView;

  private View switchTwoView;

  private View switchThreeView;

  private View oneNameView;

  private View twoNameView;

  private View electricView;

  private View timingView;

  private View backView;

  public WallSocketUActivity_ViewBinding(WallSocketUActivity target) {
    // The decor view covers the whole window, so the activity's layout must already be set, or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public WallSocketUActivity_ViewBinding(final WallSocketUActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The description string goes into the exception message if R.id.right is not found under
    // source.
    view = Utils.findRequiredView(source, R.id.right, "field 'right' and method 'onClick'");
    // castView checks that the found view really is an ImageView before storing it, and throws
    // with the description if it is not.
    target.right = Utils.castView(view, R.id.right, "field 'right'", ImageView.class);
    rightView = view;
    // The debouncing listener drops a click that arrives before the previous click's re-enable
    // step has run, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls the same target.onClick, so the activity must
        // tell the views apart by their ids.
        target.onClick(p0);
      }
    });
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
    // activePower is bound as a field only and gets no click listener.
    target.activePower = Utils.findRequiredViewAsType(source, R.id.activePower, "field 'activePower'", TextView.class);
    // electric, timing and back have no field on the activity; their View objects are reachable
    // only through this class's fields, for unbind().
    view = Utils.findRequiredView(source, R.id.electric, "method 'onClick'");
    electricView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    WallSocketUActivity target = this.target;
    // Guards against a double unbind, which would otherwise hit the already-nulled view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.right = null;
    target.switchOne = null;
    target.switchTwo = null;
    target.switchThree = null;
    target.one_Name = null;
    target.two_Name = null;
    target.activePower = null;

    // Removing each listener drops the anonymous listener's reference to the activity, so the view
    // no longer keeps the unbound activity alive.
    rightView.setOnClickListener(null);
    rightView = null;
    switchOneView.setOnClickListener(null);
    switchOneView = null;
    switchTwoView.setOnClickListener(null);
    switchTwoView = null;
    switchThreeView.setOnClickListener(null);
    switchThreeView = null;
    oneNameView.setOnClickListener(null);
    oneNameView = null;
    twoNameView.setOnClickListener(null);
    twoNameView = null;
    electricView.setOnClickListener(null);
    electricView = null;
    timingView.setOnClickListener(null);
    timingView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
