/*
 * Binds the title, right image, rightText and recycler of a ThreeSwitchTimingActivity layout into
 * the activity's @BindView fields, and sends clicks on rightText and back to its onClick. unbind
 * nulls those fields and removes both listeners, and it may run only once.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.timingList;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

/**
 * Holds the target until unbind, which throws if it is called a second time.
 */
public class ThreeSwitchTimingActivity_ViewBinding implements Unbinder {
  private ThreeSwitchTimingActivity target;

  private View rightTextClickView;

  private View backClickView;

  public ThreeSwitchTimingActivity_ViewBinding(ThreeSwitchTimingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ThreeSwitchTimingActivity_ViewBinding(final ThreeSwitchTimingActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // right is bound without a listener, because the activity only hides it.
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rightText, "field 'rightText' and method 'onClick'");
    target.rightText = Utils.castView(view, R.id.rightText, "field 'rightText'", TextView.class);
    rightTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // back has no field in the activity, so this class keeps the view only so that unbind can
    // clear its listener.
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
    ThreeSwitchTimingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.right = null;
    target.rightText = null;
    target.recycler = null;

    rightTextClickView.setOnClickListener(null);
    rightTextClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
