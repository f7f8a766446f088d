/*
 * Builds the city list once in initView: the located city, if one is known, then a fixed resource
 * array, shown in a plain ListView. A tap posts the chosen name on the EventBus before closing.
 * Whoever listens for code 1057 receives the pick; nothing is returned through the activity
 * result.
 */
package cc.belrania.lhzj.ui.fragment.home.conditionList.chooseCity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.eventbus.EventMessage;
import cc.belrania.lhzj.utils.LocationUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择城市 for a weather condition: the located city first, then the listed ones. The pick is
 * posted as 1057 with the city's name and the screen closes.
 */
public class ChooseCityActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.lv_list)
    ListView lvList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_city;
    }

    @Override
    protected void initInjector() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText(R.string.fam_city_choose);
        right.setVisibility(View.INVISIBLE);
        final List<String> cities = new ArrayList<>();
        // LocationUtils.cityName is read once here. If no name is known yet, the list starts with
        // the fixed cities and is not refreshed later.
        if (!TextUtils.isEmpty(LocationUtils.cityName)) {
            cities.add(LocationUtils.cityName);
        }
        // If the located city is also in the array it appears twice; either entry posts the same
        // name.
        cities.addAll(Arrays.asList(getResources().getStringArray(R.array.fam_cities)));
        lvList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, cities));
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // cities is final and captured, so position indexes the same list the adapter
                // shows. With a located city, position 0 posts that city and position 1 the first
                // array entry.
                EventBus.getDefault().post(new EventMessage<>(1057, cities.get(position)));
                finish();
            }
        });
    }

    @OnClick({R.id.back})
    public void onClick(View view) {
        finish();
    }
}
