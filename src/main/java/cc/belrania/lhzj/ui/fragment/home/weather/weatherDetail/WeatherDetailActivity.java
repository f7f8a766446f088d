/*
 * Shows a detail page for the Weather bean passed in the launching intent under "value", the key
 * WeatherFragment uses. initView fills the header from the bean's condition code, condition text
 * and district. It then builds six display strings in a fixed order and hands them to
 * WeatherDetailAdapter inside a vertical RecyclerView. The back button finishes the activity.
 */
package cc.belrania.lhzj.ui.fragment.home.weather.weatherDetail;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.adapter.WeatherDetailAdapter;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.bean.Weather;
import cc.belrania.lhzj.common.CommonDateUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class WeatherDetailActivity extends BaseActivity {
    @BindView(R.id.top)
    ViewGroup top;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.condTxtImg)
    ImageView condTxtImg;
    @BindView(R.id.condTxt)
    TextView condTxt;
    @BindView(R.id.district)
    TextView district;
    private WeatherDetailAdapter adapter;
    private List<String> list = new ArrayList<>();
    private Weather weather;
    private int pmValue = 0;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_weather_detail;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        // Requires the intent's extras to carry a Weather parcelable under "value".
        weather = bundle.getParcelable("value");
        condTxtImg.setImageResource(CommonDateUtil.getWeatherByCode(weather.getCondCode()));
        condTxt.setText(weather.getCondTxt());
        district.setText(weather.getDistrict());
        top.setBackground(getResources().getDrawable(R.color.color35));
        // INVISIBLE hides the right-side icon but keeps its space in the layout.
        right.setVisibility(View.INVISIBLE);
        // Row order is temperature, PM2.5 description, quality, humidity, UV index, then wind
        // scale. For example, tmp "18" and hum "60" become "18℃" and "60%".
        for (int i=0;i<6;i++){
            if(i==0)
                list.add(weather.getTmp()+"℃");
            else if(i==1){
                // The pm25 text must parse as an integer. dealPm25 turns that number into a string
                // resource id, which getString then resolves.
                pmValue = Integer.valueOf(weather.getPm25());
                pmValue = CommonDateUtil.dealPm25(pmValue);
                list.add(getString(pmValue));
            }
            else if(i==2)
                list.add(weather.getQlty());
            else if(i==3)
                list.add(weather.getHum()+"%");
            else if(i==4)
                list.add(weather.getUvIndex());
            else if(i==5)
                list.add(weather.getWindSc());
        }

        adapter = new WeatherDetailAdapter(R.layout.item_weather_detail,list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // With nested scrolling off, the list scrolls together with its parent instead of on its
        // own.
        recyclerView.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }



    @OnClick({R.id.back})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
        }
    }
}
