/*
 * Binds CardAddActivity's views: the constructor looks up title, right and back in the given root,
 * fills the activity's fields and sends back clicks to onClick, and unbind undoes all of it.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.cardManager;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

public class CardAddActivity_ViewBinding implements Unbinder {
  private CardAddActivity target;

  /**
   * Kept so unbind can detach the listener from the back view.
   */
  private View view2131820579;

  public CardAddActivity_ViewBinding(CardAddActivity target) {
    // Given only the activity, the window's decor view is the root that is searched.
    this(target, target.getWindow().getDecorView());
  }

  public CardAddActivity_ViewBinding(final CardAddActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or has a different view
    // type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131820579 = view;
    // The debouncing listener drops clicks that come too quickly after one another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CardAddActivity target = this.target;
    // Because the first call clears target, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.right = null;

    view2131820579.setOnClickListener(null);
    view2131820579 = null;
  }
}
