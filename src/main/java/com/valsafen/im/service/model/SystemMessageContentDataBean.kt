package com.valsafen.im.service.model

import locale.LocaleManager

/**
 * Holds one system message payload. The localized texts are private and are read only through
 * messageByLanguage.
 */
class SystemMessageContentDataBean {
    var schedulerId = 0 // 排期id
    var previewStatus = 0 // 1-快预 2-正式
    var uid: String? = null // 加入审核的用户id
    var nickName: String? = null // 加入审核的用户昵称
    var applyAvatar: String? = null // 加入审核的用户头像
    var content: String? = null // 通知内容
    var messageId: Int? = null
    private var messageEn: String? = null
    private var messageZh: String? = null
    private var messageFr: String? = null
    private var messageAr: String? = null
    private var messageHi: String? = null
    private var messageUr: String? = null
    private var messageBn: String? = null

    var familyId = 0 // 家族id
    var startTime = 0L // 开播时间
    var types = 0 //1-直播间审核撤销
    var isOperation = false //是否实名制
    private var messageEs: String? = null //西
    private var messageVi: String? = null //越
    private var messageFil: String? = null //菲
    private var messagePt: String? = null //葡
    private var messageIda: String? = null //印尼
    private var messageTh: String? = null //泰
    var type = 0 //本地自己给自己添加的类型
    var times = 0L
    var targetUid: String? = null//目标用户uid
    var extraBean: ExtraBean? = null //富文本扩展类
    var extra: String? = null //富文本extra
    /**
     * Picks the text for the current locale's language. A language not listed here gets English. A
     * null or empty pick also falls back to English, and to "" without it, so the result is never
     * null.
     */
    val messageByLanguage: String get() {
        val localeManager = LocaleManager
        val localeCode = localeManager.currentLocale.language
        // English is the default for every language not matched below.
        var content = messageEn
        if (localeCode.equals(localeManager.arabicCode, ignoreCase = true)) {
            content = messageAr
        } else if (localeCode.equals(localeManager.englishCode, ignoreCase = true)) {
            content = messageEn
        } else if (localeCode.equals(localeManager.chineseCode, ignoreCase = true)) {
            content = messageZh
        } else if (localeCode.equals(localeManager.frenchCode, ignoreCase = true)) {
            content = messageFr
        } else if (localeCode.equals(localeManager.hindiCode, ignoreCase = true)) {
            content = messageHi
        } else if (localeCode.equals(localeManager.urduCode, ignoreCase = true)) {
            content = messageUr
        } else if (localeCode.equals(localeManager.bengaliCode, ignoreCase = true)) {
            content = messageBn
        } else if (localeCode.equals(localeManager.spanishCode, ignoreCase = true)) {
            content = messageEs
        } else if (localeCode.equals(localeManager.thaiCode, ignoreCase = true)) {
            content = messageTh ?: messageEn
        } else if (localeCode.equals(localeManager.vietnameseCode, ignoreCase = true)) {
            content = messageVi ?: messageEn
        } else if (localeCode.equals(localeManager.filipinoCode, ignoreCase = true)) {
            content = messageFil ?: messageEn
        } else if (localeCode.equals(localeManager.portugueseCode, ignoreCase = true)) {
            content = messagePt ?: messageEn
        } else if (localeCode.equals(localeManager.indonesianCode, ignoreCase = true)) {
            content = messageIda ?: messageEn
        }
        //如果为空，则使用英文
        if (content.isNullOrEmpty()) {
            // Returns "" when even the English text is null, so callers get no null.
            content = messageEn ?: ""
        }
        return content
    }
}
