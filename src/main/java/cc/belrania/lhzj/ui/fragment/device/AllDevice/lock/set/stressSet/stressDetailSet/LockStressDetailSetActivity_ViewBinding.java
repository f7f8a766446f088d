/*
 * Binds LockStressDetailSetActivity's title, right icon, save text, delete text and both recyclers
 * by id. It forwards clicks on the save text, the delete text and the back view to the activity's
 * onClick. Every lookup is required, so a layout missing one of these ids fails while binding.
 * unbind clears the six fields, detaches the three listeners and drops the view references, and it
 * throws on a second call.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.set.stressSet.stressDetailSet;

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

public class LockStressDetailSetActivity_ViewBinding implements Unbinder {
  private LockStressDetailSetActivity target;

  private View rightTextView;

  private View deleteView;

  private View backView;

  @UiThread
  public LockStressDetailSetActivity_ViewBinding(LockStressDetailSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LockStressDetailSetActivity_ViewBinding(final LockStressDetailSetActivity target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    // The save text is both a field and a click target, so it is found once, cast to TextView and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.rightText, "field 'rightText' and method 'onClick'");
    target.rightText = Utils.castView(view, R.id.rightText, "field 'rightText'", TextView.class);
    rightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sendRecycler = Utils.findRequiredViewAsType(source, R.id.sendRecycler, "field 'sendRecycler'", RecyclerView.class);
    target.receiveRecycler = Utils.findRequiredViewAsType(source, R.id.receiveRecycler, "field 'receiveRecycler'", RecyclerView.class);
    // Delete gets its listener whatever its visibility, and initView shows it only in edit mode.
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onClick'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", TextView.class);
    deleteView = view;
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
  @CallSuper
  public void unbind() {
    LockStressDetailSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.right = null;
    target.rightText = null;
    target.sendRecycler = null;
    target.receiveRecycler = null;
    target.delete = null;

    // Detaching first means the anonymous listeners, each holding the activity, stay attached to
    // no view after unbind.
    rightTextView.setOnClickListener(null);
    rightTextView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
