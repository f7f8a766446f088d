/*
 * Connects an IrAirControlActivity to its layout. The constructor looks up each required view by
 * resource id, stores it in the activity's fields, and routes clicks on nine views to the
 * activity's single onClick. Views that get a listener are also kept in this binder so unbind can
 * detach them. unbind clears everything and may run only once; a second call throws.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.irAirCondition.irAirControl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

public class IrAirControlActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which also marks this binding as used up.
   */
  private IrAirControlActivity target;

  /**
   * Each of these fields holds one view that got a click listener, kept only so unbind can remove
   * that listener.
   */
  private View view7f090370;

  private View view7f090079;

  private View view7f09006b;

  private View view7f09040d;

  private View view7f0902aa;

  private View view7f0903ee;

  private View view7f090413;

  private View view7f090165;

  private View view7f09009c;

  public IrAirControlActivity_ViewBinding(IrAirControlActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set,
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public IrAirControlActivity_ViewBinding(final IrAirControlActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, and the
    // quoted text names the field in the error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right, "field 'right' and method 'onClick'");
    target.right = Utils.castView(view, R.id.right, "field 'right'", ImageView.class);
    view7f090370 = view;
    // The debouncing listener collapses clicks that arrive in quick succession into one onClick
    // call, so rapid taps do not act twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every bound click goes to this same onClick, which gets the clicked view to tell the
        // buttons apart.
        target.onClick(v);
      }
    });
    target.macTxt = Utils.findRequiredViewAsType(source, R.id.macTxt, "field 'macTxt'", TextView.class);
    target.roomName = Utils.findRequiredViewAsType(source, R.id.roomName, "field 'roomName'", TextView.class);
    target.onLine = Utils.findRequiredViewAsType(source, R.id.onLine, "field 'onLine'", TextView.class);
    target.ppName = Utils.findRequiredViewAsType(source, R.id.ppName, "field 'ppName'", TextView.class);
    target.temp = Utils.findRequiredViewAsType(source, R.id.temp, "field 'temp'", TextView.class);
    target.speedImg = Utils.findRequiredViewAsType(source, R.id.speedImg, "field 'speedImg'", ImageView.class);
    target.directionImg = Utils.findRequiredViewAsType(source, R.id.directionImg, "field 'directionImg'", ImageView.class);
    target.swingImg = Utils.findRequiredViewAsType(source, R.id.swingImg, "field 'swingImg'", ImageView.class);
    target.modeImg = Utils.findRequiredViewAsType(source, R.id.modeImg, "field 'modeImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.airPower, "field 'airPower' and method 'onClick'");
    target.airPower = Utils.castView(view, R.id.airPower, "field 'airPower'", ImageView.class);
    view7f090079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.model = Utils.findRequiredViewAsType(source, R.id.model, "field 'model'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addTemp, "field 'addTemp' and method 'onClick'");
    target.addTemp = Utils.castView(view, R.id.addTemp, "field 'addTemp'", ImageView.class);
    view7f09006b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.subTractTemp, "field 'subTractTemp' and method 'onClick'");
    target.subTractTemp = Utils.castView(view, R.id.subTractTemp, "field 'subTractTemp'", ImageView.class);
    view7f09040d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The mode button is stored in the field modeImgB, separate from modeImg, which gets no click
    // listener here.
    view = Utils.findRequiredView(source, R.id.mode, "field 'modeImgB' and method 'onClick'");
    target.modeImgB = Utils.castView(view, R.id.mode, "field 'modeImgB'", ImageView.class);
    view7f0902aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.speed, "field 'speed' and method 'onClick'");
    target.speed = Utils.castView(view, R.id.speed, "field 'speed'", ImageView.class);
    view7f0903ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.swing, "field 'swing' and method 'onClick'");
    target.swing = Utils.castView(view, R.id.swing, "field 'swing'", ImageView.class);
    view7f090413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The direct and back views take clicks but are kept in no activity field, only in this
    // binder.
    view = Utils.findRequiredView(source, R.id.direct, "method 'onClick'");
    view7f090165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f09009c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    IrAirControlActivity target = this.target;
    // Since target is set to null on the first call, calling unbind a second time throws instead
    // of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the activity object lives on; code that
    // reads them after unbind gets null.
    target.title = null;
    target.right = null;
    target.macTxt = null;
    target.roomName = null;
    target.onLine = null;
    target.ppName = null;
    target.temp = null;
    target.speedImg = null;
    target.directionImg = null;
    target.swingImg = null;
    target.modeImg = null;
    target.airPower = null;
    target.model = null;
    target.addTemp = null;
    target.subTractTemp = null;
    target.modeImgB = null;
    target.speed = null;
    target.swing = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous listeners, each of which captures the activity.
    view7f090370.setOnClickListener(null);
    view7f090370 = null;
    view7f090079.setOnClickListener(null);
    view7f090079 = null;
    view7f09006b.setOnClickListener(null);
    view7f09006b = null;
    view7f09040d.setOnClickListener(null);
    view7f09040d = null;
    view7f0902aa.setOnClickListener(null);
    view7f0902aa = null;
    view7f0903ee.setOnClickListener(null);
    view7f0903ee = null;
    view7f090413.setOnClickListener(null);
    view7f090413 = null;
    view7f090165.setOnClickListener(null);
    view7f090165 = null;
    view7f09009c.setOnClickListener(null);
    view7f09009c = null;
  }
}
