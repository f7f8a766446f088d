/*
 * Declares the two sides of the weather screen: a view that receives the weather and air-quality
 * responses, and a presenter that requests both.
 */
package cc.belrania.lhzj.ui.fragment.home.weather;

import cc.belrania.lhzj.base.BaseContract;
import cc.belrania.lhzj.bean.DataResponse;

public class WeatherContract {
    interface View extends BaseContract.Baseview {
        void getWeatherCallBack(DataResponse response);
        void getWeatherTCallBack(DataResponse response);
    }
    interface Presenter extends BaseContract.Basepresenter<View> {
        void getWeather(String location,String district);
    }
}
