/*
 * Holds a flat set of optional fields, such as playback, user, gift, prop and timing data, with
 * nullable or zero defaults so any of them may be absent. Gift and prop names are stored once per
 * language in private fields, and the two lookup methods use the current locale from LocaleManager
 * to pick one, falling back to the English name and then to an empty string. Several fields have
 * private setters that no member here calls, so outside code can read them but cannot assign them.
 */
package com.valsafen.im.service.model

import locale.LocaleManager

class ExtraBean {
    var playUrl: String? = null
    var roomId: Int = 0

    var targetUid: String? = null
    var uid: String? = null
    var nickName: String? = null
    var icon: String? = null
    var vipTitle: String? = null

    var linkUrl: String? = null

    var classifyId: Int? = null
    var soundPath: String? = null

    var width: Int? = null
    var height: Int? = null

    var content: String? = null

    var color: String? = null

    var senderTargetUid: Int = 0

    val sendUserName: String = ""


    var baseColor: String? = null

    var giftType: Int = 1

    var giftPic: String? = null

    var giftNum: Int? = null

    /**
     * Settable only inside this class, and no member here assigns it, so Kotlin callers can read
     * it but cannot change it.
     */
    var unLockTime: Long = 0
        private set

    var interactiveGift: Boolean = false

    var startTime: Long = 0

    var expiresTime: Long = 0

    /**
     * The per-language gift names are private with no accessors; getGiftNameByLanguage is the only
     * code that reads them, and nothing in the class writes them.
     */
    private var giftNameAr: String? = null

    private var giftNameBn: String? = null

    private var giftNameEn: String? = null

    private var giftNameEs: String? = null

    private var giftNameFil: String? = null

    private var giftNameFr: String? = null

    private var giftNameHi: String? = null

    private var giftNameId: String? = null

    private var giftNamePt: String? = null

    private var giftNameRu: String? = null

    private var giftNameTh: String? = null

    private var giftNameTr: String? = null

    private var giftNameUr: String? = null

    private var giftNameVi: String? = null

    private var giftNameZh: String? = null

    /**
     * Like unLockTime, propId, onSale, expire, days, category and skipUrl have private setters
     * that no member here calls, so they are read-only to callers.
     */
    var propId: Long? = null
        private set

    /**
     * Public and separate from the per-language prop names; getPropNameByLanguage never reads it,
     * so it is not a fallback for the localized name.
     */
    var propName: String? = null

    /**
     * Read only by getPropNameByLanguage, following the same pattern as the gift names above.
     */
    private var propNameAr: String? = null

    private var propNameBn: String? = null

    private var propNameEn: String? = null

    private var propNameEs: String? = null

    private var propNameFil: String? = null

    private var propNameFr: String? = null

    private var propNameHi: String? = null

    private var propNameId: String? = null

    private var propNamePt: String? = null

    private var propNameRu: String? = null

    private var propNameTh: String? = null

    private var propNameTr: String? = null

    private var propNameUr: String? = null

    private var propNameVi: String? = null

    private var propNameZh: String? = null

    var onSale: Int? = null
        private set

    var expire: Long = 0
        private set

    var days: Int = 0
        private set

    var categoryId: Int? = null

    var category: Int? = null
        private set

    var skipUrl: String? = null
        private set

    var applyCpPrice: String? = null

    var specialId: String? = null


