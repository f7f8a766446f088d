/*
 * ButterKnife binding for ConnectNetActivity. The constructor finds each required view by id under
 * a root view, casts it, and stores it in an activity field. Clickable views get a debouncing
 * listener that forwards to target.onClick. unbind undoes this in reverse: it clears the fields,
 * then removes each listener. A binding can be cleared only once.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.connectNet;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

public class ConnectNetActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null and uses that to reject a second call.
   */
  private ConnectNetActivity target;

  /**
   * Each of these fields keeps one view that received a click listener, so unbind can remove the
   * listener later. Two of them, for reBind and unReBind, have no matching activity field.
   */
  private View view7f09009c;

  private View view7f090245;

  private View view7f0904f8;

  private View view7f09027d;

  private View view7f09036b;

  private View view7f090352;

  private View view7f0904c8;

  /**
   * Searches the window's decor view, so the activity's content must already be set when this
   * runs, or the required lookups fail.
   */
  public ConnectNetActivity_ViewBinding(ConnectNetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired or castView call throws if the id is absent or the view has a different
   * type. The quoted text names the field or method for that error message.
   */
  public ConnectNetActivity_ViewBinding(final ConnectNetActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f09009c = view;
    // All seven listeners forward to the same target.onClick, so that method must branch on the
    // clicked view. The debouncing base class drops a second click that arrives before the first
    // has been released.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    target.tipSec = Utils.findRequiredViewAsType(source, R.id.tipSec, "field 'tipSec'", TextView.class);
    target.tipThree = Utils.findRequiredViewAsType(source, R.id.tipThree, "field 'tipThree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jump, "field 'jump' and method 'onClick'");
    target.jump = Utils.castView(view, R.id.jump, "field 'jump'", TextView.class);
    view7f090245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.sendTxt = Utils.findRequiredViewAsType(source, R.id.sendTxt, "field 'sendTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.voiceImage, "field 'voiceImage' and method 'onClick'");
    target.voiceImage = Utils.castView(view, R.id.voiceImage, "field 'voiceImage'", ImageView.class);
    view7f0904f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.bindError = Utils.findRequiredViewAsType(source, R.id.bindError, "field 'bindError'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", TextView.class);
    target.groupOne = Utils.findRequiredViewAsType(source, R.id.groupOne, "field 'groupOne'", ViewGroup.class);
    target.groupTwo = Utils.findRequiredViewAsType(source, R.id.groupTwo, "field 'groupTwo'", ViewGroup.class);
    target.groupThree = Utils.findRequiredViewAsType(source, R.id.groupThree, "field 'groupThree'", ViewGroup.class);
    target.groupFour = Utils.findRequiredViewAsType(source, R.id.groupFour, "field 'groupFour'", ViewGroup.class);
    target.groupFive = Utils.findRequiredViewAsType(source, R.id.groupFive, "field 'groupFive'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.lockNext, "field 'lockNext' and method 'onClick'");
    target.lockNext = Utils.castView(view, R.id.lockNext, "field 'lockNext'", TextView.class);
    view7f09027d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lockText = Utils.findRequiredViewAsType(source, R.id.lockText, "field 'lockText'", TextView.class);
    target.lockText1 = Utils.findRequiredViewAsType(source, R.id.lockText1, "field 'lockText1'", TextView.class);
    target.lockText2 = Utils.findRequiredViewAsType(source, R.id.lockText2, "field 'lockText2'", TextView.class);
    target.lockText3 = Utils.findRequiredViewAsType(source, R.id.lockText3, "field 'lockText3'", TextView.class);
    target.lockText4 = Utils.findRequiredViewAsType(source, R.id.lockText4, "field 'lockText4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.retry, "field 'retry' and method 'onClick'");
    target.retry = Utils.castView(view, R.id.retry, "field 'retry'", TextView.class);
    view7f09036b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // reBind and unReBind are bound only for clicks. The activity gets no field for them, so this
    // binding's own fields are their only references.
    view = Utils.findRequiredView(source, R.id.reBind, "method 'onClick'");
    view7f090352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.unReBind, "method 'onClick'");
    view7f0904c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ConnectNetActivity target = this.target;
    // Clearing target first makes any later unbind call fail here instead of touching fields that
    // are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views after the bindings are
    // cleared.
    target.title = null;
    target.right = null;
    target.back = null;
    target.tip = null;
    target.tipSec = null;
    target.tipThree = null;
    target.jump = null;
    target.sendTxt = null;
    target.voiceImage = null;
    target.bindError = null;
    target.text = null;
    target.progressBar = null;
    target.progress = null;
    target.groupOne = null;
    target.groupTwo = null;
    target.groupThree = null;
    target.groupFour = null;
    target.groupFive = null;
    target.lockNext = null;
    target.lockText = null;
    target.lockText1 = null;
    target.lockText2 = null;
    target.lockText3 = null;
    target.lockText4 = null;
    target.retry = null;

    // The listeners capture target, so detaching them drops the views' references back to the
    // activity.
    view7f09009c.setOnClickListener(null);
    view7f09009c = null;
    view7f090245.setOnClickListener(null);
    view7f090245 = null;
    view7f0904f8.setOnClickListener(null);
    view7f0904f8 = null;
    view7f09027d.setOnClickListener(null);
    view7f09027d = null;
    view7f09036b.setOnClickListener(null);
    view7f09036b = null;
    view7f090352.setOnClickListener(null);
    view7f090352 = null;
    view7f0904c8.setOnClickListener(null);
    view7f0904c8 = null;
  }
}
