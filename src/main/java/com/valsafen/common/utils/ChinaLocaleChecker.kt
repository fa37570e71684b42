/*
 * Reports whether the country code of the primary configuration locale is exactly "CN".
 */
package com.valsafen.common.utils

import android.content.Context

/**
 * 判断当前系统是否为中国语言环境。
 * 代码逻辑：
 * 1. 读取当前生效语言环境；
 * 2. 通过国家代码判断是否为 CN。
 */
object ChinaLocaleChecker {

    fun isChinaLocale(context: Context): Boolean {
        val currentLocale = context.resources.configuration.locale
        return currentLocale.country == "CN"
    }
}
