/*
 * Shows a list of repeat presets read from a string-array resource and returns the user's choice
 * to earlier screens over EventBus. initView fills the list and adapter, and each item tap only
 * records a position in the adapter. Save reads the adapter's map back, turns the first marked
 * position into a mask with getValue, and posts it under code 1041 before closing. If nothing is
 * marked, a toast is shown instead. The custom button opens RepetitionActivity with flag 1.
 */
package cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.repeatSet;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.adapter.RepeatSetAdapter;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.eventbus.EventMessage;
import cc.belrania.lhzj.ui.fragment.home.conditionList.repetition.RepetitionActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class RepeatSetActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.rightText)
    TextView rightText;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    private RepeatSetAdapter setAdapter;
    private String[] repeatValue = null;
    /**
     * Preset labels in resource order; an index in this list is the position passed to getValue
     * and sent as "posi".
     */
    private List<String> list = new ArrayList<>();
    @Override
    protected void initInjector() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText(R.string.device_add_tip209);
        right.setVisibility(View.GONE);
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(R.string.persondetail_save);
        // The order of the repeatValue array decides each label's position, and getValue picks
        // masks by position, so reordering the array changes the mask sent for a label.
        repeatValue = getResources().getStringArray(R.array.repeatValue);
        for (int i = 0; i < repeatValue.length; i++) {
            list.add(repeatValue[i]);
        }
        setAdapter = new RepeatSetAdapter(R.layout.item_repeat_set, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(setAdapter);
        setAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only records the tapped position in the adapter; the selection is read back
                // through getMap when save is pressed.
                setAdapter.setPosition(position);
            }
        });
    }

    @OnClick({R.id.back, R.id.customSet, R.id.rightText})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rightText:
                Map<Integer, Integer> map = setAdapter.getMap();
                Map<String, Object> dataMap = new HashMap<>();
                // Walks positions in order and stops at the first whose map value is 1, so at most
                // one preset goes into dataMap.
                for (int i = 0; i < list.size(); i++) {
                    if (map.get(i) == 1) {
                        dataMap.put("vlaue", getValue(i));
                        dataMap.put("repeatValue", list.get(i));
                        dataMap.put("posi", i);
                        break;
                    }
                }
                // The "vlaue" key is put only when a marked position was found, so it acts as the
                // selection flag; its spelling must match the put above.
                if (dataMap.containsKey("vlaue")) {//至少选择一个
                    // Sends the mask, the label and the index together under code 1041, then
                    // closes this screen.
                    EventBus.getDefault().post(new EventMessage<Map<String, Object>>(1041, dataMap));
                    finish();
                } else {
                    ToastUtils.showShort(R.string.device_add_tip133);
                }
                break;
            case R.id.customSet:
                Bundle bundle = new Bundle();
                // Opens the custom repetition screen with flag 1; this screen does not wait for a
                // result from it.
                bundle.putInt("flag", 1);
                ActivityUtils.startActivity(bundle, RepetitionActivity.class);
                break;
        }
    }

    // Repeat mask sent for the preset at the given list position
    private int getValue(int position) {
        int result = 0;
        // Worked values: position 3 gives 3 << 5 = 96, position 2 gives 32 - 1 = 31, position 1
        // gives 96 | 31 = 127, and position 0 or any other index keeps 0.
        switch (position) {
            case 3:
                result = 3 << 5;
                break;
            case 2:
                result = (1 << 5) - 1;
                break;
            case 1:
                result = 3 << 5 | (1 << 5) - 1;
                break;
            case 0:
                result = 0;
                break;
        }
        return result;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_repeat_set;
    }
}
