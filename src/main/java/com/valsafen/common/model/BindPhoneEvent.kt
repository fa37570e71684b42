package com.valsafen.common.model

/**
 * 绑定手机号
 */
data class BindPhoneEvent(val isBind:Boolean)
