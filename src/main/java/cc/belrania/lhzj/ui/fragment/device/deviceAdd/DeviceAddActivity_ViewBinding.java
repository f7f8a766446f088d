/*
 * Connects a DeviceAddActivity to the views of its layout and later disconnects it. The
 * constructor looks up each view by id and stores it in the activity's fields. It attaches click
 * listeners to the open-Wi-Fi, next-step and back views, and all three forward to the activity's
 * single onClick. The binding keeps those three views itself so that unbind can remove their
 * listeners after nulling the activity's fields, and unbind works only once per binding.
 */
package cc.belrania.lhzj.ui.fragment.device.deviceAdd;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

public class DeviceAddActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which also uses it to detect that it has already run.
   */
  private DeviceAddActivity target;

  private View openWifiView;

  private View nextStepView;

  /**
   * Held only so its listener can be removed, because the back view gets no field on the activity.
   */
  private View backView;

  public DeviceAddActivity_ViewBinding(DeviceAddActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  public DeviceAddActivity_ViewBinding(final DeviceAddActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, so a layout
    // that drops one of these ids fails here rather than later.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.openWifi, "field 'openWifi' and method 'onClick'");
    target.openWifi = Utils.castView(view, R.id.openWifi, "field 'openWifi'", TextView.class);
    openWifiView = view;
    // Debouncing drops repeated rapid clicks, and the clicked view is passed on so onClick can
    // tell the three buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nextStep, "field 'nextStep' and method 'onClick'");
    target.nextStep = Utils.castView(view, R.id.nextStep, "field 'nextStep'", TextView.class);
    nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    target.signal = Utils.findRequiredViewAsType(source, R.id.signal, "field 'signal'", ImageView.class);
    target.wifiName = Utils.findRequiredViewAsType(source, R.id.wifiName, "field 'wifiName'", TextView.class);
    target.zigTip = Utils.findRequiredViewAsType(source, R.id.zigTip, "field 'zigTip'", LinearLayout.class);
    target.subTip = Utils.findRequiredViewAsType(source, R.id.subTip, "field 'subTip'", LinearLayout.class);
    target.wifiInfo = Utils.findRequiredViewAsType(source, R.id.wifiInfo, "field 'wifiInfo'", RelativeLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tip1 = Utils.findRequiredViewAsType(source, R.id.tip1, "field 'tip1'", TextView.class);
    target.tip2 = Utils.findRequiredViewAsType(source, R.id.tip2, "field 'tip2'", TextView.class);
    target.tip3 = Utils.findRequiredViewAsType(source, R.id.tip3, "field 'tip3'", TextView.class);
    target.tip4 = Utils.findRequiredViewAsType(source, R.id.tip4, "field 'tip4'", TextView.class);
    target.tip5 = Utils.findRequiredViewAsType(source, R.id.tip5, "field 'tip5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceAddActivity target = this.target;
    // A second unbind throws here instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.right = null;
    target.openWifi = null;
    target.tip = null;
    target.nextStep = null;
    target.checkBox = null;
    target.signal = null;
    target.wifiName = null;
    target.zigTip = null;
    target.subTip = null;
    target.wifiInfo = null;
    target.img = null;
    target.tip1 = null;
    target.tip2 = null;
    target.tip3 = null;
    target.tip4 = null;
    target.tip5 = null;

    // Removing the listeners detaches the anonymous classes that capture target, so clicks after
    // unbinding no longer reach the activity.
    openWifiView.setOnClickListener(null);
    openWifiView = null;
    nextStepView.setOnClickListener(null);
    nextStepView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
