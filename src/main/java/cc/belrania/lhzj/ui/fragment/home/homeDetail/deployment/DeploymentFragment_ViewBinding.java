/*
 * Binds the deployment list fragment's recycler view and empty view, and sends clicks on the add
 * view to the fragment's onClick through a debouncing listener. unbind() clears both fields and
 * the listener, and throws if it is called a second time.
 */
package cc.belrania.lhzj.ui.fragment.home.homeDetail.deployment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

public class DeploymentFragment_ViewBinding implements Unbinder {
  private DeploymentFragment target;

  private View addClickView;

  @UiThread
  public DeploymentFragment_ViewBinding(final DeploymentFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.nullView = Utils.findRequiredViewAsType(source, R.id.nullView, "field 'nullView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add, "method 'onClick'");
    // Kept only so unbind() can remove its listener.
    addClickView = view;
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
    DeploymentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.nullView = null;

    addClickView.setOnClickListener(null);
    addClickView = null;
  }
}
