/*
 * Connects the views of DeviceAddSuccActivity's layout to its fields and sends their clicks to its
 * onClick method. The constructor looks up each view by id under a root view and casts it to the
 * field's type. It also gives the four clickable views a debouncing listener and keeps them in the
 * view7f fields. unbind must run once when the screen is torn down: it clears the target's fields
 * and detaches the listeners, and a second call throws.
 */
package cc.belrania.lhzj.ui.fragment.device.deviceAddSucc;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

import com.zhy.view.flowlayout.TagFlowLayout;

public class DeviceAddSuccActivity_ViewBinding implements Unbinder {
    private DeviceAddSuccActivity target;

    private View view7f09015f;
    private View view7f090068;
    private View view7f090187;
    private View view7f0901bd;

    /**
     * Uses the window's decor view as the lookup root. This constructor must therefore run after
     * the activity's content view is set, or the required lookups fail.
     */
    public DeviceAddSuccActivity_ViewBinding(DeviceAddSuccActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DeviceAddSuccActivity_ViewBinding(final DeviceAddSuccActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequired call throws if the id is missing from the layout, and the quoted text
        // names the field or method in that error. A type mismatch in the cast fails the same way.
        target.flow_room = Utils.findRequiredViewAsType(source, R.id.flow_room, "field 'flow_room'", TagFlowLayout.class);
        target.roomName = Utils.findRequiredViewAsType(source, R.id.roomName, "field 'roomName'", TextView.class);
        // deviceName is both a field and a click target. The view is looked up once, cast into the
        // field, and also kept in its own field for unbind.
        view = Utils.findRequiredView(source, R.id.deviceName, "field 'deviceName' and method 'onClick'");
        target.deviceName = Utils.castView(view, R.id.deviceName, "field 'deviceName'", TextView.class);
        view7f09015f = view;
        // DebouncingOnClickListener ignores rapid repeat clicks. Every handler here forwards to
        // the same target.onClick, so onClick has to tell the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        // addRoom, editName and finish are only click targets. The activity holds no field for
        // them; only this binding keeps them.
        view = Utils.findRequiredView(source, R.id.addRoom, "method 'onClick'");
        view7f090068 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.editName, "method 'onClick'");
        view7f090187 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.finish, "method 'onClick'");
        view7f0901bd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        DeviceAddSuccActivity target = this.target;
        // target also serves as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flow_room = null;
        target.roomName = null;
        target.deviceName = null;
        target.img = null;

        // Detaching each listener removes the anonymous class, and with it the reference to the
        // activity, from views that may still exist.
        view7f09015f.setOnClickListener(null);
        this.view7f09015f = null;
        view7f090068.setOnClickListener(null);
        this.view7f090068 = null;
        view7f090187.setOnClickListener(null);
        this.view7f090187 = null;
        view7f0901bd.setOnClickListener(null);
        this.view7f0901bd = null;
    }
}
