/*
 * Keeps a silent, low-priority, ongoing notification up by running as a foreground service,
 * controlled through the companion's start and stop. Those two read a process-wide running flag to
 * decide whether to send startService or stopService through the app context. onCreate and
 * onStartCommand raise the notification, and onStartCommand sets the flag. onDestroy and
 * onTaskRemoved take the notification down and clear the flag. Exceptions in these paths are
 * caught inside each method rather than passed to callers.
 */
package com.ixsafen.call.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.ixsafen.call.R
import com.valsafen.common.utils.AppInfo

class CallFrontService: Service() {

    /**
     * running lives in the companion, so every instance and the static start/stop calls share it;
     * only onStartCommand sets it and only stopForegroundNotification clears it.
     */
    companion object {
        /**
         * 是否正在进行
         */
        private var running = false

        /**
         * 获取正在进行
         */
        fun isRunning(): Boolean {
            return running
        }

        /**
         * The flag check keeps a running service from getting another start command; if
         * getAppContext returns null, the safe call starts nothing.
         */
        fun start() {
            try {
                if (!isRunning()) {
                    val intent = Intent(AppInfo.getAppContext(), CallFrontService::class.java)
                    AppInfo.getAppContext()?.startService(intent)
                }
            } catch (e: Exception) {
                e.message!!
            }
        }

        /**
         * stopService leads to onDestroy, which clears the flag through
         * stopForegroundNotification.
         */
        fun stop() {
            try {
                if (isRunning()) {
                    AppInfo.getAppContext()?.stopService(Intent(AppInfo.getAppContext(), CallFrontService::class.java))
                }
            } catch (e: Exception) {
                e.message!!
            }
        }
    }

    /**
     * Binding gives no binder, so the service can be driven only by start and stop commands.
     */
    override fun onBind(intent: Intent): IBinder? = null

    private fun createNotification(): Notification {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id must match the one passed to the builder below, or the notification
            // has no channel on Android O and later.
            val notificationChannel = NotificationChannel(
                "call_audio",
                "Sample Voice Call",
                NotificationManager.IMPORTANCE_LOW
            )
            notificationChannel.setSound(null, null)
            notificationChannel.enableVibration(false)
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(notificationChannel)
        }
        val builder = NotificationCompat.Builder(this, "call_audio")
            .setContentTitle("Sample Voice Call")
            .setContentText("Sample Voice Call in use ...")
            .setSmallIcon(R.drawable.ic_launcher)
            .setOngoing(true)
            .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
            .setAutoCancel(false)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setSilent(true)
            .setWhen(System.currentTimeMillis())
        return builder.build()
    }

    private fun stopForegroundNotification() {
        try {
            // The flag guard makes a second call a no-op, e.g. onDestroy running after
            // onTaskRemoved has already removed the notification.
            if (running) {
                // 停止前台服务
                stopForeground(Service.STOP_FOREGROUND_REMOVE)
                running = false
            }
        } catch (e: Exception) {
            e.message!!
        }
    }

    private fun startForegroundNotification() {
        try {
            val notify = createNotification()
            // From Android R the three-argument overload also passes a foreground service type.
            // Both branches use the same notification id, so repeat calls update one notification.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                startForeground(4002, notify, 128)
            } else {
                startForeground(4002, notify)
            }
        } catch (e: Exception) {
            e.message!!
        }
    }

    /**
     * Foreground starts in onCreate, and again in onStartCommand when it was stopped before.
     */
    override fun onCreate() {
        super.onCreate()
        startForegroundNotification()
    }

    override fun onDestroy() {
        super.onDestroy()
        stopForegroundNotification()
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // On the first command, onCreate has already gone foreground while running is still false,
        // so startForeground runs a second time with the same id. Later commands skip it.
        if (!running) {
            startForegroundNotification()
        }
        running = true
        // The system will not recreate the service after killing it, so nothing restarts the
        // notification on its own.
        return START_NOT_STICKY
    }

    /**
     * Swiping the task away drops the notification and clears running. The service itself is not
     * stopped here.
     */
    override fun onTaskRemoved(rootIntent: Intent) {
        super.onTaskRemoved(rootIntent)
        stopForegroundNotification()
    }
}
