/*
 * Binds the views of the set-condition screen into SetConditionActivity's fields and sends clicks
 * on five views to its single onClick method, using Butter Knife helpers. The constructor looks up
 * each view by id under a source view and casts it to the field's type. Where a click is bound, it
 * attaches a debouncing listener and keeps its own reference to that view. unbind can run only
 * once; it nulls the activity's bound fields and removes those listeners.
 */
package cc.belrania.lhzj.ui.fragment.home.conditionList.setCondition;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

import com.weigan.loopview.LoopView;

public class SetConditionActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private SetConditionActivity target;

  /**
   * This field and the four below hold the click-bound views only so unbind can remove their
   * listeners; of these five, only rightText is also assigned to an activity field.
   */
  private View rightTextView;

  private View cityNameView;

  private View cityName2View;

  private View repetView;

  private View backView;

  @UiThread
  public SetConditionActivity_ViewBinding(SetConditionActivity target) {
    // Searches from the window's decor view, so every id must exist somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetConditionActivity_ViewBinding(final SetConditionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rightText, "field 'rightText' and method 'onClick'");
    target.rightText = Utils.castView(view, R.id.rightText, "field 'rightText'", TextView.class);
    rightTextView = view;
    // All five listeners forward to the same target.onClick, which tells the views apart by id;
    // the debouncing base class drops a click that arrives before clicks are re-enabled on the
    // main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.loopView = Utils.findRequiredViewAsType(source, R.id.loopView, "field 'loopView'", LoopView.class);
    target.loopView2 = Utils.findRequiredViewAsType(source, R.id.loopView2, "field 'loopView2'", LoopView.class);
    target.hourView = Utils.findRequiredViewAsType(source, R.id.hourView, "field 'hourView'", LoopView.class);
    target.minView = Utils.findRequiredViewAsType(source, R.id.minView, "field 'minView'", LoopView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tempView = Utils.findRequiredViewAsType(source, R.id.tempView, "field 'tempView'", ViewGroup.class);
    target.humidityView = Utils.findRequiredViewAsType(source, R.id.humidityView, "field 'humidityView'", ViewGroup.class);
    target.timintView = Utils.findRequiredViewAsType(source, R.id.timintView, "field 'timintView'", ViewGroup.class);
    target.week = Utils.findRequiredViewAsType(source, R.id.week, "field 'week'", TextView.class);
    // Looked up for its click only, so no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.cityName, "method 'onClick'");
    cityNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cityName2, "method 'onClick'");
    cityName2View = view;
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
    SetConditionActivity target = this.target;
    // target is cleared just below, so a repeat call fails here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.right = null;
    target.rightText = null;
    target.loopView = null;
    target.loopView2 = null;
    target.hourView = null;
    target.minView = null;
    target.recycler = null;
    target.tempView = null;
    target.humidityView = null;
    target.timintView = null;
    target.week = null;

    // The listeners are removed through the stored references because not every clicked view has
    // an activity field.
    rightTextView.setOnClickListener(null);
    rightTextView = null;
    cityNameView.setOnClickListener(null);
    cityNameView = null;
    cityName2View.setOnClickListener(null);
    cityName2View = null;
    repetView.setOnClickListener(null);
    repetView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
