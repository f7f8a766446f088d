/*
 * Binds the shop fragment's title, right and back views by ID with Butterknife. unbind clears
 * them. The fragment has no listeners, so nothing else is detached.
 */
package cc.belrania.lhzj.ui.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

public class ShoppingFragment_ViewBinding implements Unbinder {
  private ShoppingFragment target;

  public ShoppingFragment_ViewBinding(ShoppingFragment target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing from the fragment_shop layout or the view has a
    // different type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShoppingFragment target = this.target;
    // Guards against a second unbind call, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.right = null;
    target.back = null;
  }
}
