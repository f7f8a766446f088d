package cc.belrania.lhzj.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The cloud API's answer envelope: errorCode (0 = ok, 1303 = access token expired, 1305 = refresh
 * token expired) and data of type T. The area code answer carries its two lists beside data, and
 * the weather service answers with a HeWeather6 list of plain maps.
 */
public class DataResponse<T> {
    private int errorCode;
    private T data;
    private List<AreaCode> hotCountries;
    private List<AreaCode> allCountries;
    @SerializedName("HeWeather6")
    private List<Object> heWeather6;

    public int getErrorCode() {
        return errorCode;
    }

    public T getData() {
        return data;
    }

    public List<AreaCode> getHotCountries() {
        return hotCountries;
    }

    public List<AreaCode> getAllCountries() {
        return allCountries;
    }

    public List<Object> getHeWeather6() {
        return heWeather6;
    }
}
