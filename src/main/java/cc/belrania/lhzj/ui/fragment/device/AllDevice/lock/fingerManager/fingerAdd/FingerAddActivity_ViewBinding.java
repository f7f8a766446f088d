/*
 * Binds FingerAddActivity's views: the constructor fills the six view fields from the given root
 * and attaches debouncing listeners to next, retry and back. All three forward to onClick, which
 * tells them apart by view id. unbind clears the fields and listeners and can run only once.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.fingerManager.fingerAdd;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

public class FingerAddActivity_ViewBinding implements Unbinder {
  private FingerAddActivity target;

  /**
   * Together with the next two fields, holds the next, retry and back views in that order, so
   * unbind can remove their listeners.
   */
  private View view2131820599;

  private View view2131820598;

  private View view2131820579;

  public FingerAddActivity_ViewBinding(FingerAddActivity target) {
    // Given only the activity, the window's decor view is the root that is searched.
    this(target, target.getWindow().getDecorView());
  }

  public FingerAddActivity_ViewBinding(final FingerAddActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type. For example, the three layout ids must be ViewGroups.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    target.layout_one = Utils.findRequiredViewAsType(source, R.id.layout_one, "field 'layout_one'", ViewGroup.class);
    target.layout_two = Utils.findRequiredViewAsType(source, R.id.layout_two, "field 'layout_two'", ViewGroup.class);
    target.layout_three = Utils.findRequiredViewAsType(source, R.id.layout_three, "field 'layout_three'", ViewGroup.class);
    target.fingerCheck = Utils.findRequiredViewAsType(source, R.id.fingerCheck, "field 'fingerCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.next, "method 'onClick'");
    view2131820599 = view;
    // The debouncing listener drops clicks that come too quickly after one another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.retry, "method 'onClick'");
    view2131820598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131820579 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FingerAddActivity target = this.target;
    // Because the first call clears target, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.right = null;
    target.layout_one = null;
    target.layout_two = null;
    target.layout_three = null;
    target.fingerCheck = null;

    // Removing the listeners stops these views from calling into the activity after unbind.
    view2131820599.setOnClickListener(null);
    view2131820599 = null;
    view2131820598.setOnClickListener(null);
    view2131820598 = null;
    view2131820579.setOnClickListener(null);
    view2131820579 = null;
  }
}
