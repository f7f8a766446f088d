/*
 * ButterKnife binder for ConnectHostActivity. It fills the four view fields and the research field
 * from the layout. It routes clicks on research and back to onClick through debouncing listeners.
 * unbind nulls the fields and detaches both listeners.
 */
package cc.belrania.lhzj.ui.fragment.device.connectHost;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

/**
 * Binds ConnectHostActivity's views and sends the clicks of the bound views to onClick.
 */
public class ConnectHostActivity_ViewBinding implements Unbinder {
  private ConnectHostActivity target;

  private View researchView;

  private View backView;

  public ConnectHostActivity_ViewBinding(ConnectHostActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConnectHostActivity_ViewBinding(final ConnectHostActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // research is both a field and a click target, so the view is found once, then cast for the
    // field and kept for its listener.
    view = Utils.findRequiredView(source, R.id.research, "field 'research' and method 'onClick'");
    target.research = Utils.castView(view, R.id.research, "field 'research'", TextView.class);
    researchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button has no field; it is kept only so unbind can remove its listener.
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
    ConnectHostActivity target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.right = null;
    target.tip = null;
    target.recycler = null;
    target.research = null;

    // The listeners are detached so the views no longer hold this binder's callbacks, which
    // reference the activity.
    researchView.setOnClickListener(null);
    researchView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
