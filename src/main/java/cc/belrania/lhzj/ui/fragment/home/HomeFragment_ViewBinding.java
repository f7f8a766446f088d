/*
 * Binds the home fragment's views by ID with Butterknife and wires three clickable views to
 * HomeFragment.onClick. The constructor looks up each required view in source and fails if one is
 * missing or has the wrong type. It keeps the clickable views so unbind can remove their
 * listeners. unbind clears every field it set, and may run only once.
 */
package cc.belrania.lhzj.ui.fragment.home;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * These three fields keep the clickable views (right, addFamily and editFamily) so unbind can
   * detach their listeners.
   */
  private View view7f090133;

  private View view7f09005a;

  private View view7f0900b9;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the ID is absent or the view is not of the given class.
    // The string names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.navigationview = Utils.findRequiredViewAsType(source, R.id.navigationview, "field 'navigationview'", RelativeLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.drawerlayout = Utils.findRequiredViewAsType(source, R.id.drawerlayout, "field 'drawerlayout'", DrawerLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    // home_tablayout is looked up as a MagicIndicator, not a tab layout, so the layout must
    // declare a MagicIndicator under that ID.
    target.home_tablayout = Utils.findRequiredViewAsType(source, R.id.home_tablayout, "field 'home_tablayout'", MagicIndicator.class);
    target.home_viewPager = Utils.findRequiredViewAsType(source, R.id.home_viewPager, "field 'home_viewPager'", ViewPager.class);
    target.familyName = Utils.findRequiredViewAsType(source, R.id.familyName, "field 'familyName'", EditText.class);
    // The same local variable is reused for each clickable view and then copied into its field.
    view = Utils.findRequiredView(source, R.id.right, "method 'onClick'");
    view7f090133 = view;
    // The DebouncingOnClickListener from Butterknife drops rapid repeat clicks before they reach
    // onClick. All three views share that one handler, which tells them apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addFamily, "method 'onClick'");
    view7f09005a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.editFamily, "method 'onClick'");
    view7f0900b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.title = null;
    target.navigationview = null;
    target.recycler = null;
    target.drawerlayout = null;
    target.viewpager = null;
    target.magicIndicator = null;
    target.home_tablayout = null;
    target.home_viewPager = null;
    target.familyName = null;

    // Removing the listeners drops their references to the fragment, so the views no longer reach
    // it after unbinding.
    view7f090133.setOnClickListener(null);
    view7f090133 = null;
    view7f09005a.setOnClickListener(null);
    view7f09005a = null;
    view7f0900b9.setOnClickListener(null);
    view7f0900b9 = null;
  }
}
