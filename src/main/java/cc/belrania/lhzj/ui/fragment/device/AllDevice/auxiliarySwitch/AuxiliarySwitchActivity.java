/*
 * An activity that shows the activity_auxiliary_switch layout and does no injection or view setup.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.auxiliarySwitch;

import android.os.Bundle;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.base.BaseActivity;

public class AuxiliarySwitchActivity extends BaseActivity {
    @Override
    protected void initInjector() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auxiliary_switch;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }
}
