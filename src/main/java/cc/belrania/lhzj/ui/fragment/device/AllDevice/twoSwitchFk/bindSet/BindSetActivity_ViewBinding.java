/*
 * ButterKnife binding that finds the activity's title, right, rightText and recycler views by id
 * in the given root, which is the window's decor view by default. It stores them in the activity's
 * fields and routes rightText and back clicks to onClick through debouncing listeners. unbind
 * clears those fields and listeners.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.twoSwitchFk.bindSet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

public class BindSetActivity_ViewBinding implements Unbinder {
  private BindSetActivity target;

  private View rightTextView;

  private View backView;

  public BindSetActivity_ViewBinding(BindSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindSetActivity_ViewBinding(final BindSetActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    // rightText is both a field and a click target, so it is looked up once, cast for the field,
    // and kept so its listener can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.rightText, "field 'rightText' and method 'onClick'");
    target.rightText = Utils.castView(view, R.id.rightText, "field 'rightText'", TextView.class);
    rightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // Back has a click handler but no field, so only the view is kept, for removing the listener
    // later.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BindSetActivity target = this.target;
    // A second unbind throws because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.right = null;
    target.rightText = null;
    target.recycler = null;

    rightTextView.setOnClickListener(null);
    rightTextView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
