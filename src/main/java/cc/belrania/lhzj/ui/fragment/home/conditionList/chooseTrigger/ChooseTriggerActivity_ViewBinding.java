/*
 * Connects ChooseTriggerActivity to the views in its window and routes taps on six views to the
 * activity's single onClick method. The constructor looks up each view by id with ButterKnife's
 * Utils, which throws at bind time if a required id is missing or the view has the wrong type, so
 * layout edits must keep these ids and widget types. Each clickable view is also kept in a private
 * field of this binding so that unbind can detach its listener. After unbind has run once, any
 * later call throws.
 */
package cc.belrania.lhzj.ui.fragment.home.conditionList.chooseTrigger;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

public class ChooseTriggerActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind detects that bindings
   * were already cleared.
   */
  private ChooseTriggerActivity target;

  /**
   * These hold only views that have click listeners, so unbind can remove each one; back appears
   * only here because the activity has no field for it.
   */
  private View rightTextView;
  private View layoutOneView;
  private View checkImgOneView;
  private View layoutTwoView;
  private View checkImgTwoView;
  private View backView;

  public ChooseTriggerActivity_ViewBinding(ChooseTriggerActivity target) {
    // Looks views up under the window's decor view, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseTriggerActivity_ViewBinding(final ChooseTriggerActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    // A view that is both a field and a click source is found once without a type, then cast, so
    // an error message names both uses.
    view = Utils.findRequiredView(source, R.id.rightText, "field 'rightText' and method 'onClick'");
    target.rightText = Utils.castView(view, R.id.rightText, "field 'rightText'", TextView.class);
    rightTextView = view;
    // ButterKnife's debouncing listener drops a tap that arrives before the previous one has
    // finished being handled, which stops a double tap from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners call the same target.onClick, so that method must tell the views apart
        // by their ids.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutOne, "field 'layoutOne' and method 'onClick'");
    target.layoutOne = Utils.castView(view, R.id.layoutOne, "field 'layoutOne'", RelativeLayout.class);
    layoutOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.nameOne = Utils.findRequiredViewAsType(source, R.id.nameOne, "field 'nameOne'", TextView.class);
    view = Utils.findRequiredView(source, R.id.checkImgOne, "field 'checkImgOne' and method 'onClick'");
    target.checkImgOne = Utils.castView(view, R.id.checkImgOne, "field 'checkImgOne'", ImageView.class);
    checkImgOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutTwo, "field 'layoutTwo' and method 'onClick'");
    target.layoutTwo = Utils.castView(view, R.id.layoutTwo, "field 'layoutTwo'", RelativeLayout.class);
    layoutTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.nameTwo = Utils.findRequiredViewAsType(source, R.id.nameTwo, "field 'nameTwo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.checkImgTwo, "field 'checkImgTwo' and method 'onClick'");
    target.checkImgTwo = Utils.castView(view, R.id.checkImgTwo, "field 'checkImgTwo'", ImageView.class);
    checkImgTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    // Back has only a click handler and no field on the activity, so it is looked up without a
    // cast.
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
    ChooseTriggerActivity target = this.target;
    // A second unbind fails here rather than touching views that have already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so it no longer holds views from a layout that has been
    // torn down.
    target.title = null;
    target.right = null;
    target.rightText = null;
    target.layoutOne = null;
    target.nameOne = null;
    target.checkImgOne = null;
    target.layoutTwo = null;
    target.nameTwo = null;
    target.checkImgTwo = null;
    target.layout = null;

    // Removes each listener before dropping the reference, because the anonymous listeners hold
    // the target activity.
    rightTextView.setOnClickListener(null);
    rightTextView = null;
    layoutOneView.setOnClickListener(null);
    layoutOneView = null;
    checkImgOneView.setOnClickListener(null);
    checkImgOneView = null;
    layoutTwoView.setOnClickListener(null);
    layoutTwoView = null;
    checkImgTwoView.setOnClickListener(null);
    checkImgTwoView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
