/*
 * Connects ScenePanelSetActivity to its layout. The constructor finds each id in the source view,
 * assigns the activity's view fields, and sends clicks on rightText, delScene, addScene and back
 * to the activity's onClick through debouncing listeners. It keeps the clicked views in its own
 * fields, so unbind can later detach their listeners and clear every reference.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.scenePanel.scenePanelSet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

public class ScenePanelSetActivity_ViewBinding implements Unbinder {
  private ScenePanelSetActivity target;

  /**
   * Stored only so unbind can remove the listener; addScene and back have no field in the
   * activity, so these fields are their only references.
   */
  private View rightTextView;

  private View delSceneView;

  private View addSceneView;

  private View backView;

  public ScenePanelSetActivity_ViewBinding(ScenePanelSetActivity target) {
    // Uses the window's decor view as the source, so the layout must already be set; otherwise the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ScenePanelSetActivity_ViewBinding(final ScenePanelSetActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    // rightText is both a field and a click target, so the view is looked up once, then cast,
    // stored and given a listener. The description string names it in the exception if the id is
    // absent.
    View view = Utils.findRequiredView(source, R.id.rightText, "field 'rightText' and method 'onClick'");
    target.rightText = Utils.castView(view, R.id.rightText, "field 'rightText'", TextView.class);
    rightTextView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier click is still
    // being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.hiddenView = Utils.findRequiredView(source, R.id.hiddenView, "field 'hiddenView'");
    view = Utils.findRequiredView(source, R.id.delScene, "field 'delScene' and method 'onClick'");
    target.delScene = Utils.castView(view, R.id.delScene, "field 'delScene'", TextView.class);
    delSceneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // addScene and back have only a method binding, so their description mentions only onClick.
    view = Utils.findRequiredView(source, R.id.addScene, "method 'onClick'");
    addSceneView = view;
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
    ScenePanelSetActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.right = null;
    target.rightText = null;
    target.recycler = null;
    target.hiddenView = null;
    target.delScene = null;

    // The listeners capture target, so removing them stops the views from keeping the activity
    // reachable.
    rightTextView.setOnClickListener(null);
    rightTextView = null;
    delSceneView.setOnClickListener(null);
    delSceneView = null;
    addSceneView.setOnClickListener(null);
    addSceneView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
