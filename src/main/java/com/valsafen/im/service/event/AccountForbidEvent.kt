/*
 * Data class that carries a uid, a category and an unlock time, and extends BaseLanguage.
 */
package com.valsafen.im.service.event

import com.valsafen.common.model.BaseLanguage

data class AccountForbidEvent(
    val uid:Int,
    val category: Int,
    val unLockTime: Long
):BaseLanguage()
