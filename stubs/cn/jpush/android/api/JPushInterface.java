/*
 * Stand-in for the push service's client API (JPush): no push service is reached; it keeps the
 * channel it is given and whether pushes are stopped, and hands out a registration id made once
 * per process. Custom messages reach the app through service.JPushMessageReceiver.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static volatile String channel;
    private static volatile boolean stopped;
    private static final String REGISTRATION_ID =
            java.util.UUID.randomUUID().toString().replace("-", "").substring(0, 18);

    public static void setChannel(Context context, String channel) {
        JPushInterface.channel = channel;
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
        return REGISTRATION_ID;
    }
}
