/*
 * Binds DevicesPageFragment's fields by view id and sends clicks on the addDevice view to the
 * fragment's onClick. unbind reverses this and may run only once per binding.
 */
package cc.belrania.lhzj.ui.fragment.device;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

public class DevicesPageFragment_ViewBinding implements Unbinder {
    private DevicesPageFragment target;
    /**
     * Keeps the addDevice view so that unbind can detach the click listener set in the
     * constructor.
     */
    private View view7f090062;

    public DevicesPageFragment_ViewBinding(final DevicesPageFragment target, View source) {
        this.target = target;

        View view;
        // Each findRequired call throws if the id is missing or the view has another type, and the
        // quoted text names the field in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", ViewGroup.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.addDevice, "method 'onClick'");
        view7f090062 = view;
        // DebouncingOnClickListener drops clicks that follow closely on another, then passes the
        // clicked view on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        DevicesPageFragment target = this.target;
        // A null target means unbind already ran, so a second call fails.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.emptyView = null;
        target.refresh = null;

        view7f090062.setOnClickListener(null);
        view7f090062 = null;
    }
}
