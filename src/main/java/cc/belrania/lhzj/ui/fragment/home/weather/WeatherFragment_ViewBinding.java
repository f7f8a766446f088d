/*
 * Connects WeatherFragment's view fields and click handler to the inflated layout, and undoes this
 * on unbind. The constructor looks up each required view by id in source and casts it to the
 * field's type. It then wires img and normal_view to onClick through debouncing listeners. unbind
 * can run only once: it clears the target reference first, then nulls the fields and detaches both
 * listeners.
 */
package cc.belrania.lhzj.ui.fragment.home.weather;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

public class WeatherFragment_ViewBinding implements Unbinder {
  private WeatherFragment target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners.
   */
  private View viewImg;

  private View viewNormal;

  public WeatherFragment_ViewBinding(final WeatherFragment target, View source) {
    this.target = target;

    View view;
    target.locationName = Utils.findRequiredViewAsType(source, R.id.location, "field 'locationName'", TextView.class);
    target.cond_txt = Utils.findRequiredViewAsType(source, R.id.cond_txt, "field 'cond_txt'", TextView.class);
    target.tmp = Utils.findRequiredViewAsType(source, R.id.tmp, "field 'tmp'", TextView.class);
    target.pm25 = Utils.findRequiredViewAsType(source, R.id.pm25, "field 'pm25'", TextView.class);
    target.qlty = Utils.findRequiredViewAsType(source, R.id.qlty, "field 'qlty'", TextView.class);
    // img is both a bound field and a click source, so it is looked up once and reused for the
    // cast and for the listener.
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onClick'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
    viewImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // normal_view has no field on the fragment; only viewNormal holds it, for unbinding.
    view = Utils.findRequiredView(source, R.id.normal_view, "method 'onClick'");
    viewNormal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WeatherFragment target = this.target;
    // A second unbind call fails here because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.locationName = null;
    target.cond_txt = null;
    target.tmp = null;
    target.pm25 = null;
    target.qlty = null;
    target.img = null;

    viewImg.setOnClickListener(null);
    viewImg = null;
    viewNormal.setOnClickListener(null);
    viewNormal = null;
  }
}
