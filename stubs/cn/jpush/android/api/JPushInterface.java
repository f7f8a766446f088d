/*
 * Stand-in for the push service's client API (JPush): no push service is reached; it keeps the
 * channel it is given and whether pushes are stopped, and hands out a registration id made once
 * per process. Custom messages reach the app through service.JPushMessageReceiver; send is the push
 * server's side, which hands a message for this phone's registration id to the app it knows.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.jpush.android.service.JPushMessageReceiver;

public class JPushInterface {
    private static volatile String channel;
    private static volatile boolean stopped;
    private static volatile Context app;
    private static final String REGISTRATION_ID =
            java.util.UUID.randomUUID().toString().replace("-", "").substring(0, 18);

    public static void setChannel(Context context, String channel) {
        JPushInterface.channel = channel;
        app = context.getApplicationContext();
    }

    public static void stopPush(Context context) {
        stopped = true;
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    public static boolean isPushStopped(Context context) {
        return stopped;
    }

    public static String getRegistrationID(Context context) {
        app = context.getApplicationContext();
        return REGISTRATION_ID;
    }

    /** The push server sends a custom message to a registration id: when it is this phone's, it arrives on the main thread. */
    public static void send(String registrationId, CustomMessage message) {
        Context context = app;
        if (context != null && REGISTRATION_ID.equals(registrationId)) {
            new Handler(Looper.getMainLooper()).post(() -> JPushMessageReceiver.deliver(context, message));
        }
    }
}
