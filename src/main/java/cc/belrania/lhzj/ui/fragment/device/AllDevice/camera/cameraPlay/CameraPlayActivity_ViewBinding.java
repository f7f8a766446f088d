/*
 * ButterKnife binding that looks up the play screen's views from a root view, stores them in the
 * activity's fields, and routes their clicks or touches to the activity's onClick and onTouchView.
 * Every view that gets a listener is also kept in a field here, so unbind() can detach that
 * listener later. unbind() nulls the activity's 27 view fields and clears all 16 listeners. A
 * second call throws, because the target reference is cleared on the first call.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraPlay;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.kongqw.rockerlibrary.view.RockerView;

public class CameraPlayActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind(); a null value marks the bindings as already cleared.
   */
  private CameraPlayActivity target;

  /**
   * Each of these 16 fields keeps a view that got a listener, so unbind() can remove it. One of
   * them, backView, has no matching field on the activity.
   */
  private View rightView;

  private View ivShrinkView;

  private View ivFullView;

  private View btnVoiceHView;

  private View btnStartRecordHView;

  private View btnSingleTalkHView;

  private View btnScreenshotHView;

  private View btnCodeStreamHView;

  private View btnVoiceView;

  private View btnStartRecordView;

  private View btnScreenshotView;

  private View btnSingleTalkView;

  private View btnCodeStreamView;

  private View cardPlayView;

  private View yunPlayView;

  private View backView;

  /**
   * Binds against the window's decor view, so any id in the activity's layout can be found.
   */
  public CameraPlayActivity_ViewBinding(CameraPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The views are looked up in a fixed order. Any required view that is missing, or has the wrong
   * type, makes ButterKnife throw at once, with the quoted description in the message.
   */
  public CameraPlayActivity_ViewBinding(final CameraPlayActivity target, View source) {
    this.target = target;

    // This one local is reused for every view that needs both a field and a listener.
    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right, "field 'right' and method 'onClick'");
    target.right = Utils.castView(view, R.id.right, "field 'right'", ImageView.class);
    rightView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before handing the click to
    // target.onClick. The same pattern repeats for every click-bound view below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", ViewGroup.class);
    target.rlMainLay = Utils.findRequiredViewAsType(source, R.id.rl_main_lay, "field 'rlMainLay'", RelativeLayout.class);
    // ivShrink and iv_full both go to the same onClick, which must tell them apart by the view
    // passed in.
    view = Utils.findRequiredView(source, R.id.iv_shrink, "field 'ivShrink' and method 'onClick'");
    target.ivShrink = Utils.castView(view, R.id.iv_shrink, "field 'ivShrink'", ImageView.class);
    ivShrinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_full, "field 'iv_full' and method 'onClick'");
    target.iv_full = Utils.castView(view, R.id.iv_full, "field 'iv_full'", ImageView.class);
    ivFullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This group with the _h suffix (voice, record, talk, screenshot, code stream) mirrors the
    // five buttons bound further down, and each is bound separately.
    view = Utils.findRequiredView(source, R.id.btnVoice_h, "field 'btnVoice_h' and method 'onClick'");
    target.btnVoice_h = Utils.castView(view, R.id.btnVoice_h, "field 'btnVoice_h'", ImageView.class);
    btnVoiceHView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_startRecord_h, "field 'btn_startRecord_h' and method 'onClick'");
    target.btn_startRecord_h = Utils.castView(view, R.id.btn_startRecord_h, "field 'btn_startRecord_h'", ImageView.class);
    btnStartRecordHView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A touch listener is used here instead of a click listener. The boolean from onTouchView goes
    // straight back to Android and decides whether this view consumes the event.
    view = Utils.findRequiredView(source, R.id.btn_SingleTalk_h, "field 'btn_SingleTalk_h' and method 'onTouchView'");
    target.btn_SingleTalk_h = Utils.castView(view, R.id.btn_SingleTalk_h, "field 'btn_SingleTalk_h'", ImageView.class);
    btnSingleTalkHView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouchView(v, event);
      }
    });
    // The screenshot buttons in both groups also go through onTouchView, not onClick. Changing
    // onTouchView therefore affects screenshot as well as talk.
    view = Utils.findRequiredView(source, R.id.btn_screenshot_h, "field 'btn_screenshot_h' and method 'onTouchView'");
    target.btn_screenshot_h = Utils.castView(view, R.id.btn_screenshot_h, "field 'btn_screenshot_h'", ImageView.class);
    btnScreenshotHView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouchView(v, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_CodeStream_h, "field 'btn_CodeStream_h' and method 'onClick'");
    target.btn_CodeStream_h = Utils.castView(view, R.id.btn_CodeStream_h, "field 'btn_CodeStream_h'", ImageView.class);
    btnCodeStreamHView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The bottom navigation only gets a field; no listener is attached here.
    target.bottomnavigation = Utils.findRequiredViewAsType(source, R.id.bottomnavigation, "field 'bottomnavigation'", BottomNavigationView.class);
    view = Utils.findRequiredView(source, R.id.btnVoice, "field 'btnVoice' and method 'onClick'");
    target.btnVoice = Utils.castView(view, R.id.btnVoice, "field 'btnVoice'", ImageView.class);
    btnVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The ids use underscores, such as btn_startRecord, but the field is btnStartRecord. The
    // quoted description names the field, not the id.
    view = Utils.findRequiredView(source, R.id.btn_startRecord, "field 'btnStartRecord' and method 'onClick'");
    target.btnStartRecord = Utils.castView(view, R.id.btn_startRecord, "field 'btnStartRecord'", ImageView.class);
    btnStartRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This screenshot button and the single-talk button below share onTouchView with their _h
    // counterparts.
    view = Utils.findRequiredView(source, R.id.btn_screenshot, "field 'btnScreenshot' and method 'onTouchView'");
    target.btnScreenshot = Utils.castView(view, R.id.btn_screenshot, "field 'btnScreenshot'", ImageView.class);
    btnScreenshotView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouchView(v, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_SingleTalk, "field 'btnSingleTalk' and method 'onTouchView'");
    target.btnSingleTalk = Utils.castView(view, R.id.btn_SingleTalk, "field 'btnSingleTalk'", ImageView.class);
    btnSingleTalkView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouchView(v, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_CodeStream, "field 'btnCodeStream' and method 'onClick'");
    target.btnCodeStream = Utils.castView(view, R.id.btn_CodeStream, "field 'btnCodeStream'", ImageView.class);
    btnCodeStreamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These containers, the rocker view and the progress bar are only stored for the activity to
    // use. None of them gets a listener here.
    target.ll_tools_lay = Utils.findRequiredViewAsType(source, R.id.ll_tools_lay, "field 'll_tools_lay'", LinearLayout.class);
    target.fl_container = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'fl_container'", FrameLayout.class);
    // The id names do not match the field names (fl_rockerview_screen_bg_h goes to
    // rvRockerViewBg). Keep both sides in step when renaming.
    target.rvRockerViewBg = Utils.findRequiredViewAsType(source, R.id.fl_rockerview_screen_bg_h, "field 'rvRockerViewBg'", FrameLayout.class);
    target.rvRockerView = Utils.findRequiredViewAsType(source, R.id.rv_rockerView_screen_h, "field 'rvRockerView'", RockerView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.cameraTab = Utils.findRequiredViewAsType(source, R.id.cameraTab, "field 'cameraTab'", LinearLayout.class);
    // cardPlay and yunPlay are TextViews that act as tabs through onClick. Their layouts are bound
    // just below as plain fields.
    view = Utils.findRequiredView(source, R.id.cardPlay, "field 'cardPlay' and method 'onClick'");
    target.cardPlay = Utils.castView(view, R.id.cardPlay, "field 'cardPlay'", TextView.class);
    cardPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yunPlay, "field 'yunPlay' and method 'onClick'");
    target.yunPlay = Utils.castView(view, R.id.yunPlay, "field 'yunPlay'", TextView.class);
    yunPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.cardPlayLay = Utils.findRequiredViewAsType(source, R.id.cardPlayLay, "field 'cardPlayLay'", LinearLayout.class);
    target.yunPlayLay = Utils.findRequiredViewAsType(source, R.id.yunPlayLay, "field 'yunPlayLay'", LinearLayout.class);
    // The back view is required only for its click listener. It has no activity field, so unbind()
    // clears only its listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Releases the bindings so the activity no longer holds the views, and the views no longer hold
   * listeners that point at the activity.
   */
  @Override
  public void unbind() {
    CameraPlayActivity target = this.target;
    // Reading the field into a local first lets the method clear this.target before doing the rest
    // of the work. Any later call then fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 27 view fields assigned in the constructor are nulled, including those that also got
    // listeners.
    target.title = null;
    target.right = null;
    target.titleLayout = null;
    target.rlMainLay = null;
    target.ivShrink = null;
    target.iv_full = null;
    target.btnVoice_h = null;
    target.btn_startRecord_h = null;
    target.btn_SingleTalk_h = null;
    target.btn_screenshot_h = null;
    target.btn_CodeStream_h = null;
    target.bottomnavigation = null;
    target.btnVoice = null;
    target.btnStartRecord = null;
    target.btnScreenshot = null;
    target.btnSingleTalk = null;
    target.btnCodeStream = null;
    target.ll_tools_lay = null;
    target.fl_container = null;
    target.rvRockerViewBg = null;
    target.rvRockerView = null;
    target.progress = null;
    target.cameraTab = null;
    target.cardPlay = null;
    target.yunPlay = null;
    target.cardPlayLay = null;
    target.yunPlayLay = null;

    // Each listener is removed with the same kind of setter it was added with: click setters for
    // click-bound views, touch setters for the four touch-bound ones.
    rightView.setOnClickListener(null);
    rightView = null;
    ivShrinkView.setOnClickListener(null);
    ivShrinkView = null;
    ivFullView.setOnClickListener(null);
    ivFullView = null;
    btnVoiceHView.setOnClickListener(null);
    btnVoiceHView = null;
    btnStartRecordHView.setOnClickListener(null);
    btnStartRecordHView = null;
    btnSingleTalkHView.setOnTouchListener(null);
    btnSingleTalkHView = null;
    btnScreenshotHView.setOnTouchListener(null);
    btnScreenshotHView = null;
    btnCodeStreamHView.setOnClickListener(null);
    btnCodeStreamHView = null;
    btnVoiceView.setOnClickListener(null);
    btnVoiceView = null;
    btnStartRecordView.setOnClickListener(null);
    btnStartRecordView = null;
    btnScreenshotView.setOnTouchListener(null);
    btnScreenshotView = null;
    btnSingleTalkView.setOnTouchListener(null);
    btnSingleTalkView = null;
    btnCodeStreamView.setOnClickListener(null);
    btnCodeStreamView = null;
    cardPlayView.setOnClickListener(null);
    cardPlayView = null;
    yunPlayView.setOnClickListener(null);
    yunPlayView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
