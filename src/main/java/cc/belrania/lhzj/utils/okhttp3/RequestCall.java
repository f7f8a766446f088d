package cc.belrania.lhzj.utils.okhttp3;

import cc.belrania.lhzj.utils.okhttp3.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One built request. execute() enqueues it on the shared client; the parsed answer goes to
 * onResponse, a transport failure, a non-2xx status or a parse failure to onError, both on the
 * main thread.
 */
public class RequestCall {

    /** The id handed to the callback; the callers set none. */
    private static final int ID = 0;

    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    public void execute(final Callback<?> callback) {
        Call call = OkHttpUtils.getOkHttpClient().newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendError(call, e, callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        sendError(call, new IOException("request failed, response code is: " + response.code()), callback);
                        return;
                    }
                    sendResponse(callback, callback.parseNetworkResponse(response, ID));
                } catch (Exception e) {
                    sendError(call, e, callback);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void sendError(final Call call, final Exception e, final Callback<?> callback) {
        OkHttpUtils.runOnMain(() -> callback.onError(call, e, ID));
    }

    @SuppressWarnings("unchecked")
    private <T> void sendResponse(final Callback<T> callback, final Object result) {
        OkHttpUtils.runOnMain(() -> callback.onResponse((T) result, ID));
    }
}
