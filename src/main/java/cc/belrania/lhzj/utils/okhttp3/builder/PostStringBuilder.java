package cc.belrania.lhzj.utils.okhttp3.builder;

import cc.belrania.lhzj.utils.okhttp3.RequestCall;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * A POST request whose body is the content string, sent with the given media type.
 */
public class PostStringBuilder extends OkHttpRequestBuilder<PostStringBuilder> {

    private String content;
    private MediaType mediaType;

    public PostStringBuilder content(String content) {
        this.content = content;
        return this;
    }

    public PostStringBuilder mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    @Override
    public RequestCall build() {
        RequestBody body = RequestBody.create(mediaType, content);
        return new RequestCall(request.url(url).tag(tag).post(body).build());
    }
}
