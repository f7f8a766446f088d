/*
 * Binds the camera settings screen's layout to its activity. The constructor looks up nine text
 * and image views by id and stores them in the activity's fields. It then attaches a click handler
 * to each of seven more views, and every handler forwards to the activity's single onClick. The
 * one-argument constructor searches the window's decor view, so it only succeeds once the content
 * view is set. unbind is a one-shot teardown that nulls every field and listener set here.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraDetailSet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

public class CameraDetailSetActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which uses its null value to detect a repeated call.
   */
  private CameraDetailSetActivity target;

  /**
   * Kept so unbind can remove the listener set on this view; the six view fields below serve the
   * same purpose for their views.
   */
  private View viewTime;

  private View viewPutModel;

  private View viewNightModel;

  private View viewCallModel;

  private View viewVolume;

  private View viewReStart;

  private View viewBack;

  public CameraDetailSetActivity_ViewBinding(CameraDetailSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CameraDetailSetActivity_ViewBinding(final CameraDetailSetActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type; the
    // quoted string names the field in that message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    target.model = Utils.findRequiredViewAsType(source, R.id.model, "field 'model'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.firmware = Utils.findRequiredViewAsType(source, R.id.firmware, "field 'firmware'", TextView.class);
    target.timeZone = Utils.findRequiredViewAsType(source, R.id.timeZone, "field 'timeZone'", TextView.class);
    target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", TextView.class);
    target.night = Utils.findRequiredViewAsType(source, R.id.night, "field 'night'", TextView.class);
    target.call = Utils.findRequiredViewAsType(source, R.id.call, "field 'call'", TextView.class);
    // Clickable views only have to exist, not match a type, since they are used just for their
    // listener; the string names the handler for the error message.
    view = Utils.findRequiredView(source, R.id.time, "method 'onClick'");
    viewTime = view;
    // Every handler passes the clicked view to the same onClick, so the activity must branch on
    // the view's id. The debouncing base class ignores further clicks until the main thread has
    // finished dispatching the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.putModel, "method 'onClick'");
    viewPutModel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nightModel, "method 'onClick'");
    viewNightModel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.callModel, "method 'onClick'");
    viewCallModel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.volume, "method 'onClick'");
    viewVolume = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reStart, "method 'onClick'");
    viewReStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CameraDetailSetActivity target = this.target;
    // A second call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields means any later access sees null rather than a view from the
    // old layout.
    target.title = null;
    target.right = null;
    target.model = null;
    target.number = null;
    target.firmware = null;
    target.timeZone = null;
    target.picture = null;
    target.night = null;
    target.call = null;

    // Each listener captures the activity, so removing it drops the view's path back to the
    // activity before the stored view is forgotten.
    viewTime.setOnClickListener(null);
    viewTime = null;
    viewPutModel.setOnClickListener(null);
    viewPutModel = null;
    viewNightModel.setOnClickListener(null);
    viewNightModel = null;
    viewCallModel.setOnClickListener(null);
    viewCallModel = null;
    viewVolume.setOnClickListener(null);
    viewVolume = null;
    viewReStart.setOnClickListener(null);
    viewReStart = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
