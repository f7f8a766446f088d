/*
 * Wires CameraNetActivity's annotated fields and click handler to the views of a root view, and
 * undoes that wiring. The constructor looks up each required view by id and stores it in the
 * activity's fields. It also hooks the back view to the activity's onClick. unbind clears those
 * fields and the listener, and may run once per binding.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraNet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

public class CameraNetActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null in unbind, which lets a second unbind be detected.
   */
  private CameraNetActivity target;

  /**
   * Keeps the back view so that unbind can remove the listener set on it.
   */
  private View view2131296412;

  public CameraNetActivity_ViewBinding(CameraNetActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public CameraNetActivity_ViewBinding(final CameraNetActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call fails if the id is missing from the layout or the view has
    // the wrong type. The message string names the field for that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.ip = Utils.findRequiredViewAsType(source, R.id.ip, "field 'ip'", TextView.class);
    target.sn = Utils.findRequiredViewAsType(source, R.id.sn, "field 'sn'", TextView.class);
    // Back has no field in the activity, only a click handler, so it is looked up as a plain View.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296412 = view;
    // The debouncing listener drops clicks that follow a previous one too closely, then forwards
    // the rest to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CameraNetActivity target = this.target;
    // A second unbind throws instead of dereferencing the already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.right = null;
    target.text = null;
    target.ip = null;
    target.sn = null;

    // Detaching the listener releases the anonymous class, which holds a reference to the
    // activity.
    view2131296412.setOnClickListener(null);
    view2131296412 = null;
  }
}
