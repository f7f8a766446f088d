/*
 * Connects CameraNewsSetActivity's fields and click handler to its layout. The constructor looks
 * up the title, right icon, switch image and sensitivity label. It attaches debounced listeners to
 * four views: the switch image, the sensitivity row, the push-time row and back. All four forward
 * to the activity's onClick. unbind clears the fields, detaches every listener, and throws if it
 * is called a second time.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraNewsSet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

public class CameraNewsSetActivity_ViewBinding implements Unbinder {
  private CameraNewsSetActivity target;

  /**
   * One field per clickable view, so that unbind can detach each listener. Only moveValue is also
   * an activity field.
   */
  private View view2131296948;

  private View view2131297225;

  private View view2131297064;

  private View view2131296412;

  public CameraNewsSetActivity_ViewBinding(CameraNewsSetActivity target) {
    // Needs the content view to be set already, since every lookup below is required.
    this(target, target.getWindow().getDecorView());
  }

  public CameraNewsSetActivity_ViewBinding(final CameraNewsSetActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    // moveValue is both a field and a click target, so it is found once as a View and then cast to
    // ImageView for the field.
    view = Utils.findRequiredView(source, R.id.moveValue, "field 'moveValue' and method 'onClick'");
    target.moveValue = Utils.castView(view, R.id.moveValue, "field 'moveValue'", ImageView.class);
    view2131296948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // sensorValue is only displayed and gets no listener.
    target.sensorValue = Utils.findRequiredViewAsType(source, R.id.sensorValue, "field 'sensorValue'", TextView.class);
    // The sensor and pushTime rows have listeners but no fields in the activity.
    view = Utils.findRequiredView(source, R.id.sensor, "method 'onClick'");
    view2131297225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pushTime, "method 'onClick'");
    view2131297064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CameraNewsSetActivity target = this.target;
    // The target is nulled first, so that repeated unbinds fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.right = null;
    target.moveValue = null;
    target.sensorValue = null;

    // Each listener is removed before its view reference is dropped.
    view2131296948.setOnClickListener(null);
    view2131296948 = null;
    view2131297225.setOnClickListener(null);
    view2131297225 = null;
    view2131297064.setOnClickListener(null);
    view2131297064 = null;
    view2131296412.setOnClickListener(null);
    view2131296412 = null;
  }
}
