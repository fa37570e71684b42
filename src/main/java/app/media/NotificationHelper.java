/*
 * Builds a low-priority notification with the system play icon on the "videoChannel" channel. On
 * Android O and later it registers that channel first, because a builder given a channel id needs
 * that channel to exist there. The channel uses minimum importance and hides content on the lock
 * screen, matching the notification's own secret visibility.
 */
package app.media;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

public abstract class NotificationHelper {
    public static Notification createNotification(Context mContext){
        NotificationManager notificationManager=(NotificationManager) mContext.getSystemService(mContext.NOTIFICATION_SERVICE);
        // 创建通道
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Created on every call with the same id, so repeated calls reuse one channel rather
            // than adding new ones.
            NotificationChannel notificationChannel = new NotificationChannel("videoChannel", "Video message", NotificationManager.IMPORTANCE_MIN);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            notificationChannel.canBypassDnd();
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // 创建通知
        return new NotificationCompat
                .Builder(mContext, "videoChannel")
                .setSmallIcon(android.R.drawable.ic_media_play)
                .setAutoCancel(true)
                .setDefaults(1)
                // 重要级别
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                // 通知在锁屏时的显示类型，Secret为隐藏
                .setVisibility(NotificationCompat.VISIBILITY_SECRET)
                .build();
    }
}
