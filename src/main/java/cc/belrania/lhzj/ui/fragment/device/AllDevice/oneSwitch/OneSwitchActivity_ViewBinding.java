/*
 * Links the views of OneSwitchActivity to its fields and its onClick method, and removes those
 * links again. The constructor looks up each view by id and fails at once if a view is missing or
 * has the wrong type. Five views (right, swithName, switchOne, timing, back) get a debouncing
 * listener that calls target.onClick, and each is kept in a field. unbind clears the target's view
 * fields, removes the listeners and drops all references.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.oneSwitch;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

public class OneSwitchActivity_ViewBinding implements Unbinder {
  private OneSwitchActivity target;

  private View view2131297136;

  private View view2131297313;

  private View view2131297307;

  private View view2131297379;

  private View view2131296412;

  public OneSwitchActivity_ViewBinding(OneSwitchActivity target) {
    // This form binds against the window's decor view, so it must run after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public OneSwitchActivity_ViewBinding(final OneSwitchActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The description text appears in the error message if the view is missing, and it names both
    // the field and the handler that need this view.
    view = Utils.findRequiredView(source, R.id.right, "field 'right' and method 'onClick'");
    target.right = Utils.castView(view, R.id.right, "field 'right'", ImageView.class);
    view2131297136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.swithName, "field 'swithName' and method 'onClick'");
    target.swithName = Utils.castView(view, R.id.swithName, "field 'swithName'", TextView.class);
    view2131297313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switchOne, "field 'switchOne' and method 'onClick'");
    target.switchOne = Utils.castView(view, R.id.switchOne, "field 'switchOne'", ImageView.class);
    view2131297307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // timing and back have click handlers but no fields, so they are looked up only to attach
    // listeners.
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

  @Override
  public void unbind() {
    OneSwitchActivity target = this.target;
    // A second unbind throws; setting target to null marks that the bindings are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.right = null;
    target.swithName = null;
    target.switchOne = null;

    // Removing the listeners stops later clicks from reaching an activity that has been unbound.
    view2131297136.setOnClickListener(null);
    view2131297136 = null;
    view2131297313.setOnClickListener(null);
    view2131297313 = null;
    view2131297307.setOnClickListener(null);
    view2131297307 = null;
    view2131297379.setOnClickListener(null);
    view2131297379 = null;
    view2131296412.setOnClickListener(null);
    view2131296412 = null;
  }
}
