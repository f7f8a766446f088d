/*
 * Binds SmartFragment's views from a layout root. The grid and the empty view are looked up as
 * required views, and the add button is connected to onClick through a debouncing listener. unbind
 * clears those fields and the listener, and it may run only once.
 */
package cc.belrania.lhzj.ui.fragment.home.homeDetail.smart;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

public class SmartFragment_ViewBinding implements Unbinder {
  private SmartFragment target;

  /**
   * Holds the add button so that unbind can detach its listener.
   */
  private View view7f0800f9;

  public SmartFragment_ViewBinding(final SmartFragment target, View source) {
    this.target = target;

    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recycler'", RecyclerView.class);
    target.nullView = Utils.findRequiredViewAsType(source, R.id.nullView, "field 'nullView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add, "method 'onClick'");
    view7f0800f9 = view;
    // The debouncing listener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SmartFragment target = this.target;
    // A second unbind call throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.nullView = null;

    view7f0800f9.setOnClickListener(null);
    view7f0800f9 = null;
  }
}
