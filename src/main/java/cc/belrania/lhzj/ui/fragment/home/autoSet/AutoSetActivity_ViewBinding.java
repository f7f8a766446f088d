/*
 * Attaches AutoSetActivity to its layout. The constructor resolves thirteen view fields by id:
 * text labels, images, a trigger RecyclerView, an action RecyclerView and several layouts. For
 * twelve clickable ids it installs a debouncing listener that passes the tapped view to the
 * activity's one onClick method. Views that are both fields and click targets are looked up once
 * and cast. iv_manual_edit, set_cover, add_condition, setAction and back are click targets only
 * and are kept just so they can be unbound. unbind undoes all of this, once.
 */
package cc.belrania.lhzj.ui.fragment.home.autoSet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

public class AutoSetActivity_ViewBinding implements Unbinder {
  private AutoSetActivity target;

  /**
   * Clickable views are held here, apart from the activity's fields, because five of them have no
   * activity field and unbind still has to reach every one to clear its listener.
   */
  private View viewRightText;

  private View viewManualAutoName;

  private View viewConditionTip;

  private View viewActionTip;

  private View viewAutoDelete;

  private View viewShowHomeSwitch;

  private View viewTimeLayout;

  private View viewIvManualEdit;

  private View viewSetCover;

  private View viewAddCondition;

  private View viewSetAction;

  private View viewBack;

  public AutoSetActivity_ViewBinding(AutoSetActivity target) {
    // The one-argument form binds against the window decor view, so setContentView must have run
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public AutoSetActivity_ViewBinding(final AutoSetActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    // The view is fetched once as a plain View so the same reference serves both the typed field
    // and the listener. castView fails with this description if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.rightText, "field 'rightText' and method 'onClick'");
    target.rightText = Utils.castView(view, R.id.rightText, "field 'rightText'", TextView.class);
    viewRightText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // timeLimit and manual_auto_bg are bound without listeners, so taps on them never reach
    // onClick.
    target.timeLimit = Utils.findRequiredViewAsType(source, R.id.timeLimit, "field 'timeLimit'", TextView.class);
    target.manual_auto_bg = Utils.findRequiredViewAsType(source, R.id.manual_auto_bg, "field 'manual_auto_bg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.manual_auto_name, "field 'manual_auto_name' and method 'onClick'");
    target.manual_auto_name = Utils.castView(view, R.id.manual_auto_name, "field 'manual_auto_name'", TextView.class);
    viewManualAutoName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.condition_tip, "field 'condition_tip' and method 'onClick'");
    target.condition_tip = Utils.castView(view, R.id.condition_tip, "field 'condition_tip'", TextView.class);
    viewConditionTip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The two RecyclerViews are only bound here, and nothing in this class gives them an adapter
    // or a layout manager.
    target.triggerRecycler = Utils.findRequiredViewAsType(source, R.id.triggerRecycler, "field 'triggerRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.actionTip, "field 'actionTip' and method 'onClick'");
    target.actionTip = Utils.castView(view, R.id.actionTip, "field 'actionTip'", TextView.class);
    viewActionTip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.actionRecycler = Utils.findRequiredViewAsType(source, R.id.actionRecycler, "field 'actionRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.auto_delete, "field 'auto_delete' and method 'onClick'");
    target.auto_delete = Utils.castView(view, R.id.auto_delete, "field 'auto_delete'", LinearLayout.class);
    viewAutoDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // show_home_switch is bound as an ImageView, so it has no checked state of its own. Its clicks
    // go to onClick like the others.
    view = Utils.findRequiredView(source, R.id.show_home_switch, "field 'show_home_switch' and method 'onClick'");
    target.show_home_switch = Utils.castView(view, R.id.show_home_switch, "field 'show_home_switch'", ImageView.class);
    viewShowHomeSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.timeLayout, "field 'timeLayout' and method 'onClick'");
    target.timeLayout = Utils.castView(view, R.id.timeLayout, "field 'timeLayout'", RelativeLayout.class);
    viewTimeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on the ids are click targets only, and the activity gets no field for them.
    view = Utils.findRequiredView(source, R.id.iv_manual_edit, "method 'onClick'");
    viewIvManualEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_cover, "method 'onClick'");
    viewSetCover = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_condition, "method 'onClick'");
    viewAddCondition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setAction, "method 'onClick'");
    viewSetAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AutoSetActivity target = this.target;
    // This guard runs before anything is cleared, so a second unbind throws instead of clearing
    // the views a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All thirteen activity fields are set back to null, so the activity no longer points at views
    // from the layout.
    target.title = null;
    target.right = null;
    target.rightText = null;
    target.timeLimit = null;
    target.manual_auto_bg = null;
    target.manual_auto_name = null;
    target.condition_tip = null;
    target.triggerRecycler = null;
    target.actionTip = null;
    target.actionRecycler = null;
    target.auto_delete = null;
    target.show_home_switch = null;
    target.timeLayout = null;

    // Each of the twelve stored views has its listener cleared. A new click binding therefore
    // needs a field, a lookup and a line here, or its listener keeps the activity reachable.
    viewRightText.setOnClickListener(null);
    viewRightText = null;
    viewManualAutoName.setOnClickListener(null);
    viewManualAutoName = null;
    viewConditionTip.setOnClickListener(null);
    viewConditionTip = null;
    viewActionTip.setOnClickListener(null);
    viewActionTip = null;
    viewAutoDelete.setOnClickListener(null);
    viewAutoDelete = null;
    viewShowHomeSwitch.setOnClickListener(null);
    viewShowHomeSwitch = null;
    viewTimeLayout.setOnClickListener(null);
    viewTimeLayout = null;
    viewIvManualEdit.setOnClickListener(null);
    viewIvManualEdit = null;
    viewSetCover.setOnClickListener(null);
    viewSetCover = null;
    viewAddCondition.setOnClickListener(null);
    viewAddCondition = null;
    viewSetAction.setOnClickListener(null);
    viewSetAction = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
