/*
 * Starts translating a chat message by identifying its language with ML Kit and passing the code
 * to TranslateCallback, which then translates the message or appends it.
 */
package com.valsafen.liveroom.component

import com.valsafen.network.business.entity.manager.McMessage
import com.google.mlkit.nl.languageid.LanguageIdentification

/**
 * 翻译消息（协程版）
 */
fun ChatRoomMessageComponent.translateMessageCoroutine(
    message: McMessage,
    translateTarget: String,
    targetLanguage: String?,
) {
    val client = LanguageIdentification.getClient()
    val onLanguageIdentified = TranslateCallback(translateTarget, this, message, targetLanguage)

    // The client is closed in the completion listener, which runs after either success or failure.
    client.identifyLanguage(message.content)
        .addOnSuccessListener { onLanguageIdentified(it) }
        .addOnFailureListener {
            // The failure listener appends the message without translated content.
            appendMessage(message)
        }
        .addOnCompleteListener { client.close() }
}
