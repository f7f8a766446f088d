/*
 * Connects a ThreeSwitchSetActivity to its layout by filling the activity's view fields and
 * sending taps on eight views to its single onClick method. The one-argument constructor binds
 * against the window's decor view. The two-argument constructor looks up each view by id and casts
 * it where a typed field is needed. It keeps every clickable view in a private field, because
 * unbind needs those references to detach the listeners later. A binding can be unbound only once.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.threeSwitchSet;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

public class ThreeSwitchSetActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs, and a null value marks the binding as already cleared.
   */
  private ThreeSwitchSetActivity target;

  private View view2131296607;

  private View view2131297423;

  private View view2131297118;

  private View view2131297230;

  private View view2131297234;

  private View view2131296692;

  private View view2131297123;

  private View view2131296412;

  public ThreeSwitchSetActivity_ViewBinding(ThreeSwitchSetActivity target) {
    // The decor view covers the whole window, so this constructor must run after the content view
    // is set; otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public ThreeSwitchSetActivity_ViewBinding(final ThreeSwitchSetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has a different type, and
    // the quoted description names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    // deviceName is both a field and a click target, so the untyped view is found first, then cast
    // for the field, and the same reference is kept in view2131296607 for unbind.
    view = Utils.findRequiredView(source, R.id.deviceName, "field 'deviceName' and method 'onClick'");
    target.deviceName = Utils.castView(view, R.id.deviceName, "field 'deviceName'", TextView.class);
    view2131296607 = view;
    // ButterKnife's debouncing listener drops a tap that arrives while an earlier debounced click
    // is still being dispatched, which blocks double submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the tapped view to the same onClick, so the activity must tell the
        // eight views apart by id.
        target.onClick(p0);
      }
    });
    target.macTxt = Utils.findRequiredViewAsType(source, R.id.macTxt, "field 'macTxt'", TextView.class);
    target.roomName = Utils.findRequiredViewAsType(source, R.id.roomName, "field 'roomName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.touxiang, "field 'touxiang' and method 'onClick'");
    target.touxiang = Utils.castView(view, R.id.touxiang, "field 'touxiang'", ImageView.class);
    view2131297423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.zclVersion = Utils.findRequiredViewAsType(source, R.id.zclVersion, "field 'zclVersion'", TextView.class);
    target.stackVersion = Utils.findRequiredViewAsType(source, R.id.stackVersion, "field 'stackVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.related, "field 'related' and method 'onClick'");
    target.related = Utils.castView(view, R.id.related, "field 'related'", RelativeLayout.class);
    view2131297118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The view field is bound without a listener, which is why it has no private reference here.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    // setRoom, share, feedback, removeDevice and back get listeners but no activity field, so the
    // private fields are the only references that unbind can use.
    view = Utils.findRequiredView(source, R.id.setRoom, "method 'onClick'");
    view2131297230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'onClick'");
    view2131297234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback, "method 'onClick'");
    view2131296692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.removeDevice, "method 'onClick'");
    view2131297123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ThreeSwitchSetActivity target = this.target;
    // A second unbind call fails here instead of dereferencing views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its references to the view hierarchy after
    // unbinding.
    target.title = null;
    target.right = null;
    target.deviceName = null;
    target.macTxt = null;
    target.roomName = null;
    target.touxiang = null;
    target.zclVersion = null;
    target.stackVersion = null;
    target.related = null;
    target.view = null;

    // Each of the eight listeners set in the constructor is removed before its reference is
    // dropped, so the views no longer call into the activity.
    view2131296607.setOnClickListener(null);
    view2131296607 = null;
    view2131297423.setOnClickListener(null);
    view2131297423 = null;
    view2131297118.setOnClickListener(null);
    view2131297118 = null;
    view2131297230.setOnClickListener(null);
    view2131297230 = null;
    view2131297234.setOnClickListener(null);
    view2131297234 = null;
    view2131296692.setOnClickListener(null);
    view2131296692 = null;
    view2131297123.setOnClickListener(null);
    view2131297123 = null;
    view2131296412.setOnClickListener(null);
    view2131296412 = null;
  }
}
