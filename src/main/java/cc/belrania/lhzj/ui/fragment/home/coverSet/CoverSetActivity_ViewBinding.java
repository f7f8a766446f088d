/*
 * Connects CoverSetActivity's fields to views in its layout and routes back-button clicks to
 * onClick. The constructor looks up title, right and recycler as required views. unbind clears
 * them and the click listener, leaving the target's view fields null.
 */
package cc.belrania.lhzj.ui.fragment.home.coverSet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

public class CoverSetActivity_ViewBinding implements Unbinder {
  private CoverSetActivity target;

  private View view7f09009c;

  public CoverSetActivity_ViewBinding(CoverSetActivity target) {
    // Without an explicit source view, every lookup runs against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CoverSetActivity_ViewBinding(final CoverSetActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, cc.belrania.lhzj.R.id.title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, cc.belrania.lhzj.R.id.right, "field 'right'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, cc.belrania.lhzj.R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, cc.belrania.lhzj.R.id.back, "method 'onClick'");
    view7f09009c = view;
    // The debouncing listener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CoverSetActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.right = null;
    target.recyclerView = null;

    view7f09009c.setOnClickListener(null);
    view7f09009c = null;
  }
}
