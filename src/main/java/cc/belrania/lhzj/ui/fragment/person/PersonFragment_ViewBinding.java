/*
 * Binds PersonFragment's four display views and sends clicks on five rows (head, family, message,
 * set, about) to its single onViewClicked method, which tells the rows apart by the clicked view.
 * The constructor looks up each view by id under the given root. It keeps references to the
 * clicked views so unbind can detach their listeners. unbind may run only once, and after it the
 * fragment's view fields are null.
 */
package cc.belrania.lhzj.ui.fragment.person;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

public class PersonFragment_ViewBinding implements Unbinder {
  private PersonFragment target;

  private View headView;

  private View familyView;

  private View messageView;

  private View setView;

  private View aboutView;

  public PersonFragment_ViewBinding(final PersonFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.touxiang = Utils.findRequiredViewAsType(source, R.id.touxiang, "field 'touxiang'", ImageView.class);
    target.nick = Utils.findRequiredViewAsType(source, R.id.nick, "field 'nick'", TextView.class);
    target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", TextView.class);
    target.familyName = Utils.findRequiredViewAsType(source, R.id.familyName, "field 'familyName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.head, "method 'onViewClicked'");
    headView = view;
    // ButterKnife's debouncing listener drops a click that arrives before its shared re-enable has
    // run on the main thread, so rapid taps on these rows reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.family, "method 'onViewClicked'");
    familyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message, "method 'onViewClicked'");
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set, "method 'onViewClicked'");
    setView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about, "method 'onViewClicked'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonFragment target = this.target;
    // A second unbind throws here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.touxiang = null;
    target.nick = null;
    target.account = null;
    target.familyName = null;

    // Each anonymous listener holds the fragment, so removing them lets the fragment be collected
    // even if the views live on.
    headView.setOnClickListener(null);
    headView = null;
    familyView.setOnClickListener(null);
    familyView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    setView.setOnClickListener(null);
    setView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
  }
}
