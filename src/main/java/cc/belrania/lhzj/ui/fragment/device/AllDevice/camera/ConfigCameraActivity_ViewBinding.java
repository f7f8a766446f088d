/*
 * Binds the views of the camera setup screen into the fields of a ConfigCameraActivity and sends
 * taps on ten of those views to the activity's single onClick method. The constructor looks up
 * each required view by id, casts it and stores it on the activity. For clickable views it also
 * attaches a debouncing listener and keeps its own reference to that view. unbind reverses both
 * steps once: it nulls the activity's fields, then detaches every listener it attached.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.camera;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

/**
 * Construct once per layout and call unbind at most once; a second unbind throws.
 */
public class ConfigCameraActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private ConfigCameraActivity target;

  /**
   * Each *ClickView field holds the view that received a listener so unbind can detach it later;
   * jump through back are the same views also stored on the target.
   */
  private View jumpClickView;

  private View radioButtonWifiClickView;

  private View radioButtonScanClickView;

  private View ssidClickView;

  private View ssidThreeClickView;

  private View pwdImgClickView;

  private View pwdImgThreeClickView;

  private View backClickView;

  private View downClickView;

  private View downThreeClickView;

  /**
   * Views are looked up under the window's decor view, so the activity's layout must already be in
   * place or the required lookups throw.
   */
  public ConfigCameraActivity_ViewBinding(ConfigCameraActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConfigCameraActivity_ViewBinding(final ConfigCameraActivity target, View source) {
    this.target = target;

    // Reused local for views that need both a field and a listener, so the same instance is
    // stored, remembered and wired.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    target.groupOne = Utils.findRequiredViewAsType(source, R.id.groupOne, "field 'groupOne'", ViewGroup.class);
    target.groupTwo = Utils.findRequiredViewAsType(source, R.id.groupTwo, "field 'groupTwo'", ViewGroup.class);
    target.groupThree = Utils.findRequiredViewAsType(source, R.id.groupThree, "field 'groupThree'", ViewGroup.class);
    // Looked up and cast in separate steps because the uncast view is also kept in jumpClickView
    // for unbind.
    view = Utils.findRequiredView(source, R.id.jump, "field 'jump' and method 'onClick'");
    target.jump = Utils.castView(view, R.id.jump, "field 'jump'", TextView.class);
    jumpClickView = view;
    // The debouncing listener suppresses rapid repeat taps, so a quick double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every bound listener calls the same target.onClick, so the activity must tell the
        // sources apart by the view passed in, for example by its id.
        target.onClick(v);
      }
    });
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    target.tipSec = Utils.findRequiredViewAsType(source, R.id.tipSec, "field 'tipSec'", TextView.class);
    target.tipThree = Utils.findRequiredViewAsType(source, R.id.tipThree, "field 'tipThree'", TextView.class);
    // The radio buttons are also routed through onClick, so any switch between the Wi-Fi and scan
    // modes happens in the activity's handler, not in this class.
    view = Utils.findRequiredView(source, R.id.radioButtonWifi, "field 'radioButtonWifi' and method 'onClick'");
    target.radioButtonWifi = Utils.castView(view, R.id.radioButtonWifi, "field 'radioButtonWifi'", RadioButton.class);
    radioButtonWifiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.radioButtonScan, "field 'radioButtonScan' and method 'onClick'");
    target.radioButtonScan = Utils.castView(view, R.id.radioButtonScan, "field 'radioButtonScan'", RadioButton.class);
    radioButtonScanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.cardWifiOne = Utils.findRequiredViewAsType(source, R.id.cardWifiOne, "field 'cardWifiOne'", CardView.class);
    target.cardWifiTwo = Utils.findRequiredViewAsType(source, R.id.cardWifiTwo, "field 'cardWifiTwo'", CardView.class);
    target.cardScanOne = Utils.findRequiredViewAsType(source, R.id.cardScanOne, "field 'cardScanOne'", CardView.class);
    target.cardScanTwo = Utils.findRequiredViewAsType(source, R.id.cardScanTwo, "field 'cardScanTwo'", CardView.class);
    view = Utils.findRequiredView(source, R.id.ssid, "field 'ssid' and method 'onClick'");
    target.ssid = Utils.castView(view, R.id.ssid, "field 'ssid'", TextView.class);
    ssidClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ssid_three, "field 'ssid_three' and method 'onClick'");
    target.ssid_three = Utils.castView(view, R.id.ssid_three, "field 'ssid_three'", TextView.class);
    ssidThreeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    target.editText_three = Utils.findRequiredViewAsType(source, R.id.editText_three, "field 'editText_three'", EditText.class);
    view = Utils.findRequiredView(source, R.id.pwdImg, "field 'pwdImg' and method 'onClick'");
    target.pwdImg = Utils.castView(view, R.id.pwdImg, "field 'pwdImg'", ImageView.class);
    pwdImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pwdImg_three, "field 'pwdImg_three' and method 'onClick'");
    target.pwdImg_three = Utils.castView(view, R.id.pwdImg_three, "field 'pwdImg_three'", ImageView.class);
    pwdImgThreeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // down has no field on the activity; downClickView is this class's only reference to it, which
    // unbind uses to detach its listener.
    view = Utils.findRequiredView(source, R.id.down, "method 'onClick'");
    downClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.down_three, "method 'onClick'");
    downThreeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local before nulling the field, so the rest of unbind still works with the
    // activity while any later call sees null and fails.
    ConfigCameraActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that reads these fields gets null rather than a view that may
    // outlive the screen.
    target.title = null;
    target.right = null;
    target.groupOne = null;
    target.groupTwo = null;
    target.groupThree = null;
    target.jump = null;
    target.tip = null;
    target.tipSec = null;
    target.tipThree = null;
    target.radioButtonWifi = null;
    target.radioButtonScan = null;
    target.cardWifiOne = null;
    target.cardWifiTwo = null;
    target.cardScanOne = null;
    target.cardScanTwo = null;
    target.ssid = null;
    target.ssid_three = null;
    target.editText = null;
    target.editText_three = null;
    target.pwdImg = null;
    target.pwdImg_three = null;
    target.back = null;

    // Each anonymous listener captures the activity, so removing the listeners stops these views
    // from holding a reference to it.
    jumpClickView.setOnClickListener(null);
    jumpClickView = null;
    radioButtonWifiClickView.setOnClickListener(null);
    radioButtonWifiClickView = null;
    radioButtonScanClickView.setOnClickListener(null);
    radioButtonScanClickView = null;
    ssidClickView.setOnClickListener(null);
    ssidClickView = null;
    ssidThreeClickView.setOnClickListener(null);
    ssidThreeClickView = null;
    pwdImgClickView.setOnClickListener(null);
    pwdImgClickView = null;
    pwdImgThreeClickView.setOnClickListener(null);
    pwdImgThreeClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    // The two down views are cleaned up only here, because nothing on the target refers to them.
    downClickView.setOnClickListener(null);
    downClickView = null;
    downThreeClickView.setOnClickListener(null);
    downThreeClickView = null;
  }
}
