/*
 * Reads a mode and two action lists from the intent extras once in initView and keeps them in
 * fields. On a tap, onClick hands the matching list to the chosen picker in a fresh Bundle. Every
 * tap ends in finish, so this screen is not left on the back stack whichever option is picked.
 */
package cc.belrania.lhzj.ui.fragment.home.actionList;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.bean.MultiLinkageAction;
import cc.belrania.lhzj.bean.MultiSceneDetail;
import cc.belrania.lhzj.ui.fragment.home.actionSet.ActionSetActivity;
import cc.belrania.lhzj.ui.fragment.home.coverSet.CoverSetActivity;
import cc.belrania.lhzj.ui.fragment.home.deployChoose.DeployChooseActivity;

import com.blankj.utilcode.util.ActivityUtils;

import java.util.ArrayList;

/**
 * 选择动作: the kinds of action a scene ("action" 0, with its "sceneDetails") or an automation
 * ("action" 1, with its "linkageActions") can take: control a device, run a scene (automations
 * only) or switch a security mode. Each leads to its picker and this screen closes.
 */
public class ActionListActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.actionScene)
    TextView actionScene;

    /**
     * Read from the "action" extra. Any value other than 0 sends the device picker type 3, as 1
     * does, yet hides the scene option, as 0 does.
     */
    private int action;
    private ArrayList<MultiSceneDetail> sceneDetails;
    private ArrayList<MultiLinkageAction> linkageActions;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_action_list;
    }

    @Override
    protected void initInjector() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The launching intent must carry extras. A missing "action" key reads as 0, and a missing
        // list key reads as null, which is forwarded unchanged.
        Bundle bundle = getIntent().getExtras();
        action = bundle.getInt("action");
        sceneDetails = bundle.getParcelableArrayList("sceneDetails");
        linkageActions = bundle.getParcelableArrayList("linkageActions");
        title.setText(R.string.home_tip68);
        right.setVisibility(View.INVISIBLE);
        // GONE rather than INVISIBLE lets the remaining options close up in the layout when the
        // scene choice is withheld.
        actionScene.setVisibility(action == 1 ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.back, R.id.actionDevice, R.id.actionScene, R.id.actionDeploy})
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.back:
                break;
            case R.id.actionDevice:
                // The picker's scene mode (1) or automation action mode (3).
                bundle.putInt("type", action == 0 ? 1 : 3);
                bundle.putParcelableArrayList("sceneDetails", sceneDetails);
                ActivityUtils.startActivity(bundle, ActionSetActivity.class);
                break;
            case R.id.actionScene:
                // Only the linkage list goes with this choice, since the button is visible only
                // when action is 1.
                bundle.putInt("flag", 1);
                bundle.putParcelableArrayList("linkageActions", linkageActions);
                ActivityUtils.startActivity(bundle, CoverSetActivity.class);
                break;
            case R.id.actionDeploy:
                // The security-mode picker gets only the mode, not either list.
                bundle.putInt("action", action);
                ActivityUtils.startActivity(bundle, DeployChooseActivity.class);
                break;
            default:
                break;
        }
        // Runs after every branch, including back and unknown ids, so the new picker replaces this
        // screen instead of returning to it.
        finish();
    }
}
