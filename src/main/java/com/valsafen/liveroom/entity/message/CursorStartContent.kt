/*
 * Stores one cursor text in up to fifteen languages plus a text colour, and picks the text that
 * fits the current locale. Within this class only getMessageByLanguage reads the private
 * per-language fields. It matches the language of LocaleManager.currentLocale against the
 * LocaleManager codes, then falls back to the English text and finally to an empty string.
 */
package com.valsafen.liveroom.entity.message

import locale.LocaleManager

class CursorStartContent{
    /**
     * Starts empty; getMessageByLanguage does not read it.
     */
    var textColor: String = ""
    private var contentEn: String? = null
    private var contentHi: String? = null
    private var contentUr: String? = null
    private var contentBn: String? = null
    private var contentZh: String? = null
    private var contentAr: String? = null
    private var contentFr: String? = null
    private var contentTh: String? = null
    private var contentVi: String? = null
    private var contentFil: String? = null
    private var contentEs: String? = null
    private var contentRu: String? = null
    private var contentTr: String? = null
    private var contentPt: String? = null
    private var contentId: String? = null

    /**
     * Checks the codes in order, ignoring case, and the first match picks the field; the result is
     * never null.
     */
    fun getMessageByLanguage():String{
        val currentLang = LocaleManager.currentLocale.language
        val message = when {
            currentLang.equals(LocaleManager.arabicCode, ignoreCase = true) -> {
                contentAr
            }
            currentLang.equals(LocaleManager.englishCode, ignoreCase = true) -> {
                contentEn
            }
            currentLang.equals(LocaleManager.chineseCode, ignoreCase = true) -> {
                contentZh
            }
            currentLang.equals(LocaleManager.frenchCode, ignoreCase = true) -> {
                contentFr
            }
            currentLang.equals(LocaleManager.hindiCode, ignoreCase = true) -> {
                contentHi
            }
            currentLang.equals(LocaleManager.urduCode, ignoreCase = true) -> {
                contentUr
            }
            currentLang.equals(LocaleManager.bengaliCode, ignoreCase = true) -> {
                contentBn
            }
            currentLang.equals(LocaleManager.thaiCode, ignoreCase = true) -> {
                // From Thai onward each branch already falls back to English when its own text is
                // null, while the earlier branches leave null for the final return to replace.
                contentTh ?: contentEn
            }
            currentLang.equals(LocaleManager.vietnameseCode, ignoreCase = true) -> {
                contentVi ?: contentEn
            }
            currentLang.equals(LocaleManager.filipinoCode, ignoreCase = true) -> {
                contentFil ?: contentEn
            }
            currentLang.equals(LocaleManager.spanishCode, ignoreCase = true) -> {
                contentEs ?: contentEn
            }
            currentLang.equals(LocaleManager.russianCode, ignoreCase = true) -> {
                contentRu ?: contentEn
            }
            currentLang.equals(LocaleManager.turkishCode, ignoreCase = true) -> {
                contentTr ?: contentEn
            }
            currentLang.equals(LocaleManager.portugueseCode, ignoreCase = true) -> {
                contentPt ?: contentEn
            }
            currentLang.equals(LocaleManager.indonesianCode, ignoreCase = true) -> {
                contentId ?: contentEn
            }
            else -> {
                contentEn
            }
        }
        // Fall back to English when the localized text is missing or empty
        return message?.takeIf { it.isNotEmpty() } ?: contentEn ?: ""
    }
}
