/*
 * Holds one family system message whose body and title are stored once per language, and picks the
 * text that matches the app's current locale. Both computed properties read
 * LocaleManager.currentLocale.language on every access. They compare it, ignoring case, against
 * the language codes LocaleManager exposes, in a fixed order, and take the private field of the
 * first match. An unlisted language, or a chosen value that is null or empty, falls back to the
 * English field and then to an empty string. So although the declared type is nullable, a read
 * never returns null.
 */
package com.valsafen.im.service.model

import locale.LocaleManager

class FamilyMessageContentDataBean {
    /**
     * Nullable, unlike the other numeric fields, which default to 0 or 0L.
     */
    var messageId: Int? = null

    /**
     * Nothing is cached, so a locale change shows on the next read. Example: with locale "th",
     * contentTh null and contentEn null, the Thai branch yields null, and the final check returns
     * "".
     */
    val messageByLanguage: String?
        get() {
            var targetMessage: String? = null
            val instance = LocaleManager
            val languageLocale = instance.currentLocale.language
            // Branches are tested top to bottom and the first matching code wins, so if two
            // LocaleManager codes were equal, only the earlier field would ever be read.
            if (languageLocale.equals(instance.arabicCode, ignoreCase = true)) {
                targetMessage = contentAr
            } else if (languageLocale.equals(instance.englishCode, ignoreCase = true)) {
                targetMessage = contentEn
            } else if (languageLocale.equals(instance.chineseCode, ignoreCase = true)) {
                targetMessage = contentZh
            } else if (languageLocale.equals(instance.frenchCode, ignoreCase = true)) {
                targetMessage = contentFr
            } else if (languageLocale.equals(instance.hindiCode, ignoreCase = true)) {
                targetMessage = contentHi
            } else if (languageLocale.equals(instance.urduCode, ignoreCase = true)) {
                targetMessage = contentUr
            } else if (languageLocale.equals(instance.bengaliCode, ignoreCase = true)) {
                targetMessage = contentBn
            } else if (languageLocale.equals(instance.thaiCode, ignoreCase = true)) {
                targetMessage = contentTh
                // This inner check catches null only; an empty contentTh passes it and is replaced
                // by the final check below instead.
                if (targetMessage == null) {
                    targetMessage = contentEn
                }
            } else if (languageLocale.equals(instance.vietnameseCode, ignoreCase = true)) {
                targetMessage = contentVi
                if (targetMessage == null) {
                    targetMessage = contentEn
                }
            } else if (languageLocale.equals(instance.filipinoCode, ignoreCase = true)) {
                targetMessage = contentFil
                if (targetMessage == null) {
                    targetMessage = contentEn
                }
            } else if (languageLocale.equals(instance.spanishCode, ignoreCase = true)) {
                targetMessage = contentEs
                if (targetMessage == null) {
                    targetMessage = contentEn
                }
            } else if (languageLocale.equals(instance.russianCode, ignoreCase = true)) {
                targetMessage = contentRu
                if (targetMessage == null) {
                    targetMessage = contentEn
                }
            } else if (languageLocale.equals(instance.turkishCode, ignoreCase = true)) {
                targetMessage = contentTr
                if (targetMessage == null) {
                    targetMessage = contentEn
                }
            } else if (languageLocale.equals(instance.portugueseCode, ignoreCase = true)) {
                targetMessage = contentPt
                if (targetMessage == null) {
                    targetMessage = contentEn
                }
            } else if (languageLocale.equals(instance.indonesianCode, ignoreCase = true)) {
                targetMessage = contentId
                if (targetMessage == null) {
                    targetMessage = contentEn
                }
            } else {
                // Any language not listed above, for example German, goes straight to the English
                // body.
                targetMessage = contentEn
            }

            // The last fallback for every branch, including the ones without an inner check.
            // Example: locale "ar", contentAr "" and contentEn null give "".
            if (targetMessage == null || targetMessage.isEmpty()) {
                targetMessage = contentEn ?: ""
            }

            return targetMessage
        }

