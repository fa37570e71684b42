package com.valsafen.liveroom.component

import com.valsafen.network.business.entity.manager.McMessage
import kc.a_2

/**
 * 翻译消息（协程版）
 */
fun ChatRoomMessageComponent.translateMessageCoroutine(
    message: McMessage,
    translateTarget: String,
    targetLanguage: String?,
) {
    val client = a_2.a()
    // TranslateCallback compares the value it receives with "und" and translateTarget.
    val onLanguageIdentified = TranslateCallback(translateTarget, this, message, targetLanguage)

    client.z0(message.content)
        .f { onLanguageIdentified(it) }
        .d {
            // The lambda given to d appends the message without translated content.
            appendMessageOf(message)
        }
}
