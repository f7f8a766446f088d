package cc.belrania.lhzj.utils.okhttp3.builder;

import cc.belrania.lhzj.utils.okhttp3.RequestCall;

import okhttp3.Request;

/**
 * The parts every request shares: url, tag and headers. B is the concrete builder, so that the
 * chained calls keep its own methods.
 */
public abstract class OkHttpRequestBuilder<B extends OkHttpRequestBuilder<B>> {

    protected String url;
    protected Object tag;
    protected final Request.Builder request = new Request.Builder();

    public B url(String url) {
        this.url = url;
        return self();
    }

    public B tag(Object tag) {
        this.tag = tag;
        return self();
    }

    public B addHeader(String key, String value) {
        request.addHeader(key, value);
        return self();
    }

    public abstract RequestCall build();

    @SuppressWarnings("unchecked")
    private B self() {
        return (B) this;
    }
}
