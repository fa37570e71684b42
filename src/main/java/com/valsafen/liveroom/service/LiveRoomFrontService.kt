/*
 * Runs a foreground service with a silent, ongoing notification while a chat room is active.
 * Callers use the companion's startService and stopService, which check a process-wide running
 * flag. onStartCommand sets that flag, and releaseResources clears it after removing the
 * notification; onDestroy and onTaskRemoved both call releaseResources. onCreate builds the
 * notification and promotes the service, using camera and microphone service types on Android 11
 * and above. Exceptions in these steps are logged at debug level and not rethrown.
 */
package com.valsafen.liveroom.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.valsafen.common.utils.AppInfo
import com.valsafen.liveroom.R
import logging.TagLogger

class LiveRoomFrontService: Service() {

    /**
     * From Android 8.0, a notification must name an existing channel. The channel "chatroom_audio"
     * is created with sound and vibration off, and the builder below uses the same id.
     */
    private fun createNotification(): Notification {
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O) {
            val notificationManager: NotificationChannel =
                NotificationChannel(
                    "chatroom_audio",
                    "Nimbo Chat Room", NotificationManager.IMPORTANCE_LOW
                )
            notificationManager.setSound(null, null)
            notificationManager.enableVibration(false)
            (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(notificationManager)
        }
        val mBuilder = NotificationCompat.Builder(this,"chatroom_audio")

        return mBuilder.setContentTitle("Nimbo Chat Room")
            .setContentText("Nimbo Chat Room in use ...")
            .setSmallIcon(R.drawable.ic_launcher)
            .setOngoing(true).setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
            .setAutoCancel(false)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setSilent(true)
            .setWhen(System.currentTimeMillis()).build()
    }

    private fun releaseResources() {
        try {
            // This guard makes stopForeground run only once, even though onTaskRemoved and
            // onDestroy can both call this method.
            if (running) {
                TagLogger.trace(TAG, "local recording service release resources")
                stopForeground(STOP_FOREGROUND_REMOVE)
                running = false
            }
        } catch (e: Exception) {
            TagLogger.debug(TAG, e.message ?: "")
        }
    }

    override fun onCreate() {
        super.onCreate()
        try {
            val notification = createNotification()
            TagLogger.trace(TAG, "startForeground")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Android 11 使用新的 API
                startForeground(
                    SERVICE_ID,
                    notification,
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_CAMERA or ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE
                )
            } else {
                // Android 10 及以下使用原来的 API
                startForeground(SERVICE_ID, notification)
            }
        } catch (e: Exception) {
            TagLogger.debug(TAG, e.message ?: "")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseResources()
    }

    /**
     * running becomes true only once a start command arrives, not in onCreate. START_NOT_STICKY
     * tells the system not to recreate the service after killing it.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        running = true
        return START_NOT_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent) {
        super.onTaskRemoved(rootIntent)
        releaseResources()
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    companion object FrontServiceCompanion {
        private const val TAG = "LiveRoomFrontService"
        private const val SERVICE_ID = 4001

        /**
         * Held in the companion, so it is shared by all callers in the process and starts as false
         * whenever the process starts.
         */
        private var running = false

        fun isRunning(): Boolean {
            return running
        }

        fun startService() {
            try {
                // A call made before onStartCommand has set the flag still sends an intent; the
                // system then delivers another onStartCommand to the running instance.
                if (!isRunning()) {
                    TagLogger.trace(TAG, "start chat room foreground service")
                    val intent = Intent(AppInfo.getAppContext(), LiveRoomFrontService::class.java)
                    // If the app context is null, the safe call skips starting the service and
                    // nothing is logged.
                    AppInfo.getAppContext()?.startService(intent)
                }
            } catch (e: Exception) {
                TagLogger.debug(TAG, e.message ?: "")
            }
        }

        fun stopService() {
            try {
                // The flag is cleared only through releaseResources, so after a stop it reads
                // false once onDestroy or onTaskRemoved has run.
                if (isRunning()) {
                    AppInfo.getAppContext()?.stopService(
                        Intent(
                            AppInfo.getAppContext(),
                            LiveRoomFrontService::class.java
                        )
                    )
                }
            } catch (e: Exception) {
                TagLogger.debug(TAG, e.message ?: "")
            }
        }
    }
}
