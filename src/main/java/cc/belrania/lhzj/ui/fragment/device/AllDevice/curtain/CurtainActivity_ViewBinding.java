/*
 * Keeps the activity and every view it gave a listener, so unbind can undo all of it. title,
 * seekBar and level are only looked up and cast. right, open, pause and close are cast and also
 * given a click listener. reverse, timing and back get only a listener. Unbind clears the fields,
 * removes all seven listeners, and throws if it is called twice.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.curtain;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.ui.custom.CustomImagView;

/**
 * Binds CurtainActivity's views and sends the clicks of the bound views to onClick.
 */
public class CurtainActivity_ViewBinding implements Unbinder {
  /**
   * A non-null value means the binding is live; unbind sets it to null.
   */
  private CurtainActivity target;

  /**
   * Views with listeners are kept here because reverse, timing and back have no activity field
   * that unbind could reach them through.
   */
  private View rightView;

  private View openView;

  private View pauseView;

  private View closeView;

  private View reverseView;

  private View timingView;

  private View backView;

  public CurtainActivity_ViewBinding(CurtainActivity target) {
    // With no root given, the decor view is searched, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public CurtainActivity_ViewBinding(final CurtainActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The view is looked up once as a View and then cast, so the same object serves as both field
    // and listener owner. A missing view or a wrong type fails with the quoted description.
    view = Utils.findRequiredView(source, R.id.right, "field 'right' and method 'onClick'");
    target.right = Utils.castView(view, R.id.right, "field 'right'", ImageView.class);
    rightView = view;
    // ButterKnife's debouncing listener ignores further clicks until its re-enable post runs on
    // the main thread, so a quick double tap reaches onClick once and sends one command.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.open, "field 'open' and method 'onClick'");
    target.open = Utils.castView(view, R.id.open, "field 'open'", CustomImagView.class);
    openView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pause, "field 'pause' and method 'onClick'");
    target.pause = Utils.castView(view, R.id.pause, "field 'pause'", CustomImagView.class);
    pauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onClick'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", CustomImagView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The seek bar and level label take no clicks; the activity gives the seek bar its own change
    // listener.
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.level, "field 'level'", TextView.class);
    // reverse has no field in the activity, so only the listener is set and the view is kept here.
    view = Utils.findRequiredView(source, R.id.reverse, "method 'onClick'");
    reverseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The timing and back views are handled the same way: a listener is set, and the view is kept
    // only for unbind.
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
    CurtainActivity target = this.target;
    // Target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These lines drop the activity's references to the views that were found above.
    target.title = null;
    target.right = null;
    target.open = null;
    target.pause = null;
    target.close = null;
    target.seekBar = null;
    target.level = null;

    // Each listener is removed so a late click cannot reach the unbound activity.
    rightView.setOnClickListener(null);
    rightView = null;
    openView.setOnClickListener(null);
    openView = null;
    pauseView.setOnClickListener(null);
    pauseView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    reverseView.setOnClickListener(null);
    reverseView = null;
    timingView.setOnClickListener(null);
    timingView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
