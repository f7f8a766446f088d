/*
 * Connects MemberAddActivity's annotated fields and click handler to views in its layout. It looks
 * each id up in a source view, assigns the typed view to the activity field and routes four views'
 * clicks to the single onClick method. The clickable views are kept in fields so that unbind can
 * detach their listeners and then clear every reference.
 */
package cc.belrania.lhzj.ui.fragment.person.familyManager.memberAdd;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

public class MemberAddActivity_ViewBinding implements Unbinder {
  private MemberAddActivity target;

  /**
   * These fields hold the clickable views only so that unbind can remove their listeners later.
   */
  private View rightTextClickView;

  private View buttonClickView;

  private View areaClickView;

  private View backClickView;

  public MemberAddActivity_ViewBinding(MemberAddActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public MemberAddActivity_ViewBinding(final MemberAddActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing or the view has another type. The description string
    // is used only in that error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rightText, "field 'rightText' and method 'onClick'");
    target.rightText = Utils.castView(view, R.id.rightText, "field 'rightText'", TextView.class);
    rightTextClickView = view;
    // DebouncingOnClickListener drops clicks that arrive too close together, so a fast double tap
    // on submit does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onClick'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", ImageView.class);
    buttonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.role = Utils.findRequiredViewAsType(source, R.id.role, "field 'role'", RelativeLayout.class);
    target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", EditText.class);
    view = Utils.findRequiredView(source, R.id.area, "field 'area' and method 'onClick'");
    target.area = Utils.castView(view, R.id.area, "field 'area'", TextView.class);
    areaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view has no field on the activity and is bound only for its click.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MemberAddActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to views after unbinding.
    target.title = null;
    target.right = null;
    target.rightText = null;
    target.button = null;
    target.role = null;
    target.account = null;
    target.area = null;

    rightTextClickView.setOnClickListener(null);
    rightTextClickView = null;
    buttonClickView.setOnClickListener(null);
    buttonClickView = null;
    areaClickView.setOnClickListener(null);
    areaClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
