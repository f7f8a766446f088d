/*
 * Binds RelateControlSetActivity's views by id into its annotated fields and sends clicks on the
 * back view to the activity's onClick; unbind clears those fields and the listener again.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.relateControl.relateControlSet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

public class RelateControlSetActivity_ViewBinding implements Unbinder {
  private RelateControlSetActivity target;

  private View backView;

  public RelateControlSetActivity_ViewBinding(RelateControlSetActivity target) {
    // The one-argument form searches the activity window's decor view for every id.
    this(target, target.getWindow().getDecorView());
  }

  public RelateControlSetActivity_ViewBinding(final RelateControlSetActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, naming
    // the field in the message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    target.layoutOne = Utils.findRequiredViewAsType(source, R.id.layoutOne, "field 'layoutOne'", LinearLayout.class);
    target.layoutTwo = Utils.findRequiredViewAsType(source, R.id.layoutTwo, "field 'layoutTwo'", LinearLayout.class);
    target.unButtonRecycle = Utils.findRequiredViewAsType(source, R.id.unButtonRecycle, "field 'unButtonRecycle'", RecyclerView.class);
    target.bindButtonRecycle = Utils.findRequiredViewAsType(source, R.id.bindButtonRecycle, "field 'bindButtonRecycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // DebouncingOnClickListener filters out repeated clicks that come in close together, so one
    // tap means one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    RelateControlSetActivity target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.right = null;
    target.layoutOne = null;
    target.layoutTwo = null;
    target.unButtonRecycle = null;
    target.bindButtonRecycle = null;

    // The listener is removed and the reference dropped, so the back view no longer points at the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
