/*
 * Connects LockInfoActivity's annotated fields to the views found by id under a root view, and
 * routes clicks on the back view to the activity's onClick. Every lookup is required, so the
 * constructor fails if the layout lacks one of these ids; it has to run after the layout is set.
 * unbind reverses the work by nulling the fields and detaching the listener, and it may run only
 * once.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.set.lockInfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

public class LockInfoActivity_ViewBinding implements Unbinder {
  private LockInfoActivity target;

  private View backView;

  @UiThread
  public LockInfoActivity_ViewBinding(LockInfoActivity target) {
    // Searches the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LockInfoActivity_ViewBinding(final LockInfoActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    target.firmware = Utils.findRequiredViewAsType(source, R.id.firmware, "field 'firmware'", TextView.class);
    target.protocol = Utils.findRequiredViewAsType(source, R.id.protocol, "field 'protocol'", TextView.class);
    target.deviceId = Utils.findRequiredViewAsType(source, R.id.deviceId, "field 'deviceId'", TextView.class);
    target.register = Utils.findRequiredViewAsType(source, R.id.register, "field 'register'", TextView.class);
    target.electric = Utils.findRequiredViewAsType(source, R.id.electric, "field 'electric'", TextView.class);
    // The back view has no field on the activity and is kept here only so that unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // The debouncing listener turns quick repeated taps into a single onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LockInfoActivity target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.right = null;
    target.firmware = null;
    target.protocol = null;
    target.deviceId = null;
    target.register = null;
    target.electric = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
