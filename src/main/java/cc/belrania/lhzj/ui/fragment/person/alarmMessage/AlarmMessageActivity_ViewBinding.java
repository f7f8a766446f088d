/*
 * Binds the alarm list activity's title, header icon and RecyclerView and sends back clicks to its
 * onClick. unbind clears those fields and the back listener, and it may be called only once.
 */
package cc.belrania.lhzj.ui.fragment.person.alarmMessage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

public class AlarmMessageActivity_ViewBinding implements Unbinder {
  private AlarmMessageActivity target;

  private View backView;

  public AlarmMessageActivity_ViewBinding(AlarmMessageActivity target) {
    // Searches the window's root view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AlarmMessageActivity_ViewBinding(final AlarmMessageActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // Debounced, so a quick second tap on back is dropped before it reaches onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AlarmMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.right = null;
    target.recyclerView = null;

    // Removing the listener drops its reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
