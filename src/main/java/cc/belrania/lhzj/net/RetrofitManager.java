package cc.belrania.lhzj.net;

import cc.belrania.lhzj.utils.Constant;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

/**
 * Builds the Retrofit services of the app. The hosts come from settings (Java system properties),
 * read on each call:
 * <ul>
 * <li>lhzj.api: the cloud API (create), default {@value #DEFAULT_API};</li>
 * <li>lhzj.weather: the weather service (createT), default {@value #DEFAULT_WEATHER};</li>
 * <li>lhzj.upload: the upload host (createFtp), default the value of lhzj.api.</li>
 * </ul>
 * Answers are JSON (Gson), except createXml's (SimpleXML); calls come back as RxJava 2 Observables.
 */
public class RetrofitManager {
    public static final String DEFAULT_API = Constant.IMAGE_HOST;
    public static final String DEFAULT_WEATHER = "https://free-api.heweather.net/";

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .build();

    /** One Retrofit per converter kind and base URL. */
    private static final Map<String, Retrofit> RETROFITS = new ConcurrentHashMap<>();

    public static String apiUrl() {
        return System.getProperty("lhzj.api", DEFAULT_API);
    }

    /** The cloud API. */
    public static <T> T create(Class<T> service) {
        return create(service, apiUrl());
    }

    /** A JSON API on the given host, e.g. the camera cloud. */
    public static <T> T create(Class<T> service, String baseUrl) {
        return retrofit(false, baseUrl).create(service);
    }

    /** The weather service. */
    public static <T> T createT(Class<T> service) {
        return create(service, System.getProperty("lhzj.weather", DEFAULT_WEATHER));
    }

    /** The upload host (avatar pictures). */
    public static <T> T createFtp(Class<T> service) {
        return create(service, System.getProperty("lhzj.upload", apiUrl()));
    }

    /** XML descriptors under baseUrl (firmware and app updates). */
    public static <T> T createXml(Class<T> service, String baseUrl) {
        return retrofit(true, baseUrl).create(service);
    }

    private static Retrofit retrofit(boolean xml, String baseUrl) {
        return RETROFITS.computeIfAbsent((xml ? "xml " : "json ") + baseUrl, key -> new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(CLIENT)
                .addConverterFactory(xml ? SimpleXmlConverterFactory.create() : GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build());
    }
}
