/*
 * Binds CollectPositionActivity to its layout in ButterKnife's binder form. The constructor looks
 * up each view by id and assigns it to the activity's fields. It also routes clicks on the save
 * text and the back button through DebouncingOnClickListener to the activity's onClick. unbind
 * undoes all of this exactly once; a second call throws.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.camera.fragment.cameraLive.collectPosition;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.ui.custom.ClearEditText;

public class CollectPositionActivity_ViewBinding implements Unbinder {
    private CollectPositionActivity target;
    private View viewRightText;
    private View viewBack;

    public CollectPositionActivity_ViewBinding(CollectPositionActivity target) {
        // The one-argument form searches the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public CollectPositionActivity_ViewBinding(CollectPositionActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
        // The same view serves as both the rightText field and a click source, and it is kept so
        // unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.rightText, "field 'rightText' and method 'onClick'");
        target.rightText = Utils.castView(view, R.id.rightText, "field 'rightText'", TextView.class);
        viewRightText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.nicheng = Utils.findRequiredViewAsType(source, R.id.nicheng, "field 'nicheng'", ClearEditText.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        // Back has no field in the activity; only its listener is bound, and the view is held in
        // viewBack for unbind.
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        CollectPositionActivity target = this.target;
        // target is nulled first, so a repeated unbind reaches this check and throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.right = null;
        target.rightText = null;
        target.nicheng = null;
        target.img = null;

        // Clearing the listeners stops the views from holding anonymous classes that reference the
        // activity.
        viewRightText.setOnClickListener(null);
        viewRightText = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
