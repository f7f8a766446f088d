/*
 * Screen that sets its header title from home_tip71, hides the right-hand header icon and closes
 * when the back view is tapped; BaseActivity calls it through getLayoutId, initView and
 * initInjector.
 */
package cc.belrania.lhzj.ui.fragment.home.sceneList;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.base.BaseActivity;

public class SceneListActivity extends BaseActivity{

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scene_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText(R.string.home_tip71);
        // INVISIBLE rather than GONE keeps the icon's space in the header layout.
        right.setVisibility(View.INVISIBLE);
    }

    /**
     * Empty body: this screen injects nothing in this hook.
     */
    @Override
    protected void initInjector() {

    }

    /**
     * Only back is wired to this handler, so the switch has a single case, which finishes the
     * activity.
     */
    @OnClick({R.id.back})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.back:finish();break;
        }
    }
}
