/*
 * Binds SubDeviceAddSuccActivity's annotated view fields and its finish button. The constructor
 * looks up each view by id under the given root, which is the window's decor view for the
 * one-argument form, and a required view that is missing makes the lookup fail. Clicks on the
 * finish view are routed to onClick. unbind nulls the fields and removes the listener so the views
 * stop referencing the activity. It may be called only once.
 */
package cc.belrania.lhzj.ui.fragment.device.subDeviceAddSucc;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

public class SubDeviceAddSuccActivity_ViewBinding implements Unbinder {
    private SubDeviceAddSuccActivity target;

    /**
     * Kept so unbind can detach the click listener from the finish view.
     */
    private View view7f0901bd;

    public SubDeviceAddSuccActivity_ViewBinding(SubDeviceAddSuccActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SubDeviceAddSuccActivity_ViewBinding(final SubDeviceAddSuccActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.cardview = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardview'", CardView.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ViewGroup.class);
        view = Utils.findRequiredView(source, R.id.finish, "method 'onClick'");
        view7f0901bd = view;
        // The debouncing listener drops rapid repeat clicks, so the room submission in onClick is
        // not triggered twice by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SubDeviceAddSuccActivity target = this.target;
        // target is nulled on the first unbind, so a second call throws rather than clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.right = null;
        target.back = null;
        target.recycler = null;
        target.cardview = null;
        target.layout = null;

        view7f0901bd.setOnClickListener(null);
        view7f0901bd = null;
    }
}
