/*
 * Binds views in a LockActivity's layout to its fields and sends clicks on seven views to the
 * activity's single onClick. The constructor looks up each view by resource id and casts it where
 * the field is typed. It also keeps a reference to every clickable view so that unbind can detach
 * its listener later. unbind must run at most once: it clears the target, nulls the view fields
 * and removes the listeners, and a second call throws.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.lock;

import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

public class LockActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which also treats a null target as the sign that the bindings were already
   * cleared.
   */
  private LockActivity target;

  /**
   * Each of these seven fields holds one clickable view so that unbind can remove its listener; no
   * other view gets a listener here.
   */
  private View view7f090370;

  private View view7f090311;

  private View view7f0902c1;

  private View view7f090066;

  private View view7f090064;

  private View view7f090061;

  private View view7f09009c;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set; otherwise the required lookups below find nothing and throw.
   */
  public LockActivity_ViewBinding(LockActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LockActivity_ViewBinding(final LockActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted description if the id is absent from source, so
    // a layout missing any of these ids fails at bind time rather than on first use.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right, "field 'right' and method 'onClick'");
    target.right = Utils.castView(view, R.id.right, "field 'right'", ImageView.class);
    view7f090370 = view;
    // The debouncing listener suppresses rapid repeated clicks, and every listener passes the
    // clicked view on, so onClick must tell the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tabHost = Utils.findRequiredViewAsType(source, R.id.tabHost, "field 'tabHost'", TabHost.class);
    target.macTxt = Utils.findRequiredViewAsType(source, R.id.macTxt, "field 'macTxt'", TextView.class);
    target.onLine = Utils.findRequiredViewAsType(source, R.id.onLine, "field 'onLine'", TextView.class);
    target.roomName = Utils.findRequiredViewAsType(source, R.id.roomName, "field 'roomName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.play, "field 'play' and method 'onClick'");
    target.play = Utils.castView(view, R.id.play, "field 'play'", ImageView.class);
    view7f090311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.newsRecycler = Utils.findRequiredViewAsType(source, R.id.newsRecycler, "field 'newsRecycler'", RecyclerView.class);
    target.passRecycler = Utils.findRequiredViewAsType(source, R.id.passRecycler, "field 'passRecycler'", RecyclerView.class);
    target.fingerRecycler = Utils.findRequiredViewAsType(source, R.id.fingerRecycler, "field 'fingerRecycler'", RecyclerView.class);
    target.cardRecycler = Utils.findRequiredViewAsType(source, R.id.cardRecycler, "field 'cardRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.news, "field 'news' and method 'onClick'");
    target.news = Utils.castView(view, R.id.news, "field 'news'", TextView.class);
    view7f0902c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.battery = Utils.findRequiredViewAsType(source, R.id.battery, "field 'battery'", ImageView.class);
    target.electric = Utils.findRequiredViewAsType(source, R.id.electric, "field 'electric'", TextView.class);
    // addPass, addFinger, addCard and back have no field on the activity; they are looked up only
    // to attach the listener and to be kept for unbind.
    view = Utils.findRequiredView(source, R.id.addPass, "method 'onClick'");
    view7f090066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addFinger, "method 'onClick'");
    view7f090064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addCard, "method 'onClick'");
    view7f090061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f09009c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LockActivity target = this.target;
    // A second unbind lands here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes every later unbind call hit the guard above.
    this.target = null;

    target.title = null;
    target.right = null;
    target.tabHost = null;
    target.macTxt = null;
    target.onLine = null;
    target.roomName = null;
    target.play = null;
    target.newsRecycler = null;
    target.passRecycler = null;
    target.fingerRecycler = null;
    target.cardRecycler = null;
    target.news = null;
    target.battery = null;
    target.electric = null;

    // Each listener is removed before its reference is dropped, so the view no longer holds a
    // callback into the activity.
    view7f090370.setOnClickListener(null);
    view7f090370 = null;
    view7f090311.setOnClickListener(null);
    view7f090311 = null;
    view7f0902c1.setOnClickListener(null);
    view7f0902c1 = null;
    view7f090066.setOnClickListener(null);
    view7f090066 = null;
    view7f090064.setOnClickListener(null);
    view7f090064 = null;
    view7f090061.setOnClickListener(null);
    view7f090061 = null;
    view7f09009c.setOnClickListener(null);
    view7f09009c = null;
  }
}
