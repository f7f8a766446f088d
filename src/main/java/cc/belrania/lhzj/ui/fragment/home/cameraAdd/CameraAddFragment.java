/*
 * Shows a fragment with a single image; tapping it opens CameraListActivity to choose cameras. The
 * base fragment inflates the layout from getLayoutId.
 */
package cc.belrania.lhzj.ui.fragment.home.cameraAdd;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.base.BaseFragment;

import com.blankj.utilcode.util.ActivityUtils;

public class CameraAddFragment extends BaseFragment {

    /**
     * An empty bundle is still attached, so getArguments returns a bundle rather than null later.
     */
    public static CameraAddFragment newInstance() {
        CameraAddFragment fragment = new CameraAddFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_camera_add;
    }

    @OnClick({R.id.img})
    public void onClick(View v) {
        switch (v.getId()) {
            //添加摄像机
            case R.id.img:
                ActivityUtils.startActivity(CameraListActivity.class);
                break;
        }
    }
}
