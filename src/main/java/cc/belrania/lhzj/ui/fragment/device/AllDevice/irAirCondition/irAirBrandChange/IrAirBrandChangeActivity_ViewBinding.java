/*
 * Connects the annotated fields and the back-button handler of the brand change activity to views
 * in its layout, and undoes that on unbind. The single-argument constructor looks the views up
 * under the window's decor view, so the activity's content must already be set. The two-argument
 * form accepts any root view.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.irAirCondition.irAirBrandChange;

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

public class IrAirBrandChangeActivity_ViewBinding implements Unbinder {
  private IrAirBrandChangeActivity target;

  private View view2131296411;

  public IrAirBrandChangeActivity_ViewBinding(IrAirBrandChangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IrAirBrandChangeActivity_ViewBinding(final IrAirBrandChangeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is missing or has a different type, so a layout lacking any
    // of these ids fails at bind time rather than later.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    target.alist = Utils.findRequiredViewAsType(source, R.id.alist, "field 'alist'", ListView.class);
    target.sList = Utils.findRequiredViewAsType(source, R.id.sList, "field 'sList'", ListView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'sideBar'", SideBar.class);
    target.ppname = Utils.findRequiredViewAsType(source, R.id.ppname, "field 'ppname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296411 = view;
    // The debouncing listener drops rapid repeated clicks, so a double tap on back reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IrAirBrandChangeActivity target = this.target;
    // A second call to unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.right = null;
    target.alist = null;
    target.sList = null;
    target.sideBar = null;
    target.ppname = null;

    view2131296411.setOnClickListener(null);
    view2131296411 = null;
  }
}
