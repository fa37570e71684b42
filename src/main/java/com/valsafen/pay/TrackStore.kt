/*
 * Stores a string-to-string tracking map per product id as JSON in the "pay_track" preferences,
 * and reads it back through Gson.
 */
package com.valsafen.pay

import com.blankj.utilcode.util.GsonUtils
import com.valsafen.common.utils.SpUtils
import com.google.gson.reflect.TypeToken

/**
 * 按 productId 在 "pay_track" SP 中存取打点参数。
 */
object TrackStore {

    /**
     * Subclassing TypeToken keeps the generic Map<String, String> type available to Gson at
     * runtime.
     */
    private class TrackMapType : TypeToken<Map<String, String>>()

    fun getTrackMap(productId: String): Map<String, String> {
        val json = SpUtils.getByName("pay_track").getString(productId, "") ?: ""
        /**
         * An absent key yields the empty default, so the method returns an empty map without
         * parsing.
         */
        if (json.isEmpty()) return emptyMap()
        return GsonUtils.fromJson(json, TrackMapType().type)
    }

    fun saveTrackMap(productId: String, trackMap: Map<String, String>) {
        SpUtils.getByName("pay_track").putString(productId, GsonUtils.toJson(trackMap))
    }
}
