/*
 * Connects SceneSettingActivity's view fields to the views in its layout, sends clicks on nine
 * views to the activity's single onClick, and reverses all of it in unbind. Every lookup runs
 * under the source root. ButterKnife's required-view helpers throw IllegalStateException when an
 * id is missing or has the wrong type, naming the quoted field or method in the message. A view
 * that is both a field and a click target is found once, cast to the field's type, and kept in a
 * view-prefixed field so unbind can clear its listener. recycler, manual_scene_bg and
 * rl_add_action are bound without a listener.
 */
package cc.belrania.lhzj.ui.fragment.home.sceneSet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

public class SceneSettingActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null afterwards marks the binding as released.
     */
    private SceneSettingActivity target;
    /**
     * Each view-prefixed field keeps one clickable view so unbind can remove its listener; for
     * iv_manual_edit, add_action and back it is the only reference, since the activity has no
     * field for them.
     */
    private View view2131296412;
    private View view2131297146;
    private View view2131296919;
    private View view2131296346;
    private View view2131297241;
    private View view2131297196;
    private View view2131297232;
    private View view2131296825;
    private View view2131296366;

    public SceneSettingActivity_ViewBinding(SceneSettingActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole window
        // content.
        this(target, target.getWindow().getDecorView());
    }

    public SceneSettingActivity_ViewBinding(final SceneSettingActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
        // rightText is found once as a plain View, and castView then checks that it is a TextView
        // before storing it; the same View receives the listener, so one lookup serves both the
        // field and the click.
        view = Utils.findRequiredView(source, R.id.rightText, "field 'rightText' and method 'onClick'");
        target.rightText = Utils.castView(view, R.id.rightText, "field 'rightText'", TextView.class);
        view2131297146 = view;
        // ButterKnife's DebouncingOnClickListener shares one enabled flag across all instances and
        // re-enables it on the next main-thread pass, so a burst of taps, even on different views,
        // reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.manual_scene_name, "field 'manual_scene_name' and method 'onClick'");
        target.manual_scene_name = Utils.castView(view, R.id.manual_scene_name, "field 'manual_scene_name'", TextView.class);
        view2131296919 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // recycler is bound by type in one step and gets no listener, so it needs no view-prefixed
        // field.
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.action_tip, "field 'action_tip' and method 'onClick'");
        target.action_tip = Utils.castView(view, R.id.action_tip, "field 'action_tip'", TextView.class);
        view2131296346 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.manual_scene_bg = Utils.findRequiredViewAsType(source, R.id.manual_scene_bg, "field 'manual_scene_bg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.show_home_switch, "field 'show_home_switch' and method 'onClick'");
        target.show_home_switch = Utils.castView(view, R.id.show_home_switch, "field 'show_home_switch'", ImageView.class);
        view2131297241 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.scene_delete, "field 'scene_delete' and method 'onClick'");
        target.scene_delete = Utils.castView(view, R.id.scene_delete, "field 'scene_delete'", LinearLayout.class);
        view2131297196 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.set_cover, "field 'set_cover' and method 'onClick'");
        target.set_cover = Utils.castView(view, R.id.set_cover, "field 'set_cover'", ImageView.class);
        view2131297232 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rl_add_action = Utils.findRequiredViewAsType(source, R.id.rl_add_action, "field 'rl_add_action'", RelativeLayout.class);
        // From here on only findRequiredView is used, because these ids bind to onClick and to no
        // field.
        view = Utils.findRequiredView(source, R.id.iv_manual_edit, "method 'onClick'");
        view2131296825 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_action, "method 'onClick'");
        view2131296366 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        view2131296412 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SceneSettingActivity target = this.target;
        // Calling unbind twice throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Field references are cleared before listeners; nothing reads them in between, so either
        // order leaves the activity holding no bound views.
        target.title = null;
        target.right = null;
        target.rightText = null;
        target.manual_scene_name = null;
        target.recycler = null;
        target.action_tip = null;
        target.manual_scene_bg = null;
        target.show_home_switch = null;
        target.scene_delete = null;
        target.set_cover = null;
        target.rl_add_action = null;

        // The anonymous listeners capture target, so removing them stops these views from keeping
        // the activity reachable.
        view2131297146.setOnClickListener(null);
        view2131297146 = null;
        view2131296919.setOnClickListener(null);
        view2131296919 = null;
        view2131296346.setOnClickListener(null);
        view2131296346 = null;
        view2131297241.setOnClickListener(null);
        view2131297241 = null;
        view2131297196.setOnClickListener(null);
        view2131297196 = null;
        view2131297232.setOnClickListener(null);
        view2131297232 = null;
        view2131296825.setOnClickListener(null);
        view2131296825 = null;
        view2131296366.setOnClickListener(null);
        view2131296366 = null;
        view2131296412.setOnClickListener(null);
        view2131296412 = null;
    }
}
