/*
 * Connects HumitureActivity's annotated fields and its click handler to views in the inflated
 * layout. The constructor looks up each id with the required-view helpers, which throw if the view
 * is missing or of the wrong type, and stores each one in the target's fields. It routes clicks on
 * right, back and openAll to target.onClick through debouncing listeners. It keeps those three
 * views so that unbind can detach their listeners. unbind clears everything once; a second call
 * throws.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.humiture;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

public class HumitureActivity_ViewBinding implements Unbinder {
  private HumitureActivity target;

  private View rightView;

  private View backView;

  private View openAllView;

  public HumitureActivity_ViewBinding(HumitureActivity target) {
    // Uses the activity's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public HumitureActivity_ViewBinding(final HumitureActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view;
    // The description string appears in the exception message if the view cannot be found, naming
    // both the field and the handler that need it.
    view = Utils.findRequiredView(source, R.id.right, "field 'right' and method 'onClick'");
    target.right = Utils.castView(view, R.id.right, "field 'right'", ImageView.class);
    rightView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap fires onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.alarmTip = Utils.findRequiredViewAsType(source, R.id.alarmTip, "field 'alarmTip'", TextView.class);
    target.tempText = Utils.findRequiredViewAsType(source, R.id.tempText, "field 'tempText'", TextView.class);
    target.humidityText = Utils.findRequiredViewAsType(source, R.id.humidityText, "field 'humidityText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.openAll, "method 'onClick'");
    openAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HumitureActivity target = this.target;
    // Clearing target first makes any later unbind call fail here instead of touching views that
    // are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.right = null;
    target.alarmTip = null;
    target.tempText = null;
    target.humidityText = null;

    // Listeners are removed before the references are dropped so the views no longer hold the
    // activity through the anonymous classes.
    rightView.setOnClickListener(null);
    rightView = null;
    backView.setOnClickListener(null);
    backView = null;
    openAllView.setOnClickListener(null);
    openAllView = null;
  }
}
