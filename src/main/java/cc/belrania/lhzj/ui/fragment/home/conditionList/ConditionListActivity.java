/*
 * Offers the two ways to start an automation's condition. A tap opens the matching screen with one
 * int extra and closes this one. No data arrives in the intent, so neither screen receives
 * existing conditions from here.
 */
package cc.belrania.lhzj.ui.fragment.home.conditionList;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.ui.fragment.home.actionSet.ActionSetActivity;
import cc.belrania.lhzj.ui.fragment.home.conditionList.setCondition.SetConditionActivity;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * 添加条件: an automation triggers at a time of day or on a device's state. Each leads to its
 * picker and this screen closes.
 */
public class ConditionListActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_condition_list;
    }

    @Override
    protected void initInjector() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText(R.string.fam_condition_add);
        right.setVisibility(View.INVISIBLE);
    }

    @OnClick({R.id.back, R.id.conditionTime, R.id.conditionDevice})
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.conditionTime:
                // The time screen is told action 6; nothing else travels with it.
                bundle.putInt("action", 6);
                ActivityUtils.startActivity(bundle, SetConditionActivity.class);
                break;
            case R.id.conditionDevice:
                // The picker's trigger mode.
                bundle.putInt("type", 2);
                ActivityUtils.startActivity(bundle, ActionSetActivity.class);
                break;
            default:
                break;
        }
        // Reached for back as well, since back falls to default, so every tap closes the list.
        finish();
    }
}
