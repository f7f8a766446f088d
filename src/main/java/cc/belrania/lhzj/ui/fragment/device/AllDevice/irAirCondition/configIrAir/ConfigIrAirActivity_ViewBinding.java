/*
 * Binds ConfigIrAirActivity's views and clicks with Butter Knife. The constructor finds each view
 * by id under the source view, assigns it to the activity's field, and routes clicks on ssid,
 * pwdImg, back, down, jump, retry and unReBind to the activity's onClick. Clickable views are kept
 * in fields so unbind can remove their listeners after it nulls the activity's fields. unbind
 * works once; a second call throws.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.irAirCondition.configIrAir;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

public class ConfigIrAirActivity_ViewBinding implements Unbinder {
  private ConfigIrAirActivity target;

  private View ssidView;

  private View pwdImgView;

  private View backView;

  private View downView;

  private View jumpView;

  private View retryView;

  private View unReBindView;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * layout.
   */
  public ConfigIrAirActivity_ViewBinding(ConfigIrAirActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is not found or, for the cast variants, the view has
   * another type; the string names the field or method in that error.
   */
  public ConfigIrAirActivity_ViewBinding(final ConfigIrAirActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    target.imgTwo = Utils.findRequiredViewAsType(source, R.id.imgTwo, "field 'imgTwo'", ImageView.class);
    // ssid is both a bound field and a click target, so the found view is cast for the field and
    // also kept in ssidView.
    view = Utils.findRequiredView(source, R.id.ssid, "field 'ssid' and method 'onClick'");
    target.ssid = Utils.castView(view, R.id.ssid, "field 'ssid'", TextView.class);
    ssidView = view;
    // DebouncingOnClickListener ignores repeat clicks arriving in quick succession before calling
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.pwdImg, "field 'pwdImg' and method 'onClick'");
    target.pwdImg = Utils.castView(view, R.id.pwdImg, "field 'pwdImg'", ImageView.class);
    pwdImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", TextView.class);
    target.viewgroupOne = Utils.findRequiredViewAsType(source, R.id.viewgroupOne, "field 'viewgroupOne'", ViewGroup.class);
    target.viewgroupTwo = Utils.findRequiredViewAsType(source, R.id.viewgroupTwo, "field 'viewgroupTwo'", ViewGroup.class);
    target.viewgroupThree = Utils.findRequiredViewAsType(source, R.id.viewgroupThree, "field 'viewgroupThree'", ViewGroup.class);
    target.configOne = Utils.findRequiredViewAsType(source, R.id.configOne, "field 'configOne'", ImageView.class);
    target.configTwo = Utils.findRequiredViewAsType(source, R.id.configTwo, "field 'configTwo'", ImageView.class);
    // back, down, jump, retry and unReBind are click-only: they have no activity field and are
    // held here just for unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.down, "method 'onClick'");
    downView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jump, "method 'onClick'");
    jumpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.retry, "method 'onClick'");
    retryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.unReBind, "method 'onClick'");
    unReBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConfigIrAirActivity target = this.target;
    // Clearing target first makes any later call fail here rather than touch the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fields so the activity keeps no views after unbinding.
    target.title = null;
    target.right = null;
    target.imgTwo = null;
    target.ssid = null;
    target.editText = null;
    target.pwdImg = null;
    target.progressBar = null;
    target.progress = null;
    target.viewgroupOne = null;
    target.viewgroupTwo = null;
    target.viewgroupThree = null;
    target.configOne = null;
    target.configTwo = null;

    // Removing the listeners drops the anonymous classes, each of which holds the activity as
    // target.
    ssidView.setOnClickListener(null);
    ssidView = null;
    pwdImgView.setOnClickListener(null);
    pwdImgView = null;
    backView.setOnClickListener(null);
    backView = null;
    downView.setOnClickListener(null);
    downView = null;
    jumpView.setOnClickListener(null);
    jumpView = null;
    retryView.setOnClickListener(null);
    retryView = null;
    unReBindView.setOnClickListener(null);
    unReBindView = null;
  }
}
