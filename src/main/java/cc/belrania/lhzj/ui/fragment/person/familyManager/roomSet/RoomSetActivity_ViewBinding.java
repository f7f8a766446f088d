/*
 * Connects RoomSetActivity's view fields and click handlers to its layout. The constructor finds
 * each view by id in the source view, which is the window's decor view in the one-argument form,
 * and casts it to the field's type. For name, rightPoint and back it also sets a
 * DebouncingOnClickListener that forwards to target.onClick. unbind nulls the fields, removes the
 * listeners, and throws IllegalStateException if it is called a second time.
 */
package cc.belrania.lhzj.ui.fragment.person.familyManager.roomSet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

public class RoomSetActivity_ViewBinding implements Unbinder {
  private RoomSetActivity target;

  /**
   * These clickable views are held only so unbind can remove their listeners.
   */
  private View view2131296953;

  private View view2131297143;

  private View view2131296412;

  public RoomSetActivity_ViewBinding(RoomSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RoomSetActivity_ViewBinding(final RoomSetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    // name is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.name, "field 'name' and method 'onClick'");
    target.name = Utils.castView(view, R.id.name, "field 'name'", TextView.class);
    view2131296953 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.recyclerNot = Utils.findRequiredViewAsType(source, R.id.recyclerNot, "field 'recyclerNot'", RecyclerView.class);
    target.inRoom = Utils.findRequiredViewAsType(source, R.id.inRoom, "field 'inRoom'", TextView.class);
    target.outRoom = Utils.findRequiredViewAsType(source, R.id.outRoom, "field 'outRoom'", TextView.class);
    // rightPoint and back are click targets only, and no field keeps them.
    view = Utils.findRequiredView(source, R.id.rightPoint, "method 'onClick'");
    view2131297143 = view;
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
    RoomSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.right = null;
    target.name = null;
    target.recycler = null;
    target.recyclerNot = null;
    target.inRoom = null;
    target.outRoom = null;

    view2131296953.setOnClickListener(null);
    view2131296953 = null;
    view2131297143.setOnClickListener(null);
    view2131297143 = null;
    view2131296412.setOnClickListener(null);
    view2131296412 = null;
  }
}
