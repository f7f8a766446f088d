package cc.belrania.lhzj.service;

import android.content.Context;

import cc.belrania.lhzj.eventbus.EventMessage;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import org.greenrobot.eventbus.EventBus;

/**
 * 推送消息接收: a custom (pass-through) message from the push service goes to the main screen as
 * event 1011, which shows it.
 */
public class PushMessageReceiver extends JPushMessageReceiver {

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        EventBus.getDefault().post(new EventMessage<>(1011, customMessage));
    }
}
