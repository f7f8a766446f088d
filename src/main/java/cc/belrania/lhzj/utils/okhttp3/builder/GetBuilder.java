/*
 * Collects query pairs and, in build, parses the stored url with HttpUrl.get, appends each pair as
 * an encoded query parameter, and makes a GET request that carries the tag and any headers added
 * through the base builder.
 */
package cc.belrania.lhzj.utils.okhttp3.builder;

import cc.belrania.lhzj.utils.okhttp3.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;

/**
 * A GET request; params are appended to the url's query string.
 */
public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {

    /**
     * A LinkedHashMap keeps the pairs in the order addParams was called, and a repeated key
     * replaces its value where it first stood.
     */
    private final Map<String, String> params = new LinkedHashMap<>();

    public GetBuilder addParams(String key, String value) {
        params.put(key, value);
        return this;
    }

    @Override
    public RequestCall build() {
        HttpUrl httpUrl = HttpUrl.get(url);
        if (!params.isEmpty()) {
            HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                urlBuilder.addQueryParameter(param.getKey(), param.getValue());
            }
            httpUrl = urlBuilder.build();
        }
        return new RequestCall(request.url(httpUrl).tag(tag).get().build());
    }
}
