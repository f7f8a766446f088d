/*
 * Binds the activity's layout views to its fields and routes clicks on the update, checkVersion
 * and back views to its single onClick, which tells them apart by view id. The one-argument
 * constructor binds against the window's decor view, and unbind reverses every assignment.
 */
package cc.belrania.lhzj.ui.fragment.device.gatewaySet.gatewayUpdate;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

public class GatewayUpdateActivity_ViewBinding implements Unbinder {
  private GatewayUpdateActivity target;

  private View updateView;
  private View checkVersionView;
  private View backView;

  @UiThread
  public GatewayUpdateActivity_ViewBinding(GatewayUpdateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GatewayUpdateActivity_ViewBinding(final GatewayUpdateActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw, naming the field, when the id is absent or of another view type, so
    // the layout and the field types must stay in step.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.newVersion = Utils.findRequiredViewAsType(source, R.id.newVersion, "field 'newVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.update, "field 'update' and method 'onClick'");
    target.update = Utils.castView(view, R.id.update, "field 'update'", LinearLayout.class);
    updateView = view;
    // The debouncing listener ignores further clicks until the main thread resets it, so a quick
    // double tap calls onClick once instead of sending two upgrade requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.currentVersion = Utils.findRequiredViewAsType(source, R.id.currentVersion, "field 'currentVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.checkVersion, "method 'onClick'");
    checkVersionView = view;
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
    GatewayUpdateActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.right = null;
    target.imageView = null;
    target.newVersion = null;
    target.update = null;
    target.currentVersion = null;

    // Listeners are removed so the views no longer reach the activity through their click
    // handlers.
    updateView.setOnClickListener(null);
    updateView = null;
    checkVersionView.setOnClickListener(null);
    checkVersionView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
