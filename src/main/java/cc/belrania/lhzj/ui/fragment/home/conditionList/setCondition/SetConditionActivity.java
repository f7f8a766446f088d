/*
 * Edits one automation condition whose kind comes from the "action" extra. Action 0 shows two
 * temperature wheels, actions 1 to 5 show a list from a string array, and action 6 shows hour and
 * minute wheels plus a repeat-day line. For action 6 an existing condition can arrive as "tigger",
 * and initView sets the wheels and week text from it. The repeat line opens RepetitionActivity in
 * mode 2, whose 1049 event comes back to onMessage with a week bitmask. The next button builds or
 * updates the condition, records what changed in editFlag, posts it with code 1053 and opens
 * AutoSetActivity.
 */
package cc.belrania.lhzj.ui.fragment.home.conditionList.setCondition;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.adapter.SetConditionAdapter;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.bean.MultiLinkageCondition;
import cc.belrania.lhzj.common.CommonDateUtil;
import cc.belrania.lhzj.di.scope.BindEventBus;
import cc.belrania.lhzj.eventbus.EventMessage;
import cc.belrania.lhzj.ui.fragment.home.autoSet.AutoSetActivity;
import cc.belrania.lhzj.ui.fragment.home.conditionList.chooseCity.ChooseCityActivity;
import cc.belrania.lhzj.ui.fragment.home.conditionList.repetition.RepetitionActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.weigan.loopview.LoopView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>
 * 设置界面
 * </p>
 */
