/*
 * Connects SetActivity's layout to its fields and its click handler. The constructor looks up each
 * required view by id and stores it in the activity field. For clickable views it also installs a
 * listener that forwards to SetActivity.onClick. A lookup throws if a required id is missing or
 * has the wrong type. The clickable views are kept here so unbind can remove their listeners and
 * null every field.
 */
package cc.belrania.lhzj.ui.fragment.person.set;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

public class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;

  private View voiceView;
  private View vibrationView;
  private View newsView;
  private View clearCacheView;
  private View newsLayoutView;
  private View backView;

  public SetActivity_ViewBinding(SetActivity target) {
    // The window's decor view is the root, so the content view must already be set, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    target.cache = Utils.findRequiredViewAsType(source, R.id.cache, "field 'cache'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.voice, "field 'voice' and method 'onClick'");
    target.voice = Utils.castView(view, R.id.voice, "field 'voice'", ImageView.class);
    voiceView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vibration, "field 'vibration' and method 'onClick'");
    target.vibration = Utils.castView(view, R.id.vibration, "field 'vibration'", ImageView.class);
    vibrationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.news, "field 'news' and method 'onClick'");
    target.news = Utils.castView(view, R.id.news, "field 'news'", ImageView.class);
    newsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    // clearCache, newsLayout and back have no field in the activity, so only the listener and the
    // view reference are kept.
    view = Utils.findRequiredView(source, R.id.clearCache, "method 'onClick'");
    clearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.newsLayout, "method 'onClick'");
    newsLayoutView = view;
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
    SetActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cache = null;
    target.title = null;
    target.voice = null;
    target.vibration = null;
    target.news = null;
    target.right = null;

    // Each listener holds the activity, so removing them stops views that outlive the binding from
    // keeping it reachable.
    voiceView.setOnClickListener(null);
    voiceView = null;
    vibrationView.setOnClickListener(null);
    vibrationView = null;
    newsView.setOnClickListener(null);
    newsView = null;
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    newsLayoutView.setOnClickListener(null);
    newsLayoutView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
