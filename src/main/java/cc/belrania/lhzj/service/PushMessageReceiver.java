package cc.belrania.lhzj.service;

import android.content.Context;

import cc.belrania.lhzj.eventbus.EventMessage;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.blankj.utilcode.util.SPUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 推送消息接收: a custom (pass-through) message from the push service goes to the main screen as
 * event 1011, which shows it. The one telling that the account signed in on another phone
 * (content type accountLoginout) is also kept for the notice shown on return (BaseActivity, event 1022).
 */
public class PushMessageReceiver extends JPushMessageReceiver {

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        if ("accountLoginout".equals(customMessage.contentType)) {
            SPUtils.getInstance().put("accountLoginout", true);
            SPUtils.getInstance().put("accountLoginoutInfo", customMessage.message);
            SPUtils.getInstance().put("accountLoginoutTitle", customMessage.title);
        }
        EventBus.getDefault().post(new EventMessage<>(1011, customMessage));
    }
}
