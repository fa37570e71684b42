package com.valsafen.liveroom.component

import com.valsafen.network.business.entity.manager.McMessage
import nc.c_2
import nc.e

class TranslateCallback(
    private val translateTarget: String,
    private val component: ChatRoomMessageComponent,
    private val message: McMessage,
    private val targetLanguage: String?,
) : Function1<String, Unit> {

    override fun invoke(p1: String) {
        translate(p1)
    }

    /**
     * Translates only when the value is not "und", differs from translateTarget, and
     * translateTarget is non-empty; otherwise the message is appended as is.
     */
    private fun translate(translatedText: String) {
        // "und" 表示未能识别出语言
        if (translatedText != "und" && translatedText != translateTarget &&
            translateTarget.isNotEmpty()
        ) {
            val options = e.a_2()
                .b(translatedText)
                .c(targetLanguage!!)
                .a()

            doTransMsg(options)
        } else {
            component.appendMessageOf(message)
        }
    }

    private fun doTransMsg(options: e) {
        val onTranslated = TranslatedContentSetter(message, component)
        // The original content is sent; the lambda given to d appends the message untranslated.
        c_2.a(options).o0(message.content)
            .f { onTranslated(it) }
            .d {
                component.appendMessageOf(message)
            }
    }
}
