/*
 * Connects CameraCruiseFragment to its layout. The chooseButton view is looked up, cast to
 * ImageView and stored in the fragment, and its clicks reach the fragment's onClick through a
 * debouncing listener. unbind drops these references and detaches the listener.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.fragment.cameraCruise;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

public class CameraCruiseFragment_ViewBinding implements Unbinder {
  private CameraCruiseFragment target;

  private View chooseButtonView;

  public CameraCruiseFragment_ViewBinding(final CameraCruiseFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.chooseButton, "field 'chooseButton' and method 'onClick'");
    target.chooseButton = Utils.castView(view, R.id.chooseButton, "field 'chooseButton'", ImageView.class);
    // The view is kept here so unbind can still remove the listener after the fragment's field has
    // been cleared.
    chooseButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CameraCruiseFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chooseButton = null;

    chooseButtonView.setOnClickListener(null);
    chooseButtonView = null;
  }
}
