/*
 * Binds AboutLoheActivity's title, header icon and version text, and sends clicks on back,
 * checkVersion, agreement and privacy to its onClick, which dispatches by view id. Either
 * constructor can be used; the one-argument form searches the activity's whole window. References
 * to the clicked views are kept so that unbind can remove their listeners and null the target's
 * fields.
 */
package cc.belrania.lhzj.ui.fragment.person.about;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

public class AboutLoheActivity_ViewBinding implements Unbinder {
  private AboutLoheActivity target;

  private View backView;

  private View checkVersionView;

  private View agreementView;

  private View privacyView;

  public AboutLoheActivity_ViewBinding(AboutLoheActivity target) {
    // The decor view is the window's root, so every view set by setContentView can be found from
    // it; binding before the content view is set fails the required lookups.
    this(target, target.getWindow().getDecorView());
  }

  public AboutLoheActivity_ViewBinding(final AboutLoheActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
    // Found as a plain View because only its click is bound, not a field.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkVersion, "method 'onClick'");
    checkVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement, "method 'onClick'");
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy, "method 'onClick'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutLoheActivity target = this.target;
    // Guards against a second unbind, which would find the view fields already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.right = null;
    target.version = null;

    backView.setOnClickListener(null);
    backView = null;
    checkVersionView.setOnClickListener(null);
    checkVersionView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
  }
}
