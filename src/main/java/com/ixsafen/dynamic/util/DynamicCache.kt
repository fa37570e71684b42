/*
 * Persists a DynamicCacheBean as a JSON string under one shared-preferences key and parses it back
 * on load; clear drops the in-memory copy and overwrites the stored string with an empty one.
 */
package com.ixsafen.dynamic.util

import com.alibaba.fastjson.JSON
import com.valsafen.common.utils.SpUtils
import com.valsafen.network.business.entity.dynamic.DynamicCacheBean
import app.json.toJsonString

object DynamicCache {

    private var cachedInfo: DynamicCacheBean? = null

    fun save(bean: DynamicCacheBean) {
        SpUtils.default.putString("dynamic_info", bean.toJsonString())
    }

    /**
     * Each call re-reads and re-parses the stored string rather than returning an earlier parsed
     * value.
     */
    fun load(): DynamicCacheBean? {
        cachedInfo = JSON.parseObject(
            SpUtils.default.getString("dynamic_info", null), DynamicCacheBean::class.java
        )
        return cachedInfo
    }

    fun clear() {
        cachedInfo = null
        SpUtils.default.putString("dynamic_info", "")
    }
}
