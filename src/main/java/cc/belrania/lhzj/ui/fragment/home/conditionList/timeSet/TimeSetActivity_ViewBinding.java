/*
 * Binds TimeSetActivity's seven view fields and connects five clickable views, rightText, allTime,
 * custom, repet and back, to its onClick method through Butter Knife helpers. Lookups start from a
 * source view, the decor view by default, and throw an exception naming the field when an id is
 * missing or has the wrong type. The click-bound views are kept here so unbind can remove their
 * listeners after nulling the activity's fields. unbind works only once.
 */
package cc.belrania.lhzj.ui.fragment.home.conditionList.timeSet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

public class TimeSetActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check there uses this to reject a repeat call.
   */
  private TimeSetActivity target;

  private View rightTextView;

  /**
   * allTime, custom, repet and back get no activity field; these references exist only so unbind
   * can remove their listeners.
   */
  private View allTimeView;

  private View customView;

  private View repetView;

  private View backView;

  @UiThread
  public TimeSetActivity_ViewBinding(TimeSetActivity target) {
    // The decor view covers the whole window, so the ids may sit anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimeSetActivity_ViewBinding(final TimeSetActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rightText, "field 'rightText' and method 'onClick'");
    target.rightText = Utils.castView(view, R.id.rightText, "field 'rightText'", TextView.class);
    rightTextView = view;
    // Each debounced listener passes the clicked view to onClick, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.customTime = Utils.findRequiredViewAsType(source, R.id.customTime, "field 'customTime'", TextView.class);
    target.allDayImg = Utils.findRequiredViewAsType(source, R.id.allDayImg, "field 'allDayImg'", ImageView.class);
    target.customImg = Utils.findRequiredViewAsType(source, R.id.customImg, "field 'customImg'", ImageView.class);
    target.week = Utils.findRequiredViewAsType(source, R.id.week, "field 'week'", TextView.class);
    // Looked up for its click alone, so the activity sees this view only as onClick's argument.
    view = Utils.findRequiredView(source, R.id.allTime, "method 'onClick'");
    allTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.custom, "method 'onClick'");
    customView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.repet, "method 'onClick'");
    repetView = view;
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
    TimeSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.right = null;
    target.rightText = null;
    target.customTime = null;
    target.allDayImg = null;
    target.customImg = null;
    target.week = null;

    // rightText is released through the stored reference because target.rightText was already
    // nulled above.
    rightTextView.setOnClickListener(null);
    rightTextView = null;
    allTimeView.setOnClickListener(null);
    allTimeView = null;
    customView.setOnClickListener(null);
    customView = null;
    repetView.setOnClickListener(null);
    repetView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
