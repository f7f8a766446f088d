/*
 * Binds the time label and ruler into the fragment's fields when built and sets them back to null
 * on unbind; unbinding twice throws IllegalStateException.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.fragment.cameraPlayback;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.ui.custom.ruler.RulerView;

public class CameraPlaybackFragment_ViewBinding implements Unbinder {
  private CameraPlaybackFragment target;

  public CameraPlaybackFragment_ViewBinding(CameraPlaybackFragment target, View source) {
    this.target = target;

    // Each lookup fails if the layout lacks the view or it has another type.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rulerView = Utils.findRequiredViewAsType(source, R.id.rulerView, "field 'rulerView'", RulerView.class);
  }

  @Override
  public void unbind() {
    CameraPlaybackFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.rulerView = null;
  }
}
