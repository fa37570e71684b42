/*
 * Holds one optional translation of a message per supported language and returns the one that
 * matches the current locale. getMessageByLanguage reads the language code from LocaleManager on
 * every call, so the result follows locale changes without reinitialising the object. Languages
 * with no field of their own get the English text, and an empty translation is also replaced by
 * English.
 */
package com.valsafen.common.model

import locale.LocaleManager
import java.io.Serializable

/**
 * Open so other models can extend it and inherit both the translation fields and the lookup; every
 * field starts as null.
 */
open class BaseLanguage : Serializable {
    var messageEn: String? = null
    var messageHi: String? = null
    var messageFr: String? = null
    var messageUr: String? = null
    var messageBn: String? = null
    var messageAr: String? = null
    var messageTh: String? = null
    var messageVi: String? = null
    var messageFil: String? = null
    var messageEs: String? = null
    var messageRu: String? = null
    var messageTr: String? = null
    var messagePt: String? = null
    var messageId: String? = null

    /**
     * Compares the current language code against each LocaleManager code, ignoring case, and the
     * first branch that matches supplies the text.
     */
    fun getMessageByLanguage(): String? {
        val localeManager = LocaleManager
        val currentLocale = localeManager.currentLocale
        val languageCode = currentLocale.language
        val content =
            when {
                languageCode.equals(localeManager.arabicCode, ignoreCase = true) -> {
                    messageAr
                }

                languageCode.equals(localeManager.englishCode, ignoreCase = true) -> {
                    messageEn
                }

                languageCode.equals(localeManager.frenchCode, ignoreCase = true) -> {
                    messageFr
                }

                languageCode.equals(localeManager.hindiCode, ignoreCase = true) -> {
                    messageHi
                }

                languageCode.equals(localeManager.urduCode, ignoreCase = true) -> {
                    messageUr
                }

                languageCode.equals(localeManager.bengaliCode, ignoreCase = true) -> {
                    messageBn
                }

                languageCode.equals(localeManager.thaiCode, ignoreCase = true) -> {
                    messageTh
                }

                languageCode.equals(localeManager.vietnameseCode, ignoreCase = true) -> {
                    messageVi
                }

                languageCode.equals(localeManager.filipinoCode, ignoreCase = true) -> {
                    messageFil
                }

                languageCode.equals(localeManager.spanishCode, ignoreCase = true) -> {
                    messageEs
                }

                languageCode.equals(localeManager.russianCode, ignoreCase = true) -> {
                    messageRu
                }

                languageCode.equals(localeManager.turkishCode, ignoreCase = true) -> {
                    messageTr
                }

                languageCode.equals(localeManager.portugueseCode, ignoreCase = true) -> {
                    messagePt
                }

                languageCode.equals(localeManager.indonesianCode, ignoreCase = true) -> {
                    messageId
                }

                else -> {
                    // Any language not listed above, including one that LocaleManager has no code
                    // for, falls back to the English text here.
                    messageEn
                }

            }
        // An empty translation falls back to English; a missing one stays null
        return if (content != null && content.isEmpty()) {
            // Example: with messageHi set to "" and a Hindi locale, this returns messageEn
            // instead; if messageEn is also null, the caller gets null.
            messageEn
        } else {
            content
        }
    }
}
