/*
 * Fetches weather and air quality for the fragment as two concurrent requests merged into one
 * stream. Each DataResponse is routed by the keys of its first HeWeather6 entry, so the view must
 * accept its two callbacks in either order. Threading comes from RxSchedulers.applySchedulers, and
 * the subscription's lifetime is tied to the view through bindToLife.
 */
package cc.belrania.lhzj.ui.fragment.home.weather;

import cc.belrania.lhzj.base.BasePresenter;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.net.ApiServer;
import cc.belrania.lhzj.net.RetrofitManager;
import cc.belrania.lhzj.utils.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

public class WeatherPresenter extends BasePresenter<WeatherContract.View> implements WeatherContract.Presenter {
    @Inject
    public WeatherPresenter() {

    }

    @Override
    public void getWeather(String location,String district) {
        // Both requests send the device's language code from Locale.getDefault(), for example
        // "en".
        Observable<DataResponse> observable = RetrofitManager.createT(ApiServer.class).getWeather(location,Locale.getDefault().getLanguage(),"YOUR_WEATHER_API_KEY");
        Observable<DataResponse> observabletest = RetrofitManager.createT(ApiServer.class).getWeatherT(district,Locale.getDefault().getLanguage(),"YOUR_WEATHER_API_KEY");
        // With merge, an error from either request ends the combined stream, so a slower
        // successful response after the failure is not delivered.
        Observable.merge(observable,observabletest)
                .compose(RxSchedulers.<DataResponse>applySchedulers())
                .compose(mView.<DataResponse>bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse outputBean) throws Exception {

                        // A response whose first entry contains air_now_city goes to the air
                        // callback. Every other response, including non-"ok" statuses, goes to the
                        // weather callback.
                        if(((Map)outputBean.getHeWeather6().get(0)).containsKey("air_now_city")){
                            mView.getWeatherTCallBack(outputBean); //pm 指数
                        }else {
                            mView.getWeatherCallBack(outputBean);//天气情况
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFaild(throwable.getMessage());
                    }
                });


    }


}
