/*
 * Groups the remind switch and signed-day count with the list of per-date SignInfo entries.
 */
package com.valsafen.network.business.entity

data class SignInfoRes(
    val remindSwitch: Int,
    val signedDays: Int,
    val list: List<SignInfo>,
)
