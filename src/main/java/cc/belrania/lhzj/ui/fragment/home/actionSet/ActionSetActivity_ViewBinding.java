/*
 * Binds ActionSetActivity's title, right icon, tab strip and pager by id, and routes the back
 * view's clicks to onClick. unbind nulls those four fields and detaches the one listener, and may
 * run only once.
 */
package cc.belrania.lhzj.ui.fragment.home.actionSet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ActionSetActivity_ViewBinding implements Unbinder {
  private ActionSetActivity target;

  private View backClickView;

  public ActionSetActivity_ViewBinding(ActionSetActivity target) {
    // The decor view is searched, so the content view must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ActionSetActivity_ViewBinding(final ActionSetActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    // Each required lookup throws, naming the field, if the id is missing or the view has another
    // type, so a layout change shows up at bind time.
    target.orderTablayout = Utils.findRequiredViewAsType(source, R.id.order_tablayout, "field 'orderTablayout'", MagicIndicator.class);
    target.orderViewPager = Utils.findRequiredViewAsType(source, R.id.order_viewPager, "field 'orderViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActionSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.right = null;
    target.orderTablayout = null;
    target.orderViewPager = null;

    // Only back got a listener, so it alone is detached; the bound fields above are nulled without
    // touching their views.
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
