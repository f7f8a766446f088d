/*
 * Binds WeatherDetailActivity's view fields and back button to its layout and releases them on
 * unbind. The constructor looks up each required view by id, casts it to the field's type, and
 * wires back to onClick through a debouncing listener. The back view has no field and is held only
 * in viewBack. unbind runs once: it clears the target reference first, so a second call throws,
 * then nulls the fields and detaches the listener.
 */
package cc.belrania.lhzj.ui.fragment.home.weather.weatherDetail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

public class WeatherDetailActivity_ViewBinding implements Unbinder {
  private WeatherDetailActivity target;

  private View viewBack;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content can be
   * found.
   */
  public WeatherDetailActivity_ViewBinding(WeatherDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WeatherDetailActivity_ViewBinding(final WeatherDetailActivity target, View source) {
    this.target = target;

    View view;
    target.condTxt = Utils.findRequiredViewAsType(source, R.id.condTxt, "field 'condTxt'", TextView.class);
    target.condTxtImg = Utils.findRequiredViewAsType(source, R.id.condTxtImg, "field 'condTxtImg'", ImageView.class);
    target.district = Utils.findRequiredViewAsType(source, R.id.district, "field 'district'", TextView.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", ViewGroup.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WeatherDetailActivity target = this.target;
    // The target is cleared before the fields, so any later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.condTxt = null;
    target.condTxtImg = null;
    target.district = null;
    target.top = null;
    target.recyclerView = null;
    target.right = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
