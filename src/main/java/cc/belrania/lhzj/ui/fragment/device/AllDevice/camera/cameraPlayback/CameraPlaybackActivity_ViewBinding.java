/*
 * The constructor looks up each bound view in source, assigns the activity's fields, and attaches
 * callbacks that forward to the activity. Views that carry a listener are also kept in the view
 * fields, because unbind() nulls the activity's fields first and still needs those references to
 * detach the listeners. All eight click listeners call the same target.onClick, which receives the
 * tapped view and so can tell them apart.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraPlayback;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.ui.custom.ruler.RulerView;

import com.mn.player.MNPlayControl;

/**
 * Binds CameraPlaybackActivity's views. The activity's @OnClick list names its views by number;
 * the names of those numbers are fixed in res/values/public.xml, so the views are looked up here
 * by name and the fields keep the numbers. btn_screenshot gets both a click and a touch listener.
 */
public class CameraPlaybackActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); the listeners capture the constructor's final
   * target parameter instead, so they keep working until they are detached.
   */
  private CameraPlaybackActivity target;

  private View view2131296457;

  private View view2131296439;

  private View view2131296418;

  private View view2131296413;

  private View view2131296447;

  private View view2131296832;

  private View view2131296818;

  private View view2131296412;

  public CameraPlaybackActivity_ViewBinding(CameraPlaybackActivity target) {
    // Binds against the window's decor view, so it must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source may be any view containing these ids; each findRequired call throws
   * IllegalStateException, naming the field or method in its message, when an id is absent or its
   * view has another type.
   */
  public CameraPlaybackActivity_ViewBinding(final CameraPlaybackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the cast in one step, for views that need no
    // listener.
    target.mnPlayControl = Utils.findRequiredViewAsType(source, R.id.mn_play_control, "field 'mnPlayControl'", MNPlayControl.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The touch listener consumes every event, so the click listener set beside it is reached
    // only if touch handling is ever changed to pass events on.
    view = Utils.findRequiredView(source, R.id.btn_screenshot, "field 'btnScreenshot', method 'onClick', and method 'onTouchView'");
    // The view is looked up once as a plain View, so the same reference takes the listeners and,
    // once cast, the field.
    target.btnScreenshot = Utils.castView(view, R.id.btn_screenshot, "field 'btnScreenshot'", ImageView.class);
    view2131296447 = view;
    // DebouncingOnClickListener drops a click that comes before the previous one has been handled,
    // so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A touch listener runs before the view's own click handling, so the value onTouchView returns
    // decides whether that handling sees the event.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouchView(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnVoice, "field 'btnVoice' and method 'onClick'");
    target.btnVoice = Utils.castView(view, R.id.btnVoice, "field 'btnVoice'", ImageView.class);
    view2131296439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern as btnVoice: a typed field, a kept view, and a debounced forward to onClick.
    view = Utils.findRequiredView(source, R.id.btn_startRecord, "field 'btnStartRecord' and method 'onClick'");
    target.btnStartRecord = Utils.castView(view, R.id.btn_startRecord, "field 'btnStartRecord'", ImageView.class);
    view2131296457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // title, right and titleLayout are plain fields; no listener of theirs is bound here.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", ViewGroup.class);
    target.rulerView = Utils.findRequiredViewAsType(source, R.id.rulerView, "field 'rulerView'", RulerView.class);
    target.llToolsLay = Utils.findRequiredViewAsType(source, R.id.ll_tools_lay, "field 'llToolsLay'", LinearLayout.class);
    target.llCardAlarmLay = Utils.findRequiredViewAsType(source, R.id.ll_card_alarm_lay, "field 'llCardAlarmLay'", LinearLayout.class);
    target.rlMainLay = Utils.findRequiredViewAsType(source, R.id.rl_main_lay, "field 'rlMainLay'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_shrink, "field 'ivShrink' and method 'onClick'");
    target.ivShrink = Utils.castView(view, R.id.iv_shrink, "field 'ivShrink'", ImageView.class);
    view2131296832 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_full, "field 'ivFull' and method 'onClick'");
    target.ivFull = Utils.castView(view, R.id.iv_full, "field 'ivFull'", ImageView.class);
    view2131296818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btPlaybackTwo, btPlaybackOne and back have no field; only their clicks are bound.
    view = Utils.findRequiredView(source, R.id.btPlaybackTwo, "method 'onClick'");
    view2131296418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btPlaybackOne, "method 'onClick'");
    view2131296413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Kept in a local so this.target can be cleared first while the activity's fields are still
    // reached through it.
    CameraPlaybackActivity target = this.target;
    // unbind() may run only once; a second call throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled before the listeners are removed; the view fields below still hold the
    // references that removal needs.
    target.mnPlayControl = null;
    target.tvTime = null;
    target.btnScreenshot = null;
    target.btnVoice = null;
    target.btnStartRecord = null;
    target.title = null;
    target.right = null;
    target.titleLayout = null;
    target.rulerView = null;
    target.llToolsLay = null;
    target.llCardAlarmLay = null;
    target.rlMainLay = null;
    target.ivShrink = null;
    target.ivFull = null;

    // Each listener captures the activity, so it is detached here.
    view2131296457.setOnClickListener(null);
    view2131296457 = null;
    view2131296439.setOnClickListener(null);
    view2131296439 = null;
    view2131296418.setOnClickListener(null);
    view2131296418 = null;
    view2131296413.setOnClickListener(null);
    view2131296413 = null;
    view2131296447.setOnClickListener(null);
    // btn_screenshot is the one view with two listeners, so both are removed.
    view2131296447.setOnTouchListener(null);
    view2131296447 = null;
    view2131296832.setOnClickListener(null);
    view2131296832 = null;
    view2131296818.setOnClickListener(null);
    view2131296818 = null;
    view2131296412.setOnClickListener(null);
    view2131296412 = null;
  }
}
