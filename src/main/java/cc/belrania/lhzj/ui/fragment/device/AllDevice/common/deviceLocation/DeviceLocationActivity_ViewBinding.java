/*
 * Finds the title, right icon and recycler of DeviceLocationActivity in its window and sends taps
 * on back to onClick; unbind clears these again and may run only once.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.common.deviceLocation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

/**
 * Only back is a click target here; room taps go through the adapter's item listener set in
 * initView.
 */
public class DeviceLocationActivity_ViewBinding implements Unbinder {
  private DeviceLocationActivity target;

  private View backClickView;

  public DeviceLocationActivity_ViewBinding(DeviceLocationActivity target) {
    // Uses the window's decor view as the root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public DeviceLocationActivity_ViewBinding(final DeviceLocationActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backClickView = view;
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // so back does not run twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceLocationActivity target = this.target;
    // A second unbind throws here and does not touch fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.right = null;
    target.recycler = null;

    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
