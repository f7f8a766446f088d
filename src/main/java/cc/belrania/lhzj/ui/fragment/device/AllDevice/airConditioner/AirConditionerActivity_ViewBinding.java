/*
 * Connects an AirConditionerActivity to its layout. The constructor looks up each view by id
 * inside the given root and stores it in the matching activity field. For eight of these views it
 * also installs a click listener that forwards to the activity's onClick. unbind reverses all of
 * this once: it clears the activity fields, then detaches and drops every listener. The required
 * order is construct, then unbind at most once.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.airConditioner;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

public class AirConditionerActivity_ViewBinding implements Unbinder {
  /**
   * This is non-null from construction until unbind, and unbind uses null as its already-cleared
   * marker.
   */
  private AirConditionerActivity target;

  /**
   * Views that carry a click listener are kept here so that unbind can remove the listener. The
   * activity has no field for model, tempDown, tempUp, middleView or back, so they are held only
   * for that purpose.
   */
  private View rightView;

  private View powerImgView;

  private View windSpeedView;

  private View modelView;

  private View tempDownView;

  private View tempUpView;

  private View middleViewView;

  private View backView;

  /**
   * Binds against the window's decor view, so every id is searched across the whole activity
   * window.
   */
  public AirConditionerActivity_ViewBinding(AirConditionerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AirConditionerActivity_ViewBinding(final AirConditionerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field if the id is missing or
    // the view is not of the requested class. A layout change therefore fails here at bind time
    // rather than later.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // A view that has both a field and a handler is looked up once as a plain View. It is then
    // cast for the field and kept as a View for the listener.
    view = Utils.findRequiredView(source, R.id.right, "field 'right' and method 'onClick'");
    target.right = Utils.castView(view, R.id.right, "field 'right'", ImageView.class);
    rightView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession after one is
    // accepted, so a double tap reaches onClick once. Every listener passes the tapped view, so
    // the activity tells the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topHidden = Utils.findRequiredView(source, R.id.topHidden, "field 'topHidden'");
    target.middleHidden = Utils.findRequiredView(source, R.id.middleHidden, "field 'middleHidden'");
    target.workModeImg = Utils.findRequiredViewAsType(source, R.id.workModeImg, "field 'workModeImg'", ImageView.class);
    target.workModeText = Utils.findRequiredViewAsType(source, R.id.workModeText, "field 'workModeText'", TextView.class);
    target.windSpeedLevel = Utils.findRequiredViewAsType(source, R.id.windSpeedLevel, "field 'windSpeedLevel'", ImageView.class);
    target.tempView = Utils.findRequiredViewAsType(source, R.id.tempView, "field 'tempView'", LinearLayout.class);
    target.chushiImg = Utils.findRequiredViewAsType(source, R.id.chushiImg, "field 'chushiImg'", ImageView.class);
    target.tempText = Utils.findRequiredViewAsType(source, R.id.tempText, "field 'tempText'", TextView.class);
    target.tempTextSec = Utils.findRequiredViewAsType(source, R.id.tempTextSec, "field 'tempTextSec'", TextView.class);
    target.songfengImg = Utils.findRequiredViewAsType(source, R.id.songfengImg, "field 'songfengImg'", ImageView.class);
    target.currentTemp = Utils.findRequiredViewAsType(source, R.id.currentTemp, "field 'currentTemp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.powerImg, "field 'powerImg' and method 'onClick'");
    target.powerImg = Utils.castView(view, R.id.powerImg, "field 'powerImg'", ImageView.class);
    powerImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.airModel = Utils.findRequiredViewAsType(source, R.id.airModel, "field 'airModel'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.windSpeed, "field 'windSpeed' and method 'onClick'");
    target.windSpeed = Utils.castView(view, R.id.windSpeed, "field 'windSpeed'", ImageView.class);
    windSpeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the click is bound for this view, so the description string mentions just the method.
    view = Utils.findRequiredView(source, R.id.model, "method 'onClick'");
    modelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tempDown, "method 'onClick'");
    tempDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tempUp, "method 'onClick'");
    tempUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.middleView, "method 'onClick'");
    middleViewView = view;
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
    AirConditionerActivity target = this.target;
    // A second unbind throws here instead of going on to touch the already-null listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity release its view references once unbinding is done.
    target.title = null;
    target.right = null;
    target.topHidden = null;
    target.middleHidden = null;
    target.workModeImg = null;
    target.workModeText = null;
    target.windSpeedLevel = null;
    target.tempView = null;
    target.chushiImg = null;
    target.tempText = null;
    target.tempTextSec = null;
    target.songfengImg = null;
    target.currentTemp = null;
    target.powerImg = null;
    target.airModel = null;
    target.windSpeed = null;

    // Each listener is removed because the anonymous listeners hold the activity. Views that
    // outlive the binding would otherwise keep the activity reachable.
    rightView.setOnClickListener(null);
    rightView = null;
    powerImgView.setOnClickListener(null);
    powerImgView = null;
    windSpeedView.setOnClickListener(null);
    windSpeedView = null;
    modelView.setOnClickListener(null);
    modelView = null;
    tempDownView.setOnClickListener(null);
    tempDownView = null;
    tempUpView.setOnClickListener(null);
    tempUpView = null;
    middleViewView.setOnClickListener(null);
    middleViewView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
