/*
 * Builds and shows an alarm notification that opens AlarmMessageActivity with the extra flag set
 * to 1. On API 26 and above it posts to the ALARM channel, which
 * NotificationChannels.createAllNotificationChannels has to create first. The notification id
 * comes from a counter kept through SPUtils, so each call uses a new id and earlier notifications
 * stay listed.
 */
package cc.belrania.lhzj.common;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.ui.fragment.person.alarmMessage.AlarmMessageActivity;

import com.blankj.utilcode.util.SPUtils;

public class NotificationUtil {
	private static NotificationUtil notificationUtil;

	private int id = 0;
	public static NotificationUtil getInstance() {
		if (notificationUtil == null) {
			notificationUtil = new NotificationUtil();
		}
		return notificationUtil;
	}

	public void createNotifi(Context context,String message,String content){
		NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		//点击通知上的内容之后跳转界面
		Intent resultIntent = new Intent(context,AlarmMessageActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("flag",1);
		resultIntent.putExtras(bundle);
		resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);//对当前Activity的实例的操作，首先清理掉该Activity实例上面的所有的Activity，然后重建一个新的实例
		PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 0, resultIntent, 0);
		Notification notification;
		Notification.Builder builder = null;
		// Below API 26 the builder is made without a channel, because the channel-taking
		// constructor does not exist there.
		if (Build.VERSION.SDK_INT >= 26) {
			// 通道渠道的id
			String id = NotificationChannels.ALARM;
			builder = new Notification.Builder(context, id);
		} else {
			// For earlier devices.
			builder = new Notification.Builder(context);
		}

		builder.setSmallIcon(R.drawable.icon)
				.setContentTitle(message)      //设置通知栏标题
				.setContentText(content) //设置通知栏显示内容
				.setAutoCancel(true)   //点击后自动取消通知
				.setShowWhen(true)
				.setContentIntent(resultPendingIntent);
		notification = builder.build();
		// Reads the stored counter, or 0 if none is stored, into the id field and posts with it,
		// then saves id + 1; for example a stored 4 posts as id 4 and then stores 5.
		mNotificationManager.notify(id= SPUtils.getInstance().getInt("NOTIFICAITION_ID",0), notification);		//显示通知栏
		SPUtils.getInstance().put("NOTIFICAITION_ID",++id);
	}

}
