/*
 * Login result holder: every field is required except touristToUser, which defaults to false, and
 * only codeType can be reassigned.
 */
package com.valsafen.network.business.entity.login

import com.valsafen.common.model.MineUserInfo

data class LoginResponse(
    val userInfo: MineUserInfo,
    val event: String,
    val type: Int,
    val unLockTime: Long,
    val category: Int,
    val tourist: Int,
    val touristToUser: Boolean = false,
    var codeType: Int,
    val reason: String,
    val uid: Int,
)