@BindEventBus
public class SetConditionActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.rightText)
    TextView rightText;
    @BindView(R.id.tempView)
    ViewGroup tempView;
    @BindView(R.id.loopView)
    LoopView loopView;
    @BindView(R.id.loopView2)
    LoopView loopView2;
    @BindView(R.id.humidityView)
    ViewGroup humidityView;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.week)
    TextView week;
    @BindView(R.id.timintView)
    ViewGroup timintView;
    @BindView(R.id.hourView)
    LoopView hourView;
    @BindView(R.id.minView)
    LoopView minView;

    private String sec, min;
    private String date;
    private String[] temp, common;
    private SetConditionAdapter conditionAdapter;
    private ArrayList<String> tempList = new ArrayList<>();
    private ArrayList<String> tempList2 = new ArrayList<>();
    private List<String> list = new ArrayList<>();
    /**
     * Condition kind from the extras; without extras it stays 0, the temperature view.
     */
    private int action;
    /**
     * Week bitmask from the repeat screen or from tigger, or -1 until one is known; a new
     * condition stores -1 as 0.
     */
    private int weekValue = -1;
    private SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
    private Map<String, Object> map = new HashMap<>();
    private DateFormat dateFormat = null;

    /**
     * The condition being edited; while null, the next button creates a new one.
     */
    private MultiLinkageCondition tigger = null;

    private int editFlag = 0;  //编辑标志，0表示没有编辑，1表示改了开始时间，2表示改了星期，3表示两者都修改了
    /**
     * Lets a week change add 2 to editFlag only once per screen, so together with the single time
     * change editFlag stays within 0 to 3.
     */
    private boolean isFirst = true;
    private String[] dates = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_condition;
    }

    @Override
    protected void initInjector() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            action = bundle.getInt("action");

            if (action == 6) {
                tigger = bundle.getParcelable("tigger");
            }
        }

        right.setVisibility(View.GONE);
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(R.string.nickname_next);
        // The pattern ends in a space, so a formatted date is 9 characters and the time appended
        // after it starts at index 9, which the substring calls here and in onClick rely on.
        dateFormat = new SimpleDateFormat("yyyyMMdd ", Locale.getDefault());
        // Must run before the lookups below, since it fills the tempList and tempList2 they
        // search.
        showViewVisiable(action);

        if (tigger != null) {
            String s = tigger.getPropertyOne();
            // The stored value is the 9-character date part followed by hhmmss, so characters 9 to
            // 10 are the hour and 11 to 12 the minute. A value ending in 083000 selects hour 08
            // and minute 30.
            String hh = s.substring(9, 11);
            String mm = s.substring(11, 13);

            // The wheels hold zero-padded strings, so matching by text finds the row; if no row
            // matches, the wheel keeps its current position.
            for (int i = 0; i < tempList.size(); i++) {
                if (tempList.get(i).equals(hh)) {
                    hourView.setCurrentPosition(i);
                    break;
                }
            }

            for (int i = 0; i < tempList2.size(); i++) {
                if (tempList2.get(i).equals(mm)) {
                    minView.setCurrentPosition(i);
                    break;
                }
            }

            week.setText(CommonDateUtil.getWeekText(tigger.getWeek() + ""));
            weekValue = tigger.getWeek();
        }

        conditionAdapter = new SetConditionAdapter(R.layout.item_set_condition, list);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(conditionAdapter);
        conditionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                conditionAdapter.setPosi(position);
            }
        });
    }

    /**
     * Hides all three panels, then shows the one for action and fills its data. An action outside
     * 0 to 6 leaves every panel hidden and the title unset.
     */
    private void showViewVisiable(int action) {
        tempView.setVisibility(View.GONE);
        humidityView.setVisibility(View.GONE);
        timintView.setVisibility(View.GONE);
        switch (action) {
            case 0: //温度
                tempView.setVisibility(View.VISIBLE);
                title.setText(R.string.home_tip31);
                temp = getResources().getStringArray(R.array.temp);
                for (int i = 0; i < temp.length; i++) {
                    tempList.add(temp[i]);
                }
                // Builds 81 labels, from -40℃ through 40℃ inclusive.
                for (int i = -40; i < 41; i++) {
                    tempList2.add(i + "℃");
                }

                loopView.setItems(tempList);
                loopView.setNotLoop();

                loopView2.setItems(tempList2);
                loopView2.setNotLoop();

                break;
            case 1: //湿度
                humidityView.setVisibility(View.VISIBLE);
                title.setText(R.string.home_tip32);
                common = getResources().getStringArray(R.array.humidity);
                // Actions 1 to 5 all fill the shared list shown in the recycler; actions 3 and 4
                // read the same PM array.
                for (int i = 0; i < common.length; i++) {
                    list.add(common[i]);
                }
                break;
            case 2:  //天气
                humidityView.setVisibility(View.VISIBLE);
                title.setText(R.string.home_tip33);
                common = getResources().getStringArray(R.array.weather);
                for (int i = 0; i < common.length; i++) {
                    list.add(common[i]);
                }
                break;
            case 3: //空气质量
                humidityView.setVisibility(View.VISIBLE);
                title.setText(R.string.home_tip34);
                common = getResources().getStringArray(R.array.PM);
                for (int i = 0; i < common.length; i++) {
                    list.add(common[i]);
                }
                break;
            case 4: //PM2.5
                humidityView.setVisibility(View.VISIBLE);
                title.setText(R.string.home_tip35);
                common = getResources().getStringArray(R.array.PM);
                for (int i = 0; i < common.length; i++) {
                    list.add(common[i]);
                }
                break;
            case 5: //日出日落
                humidityView.setVisibility(View.VISIBLE);
                title.setText(R.string.home_tip36);
                common = getResources().getStringArray(R.array.sunup);
                for (int i = 0; i < common.length; i++) {
                    list.add(common[i]);
                }
                break;

            case 6: //时间
                timintView.setVisibility(View.VISIBLE);
                title.setText(R.string.device_add_tip229);
                temp = getResources().getStringArray(R.array.temp);
                // Row i holds i padded to two digits, so a wheel's selected index formats to its
                // own label: hours 00 to 23, minutes 00 to 59.
                for (int i = 0; i < 24; i++) {
                    String hh = min = String.format("%02d", Integer.valueOf(i));
                    tempList.add(hh);
                }
                for (int i = 0; i < 60; i++) {
                    String ii = sec = String.format("%02d", Integer.valueOf(i));
                    tempList2.add(ii);
                }

                hourView.setItems(tempList);
                hourView.setNotLoop();

                minView.setItems(tempList2);
                minView.setNotLoop();

                break;
        }
    }

    @OnClick({R.id.back, R.id.cityName, R.id.cityName2, R.id.repet, R.id.rightText})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.repet:
                Bundle bundle = new Bundle();
                // Passes mode 2 and the current tigger; when tigger is null the repeat screen
                // opens with nothing preselected.
                bundle.putInt("flag", 2);
                bundle.putParcelable("tigger", tigger);
                ActivityUtils.startActivity(bundle, RepetitionActivity.class);
                break;
            case R.id.cityName:
            case R.id.cityName2:
                ActivityUtils.startActivity(ChooseCityActivity.class);
                break;
            case R.id.rightText:
                // getSelectedItem gives the selected row index, which equals the value because of
                // how the wheels were filled; minute row 5 becomes "05".
                String hh = String.format("%02d", hourView.getSelectedItem());
                String mm = String.format("%02d", minView.getSelectedItem());
                String newDate = "";
                date = dateFormat.format(new Date());
                // The result is today's date, a space and hhmm00; for 14:30 it ends in 143000, and
                // the seconds are always 00.
                date = date + hh + mm + "00";
                newDate = date;
                if (tigger == null) {                //初次进入，没有编辑过
                    tigger = new MultiLinkageCondition();
                    tigger.setPropertyType(1);
                    tigger.setConditionType(1);
                    tigger.setCompareType(3);

                    tigger.setPropertyOne(date);

                    if (weekValue == -1) { //如果是-1 设置为0
                        weekValue = 0;
                    }
                    tigger.setWeek(weekValue);
                } else {
                    // Only the time part is compared, as newDate carries today's date. The stored
                    // date part is kept and only the time is replaced.
                    if (!newDate.substring(9).equals(tigger.getPropertyOne().substring(9))) {  //时间不相等，重新设置

                        // Only a modifyType of -1 becomes 2, so any other stored value is kept;
                        // onMessage applies the same rule.
                        if (tigger.getModifyType() == -1)
                            tigger.setModifyType(2);

                        try {
                            dates = tigger.getPropertyOne().split(" ");
                            date = dates[0] + " " + hh + mm + "00";
                            tigger.setPropertyOne(date);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Adds 1 for a time change; with the single 2 that onMessage can add, the
                        // value ranges from 0 to 3.
                        editFlag += 1;
                    }
                    // Merges the stored flag with this screen's flag. Equal values and no change
                    // here (0) keep the stored flag, stored 0 takes this screen's value, and any
                    // other mix becomes 3. For example, stored 1 with a week change here (2) gives 3.
                    if (tigger.getEditFlag() == 3 || editFlag == 3) {
                        tigger.setEditFlag(3);
                    } else if (tigger.getEditFlag() == 2) {
                        if (editFlag == 0 || tigger.getEditFlag() == editFlag) {
                            tigger.setEditFlag(2);
                        } else {
                            tigger.setEditFlag(3);
                        }
                    } else if (tigger.getEditFlag() == 1) {
                        if (editFlag == 0 || tigger.getEditFlag() == editFlag) {
                            tigger.setEditFlag(1);
                        } else {
                            tigger.setEditFlag(3);
                        }
                    } else {
                        // A stored value other than 1, 2 or 3 is replaced by this screen's flag as
                        // it is.
                        tigger.setEditFlag(editFlag);
                    }
                }
                // Posts the new or updated condition with code 1053, opens AutoSetActivity, then
                // closes this screen.
                EventBus.getDefault().post(new EventMessage<>(1053, tigger));
                ActivityUtils.startActivity(AutoSetActivity.class);
                finish();
                break;
        }
    }

    /**
     * Handles code 1049 on the main thread, which RepetitionActivity posts in mode 2 with the week
     * bitmask under "week"; other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventMessage message) {
        switch (message.getCode()) {
            case 1049:  //选择星期
                map = (Map<String, Object>) message.getData();
                // The value is unboxed, so the map must carry an Integer under "week".
                weekValue = (int) map.get("week");

                // For an existing condition only a real change counts: the week is written,
                // modifyType follows the same -1 rule as onClick, and editFlag gains 2 once. For a
                // new condition, weekValue is just kept for onClick.
                if (tigger != null && tigger.getWeek() != weekValue) {
                    if (tigger.getModifyType() == -1)
                        tigger.setModifyType(2);
                    tigger.setWeek(weekValue);
                    if (isFirst) {
                        isFirst = false;
                        editFlag += 2;
                    }
                }

                // The label is rebuilt from the bitmask on every event, whether or not the week
                // changed.
                week.setText(CommonDateUtil.getWeekText(weekValue + ""));
                break;
        }
    }

}
