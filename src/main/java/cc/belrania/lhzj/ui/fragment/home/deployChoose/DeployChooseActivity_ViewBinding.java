/*
 * Connects DeployChooseActivity's annotated fields to views found under a root view and routes
 * clicks on the back view to the activity's onClick through a debouncing listener; unbind reverses
 * both.
 */
package cc.belrania.lhzj.ui.fragment.home.deployChoose;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

public class DeployChooseActivity_ViewBinding implements Unbinder {
  private DeployChooseActivity target;

  private View view2131296412;

  public DeployChooseActivity_ViewBinding(DeployChooseActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DeployChooseActivity_ViewBinding(final DeployChooseActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    // Kept in view2131296412 so that unbind can detach the listener later.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeployChooseActivity target = this.target;
    // A second call to unbind throws, because the first call clears target; after the first call
    // the activity's view fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.right = null;
    target.recyclerView = null;

    view2131296412.setOnClickListener(null);
    view2131296412 = null;
  }
}
