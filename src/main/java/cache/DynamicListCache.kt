/*
 * Reads one JSON string per user from the default SpUtils store and parses it with fastjson.
 */
package cache

import com.alibaba.fastjson.JSON
import com.valsafen.common.utils.SpUtils
import com.valsafen.network.business.entity.dynamic.DynamicListBean

/**
 * The home feed list kept per user, shown before the first network page arrives.
 */
object DynamicListCache {

    fun getCachedList(uid: Int): List<DynamicListBean> {
        val json = SpUtils.default.getString("dynamic_list_$uid", null)
        // A missing or empty stored value gives an empty list without parsing, and so does a null
        // parse result.
        if (json.isNullOrEmpty()) return emptyList()
        return JSON.parseArray(json, DynamicListBean::class.java) ?: emptyList()
    }
}
