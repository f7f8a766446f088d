/*
 * Shows a list of day labels the user can check, then turns the checked rows into a bitmask and a
 * joined label text and sends both to the caller over EventBus. The "flag" extra picks the mode.
 * Modes 1 and 2 load the time array and show a save button. Mode 0 loads the weekTime array and
 * saves on back. initView fills list from the array and builds the adapter, and in modes 0 and 2
 * it preselects rows from a stored week value. dealChoose later reads the adapter's checked map in
 * the same row order, so list must keep its order between the two.
 */
package cc.belrania.lhzj.ui.fragment.home.conditionList.repetition;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.adapter.RepetitionAdater;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.bean.MultiLinkageCondition;
import cc.belrania.lhzj.common.CommonDateUtil;
import cc.belrania.lhzj.eventbus.EventMessage;
import cc.belrania.lhzj.ui.fragment.device.AllDevice.threeSwitch.timingSet.TimingsetActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>
 * 日期重复界面，通用
 * </p>
 */
public class RepetitionActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.rightText)
    TextView rightText;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.tip)
    LinearLayout tip;
    private String[] arrays;
    private RepetitionAdater adapter;
    /**
     * Row labels in display order; a row's index is both its adapter position and the bit index
     * getValue uses for it.
     */
    private ArrayList<String> list = new ArrayList();
    /**
     * Mode from the "flag" extra; it decides the title, the label array, the preselection and
     * which event code dealChoose posts.
     */
    private int flag = -1;
    /**
     * Collects the chosen labels joined by "、"; it is sent together with the week value.
     */
    private SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
    private MultiLinkageCondition tigger = null;   //详情
    private MultiLinkageCondition linkageThreshold = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_repetition;
    }

    @Override
    protected void initInjector() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            flag = bundle.getInt("flag");
        }
        if (flag == 1) {  //设备定时
            title.setText(R.string.device_add_tip212);
            right.setVisibility(View.GONE);
            rightText.setVisibility(View.VISIBLE);
            rightText.setText(R.string.persondetail_save);
            arrays = getResources().getStringArray(R.array.time);
        } else if (flag == 0) {  //添加联动条件
            linkageThreshold = bundle.getParcelable("linkageThreshold");

            title.setText(R.string.home_tip38);
            right.setVisibility(View.INVISIBLE);
            tip.setVisibility(View.GONE);
            arrays = getResources().getStringArray(R.array.weekTime);
        } else if (flag == 2) { //与时间联动
            tigger = bundle.getParcelable("tigger");
            title.setText(R.string.home_tip38);
            right.setVisibility(View.GONE);
            rightText.setVisibility(View.VISIBLE);
            rightText.setText(R.string.persondetail_save);
            arrays = getResources().getStringArray(R.array.time);
        }

        for (int i = 0; i < arrays.length; i++) {
            list.add(arrays[i]);
        }
        adapter = new RepetitionAdater(R.layout.item_repet_list, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RepetitionActivity.this.adapter.setPosition(position);
            }
        });
        adapter.setData(list);

        // Mode 2 restores rows from tigger's week and mode 0 from linkageThreshold's. A new mode-0
        // condition starts from 127, the sum getValue gives when rows 0 to 6 are all checked. Mode
        // 1, and mode 2 without a tigger, start with nothing preselected.
        if (tigger != null && flag == 2) {//添加过时间联动条件后，重新进入此界面的默认值
            adapter.setPositions(CommonDateUtil.getWeekList(tigger.getWeek()));
        } else if (linkageThreshold != null && flag == 0) {//添加过条件转态后，重新进入此界面的默认值
            adapter.setPositions(CommonDateUtil.getWeekList(linkageThreshold.getWeek()));
        } else if (linkageThreshold == null && flag == 0) {//只有是新增的时候，才会给初时默认值
            adapter.setPositions(CommonDateUtil.getWeekList(127));
        }
    }

    @OnClick({R.id.back, R.id.rightText})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Only mode 0 saves on back; the other modes leave without posting anything.
                if (flag == 0) {
                    dealChoose();
                }
                finish();
                break;
            case R.id.rightText:
                dealChoose();
                break;
        }
    }

    /**
     * Walks the rows in order, adding each checked row's bit through getValue and appending its
     * label, the first one bare and later ones after "、". Each row index must have an entry in the
     * adapter's map, since the Boolean is unboxed. Example: with rows 0 and 2 checked, week is 1 +
     * 4 = 5 and the text is the two labels joined by "、".
     */
    private void dealChoose() {
        Map<Integer, Boolean> integerBooleanMap = adapter.getMap();
        Map<String, Object> map = new HashMap<>();
        int value = 0;
        int positionFlag = -1;
        for (int i = 0; i < list.size(); i++) {
            if (integerBooleanMap.get(i)) {//拿到是否选的标志，取出对应的i值是不是选中
                value = getValue(value, i);
                positionFlag++;
                if (positionFlag == 0) {
                    stringBuilder.append(list.get(i));
                } else {//否则加、拼接
                    stringBuilder.append("、" + list.get(i));
                }
            }
        }
        // In modes 1 and 2 an empty choice is refused with a toast and the screen stays open; mode
        // 0 accepts it and posts week 0.
        if (stringBuilder.length() == 0 && flag != 0) {
            ToastUtils.showShort(R.string.device_add_tip133);
        } else {
            map.put("week", value);
            map.put("stringBuilder", stringBuilder);
            // Mode 0 posts code 1047. Mode 1 posts 1039 and opens TimingsetActivity. Mode 2 posts
            // 1049, which SetConditionActivity reads as the chosen week.
            if (flag == 0) {
                EventBus.getDefault().post(new EventMessage<>(1047, map));
            } else if (flag == 1) {
                EventBus.getDefault().post(new EventMessage<>(1039, map));
                ActivityUtils.startActivity(TimingsetActivity.class);
            } else if (flag == 2) {
                EventBus.getDefault().post(new EventMessage<>(1049, map));
            }
            finish();
        }
    }

    /**
     * Adds 2 to the power i for row indexes 0 to 6 and leaves value unchanged for any other index,
     * so each of the seven rows owns one bit. Example: starting from 0, rows 1, 3 and 6 give 2 + 8
     * + 64 = 74.
     */
    public int getValue(int value, int i) {

        if (i == 0) value++;
        if (i == 1) value = value + 2;
        if (i == 2) value = value + 4;
        if (i == 3) value = value + 8;
        if (i == 4) value = value + 16;
        if (i == 5) value = value + 32;
        if (i == 6) value = value + 64;

        return value;

    }
}
