/*
 * Connects ChooseValueActivity's title, the right icon and text, and its two LoopView wheels to
 * the views in its window, and sends taps on the save text and on back to the activity's onClick.
 * ButterKnife's Utils throws while binding if any of these ids is missing or has the wrong widget
 * type. unbind clears the fields and detaches both listeners, and it throws if it is called a
 * second time.
 */
package cc.belrania.lhzj.ui.fragment.home.conditionList.chooseTrigger.chooseValue;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

import com.weigan.loopview.LoopView;

public class ChooseValueActivity_ViewBinding implements Unbinder {
  private ChooseValueActivity target;

  /**
   * Kept only so unbind can remove the click listeners; back has no field on the activity.
   */
  private View rightTextView;
  private View backView;

  public ChooseValueActivity_ViewBinding(ChooseValueActivity target) {
    // Uses the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseValueActivity_ViewBinding(final ChooseValueActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rightText, "field 'rightText' and method 'onClick'");
    target.rightText = Utils.castView(view, R.id.rightText, "field 'rightText'", TextView.class);
    rightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The wheels are only bound here; the activity fills them with items and sets their positions.
    target.loopView = Utils.findRequiredViewAsType(source, R.id.loopView, "field 'loopView'", LoopView.class);
    target.loopView2 = Utils.findRequiredViewAsType(source, R.id.loopView2, "field 'loopView2'", LoopView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseValueActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.right = null;
    target.rightText = null;
    target.loopView = null;
    target.loopView2 = null;

    // Removing the listeners drops their hold on the activity before the references are cleared.
    rightTextView.setOnClickListener(null);
    rightTextView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
