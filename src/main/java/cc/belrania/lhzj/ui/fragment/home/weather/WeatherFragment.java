/*
 * Shows current weather and air quality for the device's district on a home card, and opens a
 * detail screen when the card is tapped. initView resolves the location through LocationUtils and
 * asks the injected presenter for data. The presenter then calls getWeatherCallBack for forecast
 * and current-condition data and getWeatherTCallBack for air data, in either order. Both callbacks
 * copy response keys into one shared JSONObject and fill one shared Weather bean, which onClick
 * parcels to WeatherDetailActivity. An event-bus subscription updates a permission flag.
 */
package cc.belrania.lhzj.ui.fragment.home.weather;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.belrania.lhzj.MyApplication;
import cc.belrania.lhzj.R;
import cc.belrania.lhzj.base.BaseFragment;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.bean.Weather;
import cc.belrania.lhzj.common.CommonDateUtil;
import cc.belrania.lhzj.di.scope.BindEventBus;
import cc.belrania.lhzj.eventbus.EventMessage;
import cc.belrania.lhzj.ui.fragment.home.weather.weatherDetail.WeatherDetailActivity;
import cc.belrania.lhzj.utils.LocationUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.internal.LinkedTreeMap;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

@BindEventBus
public class WeatherFragment extends BaseFragment<WeatherPresenter> implements WeatherContract.View {
    @BindView(R.id.location)
    TextView locationName;
    @BindView(R.id.cond_txt)
    TextView cond_txt;
    @BindView(R.id.tmp)
    TextView tmp;
    @BindView(R.id.pm25)
    TextView pm25;
    @BindView(R.id.qlty)
    TextView qlty;
    @BindView(R.id.img)
    ImageView img;

    private String city;
    /**
     * Flat key/value store merged from both responses. A key that appears in both responses keeps
     * the value from whichever callback ran last.
     */
    private JSONObject object = new JSONObject();
    /**
     * Bean built up across both callbacks and parcelled to the detail screen. It carries only the
     * fields whose keys have arrived by the time of the click.
     */
    private Weather weather = new Weather();
    private boolean isAgreeLocationPermiss = true;
    private int pmValue = 0;

    public static WeatherFragment newInstance(){
        Bundle args = new Bundle();
        WeatherFragment fragment = new WeatherFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {

        return R.layout.fragment_weather;
    }

    @Override
    protected void initInjector() {
        mFragmentComponent.inject(this);
    }

    @Override
    protected void initView(View view) {
        // A failed location lookup is only logged, so the fragment still shows. If no district and
        // city are resolved, no request is made and the card keeps its layout defaults.
        try {
            LocationUtils.getCNBylocation(MyApplication.getAppContext());
        }catch (Exception e){
            e.printStackTrace();
        }
        if(!TextUtils.isEmpty(LocationUtils.subLocation)&&!TextUtils.isEmpty(LocationUtils.cityName)){
            // subLocation goes to the weather query and cityName goes to the air-quality query, as
            // WeatherPresenter.getWeather passes them on.
            mPresenter.getWeather(LocationUtils.subLocation,LocationUtils.cityName);
            locationName.setText(LocationUtils.subLocation);
            weather.setDistrict(LocationUtils.subLocation);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if(weather!=null){
            weather=null;
        }
    }

    @Override
    public void getWeatherCallBack(DataResponse response) {
        // Only the first element of the HeWeather6 list is read.
        Map heWeather6 = (Map) response.getHeWeather6().get(0);//用于解析返回的数据
        String status = (String)heWeather6.get("status");
        // When the status is anything other than "ok", the response is dropped and the views keep
        // their previous text.
        if (status.equals("ok")) {
            List daily_forecast = (List)heWeather6.get("daily_forecast");//daily_forecast为api文档中返回的参数
            try {
                // Only the first forecast day is copied, and it is used only for the UV index. The
                // current conditions below come from the now block.
                LinkedTreeMap daily_forecast_value = (LinkedTreeMap) daily_forecast.get(0);
                for(Object k: daily_forecast_value.keySet()){
                    // The cast expects every value to be a String. Any other value throws, the
                    // catch below logs it, and the remaining fields of this response are skipped.
                    String value = (String)daily_forecast_value.get(k);
                    object.put((String)k,value);
                }
                if(object.has("uv_index")){
                    weather.setUvIndex(object.getString("uv_index"));
                }
                LinkedTreeMap now = (LinkedTreeMap) heWeather6.get("now");//now为api文档中返回的参数
                for(Object k: now.keySet()){
                    String value = (String)now.get(k);
                    object.put((String)k,value);
                }
                if(object.has("cond_txt")){
                    weather.setCondTxt(object.getString("cond_txt"));
                    cond_txt.setText(object.getString("cond_txt"));
                }
                if(object.has("cond_code")){
                    weather.setCondCode(object.getString("cond_code"));
                    // CommonDateUtil.getWeatherByCode maps the condition code to a drawable
                    // resource.
                    img.setImageResource(CommonDateUtil.getWeatherByCode(weather.getCondCode()));
                }
                if(object.has("tmp")){
                    weather.setTmp(object.getString("tmp"));
                    // Example: tmp "18" is shown as "18℃".
                    tmp.setText(object.getString("tmp")+"℃");
                }
                if(object.has("hum")){
                    weather.setHum(object.getString("hum"));
                }
                if(object.has("wind_sc")){
                    weather.setWindSc(object.getString("wind_sc"));
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

    }

    @Override
    public void getWeatherTCallBack(DataResponse response) {
        Map heWeather6 = (Map) response.getHeWeather6().get(0);//用于解析返回的数据
        String status = (String)heWeather6.get("status");
        if (status.equals("ok")) {
            // Air data sits under air_now_city, the same key the presenter checks to route this
            // response here.
            LinkedTreeMap air_now_city = (LinkedTreeMap) heWeather6.get("air_now_city");//air_now_city为api文档中返回的参数
            try {
                for(Object k: air_now_city.keySet()){
                    String value = (String)air_now_city.get(k);
                    object.put((String)k,value);
                }
                if(object.has("qlty")){
                    weather.setQlty(object.getString("qlty"));
                    qlty.setText(object.getString("qlty"));
                }
                if(object.has("pm25")){
                    weather.setPm25(object.getString("pm25"));
                    // pm25 must parse as an integer; "35" is shown as "35". A non-numeric value
                    // throws and is caught, which leaves the pm25 view unchanged even though qlty
                    // was already set.
                    pmValue = Integer.valueOf(object.getString("pm25"));
                    pm25.setText(pmValue+"");
                }
                if(object.has("wind_sc")){
                    weather.setWindSc(object.getString("wind_sc"));
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

    }



    /**
     * A tap on img does nothing. A tap on normal_view parcels the current Weather under "value",
     * the key WeatherDetailActivity reads.
     */
    @OnClick({R.id.normal_view,R.id.img})
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.img:
                break;
            case R.id.normal_view:
                bundle.putParcelable("value", weather);
                ActivityUtils.startActivity(bundle, WeatherDetailActivity.class);
                break;
        }

    }
    /**
     * Runs on the main thread. For code 1019 the payload must be a Boolean; other codes are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventMessage message) {
        switch (message.getCode()) {
            case 1019:
                isAgreeLocationPermiss = (Boolean) message.getData();
                break;
        }
    }
}
