/*
 * Binds the activity's four view fields by id and routes clicks on deviceName, linearLayout and
 * back to target.onClick through debouncing listeners. The three click views are kept in fields so
 * unbind can detach their listeners and clear every reference; a second unbind throws
 * IllegalStateException.
 */
package cc.belrania.lhzj.ui.fragment.device.chooseDevice;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

public class ChooseDeviceActivity_ViewBinding implements Unbinder {
  private ChooseDeviceActivity target;

  private View view7f09015f;

  private View view7f090263;

  private View view7f09009c;

  /**
   * Uses the window's decor view as the root for every id lookup.
   */
  public ChooseDeviceActivity_ViewBinding(ChooseDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseDeviceActivity_ViewBinding(final ChooseDeviceActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has a different type; the
    // quoted text names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // deviceName is both a bound field and a click source, so one lookup serves both: it is cast
    // to EditText and also given a listener.
    view = Utils.findRequiredView(source, R.id.deviceName, "field 'deviceName' and method 'onClick'");
    target.deviceName = Utils.castView(view, R.id.deviceName, "field 'deviceName'", EditText.class);
    view7f09015f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout, "method 'onClick'");
    view7f090263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f09009c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseDeviceActivity target = this.target;
    // The target is cleared before the fields, so any later unbind call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.right = null;
    target.recycler = null;
    target.deviceName = null;

    view7f09015f.setOnClickListener(null);
    view7f09015f = null;
    view7f090263.setOnClickListener(null);
    view7f090263 = null;
    view7f09009c.setOnClickListener(null);
    view7f09009c = null;
  }
}
