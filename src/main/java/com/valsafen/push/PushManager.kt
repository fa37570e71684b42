/*
 * Runs client-side push handling: it subscribes the device to per-language announcement topics,
 * sends the FCM token to the server, turns incoming data messages into a notification that opens
 * the official screen, and keeps a persisted counter of official notices. One lazily created
 * instance is shared through getInstance. The token request and the topic subscriptions are issued
 * from initialize, which does nothing when Google Play Services is unavailable. handleMessage
 * builds the intent and the builder, may wait for a Glide bitmap, and then hands off to
 * postNotification. updateUnreadNotice recomputes the counter in preferences and pushes the new
 * value to every registered PushListener.
 */
package com.valsafen.push

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.net.toUri
import com.bumptech.glide.Glide
import com.valsafen.common.utils.AppInfo
import com.valsafen.common.utils.PrefsHelper
import com.valsafen.im.service.IIMService
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import locale.LocaleManager
import logging.TagLogger
import app.user.UserSession

class PushManager private constructor() {

    interface PushListener {
        fun onOfficialNoticeCountChanged(count: Int)
    }

    /**
     * Listeners are called in insertion order. Duplicates are kept, so a listener added twice is
     * called twice, and each removeListener call drops one occurrence.
     */
    private val listeners = mutableListOf<PushListener>()

    companion object {
        // Kotlin's lazy is synchronized by default, so concurrent first calls still create a
        // single PushManager.
        private val INSTANCE by lazy { PushManager() }

        fun getInstance(): PushManager {
            return INSTANCE
        }


        // femaleTopic, maleTopic and generalTopic use the same language table, so they differ only
        // for unmapped languages. For "fr" all three give valsaFen_announcement_fr. For "de" they
        // give the _female, _male or bare fallback.
        val defaultTopic: String
            get() = "valsaFen_announcement_en"

        val femaleTopic: String
            get() {
                val language = LocaleManager.currentLocale.language.lowercase()
                return getTopicMap()[language] ?: "valsaFen_announcement_female"
            }

        val maleTopic: String
            get() {
                val language = LocaleManager.currentLocale.language.lowercase()
                return getTopicMap()[language] ?: "valsaFen_announcement_male"
            }

        val generalTopic: String
            get() {
                val language = LocaleManager.currentLocale.language.lowercase()
                return getTopicMap()[language] ?: "valsaFen_announcement"
            }

        // A new map is built on every call. Keys are lowercase language codes and are matched
        // against the lowercased current locale language.
        fun getTopicMap(): Map<String, String> {
            return mapOf(
                "ar" to "valsaFen_announcement_ar",
                "en" to "valsaFen_announcement_en",
                "fr" to "valsaFen_announcement_fr",
                "hi" to "valsaFen_announcement_hi",
                "ur" to "valsaFen_announcement_ur",
                "bn" to "valsaFen_announcement_bn",
                "th" to "valsaFen_announcement_th",
                "vi" to "valsaFen_announcement_vi",
                "fil" to "valsaFen_announcement_fil",
                "es" to "valsaFen_announcement_es"
            )
        }

    }

    /**
     * The counter is stored and delivered to listeners before the IM service, looked up through
     * ARouter, refreshes its own unread total.
     */
    fun updateUnreadNotice(id: Int) {
        notifyListeners(updateOfficialNoticeCount(id))
        ARouter.getInstance().navigation(IIMService::class.java).updateUnReadMsgCount()
    }

