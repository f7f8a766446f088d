/*
 * Binds LearnCodeActivity's annotated views and its click handler. The two-argument constructor
 * looks up each required view under source, assigns it to the matching activity field, and wires
 * the five buttons to target.onClick. Each button view is kept in its own field so unbind can
 * detach its listener. unbind clears target first, so a second call throws IllegalStateException,
 * and afterwards the activity's bound view fields are null.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.irAirCondition.learnCode;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

public class LearnCodeActivity_ViewBinding implements Unbinder {
  private LearnCodeActivity target;

  private View view7f0902c4;

  private View view7f09043d;

  private View view7f0900ef;

  private View view7f090101;

  private View view7f09009c;

  public LearnCodeActivity_ViewBinding(LearnCodeActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LearnCodeActivity_ViewBinding(final LearnCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name appears in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    target.viewGroupOne = Utils.findRequiredViewAsType(source, R.id.viewGroupOne, "field 'viewGroupOne'", ViewGroup.class);
    target.viewGroupTwo = Utils.findRequiredViewAsType(source, R.id.viewGroupTwo, "field 'viewGroupTwo'", ViewGroup.class);
    target.codeNumber = Utils.findRequiredViewAsType(source, R.id.codeNumber, "field 'codeNumber'", TextView.class);
    target.codeName = Utils.findRequiredViewAsType(source, R.id.codeName, "field 'codeName'", TextView.class);
    target.bottomLay = Utils.findRequiredViewAsType(source, R.id.bottomLay, "field 'bottomLay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.next, "method 'onClick'");
    view7f0902c4 = view;
    // ButterKnife's DebouncingOnClickListener collapses rapid repeated taps, so a quick double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.test, "method 'onClick'");
    view7f09043d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change, "method 'onClick'");
    view7f0900ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose, "method 'onClick'");
    view7f090101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f09009c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LearnCodeActivity target = this.target;
    // Guards against double unbinding. target is captured locally before the field is nulled so
    // the activity's fields can still be cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.right = null;
    target.viewGroupOne = null;
    target.viewGroupTwo = null;
    target.codeNumber = null;
    target.codeName = null;
    target.bottomLay = null;

    // Removing each listener drops the anonymous class's reference to the activity held by the
    // button views.
    view7f0902c4.setOnClickListener(null);
    view7f0902c4 = null;
    view7f09043d.setOnClickListener(null);
    view7f09043d = null;
    view7f0900ef.setOnClickListener(null);
    view7f0900ef = null;
    view7f090101.setOnClickListener(null);
    view7f090101 = null;
    view7f09009c.setOnClickListener(null);
    view7f09009c = null;
  }
}
