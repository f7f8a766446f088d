/*
 * Connects ConfigCameraSetActivity to its layout. The constructor looks up each required view
 * under source, assigns it to the matching activity field, and routes seven clickable views to the
 * activity's single onClick through debouncing listeners. The click views are kept so unbind can
 * detach their listeners. unbind clears every field and listener once; a second call throws
 * IllegalStateException because target is already null.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.configCameraSet;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

public class ConfigCameraSetActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ConfigCameraSetActivity target;

  private View upInstallClickView;
  private View downInstallClickView;
  private View jumpToMoveClickView;
  private View openClickView;
  private View ignoreClickView;
  private View finishClickView;
  private View backClickView;

  public ConfigCameraSetActivity_ViewBinding(ConfigCameraSetActivity target) {
    // Without an explicit root, views are looked up under the window's decor view, so this form
    // needs the content already set.
    this(target, target.getWindow().getDecorView());
  }

  public ConfigCameraSetActivity_ViewBinding(final ConfigCameraSetActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field when the id is missing from
    // the layout or has the wrong type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    target.installLayout = Utils.findRequiredViewAsType(source, R.id.installLayout, "field 'installLayout'", ViewGroup.class);
    target.moveLayout = Utils.findRequiredViewAsType(source, R.id.moveLayout, "field 'moveLayout'", ViewGroup.class);
    target.sceneLayout = Utils.findRequiredViewAsType(source, R.id.sceneLayout, "field 'sceneLayout'", ViewGroup.class);
    // upInstall is both a field and a click target, so one lookup serves both, and the description
    // names both uses.
    view = Utils.findRequiredView(source, R.id.upInstall, "field 'upInstall' and method 'onClick'");
    target.upInstall = Utils.castView(view, R.id.upInstall, "field 'upInstall'", ImageView.class);
    upInstallClickView = view;
    // Repeated taps are filtered by DebouncingOnClickListener before onClick is called, so a quick
    // double tap does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.downInstall, "field 'downInstall' and method 'onClick'");
    target.downInstall = Utils.castView(view, R.id.downInstall, "field 'downInstall'", ImageView.class);
    downInstallClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    // These ids are click targets only; the activity has no fields for jumpToMove, open, ignore,
    // finish or back.
    view = Utils.findRequiredView(source, R.id.jumpToMove, "method 'onClick'");
    jumpToMoveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.open, "method 'onClick'");
    openClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ignore, "method 'onClick'");
    ignoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finish, "method 'onClick'");
    finishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConfigCameraSetActivity target = this.target;
    // Fails fast on a second unbind instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views after unbinding.
    target.title = null;
    target.right = null;
    target.installLayout = null;
    target.moveLayout = null;
    target.sceneLayout = null;
    target.upInstall = null;
    target.downInstall = null;
    target.seekBar = null;

    // Each listener is detached before its reference is dropped, so the views no longer point back
    // to the activity.
    upInstallClickView.setOnClickListener(null);
    upInstallClickView = null;
    downInstallClickView.setOnClickListener(null);
    downInstallClickView = null;
    jumpToMoveClickView.setOnClickListener(null);
    jumpToMoveClickView = null;
    openClickView.setOnClickListener(null);
    openClickView = null;
    ignoreClickView.setOnClickListener(null);
    ignoreClickView = null;
    finishClickView.setOnClickListener(null);
    finishClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
