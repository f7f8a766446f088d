/*
 * Connects HeadSettingActivity's annotated fields and its click handler to views found under a
 * source view. The constructor looks up title, cvlRect and right by id and fails if any is
 * missing. It then attaches debouncing listeners to the ok, cancel and back views, and all three
 * route to onClick. unbind undoes this once by clearing the fields and the listeners.
 */
package cc.belrania.lhzj.ui.fragment.person.persondetails.headset;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.ui.custom.headclip.ClipViewLayout;

public class HeadSettingActivity_ViewBinding implements Unbinder {
  private HeadSettingActivity target;

  /**
   * References to the views given click listeners are kept so unbind can detach them.
   */
  private View view7f0904b0;

  private View view7f0904a1;

  private View view7f09009c;

  public HeadSettingActivity_ViewBinding(HeadSettingActivity target) {
    // With no source view given, the activity window's decor view is searched, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public HeadSettingActivity_ViewBinding(final HeadSettingActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.cvlRect = Utils.findRequiredViewAsType(source, R.id.cvl_rect, "field 'cvlRect'", ClipViewLayout.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
    view7f0904b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view7f0904a1 = view;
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
    HeadSettingActivity target = this.target;
    // A second call throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.cvlRect = null;
    target.right = null;

    view7f0904b0.setOnClickListener(null);
    view7f0904b0 = null;
    view7f0904a1.setOnClickListener(null);
    view7f0904a1 = null;
    view7f09009c.setOnClickListener(null);
    view7f09009c = null;
  }
}
