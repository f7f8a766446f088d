/*
 * Wires CameraLiveFragment to its layout. The rocker view and its background frame are looked up
 * and stored in the fragment. The reset and collect views each get a debouncing listener that
 * forwards to the same onClick, which tells them apart by view id. unbind clears these references
 * and detaches both listeners.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.fragment.cameraLive;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

import com.kongqw.rockerlibrary.view.RockerView;

public class CameraLiveFragment_ViewBinding implements Unbinder {
  private CameraLiveFragment target;

  private View resetView;

  private View collectView;

  public CameraLiveFragment_ViewBinding(final CameraLiveFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at once if the id is missing or the view has another type, so a
    // layout mismatch shows up at binding time rather than later.
    target.rvRockerView = Utils.findRequiredViewAsType(source, R.id.rv_rockerView_screen, "field 'rvRockerView'", RockerView.class);
    target.rvRockerViewBg = Utils.findRequiredViewAsType(source, R.id.fl_rockerview_screen_bg, "field 'rvRockerViewBg'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.reset, "method 'onClick'");
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect, "method 'onClick'");
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CameraLiveFragment target = this.target;
    // Throws on a second unbind, since target was already set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRockerView = null;
    target.rvRockerViewBg = null;

    resetView.setOnClickListener(null);
    resetView = null;
    collectView.setOnClickListener(null);
    collectView = null;
  }
}
