/*
 * Describes one reward entry, and Gson fills name from either the JSON key title or the key name.
 */
package com.valsafen.network.business.entity.mine

import com.google.gson.annotations.SerializedName

data class Rewards(
    val type: Int,
    val prodId: String,
    val days: Int,
    val icon: String,
    @field:SerializedName(value = "title", alternate = ["name"])
    val name: String
)
