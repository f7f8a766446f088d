package cc.belrania.lhzj.utils.okhttp3;

import android.os.Handler;
import android.os.Looper;

import cc.belrania.lhzj.utils.okhttp3.builder.GetBuilder;
import cc.belrania.lhzj.utils.okhttp3.builder.PostStringBuilder;

import okhttp3.OkHttpClient;

/**
 * Entry point of the small request wrapper used for the camera cloud's REST calls: one shared
 * OkHttpClient, requests sent asynchronously, answers handed to the callback on the main thread.
 */
public class OkHttpUtils {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /** A GET request; added params go into the query string. */
    public static GetBuilder get() {
        return new GetBuilder();
    }

    /** A POST request whose body is the given string content. */
    public static PostStringBuilder postString() {
        return new PostStringBuilder();
    }

    public static OkHttpClient getOkHttpClient() {
        return CLIENT;
    }

    /** Runs the task on the Android main thread. */
    public static void runOnMain(Runnable task) {
        MAIN_HANDLER.post(task);
    }
}
