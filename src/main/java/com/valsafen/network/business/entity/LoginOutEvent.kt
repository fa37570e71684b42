package com.valsafen.network.business.entity

/**
 * 退出登录事件
 */
data class LoginOutEvent(

    val type: Int,

    val message: String? = null,

    val from: Int
)
