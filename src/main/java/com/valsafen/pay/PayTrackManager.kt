/*
 * Stores a string-to-string tracking map for each product id as JSON in the "pay_track"
 * preferences and reads it back, so a map saved by saveTrackInfo can be restored later by
 * getTrackInfoFromOrder.
 */
package com.valsafen.pay

import com.blankj.utilcode.util.GsonUtils
import com.valsafen.common.utils.PrefsHelper
import com.google.gson.reflect.TypeToken

object PayTrackManager {

    fun getTrackInfoFromOrder(productId:String): Map<String, String> {
        val json = PrefsHelper.getInstance("pay_track").getString(productId, "")?:""
        // If nothing was saved for this product, an empty map is returned without calling Gson.
        if (json.isEmpty()) return emptyMap()

        val type = object : TypeToken<Map<String, String>>() {}.type
        return GsonUtils.fromJson(json, type)
    }

    fun saveTrackInfo(productId:String,trackMap: Map<String, String>) {
        val json = GsonUtils.toJson(trackMap)
        PrefsHelper.getInstance("pay_track").putString(productId,json)
    }
}
