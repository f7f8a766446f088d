/*
 * Connects TimingsetActivity to its layout. The constructor looks up each required view under the
 * given root, assigns the activity's fields and attaches listeners that forward setTime,
 * setAction, rightText and back clicks to onClick. unbind reverses all of this and may run only
 * once.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.timingSet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.ui.custom.time.HourAndMinutePicker;

public class TimingsetActivity_ViewBinding implements Unbinder {
  private TimingsetActivity target;

  private View view7f0903cf;

  private View view7f09037a;

  private View view7f0903cd;

  private View view7f09009c;

  public TimingsetActivity_ViewBinding(TimingsetActivity target) {
    // Without an explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public TimingsetActivity_ViewBinding(final TimingsetActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    // rightText is both a field and a click target, so it is looked up once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.rightText, "field 'rightText' and method 'onClick'");
    target.rightText = Utils.castView(view, R.id.rightText, "field 'rightText'", TextView.class);
    view7f09037a = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled,
    // then calls onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.repetAction = Utils.findRequiredViewAsType(source, R.id.repetAction, "field 'repetAction'", TextView.class);
    target.actionInfo = Utils.findRequiredViewAsType(source, R.id.actionInfo, "field 'actionInfo'", TextView.class);
    target.timePick = Utils.findRequiredViewAsType(source, R.id.timePick, "field 'timePick'", HourAndMinutePicker.class);
    view = Utils.findRequiredView(source, R.id.setTime, "method 'onClick'");
    // Views used only for clicks are kept in fields like this one so that unbind can remove their
    // listeners.
    view7f0903cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setAction, "method 'onClick'");
    view7f0903cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f09009c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TimingsetActivity target = this.target;
    // A second unbind fails at once instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.right = null;
    target.rightText = null;
    target.repetAction = null;
    target.actionInfo = null;
    target.timePick = null;

    // Removing the listeners stops the views from calling into an activity whose bindings were
    // cleared.
    view7f09037a.setOnClickListener(null);
    view7f09037a = null;
    view7f0903cf.setOnClickListener(null);
    view7f0903cf = null;
    view7f0903cd.setOnClickListener(null);
    view7f0903cd = null;
    view7f09009c.setOnClickListener(null);
    view7f09009c = null;
  }
}
