/*
 * The constructor pairs each required lookup with a field assignment and, for nine views, a
 * debounced click listener that forwards the view to target.onClick. Seven of those nine views are
 * also fields; back and h5 are not. unbind() reverses this: it takes the target, nulls the twenty
 * activity fields, and then clears the nine listeners through the kept views.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraPreview;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

/**
 * Binds CameraPreviewActivity's views and routes the clicks of image, time, right, push, news,
 * photo, videos, back and h5 to its onClick. Every lookup is required, so a layout missing any of
 * these ids makes binding throw.
 */
public class CameraPreviewActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); the listeners hold the constructor's final target rather than this field,
   * so only detaching them drops their hold on the activity.
   */
  private CameraPreviewActivity target;

  /**
   * Views that get a listener are kept here so unbind() can detach it after the fields are
   * cleared.
   */
  private View imageClickView;

  private View rightClickView;

  private View newsClickView;

  private View pushClickView;

  private View timeClickView;

  private View photoClickView;

  private View videosClickView;

  private View backClickView;

  private View h5ClickView;

  public CameraPreviewActivity_ViewBinding(CameraPreviewActivity target) {
    // Binds against the window's decor view, so it must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run one by one, so a failure part way through, for example a missing R.id.news, throws
   * after image, roomName, title and right have already been set.
   */
  public CameraPreviewActivity_ViewBinding(final CameraPreviewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and then castView: the view is kept untyped for the listener and typed for
    // the field, and castView throws if R.id.image is not an ImageView.
    view = Utils.findRequiredView(source, R.id.image, "field 'image' and method 'onClick'");
    target.image = Utils.castView(view, R.id.image, "field 'image'", ImageView.class);
    imageClickView = view;
    // Debounced: a second click that arrives before the first is handled is dropped, so one double
    // tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only views are bound without a listener.
    target.roomName = Utils.findRequiredViewAsType(source, R.id.roomName, "field 'roomName'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right, "field 'right' and method 'onClick'");
    target.right = Utils.castView(view, R.id.right, "field 'right'", ImageView.class);
    rightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.news, "field 'news' and method 'onClick'");
    // Setting a click listener makes even this TextView clickable.
    target.news = Utils.castView(view, R.id.news, "field 'news'", TextView.class);
    newsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.onLine = Utils.findRequiredViewAsType(source, R.id.onLine, "field 'onLine'", TextView.class);
    target.macTxt = Utils.findRequiredViewAsType(source, R.id.macTxt, "field 'macTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.push, "field 'push' and method 'onClick'");
    target.push = Utils.castView(view, R.id.push, "field 'push'", ImageView.class);
    pushClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tabHost and refreshLay are bound by type only; no listener of theirs is set here.
    target.tabHost = Utils.findRequiredViewAsType(source, R.id.tabHost, "field 'tabHost'", TabHost.class);
    target.refreshLay = Utils.findRequiredViewAsType(source, R.id.refreshLay, "field 'refreshLay'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.time, "field 'time' and method 'onClick'");
    target.time = Utils.castView(view, R.id.time, "field 'time'", TextView.class);
    timeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.offText = Utils.findRequiredViewAsType(source, R.id.offText, "field 'offText'", TextView.class);
    target.offText2 = Utils.findRequiredViewAsType(source, R.id.offText2, "field 'offText2'", TextView.class);
    target.newsRecycler = Utils.findRequiredViewAsType(source, R.id.newsRecycler, "field 'newsRecycler'", RecyclerView.class);
    target.voiceRecycle = Utils.findRequiredViewAsType(source, R.id.voiceRecycle, "field 'voiceRecycle'", RecyclerView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ConstraintLayout.class);
    // play is an ImageView field with no listener here, unlike photo and videos below.
    target.play = Utils.findRequiredViewAsType(source, R.id.play, "field 'play'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.photo, "field 'photo' and method 'onClick'");
    target.photo = Utils.castView(view, R.id.photo, "field 'photo'", TextView.class);
    photoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.videos, "field 'videos' and method 'onClick'");
    target.videos = Utils.castView(view, R.id.videos, "field 'videos'", TextView.class);
    videosClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    // back and h5 have no field on the activity; only their clicks are bound.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    // Kept only for unbind(), which has no other way to reach this view.
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // h5 is the last lookup, so a layout lacking only this id fails after every other binding has
    // been made.
    view = Utils.findRequiredView(source, R.id.h5, "method 'onClick'");
    h5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets the field be cleared before the activity's view fields are nulled through
    // it.
    CameraPreviewActivity target = this.target;
    // unbind() may run only once; a second call throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's view fields read null, so it must not use them after unbinding.
    target.image = null;
    target.roomName = null;
    target.title = null;
    target.right = null;
    target.news = null;
    target.onLine = null;
    target.macTxt = null;
    target.push = null;
    target.tabHost = null;
    target.refreshLay = null;
    target.time = null;
    target.offText = null;
    target.offText2 = null;
    target.newsRecycler = null;
    target.voiceRecycle = null;
    target.container = null;
    target.play = null;
    target.photo = null;
    target.videos = null;
    target.relative = null;

    // Each listener captures the activity, so it is detached here.
    imageClickView.setOnClickListener(null);
    imageClickView = null;
    rightClickView.setOnClickListener(null);
    rightClickView = null;
    newsClickView.setOnClickListener(null);
    newsClickView = null;
    pushClickView.setOnClickListener(null);
    pushClickView = null;
    timeClickView.setOnClickListener(null);
    timeClickView = null;
    photoClickView.setOnClickListener(null);
    photoClickView = null;
    videosClickView.setOnClickListener(null);
    videosClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    // back and h5 are reachable only through these kept views, since the activity has no field for
    // them.
    h5ClickView.setOnClickListener(null);
    h5ClickView = null;
  }
}