    /**
     * Returns the gift name for the language of LocaleManager.currentLocale. For example, if that
     * language matches arabicCode and giftNameAr is set, giftNameAr is returned; if giftNameAr is
     * null or empty, giftNameEn is returned instead, and an empty string if giftNameEn is null
     * too.
     */
    fun getGiftNameByLanguage(): String {
        val localeManager = LocaleManager
        val currentLanguage = localeManager.currentLocale.language
        // Branches are tested in order, and the first code that matches, ignoring case, picks the
        // field. A language that matches none of the fifteen codes falls to the else branch and
        // gets giftNameEn, the same result as the englishCode branch.
        val displayName: String? = when {
            currentLanguage.equals(
                localeManager.arabicCode,
                ignoreCase = true
            ) -> giftNameAr
            currentLanguage.equals(
                localeManager.englishCode,
                ignoreCase = true
            ) -> giftNameEn
            currentLanguage.equals(
                localeManager.chineseCode,
                ignoreCase = true
            ) -> giftNameZh
            currentLanguage.equals(
                localeManager.frenchCode,
                ignoreCase = true
            ) -> giftNameFr
            currentLanguage.equals(
                localeManager.hindiCode,
                ignoreCase = true
            ) -> giftNameHi
            currentLanguage.equals(
                localeManager.urduCode,
                ignoreCase = true
            ) -> giftNameUr
            currentLanguage.equals(
                localeManager.bengaliCode,
                ignoreCase = true
            ) -> giftNameBn
            currentLanguage.equals(
                localeManager.filipinoCode,
                ignoreCase = true
            ) -> giftNameFil
            currentLanguage.equals(
                localeManager.thaiCode,
                ignoreCase = true
            ) -> giftNameTh
            currentLanguage.equals(
                localeManager.vietnameseCode,
                ignoreCase = true
            ) -> giftNameVi
            currentLanguage.equals(
                localeManager.spanishCode,
                ignoreCase = true
            ) -> giftNameEs
            currentLanguage.equals(
                localeManager.russianCode,
                ignoreCase = true
            ) -> giftNameRu
            currentLanguage.equals(
                localeManager.turkishCode,
                ignoreCase = true
            ) -> giftNameTr
            currentLanguage.equals(
                localeManager.portugueseCode,
                ignoreCase = true
            ) -> giftNamePt
            currentLanguage.equals(
                localeManager.indonesianCode,
                ignoreCase = true
            ) -> giftNameId
            else -> giftNameEn
        }
        // isNullOrEmpty treats an empty string like null, so an empty localized name also falls
        // back to English. The result is never null, but it is empty when giftNameEn is null or
        // itself empty.
        return if (displayName.isNullOrEmpty()) {
            giftNameEn ?: ""
        } else {
            displayName
        }
    }

    /**
     * Same lookup as getGiftNameByLanguage, but over the prop name fields: it matches
     * LocaleManager.currentLocale.language against the same fifteen codes and falls back to
     * propNameEn, then to an empty string.
     */
    fun getPropNameByLanguage(): String {
        val localeManager = LocaleManager
        val currentLanguage = localeManager.currentLocale.language
        // A language outside the fifteen codes, like the englishCode branch, yields propNameEn.
        val displayName: String? = when {
            currentLanguage.equals(
                localeManager.arabicCode,
                ignoreCase = true
            ) -> propNameAr
            currentLanguage.equals(
                localeManager.englishCode,
                ignoreCase = true
            ) -> propNameEn
            currentLanguage.equals(
                localeManager.chineseCode,
                ignoreCase = true
            ) -> propNameZh
            currentLanguage.equals(
                localeManager.frenchCode,
                ignoreCase = true
            ) -> propNameFr
            currentLanguage.equals(
                localeManager.hindiCode,
                ignoreCase = true
            ) -> propNameHi
            currentLanguage.equals(
                localeManager.urduCode,
                ignoreCase = true
            ) -> propNameUr
            currentLanguage.equals(
                localeManager.bengaliCode,
                ignoreCase = true
            ) -> propNameBn
            currentLanguage.equals(
                localeManager.filipinoCode,
                ignoreCase = true
            ) -> propNameFil
            currentLanguage.equals(
                localeManager.thaiCode,
                ignoreCase = true
            ) -> propNameTh
            currentLanguage.equals(
                localeManager.vietnameseCode,
                ignoreCase = true
            ) -> propNameVi
            currentLanguage.equals(
                localeManager.spanishCode,
                ignoreCase = true
            ) -> propNameEs
            currentLanguage.equals(
                localeManager.russianCode,
                ignoreCase = true
            ) -> propNameRu
            currentLanguage.equals(
                localeManager.turkishCode,
                ignoreCase = true
            ) -> propNameTr
            currentLanguage.equals(
                localeManager.portugueseCode,
                ignoreCase = true
            ) -> propNamePt
            currentLanguage.equals(
                localeManager.indonesianCode,
                ignoreCase = true
            ) -> propNameId
            else -> propNameEn
        }
        // Example: with a Thai locale and propNameTh empty, propNameEn is returned; if propNameEn
        // is also null, the caller gets an empty string rather than null.
        return if (displayName.isNullOrEmpty()) {
            propNameEn ?: ""
        } else {
            displayName
        }
    }
}
