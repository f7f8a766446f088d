/*
 * Binds views from the activity's layout to PersondetailsAvtivity fields and routes clicks on
 * seven views to the single target.onClick. It keeps its own references to the clicked views so
 * that unbind can detach their listeners. Construct it only after the activity's layout is set,
 * because every lookup is required and throws if the id is absent. Call unbind once when the views
 * are no longer used; after that the target's view fields are null.
 */
package cc.belrania.lhzj.ui.fragment.person.persondetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

public class PersondetailsAvtivity_ViewBinding implements Unbinder {
  private PersondetailsAvtivity target;

  /**
   * Clickable views are kept here, separate from the target's fields, because disable and back
   * have no target field yet still need their listeners removed in unbind.
   */
  private View loginoutView;

  private View touxiangView;

  private View nicknameView;

  private View editpassView;

  private View editGuidepwdView;

  private View disableView;

  private View backView;

  public PersondetailsAvtivity_ViewBinding(PersondetailsAvtivity target) {
    // Searches from the window's decor view, so the content view must already be set on the
    // activity or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public PersondetailsAvtivity_ViewBinding(final PersondetailsAvtivity target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted description if the id is missing or the view is not a TextView; the
    // string only feeds that error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    // Views that both fill a field and take a click are found once and then cast, so the field and
    // the listener refer to the same View object.
    view = Utils.findRequiredView(source, R.id.quit, "field 'loginout' and method 'onClick'");
    target.loginout = Utils.castView(view, R.id.quit, "field 'loginout'", TextView.class);
    loginoutView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap reaches onClick
    // once; all seven listeners call the same onClick, which must tell views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.touxiang, "field 'touxiang' and method 'onClick'");
    target.touxiang = Utils.castView(view, R.id.touxiang, "field 'touxiang'", ImageView.class);
    touxiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nickname, "field 'nickname' and method 'onClick'");
    target.nickname = Utils.castView(view, R.id.nickname, "field 'nickname'", RelativeLayout.class);
    nicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nick = Utils.findRequiredViewAsType(source, R.id.nick, "field 'nick'", TextView.class);
    view = Utils.findRequiredView(source, R.id.editpass, "field 'editpass' and method 'onClick'");
    target.editpass = Utils.castView(view, R.id.editpass, "field 'editpass'", RelativeLayout.class);
    editpassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", TextView.class);
    // switchOne gets no listener here, so any toggle handling has to be attached by the activity
    // itself.
    target.switchOne = Utils.findRequiredViewAsType(source, R.id.switchOne, "field 'switchOne'", Switch.class);
    view = Utils.findRequiredView(source, R.id.editGuidepwd, "field 'editGuidepwd' and method 'onClick'");
    target.editGuidepwd = Utils.castView(view, R.id.editGuidepwd, "field 'editGuidepwd'", RelativeLayout.class);
    editGuidepwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // disable and back only need a click handler, so they are looked up but never cast or stored
    // on the target.
    view = Utils.findRequiredView(source, R.id.disable, "method 'onClick'");
    disableView = view;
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
    PersondetailsAvtivity target = this.target;
    // A second unbind throws instead of passing silently; clearing target first marks this binding
    // as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.right = null;
    target.loginout = null;
    target.touxiang = null;
    target.nickname = null;
    target.nick = null;
    target.editpass = null;
    target.account = null;
    target.switchOne = null;
    target.editGuidepwd = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // captures the target activity.
    loginoutView.setOnClickListener(null);
    loginoutView = null;
    touxiangView.setOnClickListener(null);
    touxiangView = null;
    nicknameView.setOnClickListener(null);
    nicknameView = null;
    editpassView.setOnClickListener(null);
    editpassView = null;
    editGuidepwdView.setOnClickListener(null);
    editGuidepwdView = null;
    disableView.setOnClickListener(null);
    disableView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
