/*
 * Connects IrAirSetActivity to its layout. The constructor resolves the six label views into the
 * activity's fields and gives each of the seven clickable views (editName, roomLay, info,
 * changeBrand, version, delete, back) a debounced listener. All seven listeners forward to the
 * single onClick switch. Each clickable view is also kept in its own field so unbind can later
 * detach its listener, and a second unbind throws.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.irAirCondition.irAirSet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

public class IrAirSetActivity_ViewBinding implements Unbinder {
  private IrAirSetActivity target;

  private View view2131296647;

  private View view2131297170;

  private View view2131296803;

  private View view2131296496;

  private View view2131297502;

  private View view2131296588;

  private View view2131296412;

  public IrAirSetActivity_ViewBinding(IrAirSetActivity target) {
    // Searching the window's decor view requires the activity's content view to be inflated
    // already, since every lookup here is required.
    this(target, target.getWindow().getDecorView());
  }

  public IrAirSetActivity_ViewBinding(final IrAirSetActivity target, View source) {
    this.target = target;

    // view is reused as a scratch variable for each clickable lookup. Only the copy saved in the
    // matching field survives for unbind.
    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    target.deviceName = Utils.findRequiredViewAsType(source, R.id.deviceName, "field 'deviceName'", TextView.class);
    target.roomName = Utils.findRequiredViewAsType(source, R.id.roomName, "field 'roomName'", TextView.class);
    target.brandName = Utils.findRequiredViewAsType(source, R.id.brandName, "field 'brandName'", TextView.class);
    target.versionCode = Utils.findRequiredViewAsType(source, R.id.versionCode, "field 'versionCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.editName, "method 'onClick'");
    view2131296647 = view;
    // ButterKnife's debouncing listener drops a click that comes before the previous one has been
    // released, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.roomLay, "method 'onClick'");
    view2131297170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.info, "method 'onClick'");
    view2131296803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.changeBrand, "method 'onClick'");
    view2131296496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.version, "method 'onClick'");
    view2131297502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "method 'onClick'");
    view2131296588 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Back is wired like the others. onClick lets it through even when irDevice is null, while the
    // other six ids return early.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    IrAirSetActivity target = this.target;
    // Clearing target first makes any later unbind hit the throw above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.right = null;
    target.deviceName = null;
    target.roomName = null;
    target.brandName = null;
    target.versionCode = null;

    // Every listener is removed and every stored view dropped, so the views no longer hold the
    // activity through their click handlers.
    view2131296647.setOnClickListener(null);
    view2131296647 = null;
    view2131297170.setOnClickListener(null);
    view2131297170 = null;
    view2131296803.setOnClickListener(null);
    view2131296803 = null;
    view2131296496.setOnClickListener(null);
    view2131296496 = null;
    view2131297502.setOnClickListener(null);
    view2131297502 = null;
    view2131296588.setOnClickListener(null);
    view2131296588 = null;
    view2131296412.setOnClickListener(null);
    view2131296412 = null;
  }
}
