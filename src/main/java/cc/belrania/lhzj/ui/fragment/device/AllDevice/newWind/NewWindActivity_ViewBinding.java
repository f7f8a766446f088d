/*
 * Looks up the header title, the right-hand image, the power, low-wind and high-wind images and
 * the wind text in a NewWindActivity view tree, and stores them in the activity's fields. Clicks
 * on right, powerImg, windLow, windHigh, timing and back all go to the activity's single onClick,
 * which tells them apart by view id. The one-argument constructor uses the window's decor view as
 * the tree, so the content view must already be set. unbind undoes both halves: it nulls the
 * activity's fields and detaches every listener, and it may run only once per binding.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.newWind;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

/**
 * Binds NewWindActivity's views and sends the clicks of the bound views to onClick.
 */
public class NewWindActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here is how a second unbind is detected.
   */
  private NewWindActivity target;

  /**
   * These views are kept only so unbind can detach their listeners. timing and back have no field
   * in the activity, so this class holds the only reference to them.
   */
  private View rightView;

  private View powerImgView;

  private View windLowView;

  private View windHighView;

  private View timingView;

  private View backView;

  public NewWindActivity_ViewBinding(NewWindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws, with the quoted description in the message, if the id is missing
   * from source or has another type. A layout that lacks any of these ids therefore fails here
   * rather than later with a null field.
   */
  public NewWindActivity_ViewBinding(final NewWindActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right, "field 'right' and method 'onClick'");
    target.right = Utils.castView(view, R.id.right, "field 'right'", ImageView.class);
    rightView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that comes before the re-enable it
    // posts has run, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.powerImg, "field 'powerImg' and method 'onClick'");
    target.powerImg = Utils.castView(view, R.id.powerImg, "field 'powerImg'", ImageView.class);
    powerImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.windLow, "field 'windLow' and method 'onClick'");
    target.windLow = Utils.castView(view, R.id.windLow, "field 'windLow'", ImageView.class);
    windLowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.windHigh, "field 'windHigh' and method 'onClick'");
    target.windHigh = Utils.castView(view, R.id.windHigh, "field 'windHigh'", ImageView.class);
    windHighView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.windText = Utils.findRequiredViewAsType(source, R.id.windText, "field 'windText'", TextView.class);
    // timing needs only a click handler and no field, so the view is found but not cast.
    view = Utils.findRequiredView(source, R.id.timing, "method 'onClick'");
    timingView = view;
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
    NewWindActivity target = this.target;
    // Throws on a second call, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.right = null;
    target.powerImg = null;
    target.windLow = null;
    target.windHigh = null;
    target.windText = null;

    // Removing the listeners means the views stop holding the anonymous classes that reference the
    // activity.
    rightView.setOnClickListener(null);
    rightView = null;
    powerImgView.setOnClickListener(null);
    powerImgView = null;
    windLowView.setOnClickListener(null);
    windLowView = null;
    windHighView.setOnClickListener(null);
    windHighView = null;
    timingView.setOnClickListener(null);
    timingView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
