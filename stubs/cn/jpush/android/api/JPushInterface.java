/*
 * Stand-in for the push service's client API (JPush): no push service is reached; it keeps the
 * channel it is given and whether pushes are stopped.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static volatile String channel;
    private static volatile boolean stopped;

    public static void setChannel(Context context, String channel) {
        JPushInterface.channel = channel;
    }

    public static void stopPush(Context context) {
        stopped = true;
    }

    public static void resumePush(Context context) {
        stopped = false;
    }
}
