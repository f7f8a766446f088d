/*
 * Binds SceneListActivity's title and right fields to their views and sends clicks on the back
 * view to the activity's onClick; unbind undoes both. The one-argument constructor searches under
 * the activity window's decor view, while the two-argument form accepts any root. Clicks pass
 * through ButterKnife's DebouncingOnClickListener.
 */
package cc.belrania.lhzj.ui.fragment.home.sceneList;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

public class SceneListActivity_ViewBinding implements Unbinder {
    private SceneListActivity target;
    /**
     * Holds the back view so unbind can detach its listener; the activity has no field for it.
     */
    private View view2131296412;

    public SceneListActivity_ViewBinding(SceneListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SceneListActivity_ViewBinding(final SceneListActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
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
        SceneListActivity target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.right = null;

        view2131296412.setOnClickListener(null);
        view2131296412 = null;
    }
}
