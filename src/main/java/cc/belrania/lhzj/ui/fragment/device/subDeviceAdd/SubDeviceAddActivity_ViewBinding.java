/*
 * Connects SubDeviceAddActivity's view fields and back button to the layout, and undoes this on
 * unbind. The one-argument constructor looks views up in the window's decor view, while the
 * two-argument form accepts any root view. The two-argument form fills title, right and recycler
 * and sends back-button clicks to target.onClick through a debouncing listener. unbind clears the
 * fields and that listener, and it may run only once.
 */
package cc.belrania.lhzj.ui.fragment.device.subDeviceAdd;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

public class SubDeviceAddActivity_ViewBinding implements Unbinder {
  private SubDeviceAddActivity target;

  private View view7f09009c;

  public SubDeviceAddActivity_ViewBinding(SubDeviceAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubDeviceAddActivity_ViewBinding(final SubDeviceAddActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // The back view is kept in view7f09009c so unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f09009c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SubDeviceAddActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.right = null;
    target.recycler = null;

    view7f09009c.setOnClickListener(null);
    view7f09009c = null;
  }
}
