/*
 * ButterKnife binding for DeviceFragment. The constructor looks up the title, the add button, the
 * indicator and the pager in the inflated view, and attaches debounced click listeners to add and
 * roomDetail that forward to onClick. unbind nulls those fields and listeners, and a second unbind
 * throws.
 */
package cc.belrania.lhzj.ui.fragment.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class DeviceFragment_ViewBinding implements Unbinder {
  private DeviceFragment target;

  /**
   * The clicked views are kept here so unbind can detach their listeners; roomDetail has no field
   * in the fragment, so this is the only reference to it.
   */
  private View view7f09005f;

  private View view7f090391;

  @UiThread
  public DeviceFragment_ViewBinding(final DeviceFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView calls throw when the layout lacks the id, naming the field or method in the
    // message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onClick'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", ImageView.class);
    view7f09005f = view;
    // DebouncingOnClickListener ignores a second click that comes right after the first, so
    // onClick runs once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.orderTablayout = Utils.findRequiredViewAsType(source, R.id.order_tablayout, "field 'orderTablayout'", MagicIndicator.class);
    target.orderViewPager = Utils.findRequiredViewAsType(source, R.id.order_viewPager, "field 'orderViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.roomDetail, "method 'onClick'");
    view7f090391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceFragment target = this.target;
    // target doubles as the bound flag, so a second unbind fails here before anything else is
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.add = null;
    target.orderTablayout = null;
    target.orderViewPager = null;

    view7f09005f.setOnClickListener(null);
    view7f09005f = null;
    view7f090391.setOnClickListener(null);
    view7f090391 = null;
  }
}
