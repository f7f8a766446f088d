/*
 * Binds CommSetActionActivity's title, right icon, rightText and expandable list by id. Taps on
 * rightText and back go to its onClick through debouncing listeners. unbind nulls those fields and
 * detaches both listeners, and may be called only once.
 */
package cc.belrania.lhzj.ui.fragment.home.commSetAction;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

public class CommSetActionActivity_ViewBinding implements Unbinder {
  private CommSetActionActivity target;

  private View rightTextView;

  private View backView;

  @UiThread
  public CommSetActionActivity_ViewBinding(CommSetActionActivity target) {
    // Binding uses the window's decor view, so it must follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommSetActionActivity_ViewBinding(final CommSetActionActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    View view;
    // One lookup both fills target.rightText and registers its click; the raw view is kept so
    // unbind can remove the listener after the field is cleared.
    view = Utils.findRequiredView(source, R.id.rightText, "field 'rightText' and method 'onClick'");
    target.rightText = Utils.castView(view, R.id.rightText, "field 'rightText'", TextView.class);
    rightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The found view must be an ExpandableListView; a view of another type makes
    // findRequiredViewAsType throw.
    target.expend_list = Utils.findRequiredViewAsType(source, R.id.expend_list, "field 'expend_list'", ExpandableListView.class);
    // back gets a click listener but no field on the activity.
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
    CommSetActionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.right = null;
    target.rightText = null;
    target.expend_list = null;

    rightTextView.setOnClickListener(null);
    rightTextView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
