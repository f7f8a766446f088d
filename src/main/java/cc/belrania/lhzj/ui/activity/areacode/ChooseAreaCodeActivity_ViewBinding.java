/*
 * Binds the activity's layout views to its annotated fields and routes clicks on the back view to
 * OnClick; unbind clears those fields and the listener. Each lookup requires the view to exist in
 * the layout, and the one-argument constructor binds against the window's decor view.
 */
package cc.belrania.lhzj.ui.activity.areacode;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.ui.custom.SideBar;

public class ChooseAreaCodeActivity_ViewBinding implements Unbinder {
  private ChooseAreaCodeActivity target;

  /**
   * Keeps the back view so unbind can detach its click listener.
   */
  private View view2131296412;

  public ChooseAreaCodeActivity_ViewBinding(ChooseAreaCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseAreaCodeActivity_ViewBinding(final ChooseAreaCodeActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.hotList = Utils.findRequiredViewAsType(source, R.id.hotList, "field 'hotList'", ListView.class);
    target.lv_list = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lv_list'", ListView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'sideBar'", SideBar.class);
    target.areaname = Utils.findRequiredViewAsType(source, R.id.areaname, "field 'areaname'", EditText.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    view2131296412 = view;
    // DebouncingOnClickListener drops a click that comes too soon after the previous one, so a
    // quick double tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseAreaCodeActivity target = this.target;
    // target is nulled on the first unbind, so a second call fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.hotList = null;
    target.lv_list = null;
    target.sideBar = null;
    target.areaname = null;
    target.right = null;

    view2131296412.setOnClickListener(null);
    view2131296412 = null;
  }
}
