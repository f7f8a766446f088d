/*
 * Keeps the activity and each view that got a listener so unbind can undo the wiring. title is
 * only looked up and cast. right, oneOpen, onePause and oneClose are cast and also given a click
 * listener. timing and back get only a listener. Unbind clears the five fields, removes the six
 * listeners, and throws on a second call.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.curtainSwitch;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.ui.custom.CustomImagView;

/**
 * Binds CurtainSwitchActivity's views and sends the clicks of the bound views to onClick.
 */
public class CurtainSwitchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null.
   */
  private CurtainSwitchActivity target;

  /**
   * Views with listeners are kept here because timing and back have no activity field for unbind
   * to use.
   */
  private View rightView;

  private View oneOpenView;

  private View onePauseView;

  private View oneCloseView;

  private View timingView;

  private View backView;

  public CurtainSwitchActivity_ViewBinding(CurtainSwitchActivity target) {
    // The decor view is searched when no root is given, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CurtainSwitchActivity_ViewBinding(final CurtainSwitchActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Looked up once as a View and then cast, so one object is both the field and the click
    // source. A missing view or a wrong type fails with the quoted text.
    view = Utils.findRequiredView(source, R.id.right, "field 'right' and method 'onClick'");
    target.right = Utils.castView(view, R.id.right, "field 'right'", ImageView.class);
    rightView = view;
    // The debouncing listener ignores clicks until its re-enable post runs on the main thread, so
    // a double tap sends one command.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.oneOpen, "field 'oneOpen' and method 'onClick'");
    target.oneOpen = Utils.castView(view, R.id.oneOpen, "field 'oneOpen'", CustomImagView.class);
    oneOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.onePause, "field 'onePause' and method 'onClick'");
    target.onePause = Utils.castView(view, R.id.onePause, "field 'onePause'", CustomImagView.class);
    onePauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.oneClose, "field 'oneClose' and method 'onClick'");
    target.oneClose = Utils.castView(view, R.id.oneClose, "field 'oneClose'", CustomImagView.class);
    oneCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // timing and back need no field, so only the view is kept for unbind.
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
    CurtainSwitchActivity target = this.target;
    // The first unbind clears target, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the views that were found above.
    target.title = null;
    target.right = null;
    target.oneOpen = null;
    target.onePause = null;
    target.oneClose = null;

    // Each listener is removed so a click after unbind cannot reach the released activity.
    rightView.setOnClickListener(null);
    rightView = null;
    oneOpenView.setOnClickListener(null);
    oneOpenView = null;
    onePauseView.setOnClickListener(null);
    onePauseView = null;
    oneCloseView.setOnClickListener(null);
    oneCloseView = null;
    timingView.setOnClickListener(null);
    timingView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
