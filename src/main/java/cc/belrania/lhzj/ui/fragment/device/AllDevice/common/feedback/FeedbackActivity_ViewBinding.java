/*
 * Connects FeedbackActivity's annotated fields and click handler to its layout, and undoes that on
 * unbind. The constructor looks up each required view by id and assigns it to the activity. It
 * then puts a DebouncingOnClickListener on the send and back views that forwards to onClick. The
 * two view fields keep those clicked views so unbind can remove their listeners.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.common.feedback;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    private FeedbackActivity target;

    private View view2131297222;
    private View view2131296412;

    public FeedbackActivity_ViewBinding(FeedbackActivity target) {
        // With no view given, lookups start from the window's decor view, so the layout must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
        target.suggestion = Utils.findRequiredViewAsType(source, R.id.suggestion, "field 'suggestion'", EditText.class);
        target.contact = Utils.findRequiredViewAsType(source, R.id.contact, "field 'contact'", EditText.class);
        target.len = Utils.findRequiredViewAsType(source, R.id.len, "field 'len'", TextView.class);
        view = Utils.findRequiredView(source, R.id.send, "method 'onClick'");
        view2131297222 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        view2131296412 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        FeedbackActivity target = this.target;
        // Unbinding twice fails here because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.right = null;
        target.suggestion = null;
        target.contact = null;
        target.len = null;

        // Listeners are removed so these views no longer call back into the activity.
        view2131297222.setOnClickListener(null);
        view2131297222 = null;
        view2131296412.setOnClickListener(null);
        view2131296412 = null;
    }
}
