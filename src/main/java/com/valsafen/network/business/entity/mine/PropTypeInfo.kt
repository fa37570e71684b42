/*
 * Groups backpack expiry entries under one category, and Gson maps the JSON keys classifyId and
 * classifyName onto type and typeDesc.
 */
package com.valsafen.network.business.entity.mine

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class PropTypeInfo(
    @field:SerializedName("classifyId")
    val type: Int,
    @field:SerializedName("classifyName")
    val typeDesc: String,
    var specifyProp: ArrayList<BackpackExpireInfo>
)
