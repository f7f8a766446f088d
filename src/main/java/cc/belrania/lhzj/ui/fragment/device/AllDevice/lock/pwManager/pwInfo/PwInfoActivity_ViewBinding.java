/*
 * Connects PwInfoActivity's annotated fields and click handler to views found under a root view.
 * The constructor looks up each required view by id and casts it to the field's type. For back,
 * rename, delete, editPw and showImg, it installs a debouncing listener that forwards to
 * target.onClick. unbind reverses this: it drops the target, nulls the fields and removes the
 * listeners. A second call to unbind throws IllegalStateException.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.pwManager.pwInfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

public class PwInfoActivity_ViewBinding implements Unbinder {
  private PwInfoActivity target;

  /**
   * Click views are kept here so unbind can still detach their listeners after the target's fields
   * are nulled. back has no field on the activity, so backView is its only reference.
   */
  private View editPwView;

  private View deleteView;

  private View showImgView;

  private View renameView;

  private View backView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must be set before
   * binding.
   */
  public PwInfoActivity_ViewBinding(PwInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PwInfoActivity_ViewBinding(final PwInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type. The
    // description string names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.editPw, "field 'editPw' and method 'onClick'");
    target.editPw = Utils.castView(view, R.id.editPw, "field 'editPw'", TextView.class);
    editPwView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive before the previous one has
    // been handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onClick'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.administrator = Utils.findRequiredViewAsType(source, R.id.administrator, "field 'administrator'", TextView.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    target.pwLayout = Utils.findRequiredViewAsType(source, R.id.pwLayout, "field 'pwLayout'", RelativeLayout.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", TextView.class);
    view = Utils.findRequiredView(source, R.id.showImg, "field 'showImg' and method 'onClick'");
    target.showImg = Utils.castView(view, R.id.showImg, "field 'showImg'", ImageView.class);
    showImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    target.stateTip = Utils.findRequiredViewAsType(source, R.id.stateTip, "field 'stateTip'", TextView.class);
    target.endTip = Utils.findRequiredViewAsType(source, R.id.endTip, "field 'endTip'", TextView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rename, "field 'rename' and method 'onClick'");
    target.rename = Utils.castView(view, R.id.rename, "field 'rename'", TextView.class);
    renameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back is looked up only to attach its listener; no activity field receives it.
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
    PwInfoActivity target = this.target;
    // A null target means the bindings are already cleared. Setting it to null first makes any
    // later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.right = null;
    target.editPw = null;
    target.delete = null;
    target.administrator = null;
    target.tip = null;
    target.pwLayout = null;
    target.password = null;
    target.showImg = null;
    target.state = null;
    target.stateTip = null;
    target.endTip = null;
    target.bg = null;
    target.rename = null;

    // Removing the listeners ensures these views no longer reference the activity through the
    // forwarding listeners.
    editPwView.setOnClickListener(null);
    editPwView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    showImgView.setOnClickListener(null);
    showImgView = null;
    renameView.setOnClickListener(null);
    renameView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
