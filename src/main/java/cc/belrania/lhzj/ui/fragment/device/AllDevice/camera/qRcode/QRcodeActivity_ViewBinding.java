/*
 * Looks up QRcodeActivity's views in a root view and stores them in its fields, then gives scan,
 * jump and back a listener that calls the activity's single onClick, which tells the taps apart by
 * view id. unbind undoes this once: it clears the fields and the listeners, and it throws if it is
 * run again.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.qRcode;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

/**
 * Binds QRcodeActivity's views and routes the clicks of scan, jump and back to its onClick.
 */
public class QRcodeActivity_ViewBinding implements Unbinder {
  /**
   * Kept only until unbind, which sets it to null and uses that null to know the bindings are
   * already cleared.
   */
  private QRcodeActivity target;

  /**
   * The three click views are kept so that unbind can remove their listeners; jump and back have
   * no field in the activity.
   */
  private View scanClickView;

  private View jumpClickView;

  private View backClickView;

  /**
   * Searches the whole window through its decor view, so the activity's content view must be set
   * before this runs.
   */
  public QRcodeActivity_ViewBinding(QRcodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QRcodeActivity_ViewBinding(final QRcodeActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another class, throws here with the field named in the message,
    // so no field is left null.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    target.snEdit = Utils.findRequiredViewAsType(source, R.id.snEdit, "field 'snEdit'", EditText.class);
    // scan is both a field and a click target, so it is found once without a type, cast for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.scan, "field 'scan' and method 'onClick'");
    target.scan = Utils.castView(view, R.id.scan, "field 'scan'", TextView.class);
    scanClickView = view;
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // so a double tap does not start a second scan or bind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jump, "method 'onClick'");
    jumpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    QRcodeActivity target = this.target;
    // A second unbind fails here and does not touch fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.right = null;
    target.snEdit = null;
    target.scan = null;

    // Each listener is removed before its reference is dropped, so the views keep no link back to
    // the activity.
    scanClickView.setOnClickListener(null);
    scanClickView = null;
    jumpClickView.setOnClickListener(null);
    jumpClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
