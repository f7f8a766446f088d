/*
 * Connects GatewayMainActivity's annotated fields to views found by id, and routes clicks on the
 * right, addSubDevice and back views to its onClick through DebouncingOnClickListener. unbind
 * reverses this by clearing the fields and listeners, and it can run only once per binding.
 */
package cc.belrania.lhzj.ui.fragment.device.gatewayMain;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

public class GatewayMainActivity_ViewBinding implements Unbinder {
  private GatewayMainActivity target;

  private View rightView;

  private View addSubDeviceView;

  private View backView;

  /**
   * Uses the window's decor view as the root for every id lookup.
   */
  public GatewayMainActivity_ViewBinding(GatewayMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView fails at once if a listed id is missing from the layout, so the layout must
   * contain all of these views.
   */
  public GatewayMainActivity_ViewBinding(final GatewayMainActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right, "field 'right' and method 'onClick'");
    target.right = Utils.castView(view, R.id.right, "field 'right'", ImageView.class);
    rightView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding them to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.deviceName = Utils.findRequiredViewAsType(source, R.id.deviceName, "field 'deviceName'", TextView.class);
    target.mac = Utils.findRequiredViewAsType(source, R.id.mac, "field 'mac'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    target.roomName = Utils.findRequiredViewAsType(source, R.id.roomName, "field 'roomName'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    // addSubDevice and back are kept only for their click listeners; no field on the activity
    // holds them.
    view = Utils.findRequiredView(source, R.id.addSubDevice, "method 'onClick'");
    addSubDeviceView = view;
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
    GatewayMainActivity target = this.target;
    // target is nulled below, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.right = null;
    target.deviceName = null;
    target.mac = null;
    target.state = null;
    target.roomName = null;
    target.count = null;
    target.recyclerView = null;
    target.img = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    rightView.setOnClickListener(null);
    rightView = null;
    addSubDeviceView.setOnClickListener(null);
    addSubDeviceView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
