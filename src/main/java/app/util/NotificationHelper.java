/*
 * Posts download-progress notifications through a lazily fetched NotificationManager kept in a
 * static field. Each post first runs createBuilder, which on Android 8 and later registers a
 * notification channel with the given id, then fills in title, progress bar and percent text
 * before notify replaces any notification already shown under the same id.
 */
package app.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;

import cn.cyroro.scanner.App;
import cn.cyroro.scanner.R;

public class NotificationHelper {
    private static NotificationManager notificationManager;

    /**
     * Removes the notification posted under this id; the manager is fetched on demand, so this
     * works before any notification was shown.
     */
    public static void cancel2(int notificationId) {
        getManager().cancel(notificationId);
    }

    private static NotificationManager getManager() {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) App.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

    private static Notification.Builder createBuilder(String channelName, String channelId) {
        Notification.Builder notificationBuilder;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            channel.canBypassDnd();//可否绕过，请勿打扰模式
            channel.enableLights(true);//闪光
            channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);//锁屏不显示通知
            channel.setLightColor(Color.RED);//指定闪光是的灯光颜色
            channel.canShowBadge();//桌面launcher消息角标
            channel.enableVibration(true);//是否允许震动
            channel.setSound(null, null);//通知音乐
            channel.getGroup();//获取通知渠道组
            channel.setBypassDnd(true);//设置可以绕过，请勿打扰模式
            channel.setVibrationPattern(new long[]{100, 100, 200});//设置震动模式
            channel.shouldShowLights();//是否会闪光

            // Registering an id that already exists leaves most of its earlier settings in place,
            // so changes above reach only devices where the channel is new.
            getManager().createNotificationChannel(channel);

            notificationBuilder = new Notification.Builder(App.getContext(), channelId);
            notificationBuilder.setChannelId(channelId);

        } else {
            notificationBuilder = new Notification.Builder(App.getContext());
        }

        notificationBuilder.setContentTitle("下载进度");
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
        return notificationBuilder;
    }

    public static void showProgressNotification(String plainText, String channelName, int notificationId, String channelId, int cur, int total) {
        Notification.Builder builder = createBuilder(channelName, channelId);
        // With setOnlyAlertOnce, repeated notify calls for the same id update the progress without
        // alerting again.
        builder.setOnlyAlertOnce(true);
        builder.setDefaults(8);
        builder.setProgress(total, cur, false);
        builder.setWhen(System.currentTimeMillis());
        builder.setContentTitle(plainText);
        // cur is treated as a percentage: cur 100 swaps the title, and any cur of 0 or more resets
        // the bar to max 100 and shows text like 45%; a negative cur keeps the bar set from total
        // and shows no text.
        if (cur == 100) {
            builder.setContentTitle("下载完成，点击安装");
        }
        if (cur >= 0) {
            builder.setContentText(cur + "%");
            builder.setProgress(100, cur, false);
        }
        getManager().notify(notificationId, builder.build());
    }

    /**
     * Takes the same steps as showProgressNotification, so equal arguments give the same
     * notification.
     */
    public static void showProgressNotificationWithUrl(String plainText, String channelName, int notificationId, String channelId, int cur, int total, String url) {
        Notification.Builder builder = createBuilder(channelName, channelId);
        builder.setOnlyAlertOnce(true);
        builder.setDefaults(8);
        builder.setProgress(total, cur, false);
        builder.setWhen(System.currentTimeMillis());
        builder.setContentTitle(plainText);
        if (cur == 100) {
            builder.setContentTitle("下载完成，点击安装");
        }
        if (cur >= 0) {
            builder.setContentText(cur + "%");
            builder.setProgress(100, cur, false);
        }
        getManager().notify(notificationId, builder.build());
    }
}
