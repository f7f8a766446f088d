/*
 * Stand-in for the push service's receiver (JPush): the app's subclass, declared in the manifest for
 * the action RECEIVE_MESSAGE, gets each custom (pass-through) message the push service hands to this
 * device in onMessage. deliver is that hand-over: what the push service on the phone does when a
 * custom message for this device arrives from the push server (the start and the tests play the
 * server); while pushes are stopped (JPushInterface.stopPush) nothing is handed over.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    public static final String RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";

    @Override
    public void onReceive(Context context, Intent intent) {
        CustomMessage message = new CustomMessage();
        message.messageId = intent.getStringExtra("messageId");
        message.title = intent.getStringExtra("title");
        message.message = intent.getStringExtra("message");
        message.contentType = intent.getStringExtra("contentType");
        message.extra = intent.getStringExtra("extra");
        onMessage(context, message);
    }

    public void onMessage(Context context, CustomMessage message) {
    }

    /** Hands a custom message to the app's receiver, unless pushes are stopped. */
    public static void deliver(Context context, CustomMessage message) {
        if (JPushInterface.isPushStopped(context)) {
            return;
        }
        context.sendBroadcast(new Intent(RECEIVE_MESSAGE).setPackage(context.getPackageName())
                .putExtra("messageId", message.messageId).putExtra("title", message.title)
                .putExtra("message", message.message).putExtra("contentType", message.contentType)
                .putExtra("extra", message.extra));
    }
}
