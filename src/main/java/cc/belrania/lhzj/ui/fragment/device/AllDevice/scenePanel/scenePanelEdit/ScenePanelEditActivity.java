/*
 * Screen that gives BaseActivity the activity_scene_panel_edit layout to show; its injector and
 * view-setup hooks add no behaviour of their own.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.scenePanel.scenePanelEdit;

import android.os.Bundle;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.base.BaseActivity;

public class ScenePanelEditActivity extends BaseActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_scene_panel_edit;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }
}
