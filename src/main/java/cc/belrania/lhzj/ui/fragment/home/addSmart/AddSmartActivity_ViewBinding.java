/*
 * Connects AddSmartActivity to its layout. The constructor looks up title, right and deploy by id
 * and stores them in the activity's fields. It then gives deploy, addScene, addAuto and back a
 * debouncing listener that forwards to the activity's onClick. The four clickable views are kept
 * in fields so unbind can detach their listeners. unbind may run once only, because it clears
 * target and a second call throws.
 */
package cc.belrania.lhzj.ui.fragment.home.addSmart;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

public class AddSmartActivity_ViewBinding implements Unbinder {
  private AddSmartActivity target;

  private View viewDeploy;

  private View viewAddScene;

  private View viewAddAuto;

  private View viewBack;

  /**
   * This form searches the activity's whole window decor view, so the activity's content view must
   * already be set when it runs.
   */
  public AddSmartActivity_ViewBinding(AddSmartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddSmartActivity_ViewBinding(final AddSmartActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing from source or the view has another type.
    // The string names the field in that failure message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.deploy, "field 'deploy' and method 'onClick'");
    target.deploy = Utils.castView(view, R.id.deploy, "field 'deploy'", RelativeLayout.class);
    viewDeploy = view;
    // DebouncingOnClickListener ignores further clicks until the current one has gone through, so
    // a quick double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.addScene, "method 'onClick'");
    viewAddScene = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.addAuto, "method 'onClick'");
    viewAddAuto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddSmartActivity target = this.target;
    // target is copied to a local before the null check, so a repeated unbind throws before any
    // field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.right = null;
    target.deploy = null;

    // Each anonymous listener captures target. Clearing the listeners stops the views from keeping
    // the activity reachable after unbinding.
    viewDeploy.setOnClickListener(null);
    viewDeploy = null;
    viewAddScene.setOnClickListener(null);
    viewAddScene = null;
    viewAddAuto.setOnClickListener(null);
    viewAddAuto = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
