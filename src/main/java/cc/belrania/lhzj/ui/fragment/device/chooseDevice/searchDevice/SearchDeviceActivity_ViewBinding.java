/*
 * ButterKnife binder for SearchDeviceActivity. The one-argument constructor binds against the
 * window's decor view. The two-argument one looks up three required views by id into the
 * activity's fields and wires the cancel button to onClick through a debouncing listener. unbind
 * clears all of them.
 */
package cc.belrania.lhzj.ui.fragment.device.chooseDevice.searchDevice;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

/**
 * Binds SearchDeviceActivity's views and sends the clicks of the bound views to onClick.
 */
public class SearchDeviceActivity_ViewBinding implements Unbinder {
  private SearchDeviceActivity target;

  private View cancelView;

  public SearchDeviceActivity_ViewBinding(SearchDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchDeviceActivity_ViewBinding(final SearchDeviceActivity target, View source) {
    this.target = target;

    View view;
    target.deviceName = Utils.findRequiredViewAsType(source, R.id.deviceName, "field 'deviceName'", EditText.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", TextView.class);
    // The cancel button has no field; it is kept here only so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchDeviceActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceName = null;
    target.recycler = null;
    target.empty = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
