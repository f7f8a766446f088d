/*
 * Binds MainActivity's bottomnavigation field to its view and releases it again. The one-argument
 * constructor searches the window's decor view. unbind clears the field, and a second call throws.
 */
package cc.belrania.lhzj.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Throws if no view with this id exists or it is not a BottomNavigationView, naming the field
    // in the message.
    target.bottomnavigation = Utils.findRequiredViewAsType(source, R.id.bottomnavigation, "field 'bottomnavigation'", BottomNavigationView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // target is nulled on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomnavigation = null;
  }
}
