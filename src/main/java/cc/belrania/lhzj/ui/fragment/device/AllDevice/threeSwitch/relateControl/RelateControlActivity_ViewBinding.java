/*
 * Binds the views of a RelateControlActivity layout to its fields with Butter Knife and routes
 * seven clickable views to the single target.onClick. The constructor looks up each required view
 * by id and throws if one is missing or has the wrong type. unbind then clears the fields and
 * listeners, and it may run only once per binding.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.relateControl;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

public class RelateControlActivity_ViewBinding implements Unbinder {
  private RelateControlActivity target;

  private View rightTextView;

  private View groupDeleteView;

  private View groupNameView;

  private View switchImgView;

  private View addRelateView;

  private View editNameView;

  private View backView;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set before
   * this binding is created.
   */
  public RelateControlActivity_ViewBinding(RelateControlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RelateControlActivity_ViewBinding(final RelateControlActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    // rightText is both a field and a click source, so the raw view is looked up once, cast for
    // the field, and kept in rightTextView so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.rightText, "field 'rightText' and method 'onClick'");
    target.rightText = Utils.castView(view, R.id.rightText, "field 'rightText'", TextView.class);
    rightTextView = view;
    // Butter Knife's debouncing listener ignores a second click that lands before its reset is
    // posted back on the main thread, so rapid double taps call onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field is viewPager but the id is R.id.viewPage; the description string only appears in
    // the exception message when the lookup fails.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPager'", ViewPager.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.group_delete, "field 'group_delete' and method 'onClick'");
    target.group_delete = Utils.castView(view, R.id.group_delete, "field 'group_delete'", LinearLayout.class);
    groupDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.groupName, "field 'groupName' and method 'onClick'");
    target.groupName = Utils.castView(view, R.id.groupName, "field 'groupName'", TextView.class);
    groupNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switchImg, "field 'switchImg' and method 'onClick'");
    target.switchImg = Utils.castView(view, R.id.switchImg, "field 'switchImg'", ImageView.class);
    switchImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // addRelate, editName and back are click-only: no activity field holds them, only these
    // private references kept for unbind.
    view = Utils.findRequiredView(source, R.id.addRelate, "method 'onClick'");
    addRelateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.editName, "method 'onClick'");
    editNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RelateControlActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops them from holding views after the binding is released.
    target.title = null;
    target.right = null;
    target.rightText = null;
    target.viewPager = null;
    target.recycler = null;
    target.group_delete = null;
    target.groupName = null;
    target.switchImg = null;

    // The anonymous listeners capture the activity, so removing them before dropping the
    // references keeps a longer-lived view from calling back into it.
    rightTextView.setOnClickListener(null);
    rightTextView = null;
    groupDeleteView.setOnClickListener(null);
    groupDeleteView = null;
    groupNameView.setOnClickListener(null);
    groupNameView = null;
    switchImgView.setOnClickListener(null);
    switchImgView = null;
    addRelateView.setOnClickListener(null);
    addRelateView = null;
    editNameView.setOnClickListener(null);
    editNameView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
