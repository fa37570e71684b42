/*
 * Immutable value holding sign-in check flags, a ban status and a prompt text.
 */
package com.valsafen.network.business.entity

data class SignCheck(
    val remindSwitch: Int,
    val todayIsSign: Boolean,
    val banStatus: Int,
    val prompt: String
)
