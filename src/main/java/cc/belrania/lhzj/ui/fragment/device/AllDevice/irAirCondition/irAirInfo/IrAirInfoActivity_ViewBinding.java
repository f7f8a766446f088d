/*
 * Connects IrAirInfoActivity to its layout. The constructor finds each required view by id inside
 * the given root, casts it into the matching activity field and puts a debounced click listener on
 * the back view that forwards to onClick. unbind undoes this by nulling the fields and removing
 * the listener, and it may run only once.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.irAirCondition.irAirInfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

public class IrAirInfoActivity_ViewBinding implements Unbinder {
  private IrAirInfoActivity target;

  private View view2131296412;

  public IrAirInfoActivity_ViewBinding(IrAirInfoActivity target) {
    // The one-argument form searches the whole window's decor view, so the activity's content must
    // already be inflated or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public IrAirInfoActivity_ViewBinding(final IrAirInfoActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    target.wifi = Utils.findRequiredViewAsType(source, R.id.wifi, "field 'wifi'", TextView.class);
    target.ssid = Utils.findRequiredViewAsType(source, R.id.ssid, "field 'ssid'", TextView.class);
    target.sn = Utils.findRequiredViewAsType(source, R.id.sn, "field 'sn'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.mac = Utils.findRequiredViewAsType(source, R.id.mac, "field 'mac'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    // The back view is kept in a field only so unbind can later remove its listener.
    view2131296412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    IrAirInfoActivity target = this.target;
    // target is cleared on the first unbind, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.right = null;
    target.wifi = null;
    target.ssid = null;
    target.sn = null;
    target.type = null;
    target.mac = null;

    view2131296412.setOnClickListener(null);
    view2131296412 = null;
  }
}