    /**
     * Fetching the token is asynchronous. The completion listener runs later and calls
     * onTokenFetched, while the topic calls below are issued straight away. Any exception thrown
     * in this block is swallowed without a log.
     */
    fun initialize(pushViewModel: PushViewModel) {
        try {
            TagLogger.trace("PushManager", "init push")
            if (GoogleApiAvailability.getInstance()
                    .isGooglePlayServicesAvailable(AppInfo.application) == ConnectionResult.SUCCESS
            ) {
                TagLogger.trace("PushManager", "google Play Services connect success")
                FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                    onTokenFetched(
                        pushViewModel,
                        task
                    )
                }

                // Order matters here. For "en", generalTopic equals defaultTopic, so the filter
                // skips it and the last call on that topic is subscribeToTopic, after unsubscribeFromTopic.
                getTopicMap().values.filter { it != generalTopic }.forEach { topic ->
                    FirebaseMessaging.getInstance().subscribeToTopic(topic)
                }
                FirebaseMessaging.getInstance().unsubscribeFromTopic(defaultTopic)

                FirebaseMessaging.getInstance().subscribeToTopic(generalTopic)
                subscribeTopics()
            } else {
                TagLogger.trace("PushManager", "新增订阅 1男 2女 后台说要反着推-------------")
                TagLogger.trace("PushManager", "google Play Services unAvailable")
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Each listener receives the same count synchronously on the caller's thread.
     */
    fun notifyListeners(count: Int) {
        listeners.forEach { listener ->
            listener.onOfficialNoticeCountChanged(count)
        }
    }

    fun addListener(listener: PushListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: PushListener) {
        listeners.remove(listener)
    }

    /**
     * With no category key, category becomes -1 and the intent carries no other extra. Categories
     * 3 and 4 both store noticeId under activityAnnounce. Any other value adds only the category.
     */
    fun handleMessage(context: Context, data: Map<String, String>) {
        val intent =
            Intent(Intent.ACTION_VIEW, "dolilivescheme://com.valsafen/official".toUri())
        val category = data["category"]?.toInt() ?: -1
        intent.putExtra("category", category)
        when (category) {
            1 -> {
                intent.putExtra("userInfo", data["userInfo"])
            }

            2 -> {
                intent.putExtra("liveInfo", data["liveInfo"])
            }

            3 -> {
                intent.putExtra("activityAnnounce", data["noticeId"])
            }

            4 -> {
                intent.putExtra("activityAnnounce", data["noticeId"])
            }
        }


        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
        // PendingIntent, because intents that differ only in extras match. Its extras are replaced
        // by the newest message, so tapping an older notification opens with the latest data.
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val channelId =
            context.getString(R.string.push_valsafen_default_notification_channel_id)
        val defaultSoundUri: Uri =
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder =
            NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.mipmap.push_icon_launcher)
                .setContentTitle(data["title"] ?: "Streamly")
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentText(data["body"])
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setCategory(Notification.CATEGORY_MESSAGE)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)
        // A blank imageUrl falls back to the image key. For example, imageUrl " " with image
        // "a.png" loads a.png, and if both are missing or blank the notification is posted at
        // once.
        val imageUrl: String? = (data["imageUrl"]?.takeIf { it.isNotBlank() } ?: data["image"])
        if (!imageUrl.isNullOrBlank()) {
            // In this branch the notification is posted from onResourceReady, so it appears only
            // after Glide delivers the bitmap, with a 10000 ms timeout.
            Glide.with(context)
                .asBitmap()
                .load(imageUrl)
                .timeout(10000)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        notificationBuilder.setLargeIcon(resource)
                        postNotification(
                            context,
                            channelId,
                            notificationBuilder
                        )
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        // 可选：处理占位图
                    }
                })
        } else {
            postNotification(context, channelId, notificationBuilder)
        }
    }

    fun postNotification(
        context: Context,
        channelId: String,
        notificationBuilder: NotificationCompat.Builder
    ) {
        try {
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Channels exist only from API 26. Registering an existing channel id again does not
            // reset its importance or the user's settings.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(
                    channelId,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                notificationManager.createNotificationChannel(channel)
            }
            // The fixed id 1 makes each new notification replace the previous one instead of
            // stacking.
            notificationManager.notify(1, notificationBuilder.build())
        } catch (_: Exception) {
        }
    }

    fun subscribeTopics() {
        FirebaseMessaging.getInstance().subscribeToTopic(maleTopic)
        FirebaseMessaging.getInstance().subscribeToTopic(maleTopic)
        // Gender 2 gets the male topic, everyone else the female topic
        if (UserSession.getUserInfo() != null) {
            val userInfo = UserSession.getUserInfo()
            if (userInfo != null && userInfo.gender == 2) {
                FirebaseMessaging.getInstance().unsubscribeFromTopic(maleTopic)
                return
            }
        }
        FirebaseMessaging.getInstance().unsubscribeFromTopic(femaleTopic)
    }

    /**
     * Both values persist in default preferences, and the stored id is overwritten even when newId
     * is smaller. First run (lastId 0): the count goes up by 1. With lastId 5, count 2 and newId
     * 8, the count becomes 5. With newId 4, the count stays 2 and the stored id becomes 4.
     */
    fun updateOfficialNoticeCount(newId: Int): Int {
        val lastId: Int = PrefsHelper.getDefault().getInt("official_notice_id", 0)
        var count: Int = PrefsHelper.getDefault().getInt("official_notice_count", 0)
        PrefsHelper.getDefault().putInt("official_notice_id", newId)
        if (lastId == 0) {
            count++
        } else if (newId > lastId) {
            count += newId - lastId
        }
        PrefsHelper.getDefault().putInt("official_notice_count", count)
        return count
    }

    /**
     * Only a successful fetch reaches the server. A failure is logged and is not retried here.
     */
    private fun onTokenFetched(pushViewModel: PushViewModel, task: Task<String>) {
        if (task.isSuccessful) {
            val token = task.result
            TagLogger.trace("PushManager", "firebase token=$token")
            pushViewModel.syncDeviceToken(token)
        } else {
            TagLogger.trace(
                "PushManager",
                "Fetching FCM registration token failed=${task.exception}"
            )
        }
    }
}
