/*
 * Binds LockSetActivity's view fields and click handlers to a root view, and undoes that in
 * unbind. The constructor looks up the four labels as typed views and the seven clickable views.
 * It routes every click through a debouncing listener to the activity's single onClick, which
 * switches on the view id. Each clickable view is kept in its own field so that unbind can detach
 * its listener. A required id missing from the layout makes the lookup fail during construction.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.set;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

public class LockSetActivity_ViewBinding implements Unbinder {
  private LockSetActivity target;

  private View view7f090187;

  private View view7f090392;

  private View view7f09040a;

  private View view7f0904fb;

  private View view7f090223;

  private View view7f09014c;

  private View view7f09009c;

  public LockSetActivity_ViewBinding(LockSetActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LockSetActivity_ViewBinding(final LockSetActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.deviceName, "field 'name'", TextView.class);
    target.roomName = Utils.findRequiredViewAsType(source, R.id.roomName, "field 'roomName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.editName, "method 'onClick'");
    view7f090187 = view;
    // The debouncing listener drops a click that follows another too closely, so a double tap does
    // not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.roomLay, "method 'onClick'");
    view7f090392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stress, "method 'onClick'");
    view7f09040a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.volume, "method 'onClick'");
    view7f0904fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.info, "method 'onClick'");
    view7f090223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "method 'onClick'");
    view7f09014c = view;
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
    LockSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view fields and the listeners below leaves the views holding no reference back
    // to the activity.
    target.title = null;
    target.right = null;
    target.name = null;
    target.roomName = null;

    view7f090187.setOnClickListener(null);
    view7f090187 = null;
    view7f090392.setOnClickListener(null);
    view7f090392 = null;
    view7f09040a.setOnClickListener(null);
    view7f09040a = null;
    view7f0904fb.setOnClickListener(null);
    view7f0904fb = null;
    view7f090223.setOnClickListener(null);
    view7f090223 = null;
    view7f09014c.setOnClickListener(null);
    view7f09014c = null;
    view7f09009c.setOnClickListener(null);
    view7f09009c = null;
  }
}
