package cc.belrania.lhzj.common;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;

import cc.belrania.lhzj.R;

public class NotificationChannels {

    public static final String DEFAULT = "default";
    public static final String ALARM = "alarm";
    public static final String LOW = "low";
    public static final String CRITICAL = "critical";
    public static final String IMPORTANCE = "importance";
    public static final String MEDIA = "media";

    public static void createAllNotificationChannels(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // updating an existing notification channel with the same id has no effect.
        // That's why we can create all on every time, without the need to check if they already exist.
        if (manager == null) return;

        NotificationChannel channelCritical = new NotificationChannel(
                ALARM,
                context.getString(R.string.channel_critical),
                NotificationManager.IMPORTANCE_HIGH);
        channelCritical.enableLights(true);
        channelCritical.setLightColor(Color.RED);
        channelCritical.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        channelCritical.setShowBadge(true);
        channelCritical.setBypassDnd(true);
        manager.createNotificationChannel(channelCritical);
    }
}
