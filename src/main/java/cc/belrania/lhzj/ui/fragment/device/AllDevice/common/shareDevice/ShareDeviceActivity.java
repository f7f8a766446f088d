/*
 * Shows a fixed screen with the family-share title and no action on the right. The back control,
 * which only closes the screen, is its only input.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.common.shareDevice;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.base.BaseActivity;

/**
 * 共享设备: a device is shared with the members of its family, so this screen only tells how.
 */
public class ShareDeviceActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_device;
    }

    /**
     * Left empty because the screen has no injected fields.
     */
    @Override
    protected void initInjector() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText(R.string.fam_share_title);
        // INVISIBLE rather than GONE keeps the right slot's space, so the title bar's layout does
        // not shift.
        right.setVisibility(View.INVISIBLE);
    }

    @OnClick({R.id.back})
    public void onClick(View view) {
        // Only the back control is bound to this handler, so the view is not checked.
        finish();
    }
}
