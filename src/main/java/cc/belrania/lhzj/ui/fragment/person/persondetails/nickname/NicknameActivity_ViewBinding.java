/*
 * Connects NicknameActivity's fields and clicks for ButterKnife. The constructor finds each bound
 * id under the source view, checks its type and assigns it, then routes clicks on rightText and
 * back to the activity's onClick. unbind nulls those fields, removes both listeners, and may run
 * only once per binding.
 */
package cc.belrania.lhzj.ui.fragment.person.persondetails.nickname;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.ui.custom.ClearEditText;

public class NicknameActivity_ViewBinding implements Unbinder {
  private NicknameActivity target;

  private View rightTextView;

  private View backView;

  public NicknameActivity_ViewBinding(NicknameActivity target) {
    // With no view given, the activity window's decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public NicknameActivity_ViewBinding(final NicknameActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws, with a message naming the field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rightText, "field 'rightText' and method 'onClick'");
    target.rightText = Utils.castView(view, R.id.rightText, "field 'rightText'", TextView.class);
    rightTextView = view;
    // The debouncing listener filters out rapid repeated taps, so a quick double tap on save sends
    // a single request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    target.quhao = Utils.findRequiredViewAsType(source, R.id.quhao, "field 'quhao'", TextView.class);
    target.nicheng = Utils.findRequiredViewAsType(source, R.id.nicheng, "field 'nicheng'", ClearEditText.class);
    // back has no field in the activity; the view is kept only so unbind can remove its listener.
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
    NicknameActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rightText = null;
    target.right = null;
    target.quhao = null;
    target.nicheng = null;

    rightTextView.setOnClickListener(null);
    rightTextView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
