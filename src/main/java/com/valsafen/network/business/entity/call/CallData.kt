/*
 * Immutable record of a user's profile plus call values; equality and copy() cover all thirteen
 * fields.
 */
package com.valsafen.network.business.entity.call

/**
 * Only officialLabel, income and consume accept null.
 */
data class CallData(
    val uid: Int,
    val nickName: String,
    val gender: Int,
    val avatar: String,
    val age: Int,
    val labelList: List<String>,
    val headFrameUrl: String,
    val nationalFlag: String,
    val officialLabel: String?,
    val duration: String,
    val income: String?,
    val type: Int,
    val consume: String?
)
