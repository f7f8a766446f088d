/*
 * Connects ScenePanelActivity's views and clicks to the layout: the constructor looks up title,
 * right and recycler by id and routes clicks on right and back to the activity's onClick, and
 * unbind releases all of these.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.scenePanel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

public class ScenePanelActivity_ViewBinding implements Unbinder {
  private ScenePanelActivity target;

  private View rightView;

  private View backView;

  public ScenePanelActivity_ViewBinding(ScenePanelActivity target) {
    // Binds against the window's decor view, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ScenePanelActivity_ViewBinding(final ScenePanelActivity target, View source) {
    this.target = target;

    // findRequiredView fails with an exception when an id is missing from the layout, rather than
    // leaving the field null.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.right, "field 'right' and method 'onClick'");
    target.right = Utils.castView(view, R.id.right, "field 'right'", ImageView.class);
    rightView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, which helps prevent two settings screens opening.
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
  public void unbind() {
    ScenePanelActivity target = this.target;
    // A second unbind throws, because target is cleared to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.right = null;
    target.recycler = null;

    rightView.setOnClickListener(null);
    rightView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
