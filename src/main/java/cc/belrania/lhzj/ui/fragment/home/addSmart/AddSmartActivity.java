/*
 * Shows a screen for adding a smart item and sends each tap to one of three setup screens, or
 * closes the screen. initView reads the int extra "action" from the launching intent, and a value
 * of 0 hides the deploy entry. The companion binding fills title, right and deploy and forwards
 * clicks on addAuto, addScene, deploy and back to onClick.
 */
package cc.belrania.lhzj.ui.fragment.home.addSmart;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.ui.fragment.home.autoSet.AutoSetActivity;
import cc.belrania.lhzj.ui.fragment.home.deploySet.DeploySetActivity;
import cc.belrania.lhzj.ui.fragment.home.sceneSet.SceneSettingActivity;

import com.blankj.utilcode.util.ActivityUtils;

public class AddSmartActivity extends BaseActivity {

    private int action;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.deploy)
    RelativeLayout deploy;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // getExtras() is used without a null check, so the launching intent must carry an extras
        // bundle. getInt returns 0 when "action" is absent, which then hides deploy.
        action = getIntent().getExtras().getInt("action");
        title.setText(R.string.home_tip4);
        right.setVisibility(View.INVISIBLE);
        // Only the value 0 hides the row. INVISIBLE keeps the row's space in the layout, so the
        // other entries do not shift.
        if (action == 0) deploy.setVisibility(View.INVISIBLE);
    }


    @OnClick({R.id.addAuto, R.id.addScene, R.id.deploy, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.addAuto:
                ActivityUtils.startActivity(AutoSetActivity.class);
                break;
            case R.id.addScene:
                // Scene settings opens with "style" set to 0 in its extras, while the auto and
                // deploy screens start with no extras.
                Bundle bundle=new Bundle();
                bundle.putInt("style",0);
                ActivityUtils.startActivity(bundle,SceneSettingActivity.class);
                break;
            case R.id.deploy:
                ActivityUtils.startActivity(DeploySetActivity.class);
                break;
            case R.id.back:
                // back only finishes this activity, which returns to whatever launched it.
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_smart;
    }

    @Override
    protected void initInjector() {

    }
}
