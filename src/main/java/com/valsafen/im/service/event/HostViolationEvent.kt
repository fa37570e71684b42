/*
 * Holds one violation notice for the user given by uid, with a message string in fourteen
 * languages, and picks the one to show from LocaleManager's current locale. getMessageByLanguage
 * reads that locale on every call, so its result follows later locale changes. English is the
 * fallback for any language that is not matched and for any empty translation.
 */
package com.valsafen.im.service.event

import locale.LocaleManager

/**
 * The last eight messages are var and can be replaced after construction. As a data class, equals,
 * hashCode and copy use all fifteen fields, uid included.
 */
data class HostViolationEvent(
    val uid: Int,
    val messageAr: String,
    val messageEn: String,
    val messageHi: String,
    val messageFr: String,
    val messageUr: String,
    val messageBn: String,
    var messageTh: String,
    var messageVi: String,
    var messageFil: String,
    var messageEs: String,
    var messageRu: String,
    var messageTr: String,
    var messagePt: String,
    var messageId: String
) {
    
    /**
     * 根据当前语言获取对应的违规消息
     */
    fun getMessageByLanguage(): String {
        val localeManager = LocaleManager
        // This is read once per call, so every branch below compares against the same language
        // value.
        val currentLanguage = localeManager.currentLocale.language
        
        // Branches are tried in order and the first code that matches case-insensitively wins. For
        // example, a Thai match with messageTh empty returns messageEn.
        return when {
            currentLanguage.equals(localeManager.arabicCode, ignoreCase = true) -> messageAr.takeIf { it.isNotEmpty() } ?: messageEn
            // This returns messageEn whether or not it is empty, since there is no further
            // fallback.
            currentLanguage.equals(localeManager.englishCode, ignoreCase = true) -> messageEn.takeIf { it.isNotEmpty() } ?: messageEn
            currentLanguage.equals(localeManager.frenchCode, ignoreCase = true) -> messageFr.takeIf { it.isNotEmpty() } ?: messageEn
            currentLanguage.equals(localeManager.hindiCode, ignoreCase = true) -> messageHi.takeIf { it.isNotEmpty() } ?: messageEn
            currentLanguage.equals(localeManager.urduCode, ignoreCase = true) -> messageUr.takeIf { it.isNotEmpty() } ?: messageEn
            currentLanguage.equals(localeManager.bengaliCode, ignoreCase = true) -> messageBn.takeIf { it.isNotEmpty() } ?: messageEn
            currentLanguage.equals(localeManager.spanishCode, ignoreCase = true) -> messageEs.takeIf { it.isNotEmpty() } ?: messageEn
            currentLanguage.equals(localeManager.thaiCode, ignoreCase = true) -> messageTh.takeIf { it.isNotEmpty() } ?: messageEn
            currentLanguage.equals(localeManager.vietnameseCode, ignoreCase = true) -> messageVi.takeIf { it.isNotEmpty() } ?: messageEn
            currentLanguage.equals(localeManager.filipinoCode, ignoreCase = true) -> messageFil.takeIf { it.isNotEmpty() } ?: messageEn
            currentLanguage.equals(localeManager.russianCode, ignoreCase = true) -> messageRu.takeIf { it.isNotEmpty() } ?: messageEn
            currentLanguage.equals(localeManager.turkishCode, ignoreCase = true) -> messageTr.takeIf { it.isNotEmpty() } ?: messageEn
            currentLanguage.equals(localeManager.portugueseCode, ignoreCase = true) -> messagePt.takeIf { it.isNotEmpty() } ?: messageEn
            // This is the last language checked; any other language reaches the else branch and
            // gets messageEn.
            currentLanguage.equals(localeManager.indonesianCode, ignoreCase = true) -> messageId.takeIf { it.isNotEmpty() } ?: messageEn
            else -> messageEn
        }
    }
}
