/*
 * Completes a successful translation by saving the text on the message and appending the message
 * to the component.
 */
package com.valsafen.liveroom.component

import com.valsafen.network.business.entity.manager.McMessage

class TranslatedContentSetter(
    private val message: McMessage,
    private val component: ChatRoomMessageComponent,
) : Function1<String, Unit> {

    override fun invoke(p1: String) {
        translatedContentSetter(p1)
    }

    private fun translatedContentSetter(
        translatedContent: String,
    ) {
        // This is set before appendMessage, so the appended message already carries the
        // translation.
        message.transContent = translatedContent
        component.appendMessage(message)
    }
}
