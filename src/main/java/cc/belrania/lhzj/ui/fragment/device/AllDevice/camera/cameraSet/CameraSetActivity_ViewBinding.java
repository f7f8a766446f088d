/*
 * Connects CameraSetActivity to its layout. The constructor looks up the four label fields and the
 * ten clickable views, and gives each clickable view a DebouncingOnClickListener that forwards to
 * target.onClick, so one switch in the activity handles every click. Each clickable view is kept
 * in its own field so unbind can detach its listener later. unbind clears the label fields,
 * removes every listener and drops every reference, and a binding can be unbound only once.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraSet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

public class CameraSetActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value here marks the binding as already
   * released.
   */
  private CameraSetActivity target;

  /**
   * Holds the edit-name view so its listener can be cleared. Each following field does the same
   * for one clickable view, in the order they are bound below.
   */
  private View view2131296647;

  private View view2131297170;

  private View view2131296958;

  private View view2131296961;

  private View view2131297228;

  private View view2131297362;

  private View view2131296692;

  private View view2131297128;

  private View view2131297123;

  private View view2131296412;

  public CameraSetActivity_ViewBinding(CameraSetActivity target) {
    // With no source view given, lookups search the activity's whole window through its decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public CameraSetActivity_ViewBinding(final CameraSetActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, with the
    // description naming the field. The layout therefore has to contain all fourteen ids bound
    // here.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    target.deviceName = Utils.findRequiredViewAsType(source, R.id.deviceName, "field 'deviceName'", TextView.class);
    target.roomName = Utils.findRequiredViewAsType(source, R.id.roomName, "field 'roomName'", TextView.class);
    // The description string is used only in the lookup's error message; the click is actually
    // dispatched by the listener set below.
    view = Utils.findRequiredView(source, R.id.editName, "method 'onClick'");
    view2131296647 = view;
    // Debouncing ignores further clicks on any debounced view until the main thread re-enables
    // them, so a fast double tap does not launch two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.roomLay, "method 'onClick'");
    view2131297170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.net, "method 'onClick'");
    view2131296958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.news, "method 'onClick'");
    view2131296961 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set, "method 'onClick'");
    view2131297228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tfSet, "method 'onClick'");
    view2131297362 = view;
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
    view = Utils.findRequiredView(source, R.id.reset, "method 'onClick'");
    view2131297128 = view;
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
    CameraSetActivity target = this.target;
    // A second unbind throws here, before it would reach the already-null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views.
    target.title = null;
    target.right = null;
    target.deviceName = null;
    target.roomName = null;

    // Each listener is removed before its field is nulled. The anonymous listeners hold target, so
    // leaving them attached would keep the activity reachable from its views.
    view2131296647.setOnClickListener(null);
    view2131296647 = null;
    view2131297170.setOnClickListener(null);
    view2131297170 = null;
    view2131296958.setOnClickListener(null);
    view2131296958 = null;
    view2131296961.setOnClickListener(null);
    view2131296961 = null;
    view2131297228.setOnClickListener(null);
    view2131297228 = null;
    view2131297362.setOnClickListener(null);
    view2131297362 = null;
    view2131296692.setOnClickListener(null);
    view2131296692 = null;
    view2131297128.setOnClickListener(null);
    view2131297128 = null;
    view2131297123.setOnClickListener(null);
    view2131297123 = null;
    view2131296412.setOnClickListener(null);
    view2131296412 = null;
  }
}
