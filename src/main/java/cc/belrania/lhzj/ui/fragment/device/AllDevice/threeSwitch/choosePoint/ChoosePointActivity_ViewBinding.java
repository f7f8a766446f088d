/*
 * Wires ChoosePointActivity's title, right and recycler fields to their views and sends clicks on
 * the back view to its onClick. unbind clears those fields and the click listener.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.choosePoint;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

public class ChoosePointActivity_ViewBinding implements Unbinder {
  private ChoosePointActivity target;

  /**
   * Kept so unbind can detach the listener from the back view.
   */
  private View view2131296412;

  /**
   * Uses the window's decor view as the root for all lookups.
   */
  public ChoosePointActivity_ViewBinding(ChoosePointActivity target) {
      this(target, target.getWindow().getDecorView());
  }

  public ChoosePointActivity_ViewBinding(final ChoosePointActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so the
    // layout must contain these views.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296412 = view;
    // DebouncingOnClickListener drops clicks that come right after another one, so a double tap
    // finishes the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChoosePointActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.right = null;
    target.recycler = null;

    view2131296412.setOnClickListener(null);
    view2131296412 = null;
  }
}
