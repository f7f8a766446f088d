/*
 * Connects CameraTfSetActivity to its layout: the constructor looks up each bound view by id,
 * stores it in the activity's field, and sends clicks on the five click targets to the activity's
 * onClick. unbind reverses this, nulling those fields and detaching the listeners, so the
 * activity's view fields are usable only between binding and unbind.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraTfSet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

public class CameraTfSetActivity_ViewBinding implements Unbinder {
  private CameraTfSetActivity target;

  /**
   * References to the click targets, kept only so unbind can remove their listeners.
   */
  private View btnFormatView;

  private View rlEventAlarmLayView;

  private View rlContinuousAlarmLayView;

  private View btnTryQueryView;

  private View backView;

  public CameraTfSetActivity_ViewBinding(CameraTfSetActivity target) {
    // Looks up views under the window's decor view, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  public CameraTfSetActivity_ViewBinding(final CameraTfSetActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field if the id is missing from the
    // layout or the view has a different type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    target.tvMsgTip = Utils.findRequiredViewAsType(source, R.id.tv_msg_tip, "field 'tvMsgTip'", TextView.class);
    target.rlNetErrLay = Utils.findRequiredViewAsType(source, R.id.rl_net_err_lay, "field 'rlNetErrLay'", RelativeLayout.class);
    target.llMainLay = Utils.findRequiredViewAsType(source, R.id.ll_main_lay, "field 'llMainLay'", LinearLayout.class);
    target.formatLay = Utils.findRequiredViewAsType(source, R.id.format_lay, "field 'formatLay'", RelativeLayout.class);
    target.tvShouldFormat = Utils.findRequiredViewAsType(source, R.id.tv_should_format, "field 'tvShouldFormat'", TextView.class);
    target.tfSizeLay = Utils.findRequiredViewAsType(source, R.id.tf_size_lay, "field 'tfSizeLay'", LinearLayout.class);
    target.rlTotalTitleLay2 = Utils.findRequiredViewAsType(source, R.id.rl_total_title_lay_2, "field 'rlTotalTitleLay2'", RelativeLayout.class);
    target.hvSdSize = Utils.findRequiredViewAsType(source, R.id.hv_sd_size, "field 'hvSdSize'", SeekBar.class);
    target.tvSdSize = Utils.findRequiredViewAsType(source, R.id.tv_sd_size, "field 'tvSdSize'", TextView.class);
    target.tvSdSize2 = Utils.findRequiredViewAsType(source, R.id.tv_sd_size_2, "field 'tvSdSize2'", TextView.class);
    target.hvSdSize2 = Utils.findRequiredViewAsType(source, R.id.hv_sd_size_2, "field 'hvSdSize2'", SeekBar.class);
    target.ivEventAlarm = Utils.findRequiredViewAsType(source, R.id.iv_event_alarm, "field 'ivEventAlarm'", ImageView.class);
    target.ivContinuous = Utils.findRequiredViewAsType(source, R.id.iv_continuous, "field 'ivContinuous'", ImageView.class);
    target.progressFormat = Utils.findRequiredViewAsType(source, R.id.progress_format, "field 'progressFormat'", ProgressBar.class);
    // btn_format is both a field and a click target, so it is found once, cast for the field and
    // kept for listener removal.
    view = Utils.findRequiredView(source, R.id.btn_format, "field 'btnFormat' and method 'onClick'");
    target.btnFormat = Utils.castView(view, R.id.btn_format, "field 'btnFormat'", TextView.class);
    btnFormatView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has run the reset it
    // posts after the first, so a double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The two mode rows and the retry and back views have no field; only their listeners are set
    // and remembered.
    view = Utils.findRequiredView(source, R.id.rl_event_alarm_lay, "method 'onClick'");
    rlEventAlarmLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_continuous_alarm_lay, "method 'onClick'");
    rlContinuousAlarmLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_try_query, "method 'onClick'");
    btnTryQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CameraTfSetActivity target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.right = null;
    target.tvMsgTip = null;
    target.rlNetErrLay = null;
    target.llMainLay = null;
    target.formatLay = null;
    target.tvShouldFormat = null;
    target.tfSizeLay = null;
    target.rlTotalTitleLay2 = null;
    target.hvSdSize = null;
    target.tvSdSize = null;
    target.tvSdSize2 = null;
    target.hvSdSize2 = null;
    target.ivEventAlarm = null;
    target.ivContinuous = null;
    target.progressFormat = null;
    target.btnFormat = null;

    // Clearing the listeners drops their references to the activity.
    btnFormatView.setOnClickListener(null);
    btnFormatView = null;
    rlEventAlarmLayView.setOnClickListener(null);
    rlEventAlarmLayView = null;
    rlContinuousAlarmLayView.setOnClickListener(null);
    rlContinuousAlarmLayView = null;
    btnTryQueryView.setOnClickListener(null);
    btnTryQueryView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