    /**
     * Uses the same language order as messageByLanguage but has no per-branch null checks. The
     * final check gives the same outcome: with locale "vi" and titleVi null, the result is
     * titleEn, or "" if that is null too.
     */
    val titleByLanguage: String?
        get() {
            var targetMessage: String? = null
            val instance = LocaleManager
            val languageLocale = instance.currentLocale.language
            if (languageLocale.equals(instance.arabicCode, ignoreCase = true)) {
                targetMessage = titleAr
            } else if (languageLocale.equals(instance.englishCode, ignoreCase = true)) {
                targetMessage = titleEn
            } else if (languageLocale.equals(instance.chineseCode, ignoreCase = true)) {
                targetMessage = titleZh
            } else if (languageLocale.equals(instance.frenchCode, ignoreCase = true)) {
                targetMessage = titleFr
            } else if (languageLocale.equals(instance.hindiCode, ignoreCase = true)) {
                targetMessage = titleHi
            } else if (languageLocale.equals(instance.urduCode, ignoreCase = true)) {
                targetMessage = titleUr
            } else if (languageLocale.equals(instance.bengaliCode, ignoreCase = true)) {
                targetMessage = titleBn
            } else if (languageLocale.equals(instance.thaiCode, ignoreCase = true)) {
                targetMessage = titleTh
            } else if (languageLocale.equals(instance.vietnameseCode, ignoreCase = true)) {
                targetMessage = titleVi
            } else if (languageLocale.equals(instance.filipinoCode, ignoreCase = true)) {
                targetMessage = titleFil
            } else if (languageLocale.equals(instance.spanishCode, ignoreCase = true)) {
                targetMessage = titleEs
            } else if (languageLocale.equals(instance.russianCode, ignoreCase = true)) {
                targetMessage = titleRu
            } else if (languageLocale.equals(instance.turkishCode, ignoreCase = true)) {
                targetMessage = titleTr
            } else if (languageLocale.equals(instance.portugueseCode, ignoreCase = true)) {
                targetMessage = titlePt
            } else if (languageLocale.equals(instance.indonesianCode, ignoreCase = true)) {
                targetMessage = titleId
            } else {
                targetMessage = titleEn
            }

            // Treats null and empty alike, so a blank translation never hides a non-empty English
            // title.
            if (targetMessage == null || targetMessage.isEmpty()) {
                targetMessage = titleEn ?: ""
            }

            return targetMessage
        }

    var uid: String? = null
    var nickName: String? = null
    var applyAvatar: String? = null
    var type: Int = 0
    var familyId: Int = 0
    var types: Int = 0
    var isOperation: Boolean = false
    var times: Long = 0L
    /**
     * Nothing in this class assigns the content fields; only messageByLanguage reads them, so they
     * must be filled by whatever builds the object.
     */
    private var contentAr: String? = null
    private var contentEn: String? = null
    private var contentZh: String? = null
    private var contentFr: String? = null
    private var contentHi: String? = null
    private var contentUr: String? = null
    private var contentBn: String? = null
    private var contentTh: String? = null
    private var contentVi: String? = null
    private var contentFil: String? = null
    private var contentEs: String? = null
    private var contentRu: String? = null
    private var contentTr: String? = null
    private var contentPt: String? = null
    private var contentId: String? = null

    /**
     * Read only by titleByLanguage; like the content fields, nothing in this class sets them.
     */
    private var titleAr: String? = null
    private var titleEn: String? = null
    private var titleZh: String? = null
    private var titleFr: String? = null
    private var titleHi: String? = null
    private var titleUr: String? = null
    private var titleBn: String? = null
    private var titleTh: String? = null
    private var titleVi: String? = null
    private var titleFil: String? = null
    private var titleEs: String? = null
    private var titleRu: String? = null
    private var titleTr: String? = null
    private var titlePt: String? = null
    private var titleId: String? = null
}
