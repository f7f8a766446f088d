/*
 * Connects CameraFragment's fields to views in the inflated layout, and sends clicks on four views
 * to its single onClick method. The constructor looks up each required view and fails if one is
 * absent. It keeps the clickable views so that unbind can remove their listeners. unbind clears
 * every field and listener, and a second call throws.
 */
package cc.belrania.lhzj.ui.fragment.home.camera;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

import com.mn.player.MNPlayControl;

public class CameraFragment_ViewBinding implements Unbinder {
  private CameraFragment target;

  /**
   * Kept only so that unbind can detach their click listeners.
   */
  private View cameraImgView;
  private View removeView;
  private View detailView;
  private View viewView;

  public CameraFragment_ViewBinding(final CameraFragment target, View source) {
    this.target = target;

    target.mnPlayControl = Utils.findRequiredViewAsType(source, R.id.mn_play_control, "field 'mnPlayControl'", MNPlayControl.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cameraImg, "field 'cameraImg' and method 'onClick'");
    target.cameraImg = Utils.castView(view, R.id.cameraImg, "field 'cameraImg'", ImageView.class);
    cameraImgView = view;
    // The debouncing listener drops a click that comes right after another, so rapid taps cannot
    // start or pause the player twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.remove, "field 'remove' and method 'onClick'");
    target.remove = Utils.castView(view, R.id.remove, "field 'remove'", ImageView.class);
    removeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail, "field 'detail' and method 'onClick'");
    target.detail = Utils.castView(view, R.id.detail, "field 'detail'", ImageView.class);
    detailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_main_lay = Utils.findRequiredViewAsType(source, R.id.rl_main_lay, "field 'rl_main_lay'", RelativeLayout.class);
    // This view is only a click target, so no fragment field is set.
    view = Utils.findRequiredView(source, R.id.view, "method 'onClick'");
    viewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CameraFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind fail at the check above.
    this.target = null;

    target.mnPlayControl = null;
    target.cameraImg = null;
    target.remove = null;
    target.detail = null;
    target.rl_main_lay = null;

    cameraImgView.setOnClickListener(null);
    cameraImgView = null;
    removeView.setOnClickListener(null);
    removeView = null;
    detailView.setOnClickListener(null);
    detailView = null;
    viewView.setOnClickListener(null);
    viewView = null;
  }
}
