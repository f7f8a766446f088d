/*
 * Connects CameraVolumeActivity's annotated fields and its click handler to the layout. The
 * constructor finds each view by id, stores it in the activity's field, and routes clicks on the
 * voice reminder, offline voice and back views to the activity's onClick. unbind reverses all of
 * this. The three clickable views are also kept here so their listeners can be removed, including
 * back, which has no activity field.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraDetailSet.cameraVolume;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

public class CameraVolumeActivity_ViewBinding implements Unbinder {
  private CameraVolumeActivity target;

  private View ivVoiceReminderView;

  private View ivDevOfflineView;

  private View backView;

  public CameraVolumeActivity_ViewBinding(CameraVolumeActivity target) {
    // With no root given, lookups search the activity window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CameraVolumeActivity_ViewBinding(final CameraVolumeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view has another type, so a layout mismatch fails at bind time.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.volumeIg = Utils.findRequiredViewAsType(source, R.id.volume_ig, "field 'volumeIg'", ImageView.class);
    target.progressText = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressText'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_voice_reminder, "field 'ivVoiceReminder' and method 'onClick'");
    target.ivVoiceReminder = Utils.castView(view, R.id.iv_voice_reminder, "field 'ivVoiceReminder'", ImageView.class);
    ivVoiceReminderView = view;
    // The debouncing listener drops a repeat tap that arrives before the previous one has been
    // handled, so a quick double tap on a toggle does not send a second request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dev_offline, "field 'ivDevOffline' and method 'onClick'");
    target.ivDevOffline = Utils.castView(view, R.id.iv_dev_offline, "field 'ivDevOffline'", ImageView.class);
    ivDevOfflineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    CameraVolumeActivity target = this.target;
    // A second unbind throws. After the field clearing and listener removal below, the views and
    // their listeners no longer refer to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.right = null;
    target.seekBar = null;
    target.volumeIg = null;
    target.progressText = null;
    target.ivVoiceReminder = null;
    target.ivDevOffline = null;

    ivVoiceReminderView.setOnClickListener(null);
    ivVoiceReminderView = null;
    ivDevOfflineView.setOnClickListener(null);
    ivDevOfflineView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
