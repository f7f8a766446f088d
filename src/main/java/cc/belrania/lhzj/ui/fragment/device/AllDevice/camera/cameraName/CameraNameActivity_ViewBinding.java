/*
 * Binds the activity's title, right icon and name field to views looked up by ID. It routes clicks
 * on save and back to onCllick through debouncing listeners. The one-argument constructor searches
 * from the window's decor view. unbind clears the fields and listeners and can run once, since
 * target is set to null and a second call throws IllegalStateException.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraName;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.ui.custom.ClearEditText;

public class CameraNameActivity_ViewBinding implements Unbinder {
  private CameraNameActivity target;

  private View view2131296412;

  private View view2131297181;

  public CameraNameActivity_ViewBinding(CameraNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CameraNameActivity_ViewBinding(final CameraNameActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the ID is not in the layout or the view has another type;
    // the text names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    target.nicheng = Utils.findRequiredViewAsType(source, R.id.nicheng, "field 'nicheng'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.save, "method 'onCllick'");
    view2131297181 = view;
    // Both buttons share onCllick, which tells them apart by view ID. The debouncing listener
    // ignores a rapid second tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCllick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onCllick'");
    view2131296412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCllick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CameraNameActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.right = null;
    target.nicheng = null;

    // The listeners are removed through the stored views, so each field is nulled only after its
    // listener is cleared.
    view2131297181.setOnClickListener(null);
    view2131297181 = null;
    view2131296412.setOnClickListener(null);
    view2131296412 = null;
  }
}
