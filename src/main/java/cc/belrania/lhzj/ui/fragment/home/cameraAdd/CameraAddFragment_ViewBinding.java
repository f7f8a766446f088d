/*
 * Wires the fragment's image view to its onClick through a debouncing listener and removes that
 * listener on unbind. No fields are filled because the fragment holds no view references.
 */
package cc.belrania.lhzj.ui.fragment.home.cameraAdd;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

public class CameraAddFragment_ViewBinding implements Unbinder {
  private CameraAddFragment target;

  private View imgView;

  /**
   * There is only a two-argument constructor, so the caller must pass the inflated root view to
   * search.
   */
  @UiThread
  public CameraAddFragment_ViewBinding(final CameraAddFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img, "method 'onClick'");
    imgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind a second time throws instead of detaching the listener again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    imgView.setOnClickListener(null);
    imgView = null;
  }
}
