/*
 * Binds RepetitionActivity's views and click handlers. The constructor finds each required view by
 * id in source and stores it in the activity's field, and it routes clicks on rightText and back
 * through debouncing listeners to onClick. unbind undoes all of this and may run only once.
 */
package cc.belrania.lhzj.ui.fragment.home.conditionList.repetition;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

public class RepetitionActivity_ViewBinding implements Unbinder {
  private RepetitionActivity target;

  /**
   * Both click views are kept so unbind can remove their listeners; back has no field on the
   * activity.
   */
  private View rightTextClickView;

  private View backClickView;

  public RepetitionActivity_ViewBinding(RepetitionActivity target) {
    // This form searches the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RepetitionActivity_ViewBinding(final RepetitionActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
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
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", LinearLayout.class);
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
    RepetitionActivity target = this.target;
    // Clearing target first means a second call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.right = null;
    target.rightText = null;
    target.recyclerView = null;
    target.tip = null;

    rightTextClickView.setOnClickListener(null);
    rightTextClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
