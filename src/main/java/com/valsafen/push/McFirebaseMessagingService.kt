/*
 * Receives Firebase Cloud Messaging callbacks: each incoming message's data map goes to the shared
 * PushManager, which builds and posts the notification, and each refreshed token is sent to the
 * server through a newly built PushViewModel and PushRepository.
 */
package com.valsafen.push

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.valsafen.network.business.repository.PushRepository
import com.valsafen.network.business.service.PushService
import com.valsafen.network.core.ApiManager
import logging.TagLogger

class McFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        TagLogger.trace("McFirebaseMessagingService", "receive fcm message = $message")
        // Only the data map is passed on, so the title, body and image must arrive as data keys.
        PushManager.getInstance().handleMessage(this, message.data)
    }

    /** A new FCM token goes to the server the way PushManager reports the current one. */
    override fun onNewToken(token: String) {
        PushViewModel(PushRepository(ApiManager.getInstance().build(PushService::class.java))).syncDeviceToken(token)
    }
}
