package com.valsafen.im.service.model

import locale.LocaleManager

/**
 * Returns the text for the device's current language, compared ignoring case. Any language without
 * a branch gets en.
 */
fun getMessageByLanguage(info: LiveRoomBoomMsgDataText): String {
    return with(info) {
        val localeManager = LocaleManager
        // Only the language part of the locale is compared, so regional variants such as fr-CA
        // still match fr.
        val curLanguage = localeManager.getCurrentLocale().language

        val message: String? = if (curLanguage.equals(localeManager.getArabicCode(), true)) {
            ar
        } else if (curLanguage.equals(localeManager.getEnglishCode(), true)) {
            en
        } else if (curLanguage.equals(localeManager.getChineseCode(), true)) {
            zh
        } else if (curLanguage.equals(localeManager.getFrenchCode(), true)) {
            fr
        } else if (curLanguage.equals(localeManager.getHindiCode(), true)) {
            hi
        } else if (curLanguage.equals(localeManager.getUrduCode(), true)) {
            ur
        } else if (curLanguage.equals(localeManager.getBengaliCode(), true)) {
            bn
        } else if (curLanguage.equals(localeManager.getSpanishCode(), true)) {
            es
        } else if (curLanguage.equals(localeManager.getThaiCode(), true)) {
            th
        } else if (curLanguage.equals(localeManager.getVietnameseCode(), true)) {
            vi
        } else if (curLanguage.equals(localeManager.getFilipinoCode(), true)) {
            fil
        } else if (curLanguage.equals(localeManager.getPortugueseCode(), true)) {
            pt
        } else if (curLanguage.equals(localeManager.getIndonesianCode(), true)) {
            id
        } else {
            en
        }

        // An empty translation also falls back to en, so a partly translated payload still shows
        // something.
        if (message.isNullOrEmpty()) {
            en ?: ""
        } else {
            message
        }
    }
}
