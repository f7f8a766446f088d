/*
 * Connects CameraPositionFragment to its views. The constructor finds the recycler, the header
 * layout and the edit icon in the given root view and stores them in the fragment's fields. It
 * also routes edit-icon clicks to the fragment's onClick through a debouncing listener. unbind
 * undoes all of this and may run only once.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.fragment.cameraPosition;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

public class CameraPositionFragment_ViewBinding implements Unbinder {
  private CameraPositionFragment target;

  private View editView;

  /**
   * Each lookup throws, naming the field, if the id is missing or the view has the wrong type.
   */
  public CameraPositionFragment_ViewBinding(final CameraPositionFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.edit, "field 'edit' and method 'onClick'");
    target.edit = Utils.castView(view, R.id.edit, "field 'edit'", ImageView.class);
    // The edit view is kept so that unbind can still remove its listener after the fragment's
    // field is set to null.
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CameraPositionFragment target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.layout = null;
    target.edit = null;

    // Removing the listener drops the click callback's reference to the fragment.
    editView.setOnClickListener(null);
    editView = null;
  }
}
