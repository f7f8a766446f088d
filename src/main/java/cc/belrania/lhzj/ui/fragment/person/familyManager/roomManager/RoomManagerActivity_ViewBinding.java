/*
 * ButterKnife binder that looks up RoomManagerActivity's @BindView fields in a root view and
 * routes clicks on rightText, addView and back to the activity's single onClick. The one-argument
 * constructor uses the window's decor view as that root. unbind nulls each bound field and clears
 * the three click listeners, and a second unbind throws IllegalStateException.
 */
package cc.belrania.lhzj.ui.fragment.person.familyManager.roomManager;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

public class RoomManagerActivity_ViewBinding implements Unbinder {
  private RoomManagerActivity target;

  /**
   * The clicked views are kept so unbind can remove their listeners; back has no field in the
   * activity, so this is its only reference.
   */
  private View rightTextClickView;

  private View addViewClickView;

  private View backClickView;

  public RoomManagerActivity_ViewBinding(RoomManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RoomManagerActivity_ViewBinding(final RoomManagerActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    View view;
    // findRequiredView throws if the id is missing from the layout, and the text given here is
    // used in that error message.
    view = Utils.findRequiredView(source, R.id.rightText, "field 'rightText' and method 'onClick'");
    target.rightText = Utils.castView(view, R.id.rightText, "field 'rightText'", TextView.class);
    rightTextClickView = view;
    // The debouncing listener suppresses rapid repeated clicks before calling the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.addView, "field 'addView' and method 'onClick'");
    target.addView = Utils.castView(view, R.id.addView, "field 'addView'", TextView.class);
    addViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.addFamily = Utils.findRequiredViewAsType(source, R.id.addFamily, "field 'addFamily'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RoomManagerActivity target = this.target;
    // Guards against unbinding twice, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.right = null;
    target.rightText = null;
    target.addView = null;
    target.recycler = null;
    target.addFamily = null;

    rightTextClickView.setOnClickListener(null);
    rightTextClickView = null;
    addViewClickView.setOnClickListener(null);
    addViewClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
