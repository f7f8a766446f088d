/*
 * Connects RepeatSetActivity's annotated fields and its onClick method to the views in its layout.
 * The constructor looks up each required view by id, casts it into the target's field and attaches
 * debounced listeners that forward clicks from rightText, customSet and back to target.onClick.
 * The listener-bearing views are kept in fields so unbind can detach them. unbind nulls the
 * target's view fields and may run only once.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.repeatSet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

public class RepeatSetActivity_ViewBinding implements Unbinder {
  private RepeatSetActivity target;

  /**
   * Kept only so unbind can remove the click listener attached here.
   */
  private View rightTextView;

  private View customSetView;

  private View backView;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set
   * before binding.
   */
  public RepeatSetActivity_ViewBinding(RepeatSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RepeatSetActivity_ViewBinding(final RepeatSetActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    View view;
    // rightText is both a bound field and a click source, so it is found once, then cast for the
    // field and given a listener.
    view = Utils.findRequiredView(source, R.id.rightText, "field 'rightText' and method 'onClick'");
    target.rightText = Utils.castView(view, R.id.rightText, "field 'rightText'", TextView.class);
    rightTextView = view;
    // Debouncing drops a second click that arrives before the first has been handled, so a fast
    // double tap on save posts only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.customSet, "method 'onClick'");
    customSetView = view;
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
  public void unbind() {
    RepeatSetActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.right = null;
    target.rightText = null;
    target.recyclerView = null;

    // Detaching listeners breaks the link from the views back to the activity held by the
    // anonymous listeners.
    rightTextView.setOnClickListener(null);
    rightTextView = null;
    customSetView.setOnClickListener(null);
    customSetView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
