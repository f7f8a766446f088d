/*
 * Binds four PolicyDetailsActivity fields to their views and routes clicks on R.id.back to
 * target.onClick. The constructor looks up each required view, and the one-argument form searches
 * the window's decor view. The back view is kept so unbind can remove its listener after clearing
 * the fields. A second unbind throws.
 */
package cc.belrania.lhzj.ui.activity;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

public class PolicyDetailsActivity_ViewBinding implements Unbinder {
  private PolicyDetailsActivity target;

  /**
   * Holds the back view so unbind can detach its click listener.
   */
  private View view7f09009c;

  public PolicyDetailsActivity_ViewBinding(PolicyDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PolicyDetailsActivity_ViewBinding(final PolicyDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.articleDetailWebView = Utils.findRequiredViewAsType(source, R.id.article_detail_web_view, "field 'articleDetailWebView'", FrameLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.viewStub, "field 'viewStub'", ViewStub.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    // The back view is looked up only to attach the listener, not stored in a field of the
    // activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f09009c = view;
    // DebouncingOnClickListener ignores clicks that follow another too quickly, so a fast double
    // tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PolicyDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.articleDetailWebView = null;
    target.title = null;
    target.viewStub = null;
    target.right = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the view no
    // longer holds it.
    view7f09009c.setOnClickListener(null);
    view7f09009c = null;
  }
}
