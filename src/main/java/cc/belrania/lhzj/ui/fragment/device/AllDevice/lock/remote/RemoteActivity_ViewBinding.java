/*
 * Connects RemoteActivity's annotated fields and its back-button handler to views in the layout,
 * and undoes that in unbind. The one-argument constructor searches the window's decor view, and
 * each lookup requires the view to exist with the expected type. The back view is kept in a field
 * so unbind can remove its listener.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.remote;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.ui.custom.slideView.SlideUnlockView;

public class RemoteActivity_ViewBinding implements Unbinder {
  private RemoteActivity target;

  private View view7f09009c;

  public RemoteActivity_ViewBinding(RemoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RemoteActivity_ViewBinding(final RemoteActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    target.slideHand = Utils.findRequiredViewAsType(source, R.id.slideHand, "field 'slideHand'", ImageView.class);
    target.slideView = Utils.findRequiredViewAsType(source, R.id.slideView, "field 'slideView'", SlideUnlockView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f09009c = view;
    // Clicks on the back view reach onClick through a debouncing listener, so close repeat clicks
    // are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RemoteActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of clearing views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.right = null;
    target.tip = null;
    target.slideHand = null;
    target.slideView = null;

    view7f09009c.setOnClickListener(null);
    view7f09009c = null;
  }
}
