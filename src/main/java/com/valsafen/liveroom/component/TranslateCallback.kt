/*
 * Takes the language code identified for a message and either translates the content with ML Kit
 * or appends the message unchanged. A successful result goes through TranslatedContentSetter, and
 * the translator is closed once its task completes.
 */
package com.valsafen.liveroom.component

import com.valsafen.network.business.entity.manager.McMessage
import com.google.mlkit.nl.translate.Translation
import com.google.mlkit.nl.translate.TranslatorOptions

class TranslateCallback(
    private val translateTarget: String,
    private val component: ChatRoomMessageComponent,
    private val message: McMessage,
    private val targetLanguage: String?,
) : Function1<String, Unit> {

    override fun invoke(p1: String) {
        translate(p1)
    }

    private fun translate(languageCode: String) {
        // "und" 表示未能识别出语言
        if (languageCode != "und" && languageCode != translateTarget &&
            translateTarget.isNotEmpty()
        ) {
            val options = TranslatorOptions.Builder()
                .setSourceLanguage(languageCode)
                .setTargetLanguage(targetLanguage!!)
                .build()

            doTransMsg(options)
        } else {
            component.appendMessage(message)
        }
    }

    private fun doTransMsg(options: TranslatorOptions) {
        val onTranslated = TranslatedContentSetter(message, component)
        // The original content is sent; the failure listener appends the message untranslated.
        val translator = Translation.getClient(options)
        translator.translate(message.content)
            .addOnSuccessListener { onTranslated(it) }
            .addOnFailureListener {
                component.appendMessage(message)
            }
            .addOnCompleteListener { translator.close() }
    }
}
