/*
 * ButterKnife binding for the push-time screen. The constructor looks up the title, the right
 * icon, the four check marks and the custom-time label, and writes them into the activity's
 * fields. It also wires the four option rows and the back button to the activity's single onClick.
 * unbind reverses this: it clears those fields, detaches each listener and drops the activity
 * reference. After that, a second unbind throws.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.cameraNewsSet.cameraPushTime;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

public class CameraPushTimeActivity_ViewBinding implements Unbinder {
  private CameraPushTimeActivity target;

  private View rlLay1View;

  private View rlLay2View;

  private View rlLay3View;

  private View rlLay4View;

  private View backView;

  public CameraPushTimeActivity_ViewBinding(CameraPushTimeActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public CameraPushTimeActivity_ViewBinding(final CameraPushTimeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field if the id is absent or the view
    // has another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    target.ivSelect1 = Utils.findRequiredViewAsType(source, R.id.iv_select_1, "field 'ivSelect1'", ImageView.class);
    target.ivSelect2 = Utils.findRequiredViewAsType(source, R.id.iv_select_2, "field 'ivSelect2'", ImageView.class);
    target.ivSelect4 = Utils.findRequiredViewAsType(source, R.id.iv_select_4, "field 'ivSelect4'", ImageView.class);
    target.tv3Content = Utils.findRequiredViewAsType(source, R.id.tv3_content, "field 'tv3Content'", TextView.class);
    target.ivSelect3 = Utils.findRequiredViewAsType(source, R.id.iv_select_3, "field 'ivSelect3'", ImageView.class);
    // Each clickable view is kept so that unbind can remove its listener.
    // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding the click to
    // onClick.
    view = Utils.findRequiredView(source, R.id.rlLay1, "method 'onClick'");
    rlLay1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlLay2, "method 'onClick'");
    rlLay2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlLay3, "method 'onClick'");
    rlLay3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlLay4, "method 'onClick'");
    rlLay4View = view;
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
    CameraPushTimeActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here, not partway through.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.right = null;
    target.ivSelect1 = null;
    target.ivSelect2 = null;
    target.ivSelect4 = null;
    target.tv3Content = null;
    target.ivSelect3 = null;

    // Removing the listeners stops a late click from reaching an activity whose fields are already
    // null.
    rlLay1View.setOnClickListener(null);
    rlLay1View = null;
    rlLay2View.setOnClickListener(null);
    rlLay2View = null;
    rlLay3View.setOnClickListener(null);
    rlLay3View = null;
    rlLay4View.setOnClickListener(null);
    rlLay4View = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
