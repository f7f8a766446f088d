/*
 * Connects CameraPreviewPlayActivity's annotated fields to views from its layout and routes
 * back-button clicks to its onClick. The one-argument constructor looks the views up in the
 * window's decor view. unbind clears them again and may run only once.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraPreview.cameraPreviewPlay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

import com.xiao.nicevideoplayer.NiceVideoPlayer;

public class CameraPreviewPlayActivity_ViewBinding implements Unbinder {
  private CameraPreviewPlayActivity target;

  private View backView;

  public CameraPreviewPlayActivity_ViewBinding(CameraPreviewPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CameraPreviewPlayActivity_ViewBinding(final CameraPreviewPlayActivity target,
      View source) {
    this.target = target;

    View view;
    // The quoted description names the field in the error raised when the view is missing or of
    // another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    target.mNiceVideoPlayer = Utils.findRequiredViewAsType(source, R.id.nice_video_player, "field 'mNiceVideoPlayer'", NiceVideoPlayer.class);
    // The back view is kept in backView so unbind can remove its listener; clicks pass through
    // DebouncingOnClickListener before reaching target.onClick.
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
    CameraPreviewPlayActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.right = null;
    target.mNiceVideoPlayer = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
