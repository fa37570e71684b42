/*
 * Plain data for a union message body: only uid is required, and Gson reads the JSON key
 * nowSeconds into time.
 */
package com.valsafen.im.service.model

import com.google.gson.annotations.SerializedName

data class UnionInfo(
    val uid: Int,
    var nickName: String? = null,
    var unionId: Int? = null,
    var inviteId: Int? = null,
    var unionName: String? = null,
    var url: String? = null,
    var amount: Float = 0f,
    var identity: String? = null,
    @SerializedName("nowSeconds")
    var time: Long? = null,
    var reason: String? = null
)
