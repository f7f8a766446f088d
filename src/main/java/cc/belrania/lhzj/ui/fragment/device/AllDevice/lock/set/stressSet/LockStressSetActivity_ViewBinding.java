/*
 * Wires LockStressSetActivity to its layout. It finds the title, the right-hand image and the
 * recycler by id, and sends clicks on the right image and on the back view to the activity's
 * single onClick, which switches on the view id. All lookups are required, so a missing id fails
 * at bind time. unbind clears the fields and both listeners, and throws if called twice.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.set.stressSet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

public class LockStressSetActivity_ViewBinding implements Unbinder {
  private LockStressSetActivity target;

  private View rightView;

  private View backView;

  @UiThread
  public LockStressSetActivity_ViewBinding(LockStressSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LockStressSetActivity_ViewBinding(final LockStressSetActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // One lookup serves both the field and the click handler, so the view is cast for the field
    // and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.right, "field 'right' and method 'onClick'");
    target.right = Utils.castView(view, R.id.right, "field 'right'", ImageView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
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
  @CallSuper
  public void unbind() {
    LockStressSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.right = null;
    target.recycler = null;

    // The listeners are removed before the references are dropped, so the views no longer point
    // back to the activity.
    rightView.setOnClickListener(null);
    rightView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
