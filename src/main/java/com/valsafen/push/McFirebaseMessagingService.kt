package com.valsafen.push

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import logging.TagLogger

class McFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        TagLogger.trace("McFirebaseMessagingService", "receive fcm message = $message")
        // Only the data map is forwarded, so the title, body, category and image must arrive as
        // data keys.
        PushManager.getInstance().handleMessage(this, message.data)
    }

    override fun onNewToken(token: String) {
    }
}
