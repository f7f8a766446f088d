/*
 * Binds PwAddActivity's views for ButterKnife. The constructor finds each view by id, assigns it
 * to the activity field and attaches debouncing click listeners that forward to onClick for six
 * ids. It keeps those clickable views so unbind can detach their listeners and null every field.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.lock.pwManager.pwAdd;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

import com.zhy.view.flowlayout.TagFlowLayout;

public class PwAddActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private PwAddActivity target;

  private View rightTextView;
  private View startLayoutView;
  private View endLayoutView;
  private View checkView;
  private View tip2View;
  private View backView;

  public PwAddActivity_ViewBinding(PwAddActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PwAddActivity_ViewBinding(final PwAddActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    View view;
    // rightText is both a field and a click target, so the view is looked up once, cast for the
    // field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.rightText, "field 'rightText' and method 'onClick'");
    target.rightText = Utils.castView(view, R.id.rightText, "field 'rightText'", TextView.class);
    rightTextView = view;
    // DebouncingOnClickListener drops a click that comes before the previous click has finished,
    // so fast repeated taps don't send duplicate requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editPass = Utils.findRequiredViewAsType(source, R.id.editPass, "field 'editPass'", EditText.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.editName, "field 'editName'", EditText.class);
    target.flow_name = Utils.findRequiredViewAsType(source, R.id.flow_name, "field 'flow_name'", TagFlowLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.startLayout, "field 'startLayout' and method 'onClick'");
    target.startLayout = Utils.castView(view, R.id.startLayout, "field 'startLayout'", RelativeLayout.class);
    startLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.endLayout, "field 'endLayout' and method 'onClick'");
    target.endLayout = Utils.castView(view, R.id.endLayout, "field 'endLayout'", RelativeLayout.class);
    endLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // line is kept as a plain View, so no cast is needed.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.startTime = Utils.findRequiredViewAsType(source, R.id.startTime, "field 'startTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.endTime, "field 'endTime'", TextView.class);
    target.pw = Utils.findRequiredViewAsType(source, R.id.pw, "field 'pw'", RelativeLayout.class);
    target.offlinePw = Utils.findRequiredViewAsType(source, R.id.offlinePw, "field 'offlinePw'", TextView.class);
    target.offlinePwTip = Utils.findRequiredViewAsType(source, R.id.offlinePwTip, "field 'offlinePwTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.check, "field 'check' and method 'onClick'");
    target.check = Utils.castView(view, R.id.check, "field 'check'", TextView.class);
    checkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tip3 = Utils.findRequiredViewAsType(source, R.id.tip3, "field 'tip3'", TextView.class);
    // tip2 and back have no fields; they are found only to attach the onClick listener.
    view = Utils.findRequiredView(source, R.id.tip2, "method 'onClick'");
    tip2View = view;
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
    PwAddActivity target = this.target;
    // A second call fails here instead of meeting null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.right = null;
    target.rightText = null;
    target.editPass = null;
    target.editName = null;
    target.flow_name = null;
    target.name = null;
    target.startLayout = null;
    target.endLayout = null;
    target.line = null;
    target.startTime = null;
    target.endTime = null;
    target.pw = null;
    target.offlinePw = null;
    target.offlinePwTip = null;
    target.check = null;
    target.tip3 = null;

    // Listeners are cleared before the view references are dropped, so the views no longer point
    // back to the activity.
    rightTextView.setOnClickListener(null);
    rightTextView = null;
    startLayoutView.setOnClickListener(null);
    startLayoutView = null;
    endLayoutView.setOnClickListener(null);
    endLayoutView = null;
    checkView.setOnClickListener(null);
    checkView = null;
    tip2View.setOnClickListener(null);
    tip2View = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
