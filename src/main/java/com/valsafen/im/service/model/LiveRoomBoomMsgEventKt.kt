/*
 * Picks the translation of a bomb message text that matches the language of the current app
 * locale. It reads the locale from LocaleManager and compares it against that object's language
 * codes. The matching field is used, or English if none matches. An empty result also falls back
 * to English.
 */
package com.valsafen.im.service.model

import locale.LocaleManager

fun getMessageByLanguage(info: LiveRoomBoomMsgDataText): String {
    return with(info) {
        val localeManager = LocaleManager
        val curLanguage = localeManager.currentLocale.language

        // Comparisons ignore case and use only the language part of the current locale, so region
        // variants select the same field.
        val message: String? = if (curLanguage.equals(localeManager.arabicCode, true)) {
            ar
        } else if (curLanguage.equals(localeManager.englishCode, true)) {
            en
        } else if (curLanguage.equals(localeManager.chineseCode, true)) {
            zh
        } else if (curLanguage.equals(localeManager.frenchCode, true)) {
            fr
        } else if (curLanguage.equals(localeManager.hindiCode, true)) {
            hi
        } else if (curLanguage.equals(localeManager.urduCode, true)) {
            ur
        } else if (curLanguage.equals(localeManager.bengaliCode, true)) {
            bn
        } else if (curLanguage.equals(localeManager.spanishCode, true)) {
            es
        } else if (curLanguage.equals(localeManager.thaiCode, true)) {
            th
        } else if (curLanguage.equals(localeManager.vietnameseCode, true)) {
            vi
        } else if (curLanguage.equals(localeManager.filipinoCode, true)) {
            fil
        } else if (curLanguage.equals(localeManager.portugueseCode, true)) {
            pt
        } else if (curLanguage.equals(localeManager.indonesianCode, true)) {
            id
        } else {
            en
        }

        // If the chosen translation is empty, the English text is returned instead, and that text
        // may itself be empty.
        if (message.isNullOrEmpty()) {
            en ?: ""
        } else {
            message
        }
    }
}
