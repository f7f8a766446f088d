/*
 * Finds the title, the right icon, the save text and the password field in a root view and assigns
 * them to PwEditActivity's fields. A missing id fails through Butter Knife's required-view lookup.
 * The save text and back views get debouncing listeners that both call the activity's onClick,
 * which tells them apart by view id. unbind undoes all of this exactly once.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.pwManager.pwInfo.pwEdit;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

/**
 * Binds PwEditActivity's views and sends the clicks of the bound views to onClick.
 */
public class PwEditActivity_ViewBinding implements Unbinder {
  private PwEditActivity target;

  private View rightTextView;

  private View backView;

  public PwEditActivity_ViewBinding(PwEditActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public PwEditActivity_ViewBinding(final PwEditActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    // rightText is looked up once as a plain View, so the same object serves as the field and as
    // the click source kept for unbind.
    view = Utils.findRequiredView(source, R.id.rightText, "field 'rightText' and method 'onClick'");
    target.rightText = Utils.castView(view, R.id.rightText, "field 'rightText'", TextView.class);
    rightTextView = view;
    // Butter Knife's debouncing listener ignores a click that arrives too soon after one it has
    // already handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editPass = Utils.findRequiredViewAsType(source, R.id.editPass, "field 'editPass'", EditText.class);
    // The back view is only a click source; the activity has no field for it.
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
    PwEditActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.right = null;
    target.rightText = null;
    target.editPass = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    rightTextView.setOnClickListener(null);
    rightTextView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
